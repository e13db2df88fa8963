/*
 * Robolectric tests for screens, sheets, dialogs and a view model that no path of the app opens,
 * each started directly after host.login with the state its code reads. The helpers at the end
 * reach that state the app's own way: newOrder gets a temporary order id, openOrderAt accepts an
 * order at a table and loads it into AppData.cart, and declineOrderAt declines one. Those helpers
 * clear the static AppData fields (tempOrderId, cart) before acting and then wait until they are
 * set again, so a stale value from an earlier step cannot pass the wait. Printer tests pair a
 * device at PRINTER_MAC under the Host.PrinterDevice shadow and read back what Host.printed
 * collected for it. Expected counts and amounts are those of the test server's data.
 */
package com.syvinor.restaurants.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.syvinor.restaurants.Constants;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.KitchenPrinterSelectionActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.PrinterSelectionActivity;
import com.syvinor.restaurants.activities.TableSelectionActivity;
import com.syvinor.restaurants.activities.TokenSelectionActivity;
import com.syvinor.restaurants.customWidget.PaymentModeBottomSheet;
import com.syvinor.restaurants.customWidget.PaymentModeBottomSheetNew;
import com.syvinor.restaurants.customWidget.PrintDialog;
import com.syvinor.restaurants.customWidget.PrinterNameBottomSheet;
import com.syvinor.restaurants.customWidget.ShiftCloseBottomSheet;
import com.syvinor.restaurants.fragments.ManualTokenSelectionFragment;
import com.syvinor.restaurants.fragments.TableSelectionFragment;
import com.syvinor.restaurants.models.Others.BTDevice;
import com.syvinor.restaurants.models.Responses.ResponseOrderSummary;
import com.syvinor.restaurants.models.Responses.ResponseTableList;
import com.syvinor.restaurants.models.Responses.ResponseTokenList;
import com.syvinor.restaurants.receipt.PrintPreview;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.viewmodel.OrderHistoryViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens and sheets that no path of the app opens (jobs.md, "Defined in code but unreachable"),
 * each opened the way its code expects in a logged-in app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PrinterDevice.class)
public class UnreachedScreensTest {
    /**
     * Used both to pair the fake printer and to read back the bytes printed to it.
     */
    private static final String PRINTER_MAC = "00:11:22:33:44:55";

    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void tableSelectionListsTablesAndAssignsOne() {
        // The screen is opened only once newOrder has a temporary order id in AppData.
        newOrder(host.login("cashier@demo", "Demo Bistro"));
        TableSelectionActivity screen = host.launch(TableSelectionActivity.class);
        assertTrue(Host.viewShowsText(screen.findViewById(android.R.id.content), "Select a table"));

        // A one-slot array lets the anonymous listener report success.
        boolean[] assigned = {false};
        HelperClass.getInstance().assignTable(screen, "T3", new TableSelectionFragment.TableAssignListener() {
            public void onSuccess() {
                assigned[0] = true;
            }

            public void onFailure() {
                fail("table not assigned");
            }
        });
        // The listener runs only after the server replies and the looper idles.
        Host.idleUntil(() -> assigned[0], 5_000);

        List<ResponseTableList.TableListBean> tables = tables(screen);
        // Six tables in all; the message argument is the table number, so a failure names the
        // table.
        assertEquals(6, tables.size());
        for (ResponseTableList.TableListBean t : tables) {
            // After the assignment, T3 is the only assigned table, and T4 and T5 are the only
            // occupied ones.
            assertEquals(t.getTableNo(), t.getTableNo().equals("T3"), t.isIsAssigned());
            assertEquals(t.getTableNo(), t.getTableNo().equals("T4") || t.getTableNo().equals("T5"), t.isIsOccupied());
        }
    }

    /**
     * Fetches the table list through the same helper the screen uses. Because it waits until the
     * list is non-empty, an empty reply times out instead of returning an empty list.
     */
    private static List<ResponseTableList.TableListBean> tables(Activity screen) {
        List<ResponseTableList.TableListBean> got = new ArrayList<>();
        HelperClass.getInstance().getTableList(screen, new TableSelectionFragment.TableListFetchListener() {
            public void onSuccess(List<ResponseTableList.TableListBean> tables) {
                got.addAll(tables);
            }

            public void onFailure(String message) {
                fail(message);
            }
        });
        Host.idleUntil(() -> !got.isEmpty(), 5_000);
        return got;
    }

