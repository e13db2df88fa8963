package com.syvinor.restaurants.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.LoginActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.ShopLoginActivity;
import com.syvinor.restaurants.activities.SplashScreenActivity;
import com.syvinor.restaurants.activities.OrderInfoActivity;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;


/**
 * Steps of taking an order shared by OrderTakingJobsTest and CartJobsTest: what the user taps, and
 * the parts of a device the host leaves out (a fresh process per test, another terminal of the shop).
 */
final class OrderSteps {

    /** How long a step may take: the build machine runs several Robolectric suites at once. */
    static final int WAIT = 30_000;
    /** Login first waits for Firebase's FCM token, which offline can take a while. */
    static final int LOGIN_WAIT = 90_000;

    private OrderSteps() {
    }

    /**
     * Host.login's steps, with the shop picked by tapping its name (Host.clickRowWithText clicks the
     * row's card, while ShopListAdapter listens on the layout inside it) and a longer wait for the
     * home screen (the app first waits for Firebase's FCM token).
     */
    static MainActivity login(Host host, String email, String shop) {
        host.launch(SplashScreenActivity.class);
        LoginActivity login = host.follow(WAIT);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(Host.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Activity next = host.follow(LOGIN_WAIT);
        if (next instanceof ShopLoginActivity) {
            tapText(next.findViewById(R.id.rv_shop_list), shop);
            next = host.follow(LOGIN_WAIT);
        }
        return (MainActivity) next;
    }

    /** Lets frames pass: toolbar menus, layouts and pager pages are built on them. */
    static void settle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps the toolbar action with that id, once the screen has put it in the toolbar. */
    static void tapToolbarItem(Activity activity, int toolbarId, int itemId) {
        Toolbar bar = activity.findViewById(toolbarId);
        Host.idleUntil(() -> {
            settle();
            return bar.getMenu().findItem(itemId) != null && bar.getMenu().findItem(itemId).isVisible();
        }, WAIT);
        assertTrue(bar.getMenu().performIdentifierAction(itemId, 0));
        settle();
    }

    /** Opens the drawer's item; the app acts on it once the drawer has closed (200 ms). */
    static void tapDrawerItem(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        settle();
    }

    /** The first shown view under root whose text is exactly the text, or null. */
    static TextView shownText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (the view with rowId) showing the title, once it is on screen. */
    static View row(View root, String title, int rowId) {
        return row(() -> root, title, rowId);
    }

    private static View row(java.util.function.Supplier<View> root, String title, int rowId) {
        View[] row = new View[1];
        Host.idleUntil(() -> {
            settle();
            row[0] = root.get() == null ? null : rowOf(root.get(), title, rowId);
            return row[0] != null;
        }, WAIT);
        return row[0];
    }

    private static View rowOf(View root, String title, int rowId) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(title)) {
            for (View v = root; v.getParent() instanceof View; v = (View) v.getParent()) if (v.getId() == rowId) return v;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowOf(group.getChildAt(i), title, rowId);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View menuRow(Activity activity, String dish) {
        return row(() -> activity.findViewById(R.id.viewpager), dish, R.id.item_list_root);
    }

    /** Waits until the dish's menu row shows that quantity in its ticker. */
    static void expectMenuQuantity(Activity activity, String dish, String quantity) {
        Host.idleUntil(() -> {
            View ticker = menuRow(activity, dish).findViewById(R.id.qty_ticker);
            return ticker.isShown() && quantity.equals(text(ticker, R.id.tv_qty));
        }, WAIT);
    }

    static View cartRow(Activity activity, String dish) {
        return row(() -> activity.findViewById(R.id.orderlist_rview), dish, R.id.order_list_parent);
    }

    /** Taps the text as a finger would: the nearest clickable view holding it takes the click. */
    static void tapText(View root, String text) {
        View[] found = new View[1];
        Host.idleUntil(() -> {
            settle();
            return (found[0] = shownText(root, text)) != null;
        }, WAIT);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(text + " is not clickable", v.isClickable());
        v.performClick();
        settle();
    }

    /** Taps the menu category tab with that title. */
    static void tapTab(Activity activity, String title) {
        TabLayout tabs = Host.await(() -> activity.findViewById(R.id.category_tabs), t -> t.getTabCount() > 0, WAIT);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (title.equalsIgnoreCase(String.valueOf(tab.getText()))) {
                tab.view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** How many toasts with this text the app has shown. */
    static int toasts(String text) {
        int n = 0;
        for (Toast toast : shadowOf(Host.application()).getShownToasts()) {
            View view = toast.getView();
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) n++;
        }
        return n;
    }

    /** Runs the user's action and waits for the app's toast with that text. */
    static void expectToast(String text, Runnable action) {
        int before = toasts(text);
        action.run();
        Host.idleUntil(() -> toasts(text) > before, WAIT);
        settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The sheet or dialog fragment shown under that tag, once its view is up. */
    static DialogFragment sheet(FragmentActivity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        Host.idleUntil(() -> {
            settle();
            found[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return found[0] != null && found[0].getView() != null && found[0].getView().isShown();
        }, WAIT);
        return found[0];
    }

    /** The shown sheet or dialog fragment of that class (shown without a tag). */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T sheet(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        Host.idleUntil(() -> {
            settle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) found[0] = f;
            return found[0] != null;
        }, WAIT);
        return (T) found[0];
    }

    /** Waits until the view with that id shows the text. */
    static void expectText(Activity activity, int id, String expected) {
        try {
            Host.idleUntil(() -> {
                settle();
                TextView view = activity.findViewById(id);
                return view != null && view.isShown() && expected.equals(view.getText().toString());
            }, WAIT);
        } catch (AssertionError e) {
            TextView view = activity.findViewById(id);
            throw new AssertionError("expected \"" + expected + "\" but the screen shows \""
                    + (view == null ? null : view.getText()) + "\"", e);
        }
    }

    /**
     * New order from the home screen's button in a table shop: the order info screen asks the
     * service type (dine-in first) and the table; Done opens the menu.
     */
    static MainActivity newOrderAtTable(Host host, MainActivity home, String table) {
        home.findViewById(R.id.fab_new_order).performClick();
        OrderInfoActivity info = host.follow(WAIT);
        Host.idleUntil(() -> {
            settle();
            RecyclerView tables = info.findViewById(R.id.rv_table);
            return tables != null && tables.getChildCount() > 0;
        }, WAIT);
        tapText(info.findViewById(R.id.rv_table), table);
        tapToolbarItem(info, R.id.appbar, R.id.btn_done);
        MainActivity menu = host.follow(WAIT);
        settle();
        return menu;
    }

    /** Taps the add button of the dish on the menu and waits for "Added To Cart". */
    static void addFromMenu(Activity activity, String dish) {
        View row = menuRow(activity, dish);
        expectToast("Added To Cart", () -> row.findViewById(R.id.btn_add_init).performClick());
    }

    /** The menu's cart action: the order screen, once its lines have arrived. */
    static void openCart(MainActivity main) {
        tapToolbarItem(main, R.id.toolbar, R.id.btn_order_list);
        Host.idleUntil(() -> {
            settle();
            RecyclerView lines = main.findViewById(R.id.orderlist_rview);
            return lines != null && lines.isShown() && lines.getChildCount() > 0;
        }, WAIT);
        Host.idleUntilQuiet(WAIT); // the cart's own fetch may still be on its way
    }

    /** The order as the server holds it now (get-cart-item with the app's own session). */
    static JsonObject serverOrder(Host host, int temporaryOrderId) {
        String token = SharedPrefUtil.getInstance().getApiToken(Host.application());
        return post(host, token, "get-cart-item", "temporaryOrderId", temporaryOrderId).getAsJsonObject("items");
    }

    /** Another terminal of shop 1 (e.g. the cash counter): logs in and returns its Authorization value. */
    static String otherTerminal(Host host, String email) {
        JsonObject reply = post(host, null, "login", "username", email, "password", Host.PASSWORD, "shopId", "1");
        return "Bearer " + reply.getAsJsonObject("data").get("token").getAsString();
    }

    /** A POST to the backend replacement, as a client of it. */
    static JsonObject post(Host host, String token, String path, Object... keyValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) body.put((String) keyValues[i], keyValues[i + 1]);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) c.setRequestProperty("Authorization", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
