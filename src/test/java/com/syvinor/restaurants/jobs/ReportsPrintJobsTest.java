/*
 * Robolectric tests drive the app through its real screens, from splash and login to a sale. They
 * check the sales status, item-wise sales and print-note screens, both on screen and in what the
 * shadowed Bluetooth printer receives. Each test gets a fresh Host from setUp, and tearDown stops
 * it. The helpers compose: login returns the home screen, startShift and sellSpringRoll take it
 * and return it, and openFromDrawer goes from it to a report. printerOn must run before a print is
 * tapped, and textOnlyPrint switches output from raster images to text, which plain strips of
 * printer commands so assertions can match whole lines.
 */
package com.syvinor.restaurants.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.ActivityItemWiseSales;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.PrintNoteActivity;
import com.syvinor.restaurants.activities.SalesStatusActivity;
import com.syvinor.restaurants.activities.ShopLoginActivity;
import com.syvinor.restaurants.activities.SplashScreenActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The sales status and item-wise sales of the open session, and a free note, on screen
 * and on the counter's printer. The static helpers walk the app's screens for SettingsPrintersJobsTest too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PrinterDevice.class)
public class ReportsPrintJobsTest {
    /**
     * Bluetooth address that printerOn pairs the fake printer under and that Host.printed is read
     * back through.
     */
    static final String PRINTER = "00:11:22:33:44:55";
    /**
     * Upper bound in milliseconds handed to each Host wait here; a condition not met by then fails
     * the test.
     */
    static final long WAIT = 30_000;
    private Host host;