    @Test
    public void tableSelectionTakesTheShiftEndOnlyInFront() {
        host.login("cashier@demo", "Demo Bistro");
        // setup() runs the activity through create, start and resume, so it is in front.
        ActivityController<TableSelectionActivity> controller = Robolectric.buildActivity(TableSelectionActivity.class).setup();
        TableSelectionActivity screen = controller.get();
        List<BroadcastReceiver> inFront = shiftEndReceivers();
        // Pausing must unregister exactly one shift-end receiver, and resuming must add one back.
        controller.pause();
        List<BroadcastReceiver> behind = shiftEndReceivers();
        assertEquals(inFront.size() - 1, behind.size());
        controller.resume();
        List<BroadcastReceiver> own = shiftEndReceivers();
        // Removing the receivers still present while paused leaves only the one this screen
        // registers.
        own.removeAll(behind);
        assertEquals(1, own.size());

        // Android hands a receiver the activity that registered it (Robolectric: the app's base context).
        own.get(0).onReceive(screen, new Intent(Constants.SHIFT_END_ACTION)
                .putExtra("currentShift", "{\"id\":1,\"title\":\"Morning\",\"startTime\":\"08:00:00\",\"endTime\":\"16:00:00\"}"));
        Host.idle();
        // The shift-close sheet is looked up by the tag the screen shows it under.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("SHIFT_CLOSE_BOTTOMSHEET") instanceof ShiftCloseBottomSheet);
    }

    private static List<BroadcastReceiver> shiftEndReceivers() {
        List<BroadcastReceiver> found = new ArrayList<>();
        // The shadow application lists every registered receiver together with its filter; only
        // those whose filter has the shift-end action are kept.
        for (ShadowApplication.Wrapper w : shadowOf(Host.application()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(Constants.SHIFT_END_ACTION)) found.add(w.broadcastReceiver);
        }
        return found;
    }

    @Test
    public void tokenSelectionAssignsAToken() {
        newOrder(host.login("cashier@demo", "Demo Cafe"));
        TokenSelectionActivity screen = host.launch(TokenSelectionActivity.class);
        assertTrue(Host.viewShowsText(screen.findViewById(android.R.id.content), "Select a token"));
        // Token 7 has to be available before it is assigned.
        assertTrue(tokens(screen).contains("7"));

        boolean[] assigned = {false};
        HelperClass.getInstance().assignToken(screen, "7", new TokenSelectionActivity.TokenAssignListener() {
            public void onSuccess() {
                assigned[0] = true;
            }

            public void onFailure() {
                fail("token not assigned");
            }
        });
        Host.idleUntil(() -> assigned[0], 5_000);

        List<String> left = tokens(screen);
        // Once token 7 is taken, the server offers 19 tokens, and 7 is not among them.
        assertEquals(19, left.size());
        assertFalse(left.contains("7"));
    }

    /**
     * Like tables(), this waits for a non-empty list, so no available tokens would time out.
     */
    private static List<String> tokens(Activity screen) {
        List<String> got = new ArrayList<>();
        HelperClass.getInstance().getTokenList(screen, new ManualTokenSelectionFragment.TokenListFetchListener() {
            public void onSuccess(ResponseTokenList result) {
                got.addAll(result.getAvailableTokenList());
            }

            public void onFailure(String message) {
                fail(message);
            }
        });
        Host.idleUntil(() -> !got.isEmpty(), 5_000);
        return got;
    }

