/*
 * Robolectric tests that drive the counter app through kitchen-ticket and bill printing, with
 * Host.PrinterDevice shadowing the printers. Each test starts a fresh Host and CounterSteps. It
 * writes shop settings through salesSettings, sets up printers on the settings screen, and fills a
 * cart. It then taps the print, send or bill controls. The test waits on jobs(address) and
 * printed(address) for each printer address and checks what reached each printer.
 * printOnKitchenSheet and kitchenSheet work the kitchen printer bottom sheet when the app shows
 * it.
 */
package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.CounterSteps.WAIT;
import static com.syvinor.restaurants.jobs.CounterSteps.cartLines;
import static com.syvinor.restaurants.jobs.CounterSteps.cartView;
import static com.syvinor.restaurants.jobs.CounterSteps.check;
import static com.syvinor.restaurants.jobs.CounterSteps.jobs;
import static com.syvinor.restaurants.jobs.CounterSteps.printed;
import static com.syvinor.restaurants.jobs.CounterSteps.shownRow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.customWidget.SelectKitchenPrinterBottomSheet;
import com.syvinor.restaurants.fragments.OngoingListFragment;
import com.syvinor.restaurants.utils.AppData;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Kitchen tickets and the bill. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PrinterDevice.class)
public class KitchenBillJobsTest {
    /**
     * Printer addresses are the keys that kitchenPrinter and cashPrinter set up and that jobs and
     * printed later read back, so the same constant must be used on both sides.
     */
    private static final String CASH_PRINTER = "00:11:22:33:44:01";
    private static final String MAIN_PRINTER = "00:11:22:33:44:02";
    private static final String BAR_PRINTER = "00:11:22:33:44:03";
    /** A kitchen ticket's line marked as added or increased, before the dish's title. */
    private static final String ADDED = "(?s).*\\n\\+ +1x +";

    /**
     * Both fields are rebuilt for every test, so no printer jobs or cart carry over between tests.
     */
    private Host host;
    private CounterSteps steps;

    @Before
    public void setUp() {
        host = Host.start();
        steps = new CounterSteps(host);
    }

    @After
    public void tearDown() {
        // The steps are released before the host they were built on is stopped.
        steps.release();
        host.stop();
    }

    @Test
    public void sendToKitchenOverTheNetwork() {
        MainActivity main = steps.cartWith(steps.counterWithShift("cashier2@demo", null), "Starters", "Spring Roll");
        View cart = cartView(main);
        // With no sales settings written, the kitchen print button is hidden, so this test can
        // only send through btn_kitchen_send.
        assertFalse(cart.findViewById(R.id.btn_kitchen_print).isShown());

        cart.findViewById(R.id.btn_kitchen_send).performClick();
        Host.idleUntil(() -> "Order Sent to Kitchen".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        // The wait on the toast returns as soon as it shows; the extra idle lets the app finish
        // switching to the ongoing list before the fragment is checked.
        Host.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof OngoingListFragment);
    }

