package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.PRINTER;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.WAIT;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.login;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.openFromDrawer;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.orderSpringRollAndPay;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.plain;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.printerOn;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.rasterBytesPerRow;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.settle;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.startShift;
import static com.syvinor.restaurants.jobs.ReportsPrintJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.PrinterSelectionActivity;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.fragments.LandScapeFragment;
import com.syvinor.restaurants.screens.cash_change.CashChangeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Each setting stored and obeyed where the app reads it; the cash printer, the default one, one per kitchen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PrinterDevice.class)
public class SettingsPrintersJobsTest {
    private static final String COUNTER = "AA:BB:CC:DD:EE:01";
    private static final String KITCHEN = "AA:BB:CC:DD:EE:03";
    /** The printer's character size (GS !, then the size byte) and bold (ESC E 1) before a kitchen ticket's item line. */
    private static final String BOLD_OF_SIZE = "\u001D!", BOLD = "\u001BE\u0001\u001B-\u0000";
    /** A pay-first shop's switches turned on, and the 78 mm width. */
    private static final int[] SWITCHED = {R.id.autoKitchenPrint, R.id.autoReceiptPrint, R.id.playAlert, R.id.sw_change_calc,
            R.id.sw_optimized_print, R.id.rb_78mm};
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
    public void settingsAreStoredAndShownAgain() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        SettingsActivity settings = openFromDrawer(host, main, R.id.menu_settings);
        assertFalse(settings.findViewById(R.id.container_auto_print_bill).isShown());
        assertTrue(checked(settings, R.id.rb_58mm));
        setting(settings, SWITCHED);
        ((SeekBar) settings.findViewById(R.id.sb_text_adjustment)).setProgress(7);
        settings.finish();