    @Test
    public void kitchenPrinterListAddsAPrinterFoundNearby() {
        host.login("cashier@demo", "Demo Bistro");
        BluetoothDevice printer = Host.pairPrinter("MTP-Kitchen", PRINTER_MAC);
        // The paired device is given an imaging device class, since a bare pairing carries none.
        shadowOf(printer).setBluetoothClass(printerClass());
        ActivityController<KitchenPrinterSelectionActivity> controller = Robolectric.buildActivity(KitchenPrinterSelectionActivity.class).setup();
        KitchenPrinterSelectionActivity screen = controller.get();
        // Before any printer is added, the empty state is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_no_printer_state).getVisibility());

        // Add, on the action bar
        Host.await(() -> screen.getWindow().getDecorView().findViewById(R.id.add_printer), View::isShown, 5_000).performClick();
        // The screen asked for a result, so the picker is launched from that same intent.
        // Meanwhile the list screen is paused and stopped, as it would be behind the picker.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        controller.pause().stop();
        PrinterSelectionActivity picker = host.launch(request);
        // A fake discovery broadcast delivers the printer to the picker's device list.
        picker.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        RecyclerView found = picker.findViewById(R.id.rv_bt_device_list);
        Host.idleUntil(() -> found.getChildCount() == 1, 5_000);
        Host.clickRowWithText(found, "MTP-Kitchen");
        // Robolectric does not deliver the picker's result by itself, so the list screen receives
        // it here.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Restarting and resuming brings the screen back to the front once the result is in.
        controller.restart().resume();
        Host.idle();

        RecyclerView list = screen.findViewById(R.id.rv_kitchen_printer);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(Host.viewShowsText(list.getChildAt(0), "(MTP-Kitchen)"));
        assertTrue(Host.viewShowsText(list.getChildAt(0), PRINTER_MAC));
        // The printer is saved in shared preferences as well as shown, one entry with the paired
        // MAC.
        List<BTDevice> stored = SharedPrefUtil.getInstance().getKitchenPrinterList(screen);
        assertEquals(1, stored.size());
        assertEquals(PRINTER_MAC, stored.get(0).getMacAddress());
    }

    /**
     * BluetoothClass is built from a parcel holding its class int: the IMAGING major class with
     * 0x80 set.
     */
    private static BluetoothClass printerClass() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(BluetoothClass.Device.Major.IMAGING | 0x80);
        // The position goes back to 0 so createFromParcel reads the int just written.
        parcel.setDataPosition(0);
        return BluetoothClass.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void printPreviewShowsAndPrintsTheKitchenReceipt() {
        MainActivity main = host.login("cashier@demo", "Demo Bistro");
        // The preview has to render an order, so T4's order is accepted and loaded into the cart
        // first.
        openOrderAt(main, "T4");
        Host.pairPrinter("MTP-II", PRINTER_MAC);
        PrintPreview preview = host.launch(new Intent(main, PrintPreview.class)
                .putExtra("PRINT_TYPE", PrintPreview.Companion.getKITCHEN_RECEIPT()));

        ImageView receipt = preview.findViewById(R.id.iv_receipt);
        // The receipt is shown as a rendered bitmap; a drawable of another type would fail the
        // cast.
        assertNotNull(((BitmapDrawable) receipt.getDrawable()).getBitmap());
        preview.findViewById(R.id.btn_print).performClick();
        Host.idleUntil(() -> Host.printed(PRINTER_MAC).contains("\u001dv0"), 10_000); // GS v 0: a raster image
    }

    @Test
    public void paymentModeSheetClosesTheOrderWithTheCheckedMode() {
        MainActivity main = host.login("cashier@demo", "Demo Bistro");
        openOrderAt(main, "T4");
        // The sheet receives the cart's net payable, 990.15 for T4's order.
        PaymentModeBottomSheet sheet = PaymentModeBottomSheet.newInstance(AppData.cart.getItems().getUserNetPayable());
        sheet.show(main.getSupportFragmentManager(), "PAYMENT_MODE");
        Host.idle();
        View view = sheet.getView();
        RadioGroup modes = view.findViewById(R.id.rd_subPayment);
        // Five payment modes arrive from the server before any of them can be chosen.
        Host.idleUntil(() -> modes.getChildCount() == 5, 5_000);

        radio(modes, "Visa (+ 2.5 %)").performClick();
        // Visa adds 2.5 %: 990.15 × 1.025 = 1014.90375, shown as "$ 1014.9".
        assertEquals("$ 1014.9", ((TextView) view.findViewById(R.id.tv_totalAmt)).getText().toString());
        view.findViewById(R.id.btn_done).performClick();
        Host.idleUntil(() -> "Order Closed".equals(ShadowToast.getTextOfLatestToast()), 5_000);
    }