    @Test
    public void kitchenLogPrintsEachKitchensChangesOnItsPrinter() {
        // Kitchen log on, with print type 1; the sharing test differs only in passing 2 here.
        salesSettings(1, 2, true, 1);
        MainActivity home = steps.counterWithShift("cashier2@demo", null);
        SettingsActivity settings = steps.openSettings(home);
        check(settings, R.id.sw_optimized_print);
        steps.kitchenPrinter(settings, "Main Kitchen", "KP-Main", MAIN_PRINTER);
        steps.kitchenPrinter(settings, "Bar", "KP-Bar", BAR_PRINTER);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll", "Drinks", "Soft Drink");
        View cart = cartView(main);

        cart.findViewById(R.id.btn_kitchen_print).performClick();
        printOnKitchenSheet(main, "Main Kitchen", "Bar");
        // Both counts must reach 1 before any content is read, so that printed() holds a whole
        // ticket for each printer.
        Host.idleUntil(() -> jobs(MAIN_PRINTER) == 1 && jobs(BAR_PRINTER) == 1, WAIT);
        assertTrue(printed(MAIN_PRINTER).contains("KOT # " + AppData.tempOrderId));
        // matches() must cover the whole text, hence the trailing ".*"; for example a ticket
        // ending in "\n+   1x  Spring Roll" followed by anything matches.
        assertTrue(printed(MAIN_PRINTER).matches(ADDED + "Spring Roll.*"));
        assertFalse(printed(MAIN_PRINTER).contains("Soft Drink"));
        assertTrue(printed(BAR_PRINTER).matches(ADDED + "Soft Drink.*"));
        assertFalse(printed(BAR_PRINTER).contains("Spring Roll"));

        // one more drink: only the bar has a change, and it prints without asking
        shownRow(cart.findViewById(R.id.orderlist_rview), "Soft Drink").findViewById(R.id.btn_plus).performClick();
        // The test waits until the cart line's quantity is 2 before printing, so the new ticket is
        // built from the changed cart.
        Host.idleUntil(() -> cartLines().stream().anyMatch(d -> d.getTitle().equals("Soft Drink") && d.getQuantity() == 2), WAIT);
        cart.findViewById(R.id.btn_kitchen_print).performClick();
        Host.idleUntil(() -> jobs(BAR_PRINTER) == 2, WAIT);
        // printed() keeps every job for the address, so only the text from the last "KOT #" on is
        // checked; this is the second ticket alone.
        String second = printed(BAR_PRINTER).substring(printed(BAR_PRINTER).lastIndexOf("KOT #"));
        assertTrue(second.matches(ADDED + "Soft Drink.*"));
        // The main kitchen had no change, so it still has just its first job.
        assertEquals(1, jobs(MAIN_PRINTER));
    }

    /** The system restores the screen with the kitchen sheet open: the sheet closes. */
    @Test
    public void aRestoredScreenClosesTheKitchenSheet() {
        // This test only opens the kitchen sheet and makes no assertions of its own; its outcome
        // rests entirely on host.restoreClosing.
        salesSettings(1, 2, true, 1);
        MainActivity home = steps.counterWithShift("cashier2@demo", null);
        SettingsActivity settings = steps.openSettings(home);
        steps.kitchenPrinter(settings, "Main Kitchen", "KP-Main", MAIN_PRINTER);
        steps.kitchenPrinter(settings, "Bar", "KP-Bar", BAR_PRINTER);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll", "Drinks", "Soft Drink");
        cartView(main).findViewById(R.id.btn_kitchen_print).performClick();
        Host.idleUntil(() -> kitchenSheet(main) != null, WAIT);

        host.restoreClosing(main, SelectKitchenPrinterBottomSheet.class);
    }

    @Test
    public void kitchensSharingAPrinterPrintTheirFullListsOnce() {
        salesSettings(1, 2, true, 2);
        MainActivity home = steps.counterWithShift("cashier2@demo", null);
        SettingsActivity settings = steps.openSettings(home);
        check(settings, R.id.sw_optimized_print);
        steps.kitchenPrinter(settings, "Main Kitchen", "KP-Shared", MAIN_PRINTER);
        steps.kitchenPrinter(settings, "Bar", "KP-Shared", MAIN_PRINTER);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll", "Drinks", "Soft Drink");

        cartView(main).findViewById(R.id.btn_kitchen_print).performClick();
        printOnKitchenSheet(main, "Main Kitchen", "Bar");
        // The first wait only shows that the drink reached the shared printer. The idle then lets
        // any further job arrive before the count of exactly 1 is asserted.
        Host.idleUntil(() -> printed(MAIN_PRINTER).contains("Soft Drink"), WAIT);
        Host.idle();
        assertEquals(1, jobs(MAIN_PRINTER));
        assertTrue(printed(MAIN_PRINTER).contains("1x  Spring Roll"));
        // No line carries the "+ 1x" change marker, so the shared printer got full lists rather
        // than change lines.
        assertFalse(printed(MAIN_PRINTER).matches(ADDED + ".*"));
    }