        SettingsActivity again = openFromDrawer(host, main, R.id.menu_settings);
        for (int control : SWITCHED) {
            assertTrue(again.getResources().getResourceEntryName(control), checked(again, control));
        }
        assertFalse(checked(again, R.id.rb_58mm));
        assertFalse(checked(again, R.id.sw_landscape_orientation));
        assertEquals(7, ((SeekBar) again.findViewById(R.id.sb_text_adjustment)).getProgress());
    }

    @Test
    public void receiptWidthAndTextOnlyShapeEveryPrint() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        printerOn();
        setting(main, R.id.rb_78mm);
        String wide = printBrandedNote(main);
        assertEquals(68, rasterBytesPerRow(wide));
        assertTrue(wide.endsWith("\u001DV\u0000"));

        setting(main, R.id.sw_optimized_print);
        String wideText = printBrandedNote(main);
        assertTrue(plain(wideText).contains("\n" + " ".repeat(14) + "Powered By Acme Soft\n"));
        assertTrue(wideText.endsWith("\u001DV\u0000"));
        setting(main, R.id.rb_58mm);
        String narrowText = printBrandedNote(main);
        assertTrue(plain(narrowText).contains("\n" + " ".repeat(6) + "Powered By Acme Soft\n"));
        assertFalse(narrowText.contains("\u001DV"));
    }

    @Test
    public void payLaterPrintsTheBillOnceItIsGenerated() {
        MainActivity main = startShift(login(host, "cashier2@demo", null));
        printerOn();
        setting(main, R.id.autoPrintBill, R.id.sw_optimized_print);
        main.findViewById(R.id.fab_new_order).performClick();
        Activity orderInfo = host.follow(WAIT);
        RecyclerView[] tables = new RecyclerView[1];
        Host.idleUntil(() -> (tables[0] = orderInfo.findViewById(R.id.rv_table)) != null && tables[0].getChildCount() > 0, WAIT);
        tables[0].getChildAt(0).findViewById(R.id.container_root).performClick();
        orderInfo.findViewById(R.id.btn_done).performClick();
        MainActivity menu = host.follow(WAIT);
        addSpringRollAndOpenCart(menu);
        Host.idleUntil(() -> menu.findViewById(R.id.btn_generate_bill) != null && menu.findViewById(R.id.btn_generate_bill).isShown(), WAIT);

        menu.findViewById(R.id.btn_generate_bill).performLongClick();
        Host.idleUntil(() -> plain(Host.printed(PRINTER)).contains("Powered By"), WAIT);
        String bill = plain(Host.printed(PRINTER));
        assertTrue(bill.contains("\n          Order#10001\n"));
        assertTrue(bill.contains("\n1x  Spring Roll            120.0\n"));
        assertTrue(bill.contains("\nTotal                     144.90\n"));
    }

    @Test
    public void payFirstPrintsTheKitchenTicketAndTheReceiptThenGoesHome() {
        MainActivity main = startShift(login(host, "cashier@demo", "Demo Cafe"));
        printerOn();
        setting(main, R.id.autoKitchenPrint, R.id.autoReceiptPrint, R.id.sw_optimized_print);
        orderSpringRollAndPay(host, main).findViewById(R.id.btn_close_order).performClick();

        assertTrue(host.follow(WAIT) instanceof MainActivity);
        Host.idleUntil(() -> plain(Host.printed(PRINTER)).contains("Powered By"), WAIT);
        String printed = plain(Host.printed(PRINTER));
        int ticket = printed.indexOf(" KOT # "), receipt = printed.indexOf("Demo Cafe");
        assertTrue(ticket >= 0 && receipt > ticket);
        assertTrue(printed.substring(ticket, receipt).contains("\n1x  Spring Roll"));
        assertTrue(printed.substring(receipt).contains("\nTotal                     120.00\n"));
    }

    @Test
    public void aCashPaymentOpensTheChangeCalculator() {
        MainActivity main = startShift(login(host, "cashier@demo", "Demo Cafe"));
        setting(main, R.id.sw_change_calc);
        orderSpringRollAndPay(host, main).findViewById(R.id.btn_close_order).performClick();
        assertTrue(host.follow(WAIT) instanceof CashChangeActivity);
    }

    @Test
    public void theAlertSoundsWhileAnOrderWaitsToBeAccepted() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.syvinor.restaurants/" + R.raw.alert),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = startShift(login(host, "cashier2@demo", null));
        setting(main, R.id.playAlert);
        openHome(main);
        Host.idleUntil(() -> players.stream().anyMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED), 60_000);
    }

    @Test
    public void landscapeTurnsTheScreenAndShowsMenuAndCartTogether() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        SettingsActivity settings = openFromDrawer(host, main, R.id.menu_settings);
        settings.findViewById(R.id.sw_landscape_orientation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, settings.getRequestedOrientation());
        settings.finish();

        main.findViewById(R.id.fab_new_order).performClick();
        Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("menu") instanceof LandScapeFragment, WAIT);
        Host.idleUntil(() -> main.findViewById(R.id.menu_list) != null && main.findViewById(R.id.cart_parent) != null, WAIT);
    }

    @Test
    public void theKitchenTicketTextGrowsWithTheFontSize() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        printerOn();
        setting(main, R.id.sw_optimized_print);
        addSpringRollAndOpenCart(newOrder(main));
        Host.idleUntil(() -> main.findViewById(R.id.btn_kitchen_print) != null && main.findViewById(R.id.btn_kitchen_print).isShown(), WAIT);
        main.findViewById(R.id.btn_kitchen_print).performClick();
        Host.idleUntil(() -> Host.printed(PRINTER).contains("Spring Roll"), WAIT);
        assertTrue(Host.printed(PRINTER).contains(BOLD_OF_SIZE + "\u0000" + BOLD + "1x"));

        SettingsActivity settings = openFromDrawer(host, main, R.id.menu_settings);
        ((SeekBar) settings.findViewById(R.id.sb_text_adjustment)).setProgress(40);
        settings.finish();
        int before = Host.printed(PRINTER).length();
        main.findViewById(R.id.btn_kitchen_print).performClick();
        Host.idleUntil(() -> Host.printed(PRINTER).indexOf("Spring Roll", before) > 0, WAIT);
        assertTrue(Host.printed(PRINTER).substring(before).contains(BOLD_OF_SIZE + "\"" + BOLD + "1x"));
    }

    @Test
    public void theCashPrinterIsChosenFromTheDevicesFound() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        printerOn();
        Host.pairPrinter("BT-Printer", COUNTER);
        SettingsActivity settings = openFromDrawer(host, main, R.id.menu_settings);
        settings.findViewById(R.id.container_cash_printer).performClick();
        Activity selection = host.follow(WAIT);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        found("BT-Printer", COUNTER);
        found("Headset", "AA:BB:CC:DD:EE:02");
        found("BT-Printer", COUNTER);
        RecyclerView devices = selection.findViewById(R.id.rv_bt_device_list);
        settle();
        assertEquals(2, devices.getAdapter().getItemCount());

        Host.clickRowWithText(devices, "BT-Printer");
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        returnResult(selection, settings);
        host.close(selection);
        assertEquals(0, Host.receiversOf(PrinterSelectionActivity.class));
        assertEquals("BT-Printer", text(settings, R.id.tv_cashPrinterDetails));
        settings.finish();
        printBrandedNote(main);
        assertTrue(rasterBytesPerRow(Host.printed(COUNTER)) > 0);
        assertEquals("", Host.printed(PRINTER));
    }

    @Test
    public void withoutAChosenPrinterThePairedMtpOrPt200Prints() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        Host.pairPrinter("Office Speaker", "AA:BB:CC:DD:EE:04");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        printBrandedNote(main);
        Host.idleUntil(() -> "Please Select Printer from Settings".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals("", Host.printed("AA:BB:CC:DD:EE:04"));

        Host.pairPrinter("PT200-A", "AA:BB:CC:DD:EE:05");
        printBrandedNote(main);
        assertTrue(rasterBytesPerRow(Host.printed("AA:BB:CC:DD:EE:05")) > 0);
    }

    @Test
    public void eachKitchenPrintsOnItsOwnPrinter() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        printerOn();
        Host.pairPrinter("Kitchen BT", KITCHEN);
        SettingsActivity settings = openFromDrawer(host, main, R.id.menu_settings);
        settings.findViewById(R.id.container_kitchen_printer).performClick();
        Activity kitchens = host.follow(WAIT);
        RecyclerView rows = kitchens.findViewById(R.id.rv_kitchen_list);
        assertTrue(Host.viewShowsText(rows.getChildAt(0), "Kitchen"));
        rows.getChildAt(0).findViewById(R.id.parent_container_kitchen).performClick();
        Activity selection = host.follow(WAIT);
        found("Kitchen BT", KITCHEN);
        settle();
        Host.clickRowWithText(selection.findViewById(R.id.rv_bt_device_list), "Kitchen BT");
        returnResult(selection, kitchens);
        settle();
        assertTrue(Host.viewShowsText(rows.getChildAt(0), KITCHEN));
        kitchens.finish();
        settings.finish();

        addSpringRollAndOpenCart(newOrder(main));
        Host.idleUntil(() -> main.findViewById(R.id.btn_kitchen_print) != null && main.findViewById(R.id.btn_kitchen_print).isShown(), WAIT);
        main.findViewById(R.id.btn_kitchen_print).performClick();
        Host.idleUntil(() -> Host.printed(KITCHEN).contains("\u001Dv0"), WAIT);
        assertEquals("", Host.printed(PRINTER));
    }

    @Test
    public void printerSelectionAsksToTurnBluetoothOn() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        Host.pairPrinter("MTP-II", PRINTER);
        SettingsActivity settings = openFromDrawer(host, main, R.id.menu_settings);
        settings.findViewById(R.id.container_cash_printer).performClick();
        Activity declined = host.follow(WAIT);
        Intent ask = askedToEnableBluetooth(declined);
        shadowOf(declined).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(declined.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());

        settings.findViewById(R.id.container_cash_printer).performClick();
        Activity accepted = host.follow(WAIT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(accepted).receiveResult(askedToEnableBluetooth(accepted), Activity.RESULT_OK, null);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        assertFalse(accepted.isFinishing());
    }

    // ---- helpers ----

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** Settings from the drawer: taps each control, then back. */
    private void setting(MainActivity main, int... controls) {
        Activity settings = openFromDrawer(host, main, R.id.menu_settings);
        setting(settings, controls);
        settings.finish();
        Host.idle();
    }

    private static void setting(Activity settings, int... controls) {
        for (int control : controls) {
            settings.findViewById(control).performClick();
        }
    }

    /** Print a Note from the drawer with the shop's branding; returns what the printers printed for it. */
    private String printBrandedNote(MainActivity main) {
        int before = Host.printed(PRINTER).length();
        Activity note = openFromDrawer(host, main, R.id.print_anything);
        ((EditText) note.findViewById(R.id.et_note)).setText("Back at 5");
        note.findViewById(R.id.cb_branding).performClick();
        settle();
        ShadowToast.reset();
        note.findViewById(R.id.btnPrintNote).performClick();
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, WAIT);
        note.finish();
        return Host.printed(PRINTER).substring(before);
    }

    private static MainActivity newOrder(MainActivity main) {
        main.findViewById(R.id.fab_new_order).performClick();
        return main;
    }

    /** The first dish of the menu (Spring Roll) added, then the cart opened from the toolbar. */
    private static void addSpringRollAndOpenCart(MainActivity main) {
        RecyclerView[] dishes = new RecyclerView[1];
        Host.idleUntil(() -> (dishes[0] = main.findViewById(R.id.menu_list)) != null && dishes[0].getChildCount() > 0, WAIT);
        dishes[0].getChildAt(0).findViewById(R.id.btn_add_init).performClick();
        Host.idleUntil(() -> "Added To Cart".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.btn_order_list, 0);
        Host.idle();
    }

    /** Drawer, Home: the ongoing list is built anew. */
    private void openHome(MainActivity main) {
        com.google.android.material.navigation.NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_home));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
    }

    /** Discovery reports a device, as the system broadcasts it. */
    private static void found(String name, String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        BluetoothClass printerClass = ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, 0x0680));
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(printerClass);
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_CLASS, printerClass);
        intent.putExtra(BluetoothDevice.EXTRA_NAME, name);
        Host.application().sendBroadcast(intent);
        Host.idle();
    }

    /** The finished activity's result handed to the one that started it for a result, as the system does. */
    private static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Host.idle();
    }

    /** The system's "turn Bluetooth on?" request the activity made. */
    private static Intent askedToEnableBluetooth(Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(started.intent.getAction())) return started.intent;
        }
        throw new AssertionError("Bluetooth was not asked for");
    }

}
