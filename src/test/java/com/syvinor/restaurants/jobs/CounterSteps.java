package com.syvinor.restaurants.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.OrderInfoActivity;
import com.syvinor.restaurants.activities.PrinterSelectionActivity;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.fragments.CartFragment;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.utils.AppData;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowActivity;

/**
 * What a cash counter user does on the way to the kitchen, bill and payment jobs:
 * log in and start the shift, take an order from the menu into the cart, pick printers and
 * switches in Settings. All through the app's own screens.
 */
final class CounterSteps {
    static final long WAIT = 10_000;

    private final Host host;

    CounterSteps(Host host) {
        this.host = host;
    }

    /**
     * Takes this test's screens off the app's event bus: Robolectric never stops them, so a later
     * test's bill or cart events would still reach them (and their stale session).
     */
    void release() {
        for (Activity screen : host.screens) {
            unregister(screen);
            if (screen instanceof FragmentActivity) release(((FragmentActivity) screen).getSupportFragmentManager());
        }
    }

    private static void release(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            unregister(fragment);
            if (fragment.getHost() != null) release(fragment.getChildFragmentManager());
        }
    }

    private static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    /** Logs in and starts the offered shift on the terminal sheet. */
    MainActivity counterWithShift(String email, String shop) {
        MainActivity home = host.login(email, shop);
        Host.idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SHIFT_START_BOTTOMSHEET");
        sheet.requireDialog().findViewById(R.id.btn_start_shift).performClick();
        Host.idleUntil(() -> !AppData.getInstance().isCashCounterChangedToHost(), WAIT);
        return home;
    }

    /**
     * New order from the home screen (a table shop asks for the table first: T1), the items added
     * from the menu (category, title, ...), then the cart.
     */
    MainActivity cartWith(MainActivity home, String... categoryAndTitle) {
        home.findViewById(R.id.fab_new_order).performClick();
        Intent[] next = new Intent[1];
        Host.idleUntil(() -> (next[0] = Host.nextActivityIntent()) != null
                || home.getSupportFragmentManager().findFragmentByTag("menu") != null, WAIT);
        MainActivity main = home;
        if (next[0] != null) {
            OrderInfoActivity info = host.launch(next[0]);
            Host.idleUntil(() -> shownRow(info.getWindow().getDecorView(), "T1") != null, WAIT);
            shownRow(info.getWindow().getDecorView(), "T1").findViewById(R.id.container_root).performClick();
            ((Toolbar) info.findViewById(R.id.appbar)).getMenu().performIdentifierAction(R.id.btn_done, 0);
            main = host.follow(WAIT);
        }
        for (int i = 0; i < categoryAndTitle.length; i += 2) addItem(main, categoryAndTitle[i], categoryAndTitle[i + 1]);
        int count = categoryAndTitle.length / 2;
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.btn_order_list, 0);
        MainActivity shown = main;
        Host.idleUntil(() -> {
            Fragment cart = shown.getSupportFragmentManager().findFragmentByTag("cart");
            // shown once its own cart request has answered
            return cart instanceof CartFragment && cart.getView() != null
                    && !((SwipeRefreshLayout) cart.getView().findViewById(R.id.swipe_refresh)).isRefreshing()
                    && cart.getView().findViewById(R.id.container_data).isShown() && cartLines().size() == count;
        }, WAIT);
        return main;
    }

    private static void addItem(MainActivity main, String category, String title) {
        TabLayout tabs = Host.await(() -> main.findViewById(R.id.category_tabs), t -> t.getTabCount() > 0, WAIT);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getText().toString().equalsIgnoreCase(category)) tabs.getTabAt(i).select();
        }
        Host.idleUntil(() -> shownRow(main.getWindow().getDecorView(), title) != null, WAIT);
        shownRow(main.getWindow().getDecorView(), title).findViewById(R.id.btn_add_init).performClick();
        Host.idleUntil(() -> cartLines().stream().anyMatch(d -> d.getTitle().equals(title)), WAIT);
    }

    static List<Dish> cartLines() {
        if (AppData.cart == null || AppData.cart.getItems() == null || AppData.cart.getItems().getOrderItemList() == null) return List.of();
        return AppData.cart.getItems().getOrderItemList();
    }

    static View cartView(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("cart").requireView();
    }

    /** Pay later: the long press on Generate bill, until the after-bill buttons show. */
    static void generateBill(MainActivity main) {
        View cart = cartView(main);
        cart.findViewById(R.id.btn_generate_bill).performLongClick();
        Host.idleUntil(() -> cart.findViewById(R.id.container_after_lock).isShown(), WAIT);
    }

    /** The shown list row that shows the text. */
    static View shownRow(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.isShown() && Host.viewShowsText(row, text)) return row;
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownRow(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The drawer's Settings item. */
    SettingsActivity openSettings(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_settings));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return host.follow(WAIT);
    }

    static void check(Activity activity, int id) {
        CompoundButton toggle = activity.findViewById(id);
        if (!toggle.isChecked()) toggle.performClick();
    }

    /** Settings, Cash printer: the printer from the Bluetooth scan. */
    void cashPrinter(SettingsActivity settings, String name, String mac) {
        settings.findViewById(R.id.container_cash_printer).performClick();
        choosePrinter(settings, name, mac);
    }

    /** Settings, Kitchen printers: the kitchen's row, then the printer from the Bluetooth scan. */
    void kitchenPrinter(SettingsActivity settings, String kitchen, String name, String mac) {
        settings.findViewById(R.id.container_kitchen_printer).performClick();
        Activity kitchens = host.follow(WAIT);
        RecyclerView rows = kitchens.findViewById(R.id.rv_kitchen_list);
        Host.idleUntil(() -> shownRow(rows, kitchen) != null, WAIT);
        shownRow(rows, kitchen).findViewById(R.id.parent_container_kitchen).performClick();
        choosePrinter(kitchens, name, mac);
        assertTrue(Host.viewShowsText(shownRow(rows, kitchen), mac));
        kitchens.finish();
    }

    /**
     * The printer picker the caller opened, Bluetooth on: the paired printer turns up in the
     * scan, the user taps it, and the picker's result goes back to the caller.
     */
    private void choosePrinter(Activity caller, String name, String mac) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = Host.pairPrinter(name, mac);
        Parcel printerClass = Parcel.obtain();
        printerClass.writeInt(BluetoothClass.Device.Major.IMAGING);
        printerClass.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(printerClass));
        ShadowActivity.IntentForResult request = shadowOf(caller).peekNextStartedActivityForResult();
        PrinterSelectionActivity picker = host.follow(WAIT);
        picker.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        RecyclerView found = picker.findViewById(R.id.rv_bt_device_list);
        Host.idleUntil(() -> shownRow(found, mac) != null, WAIT);
        shownRow(found, mac).findViewById(R.id.item_list_root).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle();
    }

    /** What the printer printed, without the ESC/POS commands. */
    static String printed(String mac) {
        return Host.printed(mac).replaceAll("\u001B@|\u001D!.|\u001BE.|\u001B-.|\u001DV.", "");
    }

    /** Print jobs the printer received (each starts with ESC @). */
    static int jobs(String mac) {
        return Host.printed(mac).split("\u001B@", -1).length - 1;
    }

    /**
     * The shop's admin changes a setting on the server (the seed has no shop for some of the
     * cases): the named field of the shop, or of its sales settings when given as
     * "salesSettings.name".
     */
    void shopSetting(int shopId, String name, Object value) {
        try {
            Object data = field(host.server, "data");
            for (Object shop : (List<?>) field(data, "shops")) {
                if ((int) field(shop, "shopId") != shopId) continue;
                Object owner = name.startsWith("salesSettings.") ? field(shop, "salesSettings") : shop;
                Field field = owner.getClass().getDeclaredField(name.substring(name.indexOf('.') + 1));
                field.setAccessible(true);
                field.set(owner, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