    @Test
    public void withTheKitchenLogOffTheWholeOrderPrintsToEveryKitchenPrinter() {
        // Kitchen log off: no kitchen sheet appears, and the print tap sends straight to every
        // printer.
        salesSettings(1, 2, false, 1);
        MainActivity home = steps.counterWithShift("cashier2@demo", null);
        SettingsActivity settings = steps.openSettings(home);
        check(settings, R.id.sw_optimized_print);
        steps.kitchenPrinter(settings, "Main Kitchen", "KP-Main", MAIN_PRINTER);
        steps.kitchenPrinter(settings, "Bar", "KP-Bar", BAR_PRINTER);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll", "Drinks", "Soft Drink");

        cartView(main).findViewById(R.id.btn_kitchen_print).performClick();
        Host.idleUntil(() -> jobs(MAIN_PRINTER) == 1 && jobs(BAR_PRINTER) == 1, WAIT);
        // Each of the two printers must hold both dishes, not only its own kitchen's dish.
        for (String printer : List.of(MAIN_PRINTER, BAR_PRINTER)) {
            assertTrue(printed(printer).contains("1x  Spring Roll"));
            assertTrue(printed(printer).contains("1x  Soft Drink"));
        }
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SelectKitchenPrinterBottomSheet));
    }

    @Test
    public void aKitchenWithoutItsOwnPrinterPrintsOnTheDefaultPrinter() {
        // This test logs in with a different user and names the shop, and it never calls
        // kitchenPrinter or cashPrinter.
        MainActivity home = steps.counterWithShift("cashier@demo", "Demo Cafe");
        SettingsActivity settings = steps.openSettings(home);
        check(settings, R.id.sw_optimized_print);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll");
        View cart = cartView(main);

        // Bluetooth off: the app asks to turn it on
        cart.findViewById(R.id.btn_kitchen_print).performClick();
        Host.idleUntil(() -> {
            // getNextStartedActivity consumes each started intent, so every poll looks at the next
            // one until the enable request appears.
            Intent asked = shadowOf(main).getNextStartedActivity();
            return asked != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(asked.getAction());
        }, WAIT);

        // on, but no printer chosen or paired
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The same tap now gets past the Bluetooth check and stops at the missing printer.
        cart.findViewById(R.id.btn_kitchen_print).performClick();
        Host.idleUntil(() -> "Please Select Printer from Settings".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        // none chosen: the first paired MTP printer is the default
        Host.pairPrinter("MTP-58", CASH_PRINTER);
        cart.findViewById(R.id.btn_kitchen_print).performClick();
        // The ticket goes to the address paired just above, because no printer was chosen in
        // settings.
        Host.idleUntil(() -> printed(CASH_PRINTER).contains("1x  Spring Roll"), WAIT);
    }

    @Test
    public void orderReviewPrintsTheOrderOnTheCashPrinter() {
        MainActivity home = steps.counterWithShift("cashier2@demo", null);
        SettingsActivity settings = steps.openSettings(home);
        check(settings, R.id.sw_optimized_print);
        steps.cashPrinter(settings, "Cash", CASH_PRINTER);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll", "Drinks", "Soft Drink");

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_order_review_print, 0);
        // The footer line is waited for because it comes last, so the whole review has been
        // printed before the checks run.
        Host.idleUntil(() -> printed(CASH_PRINTER).contains("Thank you, come again!"), WAIT);
        String review = printed(CASH_PRINTER);
        assertTrue(review.contains("Demo Bistro"));
        assertTrue(review.contains("KOT # " + AppData.tempOrderId));
        assertTrue(review.contains("Table # T1"));
        assertTrue(review.contains("1x  Spring Roll"));
        assertTrue(review.contains("1x  Soft Drink"));
        // Printing the review leaves the bill not generated.
        assertFalse(AppData.isBillGenerated);
    }

    @Test
    public void generateBillLocksTheOrderAndPrintsTheBill() {
        MainActivity home = steps.counterWithShift("cashier2@demo", null);
        SettingsActivity settings = steps.openSettings(home);
        check(settings, R.id.sw_optimized_print);
        check(settings, R.id.autoPrintBill);
        steps.cashPrinter(settings, "Cash", CASH_PRINTER);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll", "Drinks", "Soft Drink");
        View cart = cartView(main);

        cart.findViewById(R.id.btn_generate_bill).performClick();
        Host.idle();
        // A single tap only shows the hint; the order stays unlocked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Press & hold to generate bill"));
        assertTrue(cart.findViewById(R.id.container_before_lock).isShown());

        cart.findViewById(R.id.btn_generate_bill).performLongClick();
        // The long press locks the order, and the lock is seen when the after-lock container
        // shows.
        Host.idleUntil(() -> cart.findViewById(R.id.container_after_lock).isShown(), WAIT);
        assertTrue(AppData.isBillGenerated);
        assertFalse(cart.findViewById(R.id.container_before_lock).isShown());
        assertTrue(cart.findViewById(R.id.btn_print_bill).isShown());
        assertTrue(cart.findViewById(R.id.btn_close_order).isShown());
        // autoPrintBill was checked, so the bill prints with no further tap.
        Host.idleUntil(() -> printed(CASH_PRINTER).contains("Thank you, come again!"), WAIT);
        String bill = printed(CASH_PRINTER);
        assertTrue(bill.contains("Order#" + AppData.cart.getItems().getOrderNo()));
        assertTrue(bill.contains("Tax Reg. No :TRN-1001"));
        assertTrue(bill.contains("Prices in USD"));
        // Spaces of any width may sit between "Total" and the amount.
        assertTrue(bill.matches("(?s).*Total +217\\.35.*"));

        cart.findViewById(R.id.btn_print_bill).performClick();
        // Reprinting adds a second job, after the automatic bill.
        Host.idleUntil(() -> jobs(CASH_PRINTER) == 2, WAIT);
    }

    /**
     * Writes the three sales settings for a shop through steps.shopSetting; each test that uses it
     * calls it before logging in.
     */
    private void salesSettings(int shopId, int kotType, boolean kotPrintLogEnabled, int kotPrintType) {
        steps.shopSetting(shopId, "salesSettings.kotType", kotType);
        steps.shopSetting(shopId, "salesSettings.kotPrintLogEnabled", kotPrintLogEnabled);
        steps.shopSetting(shopId, "salesSettings.kotPrintType", kotPrintType);
    }

    /** On the kitchen printer sheet: taps the kitchens' rows, then Start Printing. */
    private static void printOnKitchenSheet(MainActivity main, String... kitchens) {
        // The wait on the row count means callers must name every kitchen the sheet lists; if they
        // name more or fewer, the wait never ends.
        Host.idleUntil(() -> kitchenSheet(main) != null, WAIT);
        Dialog sheet = kitchenSheet(main).requireDialog();
        RecyclerView rows = sheet.findViewById(R.id.rv_kitchen_printer_list);
        Host.idleUntil(() -> rows.getChildCount() == kitchens.length, WAIT);
        // Each tap selects one kitchen row; Start Printing then prints for the selected kitchens.
        for (String kitchen : kitchens) shownRow(rows, kitchen).performClick();
        sheet.findViewById(R.id.start_printing).performClick();
        Host.idle();
    }

    private static SelectKitchenPrinterBottomSheet kitchenSheet(MainActivity main) {
        // Returns the first fragment of that class, or null when the sheet is absent; polls use
        // the null to wait for the sheet to appear.
        return (SelectKitchenPrinterBottomSheet) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectKitchenPrinterBottomSheet).findFirst().orElse(null);
    }
}
