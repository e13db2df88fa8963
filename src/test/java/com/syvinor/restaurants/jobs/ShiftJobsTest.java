/*
 * Robolectric tests that drive the main screen's shift workflow from end to end against the
 * backend the Host harness runs. Each test logs in a cash-counter user and taps the shift start,
 * close and sales summary sheets and the drawer switch. It then checks the drawer header, the
 * menu, toasts, scheduled alarms, the "TMO" shared preferences and the server's own view of the
 * shift. Actions taken on other devices of the shop are made by calling the backend's HTTP API
 * directly with a separately logged-in token. Expected shift names, times and alarm moments come
 * from the current clock, because the seeded shifts split the day at noon.
 */
package com.syvinor.restaurants.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.customWidget.ShiftCloseBottomSheet;
import com.syvinor.restaurants.customWidget.ShiftSalesSummaryBottomSheet;
import com.syvinor.restaurants.customWidget.ShiftStartBottomSheet;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Shifts at the cash counter. cashier2@demo is a cash counter of shop 1 with no shift. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PrinterDevice.class)
public class ShiftJobsTest {
    /**
     * Device key under which the test printer is paired, and the key used to read back what was
     * printed to it.
     */
    private static final String PRINTER = "00:11:22:33:44:55";

    /**
     * A new harness is created in setUp for every test, and api() takes its server's base URL from
     * it.
     */
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so the harness started in setUp is always
        // stopped.
        host.stop();
    }

    @Test
    public void cashCounterStartsAShiftOnTheTerminalPickedAfterLogin() {
        MainActivity main = host.login("cashier2@demo");
        startShiftOn(main, "Counter 2");

        assertEquals("Shift started", ShadowToast.getTextOfLatestToast());
        View header = nav(main).getHeaderView(0);
        assertEquals(shift(), text(header, R.id.tv_shift_title));
        // The expected range follows the clock: before noon it is the morning shift's range, from
        // noon on the evening one's.
        assertEquals(morning() ? "12:00 AM - 11:59 AM" : "12:00 PM - 11:59 PM", text(header, R.id.tv_shift_time));
        assertEquals("Counter 2", text(header, R.id.tv_terminal));
        // A checked switch means a shift is open; assertHostMode expects it unchecked.
        assertTrue(((SwitchCompat) header.findViewById(R.id.sw_close_shift)).isChecked());
        assertNotNull(nav(main).getMenu().findItem(R.id.menu_sales_status));
        // A second login asks the server itself, so this confirms the shift was recorded on the
        // chosen terminal, not just shown.
        assertEquals("Counter 2", serverShift("cashier2@demo").getAsJsonObject("terminal").get("title").getAsString());
    }

    @Test
    public void continueAsHostGivesTheAttendantMenuWithoutAShift() {
        MainActivity main = host.login("cashier2@demo");
        DialogFragment sheet = sheet(main, ShiftStartBottomSheet.class);
        sheet.requireView().findViewById(R.id.btn_continue_as_host).performClick();
        // Host.idle runs pending work so the dismissal and the menu change have happened before
        // the asserts.
        Host.idle();

        assertFalse(sheet.isAdded());
        assertHostMode(main);
        // Choosing host mode is remembered under continued_as_host in the "TMO" preferences file.
        assertTrue(main.getSharedPreferences("TMO", Context.MODE_PRIVATE).getBoolean("continued_as_host", false));
        assertFalse(serverShift("cashier2@demo").get("isShiftAssigned").getAsBoolean());
    }

    @Test
    public void withNoFreeTerminalTheSheetAndTheSwitchSayNoShiftThenHostMode() {
        // Both terminals of shop 1 are taken by other users before login, so the sheet has none to
        // offer.
        occupyTerminal("cashier@demo", 1);
        occupyTerminal("waiter@demo", 2);
        MainActivity main = host.login("cashier2@demo");

        View sheet = sheet(main, ShiftStartBottomSheet.class).requireView();
        assertEquals("No shift or terminal is available at the moment!", text(sheet, R.id.tv_shift_instructions));
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_start_shift).getVisibility());
        sheet.findViewById(R.id.btn_continue_as_host).performClick();
        Host.idle();

        SwitchCompat shiftSwitch = nav(main).getHeaderView(0).findViewById(R.id.sw_close_shift);
        shiftSwitch.performClick();
        // Waits for the switch to be enabled again before the toast from the shift request is
        // read.
        Host.idleUntil(shiftSwitch::isEnabled, 5_000);
        assertEquals("No Shift or Terminal available at the moment!", ShadowToast.getTextOfLatestToast());
        assertHostMode(main);
        assertTrue(main.getSharedPreferences("TMO", Context.MODE_PRIVATE).getBoolean("continued_as_host", false));
    }

    @Test
    public void aTerminalTakenMeanwhileIsRefusedAndTheSheetStaysForAnother() {
        MainActivity main = host.login("cashier2@demo");
        DialogFragment sheet = sheet(main, ShiftStartBottomSheet.class);
        // The terminal is taken after the sheet has loaded its list, so the sheet still offers it
        // and only the server refuses it.
        occupyTerminal("cashier@demo", 1);

        sheet.requireView().findViewById(R.id.btn_start_shift).performClick(); // Counter 1 is preselected
        // Polls for up to 5 seconds until the server's refusal shows as a toast.
        Host.idleUntil(() -> "This terminal is in use".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        // The start sheet stays added after the refusal, so another terminal can be picked on it.
        assertTrue(sheet.isAdded());
        assertHostMode(main);

        startShiftOn(main, "Counter 2");
        assertEquals("Counter 2", text(nav(main).getHeaderView(0), R.id.tv_terminal));
        assertNotNull(nav(main).getMenu().findItem(R.id.menu_sales_status));
    }

    /** The system restores the screen while the start sheet shows: one sheet shows, and it starts the shift. */
    @Test
    public void aRestoredScreenOffersTheShiftOnce() {
        MainActivity main = host.login("cashier2@demo");
        awaitSheet(main, ShiftStartBottomSheet.class);
        // The restored activity is used from here on; the old reference is not touched again.
        MainActivity again = host.restore(main);
        awaitSheet(again, ShiftStartBottomSheet.class);
        // Exactly one start sheet must be in the restored fragment manager, not the restored one
        // plus a freshly shown one.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShiftStartBottomSheet).count());

        startShiftOn(again, "Counter 2");
        assertEquals("Shift started", ShadowToast.getTextOfLatestToast());
        assertEquals("Counter 2", text(nav(again).getHeaderView(0), R.id.tv_terminal));
    }

    @Test
    public void theShiftEndAlarmOpensTheCloseSheetAndExtendingReArmsIt() {
        MainActivity main = host.login("cashier2@demo");
        startShiftOn(main, "Counter 1");
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm(main);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The alarm is set for the last second of the current shift in local time, for example
        // today at 11:59:59 when the test runs at 09:15, or today at 23:59:59 when it runs at
        // 15:00.
        assertEquals(LocalDate.now().atTime(morning() ? LocalTime.of(11, 59, 59) : LocalTime.of(23, 59, 59))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime);

        View sheet = fireShiftEndAlarm(main).requireView();
        clickText(sheet.findViewById(R.id.rg_extend_time), "+30 mins");
        // The clock is read just before the tap, so the new alarm, about 30 minutes later, fits
        // assertAlarmAbout's one-minute tolerance.
        long extendedAt = System.currentTimeMillis();
        sheet.findViewById(R.id.btn_extend_shift).performClick();
        Host.idle();

        assertNull(main.getSupportFragmentManager().findFragmentByTag("SHIFT_CLOSE_BOTTOMSHEET"));
        // Extending cancels the old alarm's PendingIntent, so nextAlarm now skips it.
        assertTrue(shadowOf(alarm.operation).isCanceled());
        assertAlarmAbout(main, extendedAt + 30 * 60_000);
        assertFalse(main.getSharedPreferences("TMO", Context.MODE_PRIVATE).getString("lastExtendedTime", "").isEmpty());
    }

    @Test
    public void endingTheShiftFromTheDrawerShowsAndPrintsItsSalesThenHostMode() {
        // Pairs a printer under PRINTER so the printed report can be read back after the print
        // tap.
        Host.pairPrinter("MTP-II", PRINTER);
        MainActivity main = host.login("cashier2@demo");
        startShiftOn(main, "Counter 1");
        // The sale is made from another session in this user's shift; its reply holds the
        // formatted totals that the summary must show.
        JsonObject sale = sellTableOrderInTheShift("cashier2@demo", "T4");
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm(main);

        nav(main).getHeaderView(0).findViewById(R.id.sw_close_shift).performClick();
        // Confirms the dialog that asks whether to end the shift.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DialogFragment summary = awaitSheet(main, ShiftSalesSummaryBottomSheet.class);
        View view = summary.requireView();
        assertEquals(shift() + " : Counter 1", text(view, R.id.tv_shift_name));
        // Amounts are compared as the formatted strings the server returned, not as numbers.
        assertEquals(sale.get("totalCollectionFormatted").getAsString(), text(view, R.id.tv_total_amt));
        assertEquals(sale.get("userNetSalesFormatted").getAsString(), text(view, R.id.tv_net_sales_amt));
        assertEquals("Dine In", text(view, R.id.tv_service1_title));
        assertEquals("1", text(view, R.id.tv_service1_count));
        assertTrue(Host.viewShowsText(view.findViewById(R.id.rv_collection_summary), "Cash"));

        view.findViewById(R.id.btn_print_report).performClick();
        // Printing closes the summary; the wait allows up to 10 seconds for it.
        Host.idleUntil(() -> !summary.isAdded(), 10_000);
        assertFalse(Host.printed(PRINTER).isEmpty());
        assertEquals("No Shift Assigned", text(nav(main).getHeaderView(0), R.id.tv_shift_title));
        assertHostMode(main);
        // Ending the shift cancels the end alarm that was set when it started.
        assertTrue(shadowOf(alarm.operation).isCanceled());
        assertFalse(serverShift("cashier2@demo").get("isShiftAssigned").getAsBoolean());
    }

    @Test
    public void theCloseSheetExtendsByFiveWhenDismissedEndsTheShiftAndTheSwitchStartsTheNext() {
        MainActivity main = host.login("cashier2@demo");
        startShiftOn(main, "Counter 1");
        DialogFragment closeSheet = fireShiftEndAlarm(main);
        long dismissedAt = System.currentTimeMillis();
        // Cancelling the dialog stands for the user dismissing the sheet, which extends the shift
        // by 5 minutes.
        closeSheet.requireDialog().cancel();
        Host.idle();
        assertFalse(closeSheet.isAdded());
        // The new alarm must be about 5 minutes after the dismissal, within a minute either way.
        assertAlarmAbout(main, dismissedAt + 5 * 60_000);

        View sheet = fireShiftEndAlarm(main).requireView();
        sheet.findViewById(R.id.btn_end_shift).performClick();
        DialogFragment summary = awaitSheet(main, ShiftSalesSummaryBottomSheet.class);
        // The summary is cancelled rather than printed; the shift must still end.
        summary.requireDialog().cancel(); // closed without printing
        Host.idleUntil(() -> "No Shift Assigned".equals(text(nav(main).getHeaderView(0), R.id.tv_shift_title)), 5_000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SHIFT_CLOSE_BOTTOMSHEET"));
        // With "x" as the default, an empty result proves the key was stored as an empty string,
        // not removed.
        assertEquals("", main.getSharedPreferences("TMO", Context.MODE_PRIVATE).getString("lastExtendedTime", "x"));
        assertEquals("", main.getSharedPreferences("TMO", Context.MODE_PRIVATE).getString("currentShiftSaleDate", "x"));
        assertHostMode(main);

        // the drawer switch starts the next shift, and its end alarm again opens the close sheet
        nav(main).getHeaderView(0).findViewById(R.id.sw_close_shift).performClick();
        awaitSheet(main, ShiftStartBottomSheet.class);
        startShiftOn(main, "Counter 2");
        assertEquals("Counter 2", text(nav(main).getHeaderView(0), R.id.tv_terminal));
        fireShiftEndAlarm(main);
        host.restoreClosing(main, ShiftCloseBottomSheet.class); // by the system, with the sheet open
    }

    /** The system restores the screen while the shift's sales summary shows: the summary closes. */
    @Test
    public void aRestoredScreenClosesTheSalesSummary() {
        MainActivity main = host.login("cashier2@demo");
        startShiftOn(main, "Counter 1");
        fireShiftEndAlarm(main).requireView().findViewById(R.id.btn_end_shift).performClick();
        awaitSheet(main, ShiftSalesSummaryBottomSheet.class);
        host.restoreClosing(main, ShiftSalesSummaryBottomSheet.class);
    }

    @Test
    public void aShiftAlreadyClosedElsewhereKeepsTheSwitchOnWithTheServersMessage() {
        MainActivity main = host.login("cashier2@demo");
        startShiftOn(main, "Counter 1");
        // The same user's shift is closed from a second session first, so the tablet's close
        // request reaches a server with no open shift.
        api(otherDevice("cashier2@demo"), "POST", "close-user-shift-session", "{}");

        SwitchCompat shiftSwitch = nav(main).getHeaderView(0).findViewById(R.id.sw_close_shift);
        shiftSwitch.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(shiftSwitch::isEnabled, 5_000);

        assertEquals("No active shift", ShadowToast.getTextOfLatestToast());
        // The tablet keeps its own shift state and only shows the server's message.
        assertTrue(shiftSwitch.isChecked());
        assertEquals(shift(), text(nav(main).getHeaderView(0), R.id.tv_shift_title));
    }

    /** The seed's shift now: Morning 00:00:00-11:59:59 or Evening 12:00:00-23:59:59. */
    private static boolean morning() {
        // For example, at 11:59 the hour is 11 and counts as morning; at 12:00 it is 12 and counts
        // as evening.
        return LocalTime.now().getHour() < 12;
    }

    private static String shift() {
        return morning() ? "Morning" : "Evening";
    }

    /** Picks the terminal on the start sheet in front and taps Start. */
    private static void startShiftOn(MainActivity main, String terminal) {
        // Fails at once unless an added start sheet is already present, which relies on login
        // having shown it.
        DialogFragment sheet = sheet(main, ShiftStartBottomSheet.class);
        View view = sheet.requireView();
        // Selects the radio child whose shown text matches the terminal name.
        clickText(view.findViewById(R.id.rg_select_terminal), terminal);
        view.findViewById(R.id.btn_start_shift).performClick();
        Host.idleUntil(() -> !sheet.isAdded(), 5_000);
    }

    /** The alarm goes off: its broadcast reaches the screen in front, which shows the close sheet. */
    private static DialogFragment fireShiftEndAlarm(MainActivity main) {
        try {
            // Sending the PendingIntent delivers the alarm now instead of advancing the clock; any
            // exception it throws becomes a test failure.
            nextAlarm(main).operation.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return awaitSheet(main, ShiftCloseBottomSheet.class);
    }

    /** The next alarm that can still go off (a cancelled PendingIntent's alarm never does). */
    private static ShadowAlarmManager.ScheduledAlarm nextAlarm(Context context) {
        // Returns the earliest uncancelled alarm, for example the extended one after its 11:59:59
        // original was cancelled. It throws when none is left.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().stream()
                .filter(a -> !shadowOf(a.operation).isCanceled())
                .min((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime)).orElseThrow(() -> new AssertionError("no alarm"));
    }

    private static void assertAlarmAbout(Context context, long expectedMs) {
        ShadowAlarmManager.ScheduledAlarm next = nextAlarm(context);
        // The tolerance is under one minute either way, for the time between reading the clock and
        // the app setting the alarm.
        assertTrue("alarm at " + next.triggerAtTime + ", expected about " + expectedMs,
                Math.abs(next.triggerAtTime - expectedMs) < 60_000);
    }

    private static void assertHostMode(MainActivity main) {
        Menu menu = nav(main).getMenu();
        // Host mode means the home item is present, the sales status item is absent and the shift
        // switch is off.
        assertNotNull(menu.findItem(R.id.menu_home));
        assertNull(menu.findItem(R.id.menu_sales_status));
        assertFalse(((SwitchCompat) nav(main).getHeaderView(0).findViewById(R.id.sw_close_shift)).isChecked());
    }

    private static NavigationView nav(MainActivity main) {
        return main.findViewById(R.id.nav_view);
    }

    private static <T extends DialogFragment> T sheet(MainActivity main, Class<T> type) {
        // Only added fragments of the given type count; if several match, the first in the
        // manager's list is returned.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .filter(DialogFragment::isAdded).findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }

    private static <T extends DialogFragment> T awaitSheet(MainActivity main, Class<T> type) {
        // The sheet must also have a view, so callers can safely call requireView on the result.
        Host.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isAdded() && f.getView() != null), 5_000);
        return sheet(main, type);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the id does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickText(android.view.ViewGroup group, String label) {
        // Only direct children are searched, and Host.viewShowsText decides whether a child shows
        // the label.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (Host.viewShowsText(child, label)) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + label);
    }

    // Other devices of the shop, over the backend's API (for what happens away from this tablet)

    private String otherDevice(String email) {
        // Logs in without a token, always to shop 1, with the password that every seeded user
        // shares.
        JsonObject reply = api(null, "POST", "login",
                "{\"username\":\"" + email + "\",\"password\":\"" + Host.PASSWORD + "\",\"shopId\":\"1\"}");
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    /** Another user opens a shift on this terminal of shop 1. */
    private void occupyTerminal(String email, int terminalId) {
        String token = otherDevice(email);
        // Reads the shift the server now offers this user and opens it on the given terminal. The
        // status must be 1, and otherwise the reply becomes the failure message.
        int shiftId = api(token, "GET", "get-user-shift-n-terminal-list", null).getAsJsonObject("shift").get("id").getAsInt();
        JsonObject reply = api(token, "POST", "start-user-shift-session", "{\"shiftId\":" + shiftId + ",\"terminalId\":" + terminalId + "}");
        assertEquals(reply.toString(), 1, reply.get("status").getAsInt());
    }

    private JsonObject serverShift(String email) {
        // Logs in afresh on each call, so the result is the server's state whatever the tablet's
        // session shows.
        return api(otherDevice(email), "GET", "get-user-shift-n-terminal-list", null);
    }

    /** The user, on another device, takes payment for the open order at the table and closes it (in the user's shift). */
    private JsonObject sellTableOrderInTheShift(String email, String tableNo) {
        String token = otherDevice(email);
        int id = -1;
        // If several pending orders have the table number, the last one wins; if none matches, id
        // stays -1 and is sent as it is.
        for (var order : api(token, "POST", "get-pending-cart-item", "{}").getAsJsonArray("items")) {
            if (order.getAsJsonObject().has("tableNo") && tableNo.equals(order.getAsJsonObject().get("tableNo").getAsString()))
                id = order.getAsJsonObject().get("temporaryOrderId").getAsInt();
        }
        JsonObject reply = api(token, "POST", "place-order", "{\"temporaryOrderId\":" + id + "}");
        assertEquals(reply.toString(), 1, reply.get("status").getAsInt());
        return reply.getAsJsonObject("order");
    }

    private JsonObject api(String token, String method, String path, String json) {
        // The path is appended to the server's base URL. Every request declares a JSON body, and a
        // null json sends no body at all, as the GET calls need.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(host.server.baseUrl() + path))
                .header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        // The bearer header is added only when a token is given, because login is called before
        // there is one.
        if (token != null) request.header("Authorization", "Bearer " + token);
        try {
            // The whole reply body is parsed as one JSON object; transport errors and parse errors
            // both become assertion failures.
            return JsonParser.parseString(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body())
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