    /**
     * Matches the button's full text, surcharge label included; no match fails the test.
     */
    private static RadioButton radio(RadioGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton b = (RadioButton) group.getChildAt(i);
            if (b.getText().toString().equals(text)) return b;
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void newPaymentModeSheetClosesTheOrderWithTheTappedMode() {
        MainActivity main = host.login("cashier@demo", "Demo Bistro");
        openOrderAt(main, "T4");
        View view = showNewPaymentModeSheet(main);
        RecyclerView modes = view.findViewById(R.id.rv_payment_mode_single);

        // Tapping the Visa row applies the same 2.5 % surcharge as the older sheet, giving the
        // same total.
        Host.clickRowWithText(modes, "Visa");
        assertEquals("$ 1014.9", ((TextView) view.findViewById(R.id.tv_totalAmt)).getText().toString());
        view.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the sheet sends after 4 s
        Host.idleUntil(() -> "Order Closed".equals(ShadowToast.getTextOfLatestToast()), 5_000);
    }

    @Test
    public void newPaymentModeSheetSplitsOnlyWhenTheAmountsCoverTheTotal() {
        MainActivity main = host.login("cashier@demo", "Demo Bistro");
        openOrderAt(main, "T4");
        View view = showNewPaymentModeSheet(main);
        ((CompoundButton) view.findViewById(R.id.chip_shouldSplit)).setChecked(true);
        RecyclerView split = view.findViewById(R.id.rv_payment_modes_split);
        Host.idle();

        amount(split, "Cash", "500");
        view.findViewById(R.id.btn_done).performClick();
        Host.idle();
        // Clicking done with only 500 entered does not close the order.
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_done).getVisibility()); // 500 < 990.15: nothing sent

