/*
 * Robolectric tests drive the reservation screens of a cash counter on shift: the drawer, the
 * list, each row's action sheet and the add/edit form, against the backend seed Host provides.
 * Each test calls onShift to log in and start the shift, then drawer to reach the list or the
 * form. Small steps type into fields, answer date, time and confirmation dialogs, and tap sheet
 * actions, each followed by settle so that posted UI work runs. Checks poll through
 * idleUntil-based helpers (row, expectText, expectToast) rather than asserting once, because
 * replies arrive asynchronously. Printing tests pair a shadowed printer and read Host.printed.
 */
package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.OrderSteps.settle;
import static com.syvinor.restaurants.jobs.OrderSteps.shownText;
import static com.syvinor.restaurants.jobs.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.CustomerInfoActivity;
import com.syvinor.restaurants.activities.LoginActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.OrderInfoActivity;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.activities.SplashScreenActivity;
import com.syvinor.restaurants.customWidget.ReservationActionsBottomSheet;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Reservations of a cash counter on shift (cashier2@demo, shop 1 "Demo Bistro",
 * whose seed holds Rahim's pending reservation for today at T2 with a 200 advance in cash).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PrinterDevice.class)
public class ReservationJobsTest {
    /**
     * Date format the list and the form show: two-digit day and month and a four-digit year,
     * separated by hyphens.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * Address under which advanceReceiptsPrint pairs the shadowed printer and reads its output.
     */
    private static final String PRINTER = "66:55:44:33:22:11";

    private Host host;

    @Before
    public void setUp() {
        // Each test gets its own Host, so a reservation added in one test is absent from the next.
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A new reservation is saved and found on its own date through the list's date picker. */
    @Test
    public void newReservationIsListedOnItsDate() {
        MainActivity main = onShift();
        // Tomorrow puts the new reservation on a different date from the seeded one, so the two
        // lists can be told apart.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        drawer(main, R.id.menu_new_reservation);
        type(main, R.id.tv_customer_name, "Nadia Islam");
        type(main, R.id.tv_customer_no, "01700000009");
        type(main, R.id.tv_customer_address, "3 River Road");
        type(main, R.id.tv_people_no, "6");
        type(main, R.id.tv_restaurant_area, "Terrace");
        type(main, R.id.tv_table_no, "T5");
        type(main, R.id.tv_note, "Window seat");
        type(main, R.id.tv_payment_amount, "300");
        // Tapping a date or time field opens a picker, and each pick helper answers the latest
        // dialog.
        main.findViewById(R.id.tv_reservation_date).performClick();
        pickDate(tomorrow);
        main.findViewById(R.id.tv_reservation_start_time).performClick();
        pickTime(18, 30);
        main.findViewById(R.id.tv_reservation_end_time).performClick();
        pickTime(20, 0);
        // The reminder field opens a date picker and then a time picker, answered in that order.
        main.findViewById(R.id.tv_notify_me).performClick();
        pickDate(tomorrow);
        pickTime(17, 0);

        expectToast("Reservation created successfully", () -> main.findViewById(R.id.btn_add_reservation).performClick());

        // Waiting for the seeded row confirms the list is back and showing today.
        row(main, "Rahim");
        assertNull("today's list", rowShowing(main, "Nadia Islam"));
        // The date selector opens a date picker, and the list then shows the picked day.
        main.findViewById(R.id.container_date_selector).performClick();
        pickDate(tomorrow);
        View row = row(main, "Nadia Islam");
        assertEquals(tomorrow.format(DAY), text(main, R.id.tv_selected_date));
        assertNull("tomorrow's list", rowShowing(main, "Rahim"));
        assertEquals("01700000009", text(row, R.id.tv_customer_phone));
        // The 18:30 and 20:00 picks show in 12-hour form with zero-padded hours.
        assertEquals("06:30 PM - 08:00 PM", text(row, R.id.tv_reservation_time));
        assertEquals("6", text(row, R.id.tv_people_no));
        assertEquals("T5", text(row, R.id.tv_table_no));
        // The reminder shows as its date in DAY format followed by its 12-hour time.
        assertEquals(tomorrow.format(DAY) + " 05:00 PM", text(row, R.id.tv_notification));
        assertEquals("$300.00", text(row, R.id.tv_advance_payment));
        assertEquals("Cash", text(row, R.id.tv_paymentModeTitle));
        assertEquals("Window seat", text(row, R.id.tv_comments));
        assertEquals("Pending", text(row, R.id.tv_order_status));
    }

    /** Edit loads the reservation into the form; saving changes it in place, and keeps what the user left alone. */
    @Test
    public void editLoadsTheReservationAndSavesTheChanges() {
        MainActivity main = onShift();
        drawer(main, R.id.menu_reservation);
        // Opens the form for the seeded reservation and waits until it holds the name and its
        // payment modes.
        editFromList(main, "Rahim");
        assertEquals("01700000002", text(main, R.id.tv_customer_no));
        assertEquals("8 Hill Street", text(main, R.id.tv_customer_address));
        // The seeded reservation is for today, so its date equals today's date in DAY format.
        assertEquals(LocalDate.now().format(DAY), text(main, R.id.tv_reservation_date));
        assertEquals("07:00 PM", text(main, R.id.tv_reservation_start_time));
        assertEquals("09:00 PM", text(main, R.id.tv_reservation_end_time));
        assertEquals("Main hall", text(main, R.id.tv_restaurant_area));
        assertEquals("T2", text(main, R.id.tv_table_no));
        assertEquals("4", text(main, R.id.tv_people_no));
        assertEquals("Birthday", text(main, R.id.tv_note));
        assertEquals("200", text(main, R.id.tv_payment_amount));

        type(main, R.id.tv_people_no, "5");
        tapPaymentMode(main, "Visa");
        expectToast("Reservation updated successfully", () -> main.findViewById(R.id.btn_add_reservation).performClick());
        View row = row(main, "Rahim");
        assertEquals("5", text(row, R.id.tv_people_no));
        assertEquals("Visa", text(row, R.id.tv_paymentModeTitle));
        // One item after the save shows the edit replaced the row rather than adding a second one.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_reservation)).getAdapter().getItemCount());

        editFromList(main, "Rahim");
        // Only the note changes this time, so the people count and payment mode checked below
        // prove that untouched fields keep the first edit's values.
        type(main, R.id.tv_note, "Birthday, cake at 8");
        expectToast("Reservation updated successfully", () -> main.findViewById(R.id.btn_add_reservation).performClick());
        row = row(main, "Rahim");
        assertEquals("Birthday, cake at 8", text(row, R.id.tv_comments));
        assertEquals("5", text(row, R.id.tv_people_no));
        assertEquals("Visa", text(row, R.id.tv_paymentModeTitle));
    }

    /** New order from a pending reservation: the order has its table and advance, and its customer at payment. */
    @Test
    public void orderFromReservationCarriesItsCustomerTableAndAdvance() {
        MainActivity main = onShift();
        drawer(main, R.id.menu_reservation);
        sheetAction(main, "Rahim", R.id.container_new_order);
        // The new-order action asks first, and confirm answers yes.
        confirm();
        OrderInfoActivity info = host.follow(10_000);
        // The table list may be missing or empty until the info screen loads, so each check runs
        // after settle.
        Host.idleUntil(() -> {
            settle();
            RecyclerView shown = info.findViewById(R.id.rv_table);
            return shown != null && shown.getChildCount() > 0;
        }, 10_000);
        RecyclerView tables = info.findViewById(R.id.rv_table);
        // shownText finds the label's TextView, and the loop climbs from it to the list's direct
        // child, the whole table item.
        View table = shownText(tables, "T2");
        while (table.getParent() != tables) table = (View) table.getParent();
        assertFalse("T2 is shown taken by this order", table.findViewById(R.id.token_icon).isShown());
        // The done action in the info screen's app bar leads to the menu for adding dishes.
        tapToolbarItem(info, R.id.appbar, R.id.btn_done);
        MainActivity menu = host.follow(10_000);
        addFromMenu(menu, "Spring Roll");
        tapToolbarItem(menu, R.id.toolbar, R.id.btn_order_list);

        // The cart shows the reservation's table as its reference and the reservation's advance
        // amount.
        expectText(menu, R.id.tv_assigned_reference, "T2");
        expectText(menu, R.id.tv_advanceAmt, "$200.00");
        // The bill is generated with a long click, and the wait below polls until the close button
        // appears.
        menu.findViewById(R.id.btn_generate_bill).performLongClick();
        Host.idleUntil(() -> {
            settle();
            return menu.findViewById(R.id.btn_close_order).isShown();
        }, 10_000);
        menu.findViewById(R.id.btn_close_order).performClick();
        // The customer screen is prefilled from the reservation, so its fields are polled until
        // they match.
        CustomerInfoActivity customer = host.follow(10_000);
        expectText(customer, R.id.et_customer_phone, "01700000002");
        expectText(customer, R.id.et_customer_name, "Rahim");
        expectText(customer, R.id.et_customer_address, "8 Hill Street");
    }

    /** Cancel asks first; the reservation then shows as cancelled and offers no more actions. */
    @Test
    public void cancelledReservationShowsCancelledAndHasNoActions() {
        MainActivity main = onShift();
        drawer(main, R.id.menu_reservation);
        sheetAction(main, "Rahim", R.id.container_cancel_reservation);
        // The toast follows acceptance of the confirmation, so confirm runs inside expectToast.
        expectToast("Reservation cancelled", ReservationJobsTest::confirm);

        // The list refreshes after the cancel reply, so the status is polled rather than read
        // once.
        Host.idleUntil(() -> {
            settle();
            View row = rowShowing(main, "Rahim");
            return row != null && "Cancelled".equals(text(row, R.id.tv_order_status));
        }, 10_000);
        row(main, "Rahim").findViewById(R.id.container_parent).performClick();
        settle();
        // No fragment under the RESERVATION tag means tapping a cancelled row opens no action
        // sheet.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("RESERVATION"));
    }

    /** The system restores the screen with a row's sheet open, then on the form: the list and its actions still work. */
    @Test
    public void listSheetAndFormComeBackAfterARestore() {
        MainActivity main = onShift();
        drawer(main, R.id.menu_reservation);
        row(main, "Rahim").findViewById(R.id.container_parent).performClick();
        settle();
        // restoreClosing yields the recreated activity, and all that follows uses it, not the old
        // instance.
        MainActivity again = host.restoreClosing(main, ReservationActionsBottomSheet.class);
        settle();

        drawer(again, R.id.menu_new_reservation);
        // The form's separately loaded payment modes are awaited, so the restore happens with the
        // form fully shown.
        paymentModesIn(again);
        // A plain restore, this time with the form on screen.
        MainActivity third = host.restore(again);
        settle();
        drawer(third, R.id.menu_reservation);
        // Editing after two restores still loads the seeded reservation.
        editFromList(third, "Rahim");
        assertEquals("T2", text(third, R.id.tv_table_no));
    }

    /** The advance receipt prints from a pending row, and from the form with Save and Print. */
    @Test
    public void advanceReceiptsPrint() {
        Host.pairPrinter("MTP-II", PRINTER);
        // Bluetooth must be on and the printer paired before the app tries to print.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = onShift();
        // Text-only printing puts readable text into Host.printed, so names and amounts can be
        // searched.
        textOnlyPrinting(main);

        drawer(main, R.id.menu_reservation);
        sheetAction(main, "Rahim", R.id.container_print_receipt);
        Host.idleUntil(() -> Host.printed(PRINTER).contains("Rahim"), 10_000);
        // The printed output serves as the failure message, showing what did arrive.
        assertTrue(Host.printed(PRINTER), Host.printed(PRINTER).contains("200"));
        assertTrue(Host.printed(PRINTER), Host.printed(PRINTER).contains("T2"));

        drawer(main, R.id.menu_new_reservation);
        paymentModesIn(main);
        type(main, R.id.tv_customer_name, "Omar Faruk");
        main.findViewById(R.id.tv_reservation_date).performClick();
        pickDate(LocalDate.now());
        main.findViewById(R.id.tv_reservation_start_time).performClick();
        pickTime(13, 15);
        type(main, R.id.tv_payment_amount, "150");
        // With an advance typed, the Save and Print button shows; the next test checks the
        // opposite case with 0.
        assertTrue(main.findViewById(R.id.btn_print_reservation).isShown());
        // Save and Print both saves, raising the creation toast, and sends the receipt.
        expectToast("Reservation created successfully", () -> main.findViewById(R.id.btn_print_reservation).performClick());
        Host.idleUntil(() -> Host.printed(PRINTER).contains("Omar Faruk"), 10_000);
        assertTrue(Host.printed(PRINTER), Host.printed(PRINTER).contains("150"));
        row(main, "Omar Faruk");
    }

    /**
     * A name and a date are all a reservation needs; without an advance there is no print button,
     * no advance on its row and no receipt among its actions.
     */
    @Test
    public void reservationWithoutTimesOrAdvanceHasNoReceipt() {
        MainActivity main = onShift();
        drawer(main, R.id.menu_new_reservation);
        paymentModesIn(main);
        type(main, R.id.tv_customer_name, "Lina");
        main.findViewById(R.id.tv_reservation_date).performClick();
        pickDate(LocalDate.now());
        // An advance of 0 counts as none.
        type(main, R.id.tv_payment_amount, "0");
        assertFalse(main.findViewById(R.id.btn_print_reservation).isShown());
        expectToast("Reservation created successfully", () -> main.findViewById(R.id.btn_add_reservation).performClick());

        View row = row(main, "Lina");
        assertFalse(row.findViewById(R.id.container_advance_payment).isShown());
        // The time container is hidden too, since no start or end time was picked.
        assertFalse(row.findViewById(R.id.container_reservation_time).isShown());
        row.findViewById(R.id.container_parent).performClick();
        settle();
        // The row's action sheet is found by its tag, and its dialog holds the action rows.
        Dialog sheet = sheet(main, "RESERVATION").getDialog();
        assertTrue(sheet.findViewById(R.id.container_edit_reservation).isShown());
        assertFalse(sheet.findViewById(R.id.container_print_receipt).isShown());
    }

    /** The form refuses a missing name or date, an end before the start and a reminder after it. */
    @Test
    public void formRefusesIncompleteOrInconsistentInput() {
        MainActivity main = onShift();
        drawer(main, R.id.menu_new_reservation);
        paymentModesIn(main);
        // Saving the empty form sets field errors and saves nothing.
        main.findViewById(R.id.btn_add_reservation).performClick();
        settle();
        assertEquals("Please enter a name", error(main, R.id.il_customer_name));
        assertEquals("Please set a valid date", error(main, R.id.il_reservation_date));

        type(main, R.id.tv_customer_name, "Sami");
        main.findViewById(R.id.tv_reservation_date).performClick();
        pickDate(LocalDate.now());
        main.findViewById(R.id.tv_reservation_start_time).performClick();
        pickTime(20, 0);
        main.findViewById(R.id.tv_reservation_end_time).performClick();
        // An end time of 19:00, before the 20:00 start, is refused with a toast.
        pickTime(19, 0);
        expectToast("Please set a valid starting and ending time", () -> main.findViewById(R.id.btn_add_reservation).performClick());

        main.findViewById(R.id.tv_reservation_end_time).performClick();
        // Moving the end to 22:00 makes the times consistent, so the reminder is the only thing
        // refused next.
        pickTime(22, 0);
        main.findViewById(R.id.tv_notify_me).performClick();
        pickDate(LocalDate.now());
        // A 21:00 reminder falls after the 20:00 start, which the form refuses.
        pickTime(21, 0);
        expectToast("Date and time for reminder must be set earlier to the start time",
                () -> main.findViewById(R.id.btn_add_reservation).performClick());

        // The add button is still shown, so the form stayed open after each refusal.
        assertTrue(main.findViewById(R.id.btn_add_reservation).isShown());
        drawer(main, R.id.menu_reservation);
        row(main, "Rahim");
        // None of the refused attempts saved a reservation.
        assertNull(rowShowing(main, "Sami"));
    }

    // ---- the user's steps ----

    /** Logs in as the shop's second cash counter and starts the offered shift, so the manager drawer shows. */
    private MainActivity onShift() {
        MainActivity main = login("cashier2@demo");
        // The start sheet's dialog exists only some time after the fragment is added, so both must
        // be present before its button can be found.
        Host.idleUntil(() -> {
            settle();
            DialogFragment start = sheet(main, "SHIFT_START_BOTTOMSHEET");
            return start != null && start.getDialog() != null;
        }, 10_000);
        sheet(main, "SHIFT_START_BOTTOMSHEET").getDialog().findViewById(R.id.btn_start_shift).performClick();
        // The reservation item appears in the drawer only after the shift has started.
        Host.idleUntil(() -> {
            settle();
            NavigationView nav = main.findViewById(R.id.nav_view);
            return nav.getMenu().findItem(R.id.menu_reservation) != null;
        }, 10_000);
        return main;
    }

    /**
     * Host.login, with time passing while the app logs in and a longer wait: the FCM token the app
     * asks for first fails only after Firebase's own attempts to reach its servers (up to ~10 s here).
     */
    private MainActivity login(String email) {
        host.launch(SplashScreenActivity.class);
        // The result of follow is inferred as LoginActivity, so the splash must lead straight to
        // login.
        LoginActivity login = host.follow(10_000);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(Host.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] next = new Intent[1];
        // Each poll calls settle so looper time advances while the app works through the token
        // request and the login reply.
        Host.idleUntil(() -> {
            settle();
            return (next[0] = Host.nextActivityIntent()) != null;
        }, 60_000);
        // The Host launches the intent the app asked to start, rather than following it, and
        // returns that activity.
        return host.launch(next[0]);
    }

    /** Settings: the "optimized" (text-only) print switch, then back. */
    private void textOnlyPrinting(MainActivity main) {
        drawer(main, R.id.menu_settings);
        SettingsActivity settings = host.follow(10_000);
        // One click turns the switch on from the fresh Host's state.
        settings.findViewById(R.id.sw_optimized_print).performClick();
        // Finishing settings returns to the home screen that the caller holds.
        settings.finish();
        settle();
    }

    /** The drawer item; the app acts once the drawer has closed (200 ms). */
    private static void drawer(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Selecting the item through the activity's listener needs no drawer animation.
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        // 250 ms of looper time passes the 200 ms wait, and settle then runs what the navigation
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        settle();
    }

    /** Taps the pending row and the action in its sheet. */
    private static void sheetAction(MainActivity main, String name, int actionId) {
        row(main, name).findViewById(R.id.container_parent).performClick();
        settle();
        // Actions are looked up in the sheet's dialog, which holds its views.
        sheet(main, "RESERVATION").getDialog().findViewById(actionId).performClick();
        settle();
    }

    /** Edit from the row's sheet: the form once it holds the reservation and its payment modes (Rahim's has one). */
    private static void editFromList(MainActivity main, String name) {
        sheetAction(main, name, R.id.container_edit_reservation);
        // Another 250 ms lets the form open after the sheet has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        expectText(main, R.id.tv_customer_name, name);
        paymentModesIn(main);
    }

    /** The form's payment modes are in: they come with a reply of their own, after the form shows. */
    private static void paymentModesIn(MainActivity main) {
        // Only the adapter's presence is awaited; the value await returns goes unused.
        Host.await(() -> main.<RecyclerView>findViewById(R.id.rv_subPayment), m -> m.getAdapter() != null, 10_000);
    }

    /** Taps the payment mode in the form's horizontal list, scrolling to it first. */
    private static void tapPaymentMode(MainActivity main, String mode) {
        RecyclerView modes = Host.await(() -> {
            settle();
            return main.findViewById(R.id.rv_subPayment);
        }, m -> m.getAdapter() != null && m.getAdapter().getItemCount() > 0, 10_000);
        for (int i = 0; i < modes.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view, because only visible rows have child views to
            // check.
            modes.scrollToPosition(i);
            settle();
            for (int c = 0; c < modes.getChildCount(); c++) {
                View item = modes.getChildAt(c);
                // startsWith lets a title that carries more after the mode name still match.
                if (text(item, R.id.tv_paymentModeTitle).startsWith(mode)) {
                    item.findViewById(R.id.container_parent).performClick();
                    settle();
                    return;
                }
            }
        }
        // Reached when no position showed the mode.
        throw new AssertionError("no payment mode " + mode);
    }

    /** Yes on the confirmation dialog. */
    private static void confirm() {
        // The newest dialog must be an AppCompat alert; any other kind fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void pickDate(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, so March, month
        // value 3, is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hours are in 24-hour form, so 18 and 30 mean 6:30 PM.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void type(MainActivity main, int id, String text) {
        // The form's field may not be shown yet after drawer navigation, so typing waits for it.
        Host.idleUntil(() -> {
            settle();
            return main.findViewById(id) != null && main.findViewById(id).isShown();
        }, 10_000);
        ((TextView) main.findViewById(id)).setText(text);
        // Runs whatever the text change posted before the next step.
        settle();
    }

    /** Adds the dish from the menu with its add button. */
    private static void addFromMenu(MainActivity menu, String dish) {
        View[] add = new View[1];
        Host.idleUntil(() -> {
            settle();
            // Searches the menu's pager for the dish title; a null result means it is not shown
            // yet.
            TextView title = shownText(menu.findViewById(R.id.viewpager), dish);
            if (title == null) return false;
            View v = title;
            while (v.getId() != R.id.item_list_root) v = (View) v.getParent();
            add[0] = v.findViewById(R.id.btn_add_init);
            return true;
        }, 10_000);
        // The add counts as done only once the cart toast appears.
        expectToast("Added To Cart", () -> add[0].performClick());
    }

    private static void tapToolbarItem(android.app.Activity activity, int toolbarId, int itemId) {
        Toolbar bar = activity.findViewById(toolbarId);
        Host.idleUntil(() -> {
            settle();
            // The item must be present and visible, because until then the menu is still being
            // built.
            return bar.getMenu().findItem(itemId) != null && bar.getMenu().findItem(itemId).isVisible();
        }, 10_000);
        // performIdentifierAction returns true only when the item's action ran, so a false result
        // fails here.
        assertTrue(bar.getMenu().performIdentifierAction(itemId, 0));
        settle();
    }

    // ---- what the screen shows ----

    /** The list's row for the customer, once it is on screen. */
    private static View row(MainActivity main, String name) {
        View[] row = new View[1];
        Host.idleUntil(() -> {
            settle();
            // The assignment inside the lambda keeps the found row for the return.
            return (row[0] = rowShowing(main, name)) != null;
        }, 10_000);
        return row[0];
    }

    private static View rowShowing(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rv_reservation);
        // A missing or hidden list counts as no row, which lets callers poll while another screen
        // shows.
        if (list == null || !list.isShown()) return null;
        // Only attached rows are checked, so a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.tv_customer_name))) return row;
        }
        return null;
    }

    private static DialogFragment sheet(MainActivity main, String tag) {
        // Null when no fragment has the tag; the cast expects any fragment found to be a dialog
        // fragment.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String error(MainActivity main, int layoutId) {
        CharSequence error = ((TextInputLayout) main.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    private static void expectText(android.app.Activity activity, int id, String expected) {
        // The AssertionError that idleUntil throws on timeout is caught and rethrown as one
        // quoting what the screen shows, with the original as its cause.
        try {
            Host.idleUntil(() -> {
                settle();
                TextView view = activity.findViewById(id);
                return view != null && view.isShown() && expected.equals(view.getText().toString());
            }, 10_000);
        } catch (AssertionError e) {
            TextView view = activity.findViewById(id);
            throw new AssertionError("expected \"" + expected + "\" but the screen shows \""
                    + (view == null ? null : view.getText()) + "\"", e);
        }
    }

    private static void expectToast(String text, Runnable action) {
        // Counting toasts first means only a toast raised by the action can pass, not an earlier
        // one with the same text.
        int before = ShadowToast.shownToastCount();
        action.run();
        Host.idleUntil(() -> {
            settle();
            return ShadowToast.shownToastCount() > before && text.equals(ShadowToast.getTextOfLatestToast());
        }, 10_000);
    }

}