    @Before
    public void setUp() {
        // A new Host per test keeps the backend state and printed output of one test out of the
        // next.
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void salesStatusShowsTheOpenSessionAndPrintsIt() {
        // Login, shift start and one cash sale run in that order, so the open session holds the
        // single $120.00 dine-in sale the assertions below expect.
        MainActivity main = sellSpringRoll(host, startShift(login(host, "cashier@demo", "Demo Cafe")));
        // Pairing before the report opens means a printer is there when the print sheet's button
        // is tapped.
        printerOn();
        SalesStatusActivity report = openFromDrawer(host, main, R.id.menu_sales_status);
        // The total is filled only once the report's data arrives, so an empty total means the
        // screen is still loading.
        Host.idleUntil(() -> text(report, R.id.tv_total_amt).length() > 0, WAIT);

        assertTrue(text(report, R.id.tv_shift_terminal_name).endsWith(": Counter 1"));
        assertEquals("$120.00", text(report, R.id.tv_total_amt));
        assertEquals("$120.00", text(report, R.id.tv_net_sales_amt));
        assertEquals("Dine In", text(report, R.id.tv_service1));
        assertEquals("1", text(report, R.id.tv_dine_int_count));
        assertEquals("0", text(report, R.id.tv_takeaway_count));
        // With no service charge in the sale, its row stays hidden.
        assertEquals(View.GONE, report.findViewById(R.id.container_service_charge).getVisibility());
        RecyclerView collections = report.findViewById(R.id.rv_collection_summary);
        assertTrue(Host.viewShowsText(collections, "Cash") && Host.viewShowsText(collections, "$120.00"));

        // The first tap opens the print sheet, which is the state the restore below starts from.
        report.findViewById(R.id.iv_print_sales_report).performClick();
        Host.idle();
        SalesStatusActivity again = host.restore(report); // by the system, with the sheet open: the sheet closes
        // An empty fragment list proves no sheet came back with the recreated screen, so the
        // second tap below opens a fresh one.
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
        Host.idleUntil(() -> text(again, R.id.tv_total_amt).length() > 0, WAIT);
        again.findViewById(R.id.iv_print_sales_report).performClick();
        Host.idle();
        // The sheet is looked up on the restored screen, because the old instance is no longer
        // used.
        sheet(again).getView().findViewById(R.id.btn_print_report).performClick();
        Host.idleUntil(() -> "Printing Completed".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        // Without text-only printing the report goes out as a GS v 0 raster image, and 48 bytes
        // per row means 48 × 8 = 384 dots wide.
        assertEquals(48, rasterBytesPerRow(Host.printed(PRINTER)));
    }

    @Test
    public void itemWiseSalesListsTheDishesAndPrintsThem() {
        MainActivity main = sellSpringRoll(host, startShift(login(host, "cashier@demo", "Demo Cafe")));
        printerOn();
        ActivityItemWiseSales report = openFromDrawer(host, main, R.id.menu_item_wise_sales);
        RecyclerView categories = report.findViewById(R.id.rv_category_list);
        // Rows appear only after the categories load, and the first child is then the first
        // category.
        Host.idleUntil(() -> categories.getChildCount() > 0, WAIT);

        View starters = categories.getChildAt(0);
        assertTrue(Host.viewShowsText(starters, "Starters"));
        assertTrue(Host.viewShowsText(starters, "Spring Roll"));
        assertTrue(Host.viewShowsText(starters, "$120.00"));
        ((Toolbar) report.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.print_item_wise_sales, 0);
        // The toolbar action opens the print sheet, which is the state the restore below checks
        // for.
        Host.idle();
        ActivityItemWiseSales again = host.restore(report); // by the system, with the sheet open: the sheet closes
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView shown = again.findViewById(R.id.rv_category_list);
        Host.idleUntil(() -> shown.getChildCount() > 0, WAIT);
        ((Toolbar) again.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.print_item_wise_sales, 0);
        Host.idle();
        sheet(again).getView().findViewById(R.id.btn_print_itemwise_sales).performClick();
        Host.idleUntil(() -> "Printing Completed".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(48, rasterBytesPerRow(Host.printed(PRINTER)));
    }

    @Test
    public void printNotePrintsTheTypedNote() {
        // No shift or sale is needed, because a note does not depend on a session.
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        printerOn();
        PrintNoteActivity note = openFromDrawer(host, main, R.id.print_anything);
        ((EditText) note.findViewById(R.id.et_note)).setText("Table 4 wants extra napkins");
        ((CheckBox) note.findViewById(R.id.cb_branding)).setChecked(true);
        // The preview fields update from the input only once the main looper runs, which settle
        // lets happen.
        settle();
        assertEquals("Table 4 wants extra napkins", text(note, R.id.print_note));
        // With branding checked, the preview shows the name of the shop chosen at login.
        assertEquals("Demo Cafe", text(note, R.id.tv_branding_title));

        note.findViewById(R.id.btnPrintNote).performClick();
        Host.idleUntil(() -> "Printing Completed".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(48, rasterBytesPerRow(Host.printed(PRINTER)));
    }

    @Test
    public void reportsPrintAsTextWithoutTheZeroRows() {
        MainActivity main = sellSpringRoll(host, startShift(login(host, "cashier@demo", "Demo Cafe")));
        printerOn();
        // From here on each print reaches Host.printed as text that plain can match line by line.
        textOnlyPrint(host, main);

        SalesStatusActivity sales = openFromDrawer(host, main, R.id.menu_sales_status);
        Host.idleUntil(() -> text(sales, R.id.tv_total_amt).length() > 0, WAIT);
        sales.findViewById(R.id.iv_print_sales_report).performClick();
        Host.idle();
        sheet(sales).getView().findViewById(R.id.btn_print_report).performClick();
        // Waiting for "Total" in the stripped output means the sales report has arrived before it
        // is read.
        Host.idleUntil(() -> plain(Host.printed(PRINTER)).contains("Total"), WAIT);
        String salesReport = plain(Host.printed(PRINTER));
        // Each row is a label and an amount padded to one fixed line width, so a matching line
        // checks both values and their alignment; counts print with two decimals, as in "1.00".
        assertTrue(salesReport.contains("\nCash                      120.00\n"));
        assertTrue(salesReport.contains("\nDine In                     1.00\n"));
        assertTrue(salesReport.contains("\nNet Sales                 120.00\n"));
        // Rows whose amounts are zero are left out of the text report altogether.
        assertFalse(salesReport.contains("Takeaway"));
        assertFalse(salesReport.contains("Service Charge"));
        assertFalse(salesReport.contains("VAT"));

        ActivityItemWiseSales items = openFromDrawer(host, main, R.id.menu_item_wise_sales);
        RecyclerView categories = items.findViewById(R.id.rv_category_list);
        Host.idleUntil(() -> categories.getChildCount() > 0, WAIT);
        ((Toolbar) items.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.print_item_wise_sales, 0);
        Host.idle();
        sheet(items).getView().findViewById(R.id.btn_print_itemwise_sales).performClick();
        Host.idleUntil(() -> Host.printed(PRINTER).contains("Spring Roll"), WAIT);
        // Host.printed keeps all the printer has received, so cutting off the sales report's
        // length leaves only the item report, as the earlier text stays at the head of the stream.
        String itemReport = plain(Host.printed(PRINTER)).substring(salesReport.length());
        // Category and item lines keep the currency sign, unlike the sales report rows above.
        assertTrue(itemReport.contains("\nStarters                 $120.00\n"));
        assertTrue(itemReport.contains("\n1x Spring Roll           $120.00\n"));
    }

    @Test
    public void reportsOfASessionWithoutSales() {
        // A shift with no sale, so the report loads with zero amounts.
        MainActivity main = startShift(login(host, "cashier@demo", "Demo Cafe"));
        SalesStatusActivity sales = openFromDrawer(host, main, R.id.menu_sales_status);
        Host.idleUntil(() -> text(sales, R.id.tv_total_amt).length() > 0, WAIT);
        assertEquals("$0.00", text(sales, R.id.tv_total_amt));
        assertEquals("0", text(sales, R.id.tv_dine_int_count));
        // Each of these rows is hidden when its amount is zero, the collection summary included.
        for (int row : new int[] {R.id.container_service_charge, R.id.container_sales_tax, R.id.container_supplementary_duty,
                R.id.container_customer_fee, R.id.container_delivery_charge, R.id.container_collection_summary}) {
            assertEquals(View.GONE, sales.findViewById(row).getVisibility());
        }

        ActivityItemWiseSales items = openFromDrawer(host, main, R.id.menu_item_wise_sales);
        Host.idleUntil(() -> items.findViewById(R.id.container_item_wise_sales_empty_state).isShown(), WAIT);
        // With no items sold, the print action is not in the toolbar menu at all, so findItem
        // yields null.
        assertNull(((Toolbar) items.findViewById(R.id.toolbar)).getMenu().findItem(R.id.print_item_wise_sales));
    }

    @Test
    public void salesStatusWhenTheServerCannotBeReached() {
        MainActivity main = startShift(login(host, "cashier@demo", "Demo Cafe"));
        // Stopping the backend after login makes the report's request fail while the app keeps
        // running.
        host.server.stop();
        SalesStatusActivity sales = openFromDrawer(host, main, R.id.menu_sales_status);
        Host.idleUntil(() -> "Something went wrong! Please try again".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        sales.findViewById(R.id.iv_print_sales_report).performClick();
        Host.idle();
        // Print is refused with a connection toast and no sheet is added, since there is no report
        // data.
        assertEquals("Please Check Your Connection and Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(sales.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aNoteNeedsTextOrBrandingAndPrintsTheShopHeaderOnlyWithBranding() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        printerOn();
        textOnlyPrint(host, main);
        PrintNoteActivity note = openFromDrawer(host, main, R.id.print_anything);
        // With the note empty and branding unchecked, tapping print sends nothing to the printer.
        note.findViewById(R.id.btnPrintNote).performClick();
        Host.idle();
        assertEquals("", Host.printed(PRINTER));

        ((EditText) note.findViewById(R.id.et_note)).setText("Back at 5");
        note.findViewById(R.id.btnPrintNote).performClick();
        Host.idleUntil(() -> Host.printed(PRINTER).contains("Back at 5"), WAIT);
        String bare = plain(Host.printed(PRINTER));
        // Without branding the output is only the note line, with no header or footer.
        assertEquals("Back at 5\n", bare);

        ((CheckBox) note.findViewById(R.id.cb_branding)).setChecked(true);
        note.findViewById(R.id.btnPrintNote).performClick();
        Host.idleUntil(() -> plain(Host.printed(PRINTER)).contains("Powered By"), WAIT);
        // The earlier bare print is sliced off, so the branded assertions see just the second job.
        String branded = plain(Host.printed(PRINTER)).substring(bare.length());
        // Header lines are centred with leading spaces, so the exact spacing is part of the check.
        assertTrue(branded.startsWith("       Demo Cafe\n"));
        assertTrue(branded.contains("\n            22 Park\n"));
        assertTrue(branded.contains("\nBack at 5\n"));
        assertTrue(branded.contains("\n      Powered By Acme Soft\n"));
    }

    // ---- the user's way through the app, shared with SettingsPrintersJobsTest ----

    /** Splash, login and the shop picker; the picker listens on the card's inner layout, which Host.login misses. */
    static MainActivity login(Host host, String email, String shop) {
        // Each step below waits through host.follow, up to WAIT, for the next activity the app
        // starts.
        host.launch(SplashScreenActivity.class);
        Activity login = host.follow(WAIT);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(Host.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Activity next = host.follow(WAIT);
        // The shop picker is shown only in some cases; otherwise login leads straight on, and the
        // cast below fails if it leads anywhere but the home screen.
        if (next instanceof ShopLoginActivity) {
            RecyclerView shops = next.findViewById(R.id.rv_shop_list);
            Host.idleUntil(() -> shops.getChildCount() > 0, WAIT);
            // Rows are matched by their visible text, and every row showing the shop name gets
            // clicked.
            for (int i = 0; i < shops.getChildCount(); i++) {
                if (Host.viewShowsText(shops.getChildAt(i), shop)) {
                    shops.getChildAt(i).findViewById(R.id.shop_list_item_parent_layout).performClick();
                }
            }
            next = host.follow(WAIT);
        }
        return (MainActivity) next;
    }

    /** The cash counter starts the shift on the sheet the home screen shows after login (first terminal). */
    static MainActivity startShift(MainActivity main) {
        // The start sheet is added under this tag once the home screen has loaded.
        Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SHIFT_START_BOTTOMSHEET") != null, WAIT);
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("SHIFT_START_BOTTOMSHEET");
        sheet.getView().findViewById(R.id.btn_start_shift).performClick();
        // The sheet removes itself once the shift has started, which is the signal to go on.
        Host.idleUntil(() -> !sheet.isAdded(), WAIT);
        return main;
    }

    /** Demo Cafe (pay-first): a new order of one Spring Roll, in the cart, with payment open. */
    static Activity orderSpringRollAndPay(Host host, MainActivity main) {
        main.findViewById(R.id.fab_new_order).performClick();
        // A one-element array lets the lambda store the list it found, since captured locals must
        // be effectively final.
        RecyclerView[] dishes = new RecyclerView[1];
        // The menu list is null until the order screen is inflated, hence the null check before
        // the row count.
        Host.idleUntil(() -> (dishes[0] = main.findViewById(R.id.menu_list)) != null && dishes[0].getChildCount() > 0, WAIT);
        dishes[0].getChildAt(0).findViewById(R.id.btn_add_init).performClick();
        Host.idleUntil(() -> "Added To Cart".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.btn_order_list, 0);
        // The proceed button exists only once the cart view is shown.
        Host.idleUntil(() -> main.findViewById(R.id.btn_proceed_payment) != null, WAIT);
        main.findViewById(R.id.btn_proceed_payment).performClick();
        Activity pay = host.follow(WAIT);
        // The payment screen's close button shows once its data has loaded; returning earlier
        // would leave the caller tapping a hidden button.
        Host.idleUntil(() -> pay.findViewById(R.id.btn_close_order).isShown(), WAIT);
        return pay;
    }

    /** ... paid in cash (the first mode) and completed without a receipt; back on the home screen. */
    static MainActivity sellSpringRoll(Host host, MainActivity main) {
        // Closing the order on the payment screen leads to the order-complete screen.
        orderSpringRollAndPay(host, main).findViewById(R.id.btn_close_order).performClick();
        Activity done = host.follow(WAIT);
        RecyclerView actions = done.findViewById(R.id.rv_order_complete_actions);
        Host.idleUntil(() -> actions.getChildCount() > 0, WAIT);
        tapRow(actions, "No Receipt");
        done.findViewById(R.id.btn_close_order).performClick();
        // The generic result of follow is inferred as MainActivity from the return type.
        return host.follow(WAIT);
    }

    /** Scrolls the list to the row that shows the text, as the user would, and taps it. */
    static void tapRow(RecyclerView list, String text) {
        // Looping over adapter positions rather than children reaches rows that are off screen,
        // since a RecyclerView only holds views for visible rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Lets the scroll lay out new children before they are searched.
            settle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (Host.viewShowsText(list.getChildAt(c), text)) {
                    list.getChildAt(c).performClick();
                    Host.idle();
                    return;
                }
            }
        }
        // Reached only if no position, once scrolled into view, showed the text.
        throw new AssertionError("no row shows " + text);
    }

    /** Taps a drawer item; the home screen navigates 200 ms after the drawer starts closing. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openFromDrawer(Host host, MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The item is selected through the activity's listener rather than by tapping the drawer
        // view.
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        // 250 ms of looper time covers the 200 ms delay, so the next activity has been started
        // before follow looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The unchecked cast lets callers receive their own report type, and a wrong type fails at
        // the caller's assignment.
        return (T) host.follow(WAIT);
    }

    /** Settings from the drawer: the text-only print switch turned on, then back. */
    static void textOnlyPrint(Host host, MainActivity main) {
        Activity settings = openFromDrawer(host, main, R.id.menu_settings);
        // One click flips the switch, so a second call in the same test would turn it back off.
        settings.findViewById(R.id.sw_optimized_print).performClick();
        // Finishing settings returns to the home screen that the caller still holds.
        settings.finish();
        Host.idle();
    }

    /** The counter's Bluetooth is on, with an MTP printer paired (the app's default printer). */
    static void printerOn() {
        Host.pairPrinter("MTP-II", PRINTER);
        // Enabling the default adapter's shadow makes the app see Bluetooth as on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Lets the screen lay out and draw what the last input changed, as between two taps. */
    static void settle() {
        // 100 ms of main looper time runs posted layout and draw work but stops short of the
        // drawer's 200 ms navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns the first bottom sheet the fragment manager holds; callers use it only after a tap
     * that opens one.
     */
    static Fragment sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetDialogFragment) return f;
        }
        throw new AssertionError("no sheet shown");
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView, and a missing id fails with a NullPointerException on
        // getText.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The printed text without the ESC/POS reset and style commands. */
    static String plain(String printed) {
        // Each alternative drops one command with its single argument byte, except ESC @, which
        // has none; for example, ESC E n and GS ! n vanish while the text between them stays.
        return printed.replaceAll("\u001B@|\u001B[E-].|\u001D!.|\u001DV.", "");
    }

    /** The width in bytes of the last GS v 0 raster image the printer received. */
    static int rasterBytesPerRow(String printed) {
        // The last raster header is taken, so earlier prints to the same address do not affect the
        // result.
        int at = printed.lastIndexOf("\u001Dv0");
        assertTrue("no raster image printed", at >= 0);
        // After the three characters GS, 'v' and '0' comes the mode byte, then the width as xL and
        // xH, low byte first: xL 48 and xH 0 give 48 | 0 << 8 = 48.
        return printed.charAt(at + 4) | printed.charAt(at + 5) << 8;
    }
}