        amount(split, "Visa", "500");
        // 500 cash plus 500 by Visa at 2.5 % gives 500 + 512.50 = 1012.50 to pay. Since 1000
        // covers 990.15, done now closes the order.
        assertEquals("Net Payable $ 1012.50", ((TextView) view.findViewById(R.id.tv_inc_payment_charge)).getText().toString());
        view.findViewById(R.id.btn_done).performClick();
        Host.idleUntil(() -> "Order Closed".equals(ShadowToast.getTextOfLatestToast()), 5_000);
    }

    /**
     * Shows the newer sheet with the cart's net payable and waits until all five modes are listed.
     */
    private static View showNewPaymentModeSheet(MainActivity main) {
        PaymentModeBottomSheetNew sheet = PaymentModeBottomSheetNew.newInstance(AppData.cart.getItems().getUserNetPayable());
        sheet.show(main.getSupportFragmentManager(), "PAYMENT_MODE");
        Host.idle();
        RecyclerView modes = sheet.getView().findViewById(R.id.rv_payment_mode_single);
        Host.idleUntil(() -> modes.getChildCount() == 5, 5_000);
        return sheet.getView();
    }

    /**
     * Only rows currently laid out are searched; a mode whose row is off screen fails like a
     * missing one.
     */
    private static void amount(RecyclerView split, String mode, String amount) {
        for (int i = 0; i < split.getChildCount(); i++) {
            if (Host.viewShowsText(split.getChildAt(i), mode)) {
                ((EditText) split.getChildAt(i).findViewById(R.id.et_payment_amount)).setText(amount);
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + mode);
    }

    @Test
    public void printDialogPrintsTheSalesBillOnceTheBillIsGenerated() {
        MainActivity main = host.login("cashier@demo", "Demo Bistro");
        openOrderAt(main, "T4");
        Host.pairPrinter("MTP-II", PRINTER_MAC);
        // The adapter is enabled, and text-only printing is set, so the bill's text can be read
        // back from the printed bytes.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SharedPrefUtil.getInstance().saveTextOnlyPrintPreference(main, true); // Settings: text-only printing
        PrintDialog dialog = new PrintDialog(main);
        dialog.show();

        dialog.findViewById(R.id.tv_sales).performClick();
        Host.idle();
        // Before the bill exists, choosing the sales bill only shows a toast, and the dialog stays
        // open.
        assertEquals("Please generate bill first", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A long-click on generate-bill bills the order; the wait watches the static flag the app
        // sets.
        main.findViewById(R.id.btn_generate_bill).performLongClick();
        Host.idleUntil(() -> AppData.isBillGenerated, 5_000);
        dialog.findViewById(R.id.tv_sales).performClick();
        // Once billed, the dialog closes on the click itself, before any idling.
        assertFalse(dialog.isShowing());
        Host.idleUntil(() -> Host.printed(PRINTER_MAC).contains("Spring Roll"), 10_000);
        // The printed bill names the dish and the total, 990.15.
        assertTrue(Host.printed(PRINTER_MAC).contains("990.15"));
    }

    @Test
    public void printerNameSheetHandsOnTheName() {
        MainActivity main = host.login("cashier@demo", "Demo Bistro");
        List<String> names = new ArrayList<>();
        // The sheet hands the entered name to names::add, so the list records every call.
        PrinterNameBottomSheet sheet = PrinterNameBottomSheet.newInstance(main, "Kitchen 1", names::add);
        sheet.show(main.getSupportFragmentManager(), "PRINTER_NAME");
        Host.idle();
        EditText name = sheet.getView().findViewById(R.id.et_printer_name);
        // The sheet opens with the given default name filled in.
        assertEquals("Kitchen 1", name.getText().toString());

        name.setText("");
        sheet.getView().findViewById(R.id.btn_add_printer).performClick();
        // An empty name is refused with a toast, and the callback is not called.
        assertEquals("Please enter a Name", ShadowToast.getTextOfLatestToast());
        assertTrue(names.isEmpty());
        name.setText("Bar");
        sheet.getView().findViewById(R.id.btn_add_printer).performClick();
        // Exactly one call, with the edited name.
        assertEquals(List.of("Bar"), names);
        // A second sheet is left open for host.restoreClosing.
        PrinterNameBottomSheet.newInstance(main, "Kitchen 2", names::add).show(main.getSupportFragmentManager(), "PRINTER_NAME");
        Host.idle();
        host.restoreClosing(main, PrinterNameBottomSheet.class); // by the system, with the sheet open
    }

    @Test
    public void orderHistoryViewModelFetchesTheFirstPage() {
        MainActivity main = host.login("cashier@demo", "Demo Bistro");
        // A declined order is what the history then holds.
        declineOrderAt(main, "T4");
        OrderHistoryViewModel model = new OrderHistoryViewModel();
        model.fetchOrderHistoryFromServer(main);
        // Waits for the first page: one order in total, at table T4.
        Host.idleUntil(() -> model.getOrderSummary().getValue().getOrderList() != null, 5_000);

        ResponseOrderSummary summary = model.getOrderSummary().getValue();
        assertEquals(1, summary.getNoOfOrders());
        assertEquals(1, summary.getOrderList().size());
        assertEquals("T4", summary.getOrderList().get(0).getTableNo());
    }

    // --- the app's own way there ---

    /** Drawer "New order": the server hands out a temporary order id. */
    private static void newOrder(MainActivity main) {
        // Reset so the wait below passes only on an id issued by this new order.
        AppData.tempOrderId = -1;
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_new_order));
        // Moving the main looper on 200 ms lets the drawer action's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Host.idleUntil(() -> AppData.tempOrderId > 0, 10_000);
        // Drops the activities the drawer action started, so later checks of started activities do
        // not find them.
        shadowOf(Host.application()).clearNextStartedActivities();
    }

    /** The ongoing list: the order at this table is accepted from its dialog, then opened into the cart. */
    private static void openOrderAt(MainActivity main, String table) {
        RecyclerView ongoing = Host.await(() -> main.findViewById(R.id.rview_ongoing), l -> l.getChildCount() > 0, 5_000);
        // Accepting the order reloads the list with a new adapter; keeping the old one lets the
        // wait tell the reloaded list from the stale one.
        RecyclerView.Adapter<?> before = ongoing.getAdapter();
        Host.clickRowWithText(ongoing, table);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept_order).performClick();
        ongoing = Host.await(() -> main.findViewById(R.id.rview_ongoing), l -> l.getAdapter() != before && l.getChildCount() > 0, 5_000);
        // Cleared so the wait below ends only when this click has loaded the order into the cart.
        AppData.cart = null;
        Host.clickRowWithText(ongoing, table);
        Host.idleUntil(() -> AppData.cart != null, 5_000);
    }

    /** The ongoing list: the order at this table is declined from its dialog, and confirmed. */
    private static void declineOrderAt(MainActivity main, String table) {
        RecyclerView ongoing = Host.await(() -> main.findViewById(R.id.rview_ongoing), l -> l.getChildCount() > 0, 5_000);
        Host.clickRowWithText(ongoing, table);
        Dialog actions = ShadowDialog.getLatestDialog();
        // Declining opens a confirmation AlertDialog, whose positive button confirms the decline.
        actions.findViewById(R.id.btn_decline_order).performClick();
        Host.idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The order's action dialog closes once the decline has gone through.
        Host.idleUntil(() -> !actions.isShowing(), 5_000);
    }
}
