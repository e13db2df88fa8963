/*
 * Robolectric tests of MainActivity's ongoing orders list against the test backend at host.server.
 * The app is driven through its UI. Actions by other terminals are sent straight to the same
 * backend with java.net.http, through api, otherDevice and orderId. Each test logs in, then clears
 * the shift-start sheet by starting a shift or by going on as host. ordersList waits for the list
 * to fill, and row, queued and openOrder find a table's row, read its state and open it. Because
 * the list is rebuilt on refresh, the tests fetch the list and its rows again after each change
 * rather than keeping old views.
 */
package com.syvinor.restaurants.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.customWidget.OrderActionsDialog;
import com.syvinor.restaurants.customWidget.ShiftStartBottomSheet;
import com.syvinor.restaurants.fragments.CartFragment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ongoing orders list and incoming orders. Shop 1's seed has three orders waiting for
 * acceptance, newest first: T4 (dine-in, by the waiter), T5 (online dine-in, unpaid) and an online delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class OngoingOrdersJobsTest {
    /**
     * A fresh host per test, so orders changed by one test start from the seed again in the next.
     */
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
    public void theListShowsTheServersOrdersWithTheShiftAndPullToRefreshOpensAnAcceptedOne() {
        MainActivity main = host.login("cashier2@demo");
        startShift(main);
        RecyclerView list = ordersList(main);
        // The three seeded orders waiting for acceptance.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(queued(row(list, "T4")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_shift_terminal).getVisibility());
        // The expected shift name follows the current hour: before 12 it is "Morning", otherwise
        // "Evening"; at 09:00 the text is "Morning : Counter 1".
        assertEquals((LocalTime.now().getHour() < 12 ? "Morning" : "Evening") + " : Counter 1", text(main, R.id.tv_current_shift));
        // The sale date is today's date in day-month-year form with dashes.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(main, R.id.tv_current_sale_date));

        // The waiter accepts T4 on the backend, so this tablet only learns of it when it fetches
        // again.
        api(otherDevice("waiter@demo"), "accept-order", "{\"temporaryOrderId\":" + orderId("T4") + "}");
        pullToRefresh(main.findViewById(R.id.swipe_refresh));
        // ordersList and row are called again on each poll, since the refresh rebinds the rows.
        Host.idleUntil(() -> !queued(row(ordersList(main), "T4")), 5_000);

        row(ordersList(main), "T4").performClick();
        // An order that is no longer queued opens straight into the cart, not into the accept
        // dialog.
        Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof CartFragment, 5_000);
        assertEquals("Order", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void pullToRefreshReSyncsTheShiftAndKeepsAnExtendedShiftsEndAlarm() throws Exception {
        MainActivity main = host.login("cashier2@demo");
        startShift(main);
        nextAlarm(main).operation.send(); // the shift-end alarm: the close sheet, extended by 15 minutes
        // The close sheet is looked up by its tag once the alarm has fired.
        Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SHIFT_CLOSE_BOTTOMSHEET") != null, 5_000);
        DialogFragment close = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SHIFT_CLOSE_BOTTOMSHEET");
        close.requireView().findViewById(R.id.btn_extend_shift).performClick();
        Host.idle();
        // Waits for the list to have rows again after the sheet closes.
        ordersList(main);

        pullToRefresh(main.findViewById(R.id.swipe_refresh));
        Host.idle();
        assertEquals("Counter 1", ((TextView) ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.tv_terminal)).getText().toString());
        // nextAlarm throws an AssertionError when no live alarm is left, so this call is itself
        // the check that the extended alarm survived the refresh.
        nextAlarm(main); // still armed
    }

    @Test
    public void theGridShowsTheTablesAndAQueuedOneAsksToAccept() {
        MainActivity main = host.login("cashier2@demo");
        // Going on as host, with no shift started.
        continueAsHost(main);
        ordersList(main);

        menuAction(main, R.id.action_thumbnail_view);
        // Host.await polls until the grid exists and has at least one child.
        RecyclerView grid = Host.await(() -> main.findViewById(R.id.rv_thumbnail_view), g -> g.getChildCount() > 0, 5_000);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The list and the grid replace each other, never showing together.
        assertEquals(View.GONE, ordersList(main).getVisibility());
        assertTrue(Host.viewShowsText(grid, "T4") && Host.viewShowsText(grid, "T5"));

        Host.clickRowWithText(grid, "T5");
        // A queued order opens the accept/decline dialog in the grid too.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OrderActionsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is dismissed so it does not cover the toolbar for the switch back to the
        // list.
        ShadowDialog.getLatestDialog().dismiss();

        menuAction(main, R.id.action_list_view);
        Host.idleUntil(() -> ordersList(main).getVisibility() == View.VISIBLE, 5_000);
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void acceptingAQueuedOrderMovesItOnAndRefreshesTheList() {
        MainActivity main = host.login("cashier2@demo");
        startShift(main);

        Dialog dialog = openOrder(main, "T4");
        // A queued order's dialog offers decline as well as accept.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_decline_order).getVisibility());
        dialog.findViewById(R.id.btn_accept_order).performClick();
        Host.idleUntil(() -> "Order accepted".equals(ShadowToast.getTextOfLatestToast()), 5_000);

        Host.idleUntil(() -> !queued(row(ordersList(main), "T4")), 5_000);
        assertFalse(dialog.isShowing());
        // Accepting keeps the order in the list; only declining removes it.
        assertEquals(3, ordersList(main).getAdapter().getItemCount());
    }

    @Test
    public void decliningAsksTheReasonOnlyForAnOnlineOrder() {
        MainActivity main = host.login("cashier2@demo");
        continueAsHost(main);

        openOrder(main, "T4").findViewById(R.id.btn_decline_order).performClick();
        confirm();
        // T4 is the waiter's dine-in order, so decline with confirmation removes it at once: 3
        // rows become 2.
        Host.idleUntil(() -> ordersList(main).getAdapter().getItemCount() == 2, 5_000);
        assertEquals("Order declined", ShadowToast.getTextOfLatestToast());
        // No reason sheet was shown for this non-online order.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("DECLINE_ORDER") == null);

        openOrder(main, "T5").findViewById(R.id.btn_decline_order).performClick();
        confirm();
        Host.idle();
        // T5 is an online order, so declining it opens the reason sheet, and the order goes only
        // after the comment is added: 2 rows become 1.
        DialogFragment reason = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DECLINE_ORDER");
        ((EditText) reason.requireView().findViewById(R.id.comments)).setText("Kitchen closing");
        reason.requireView().findViewById(R.id.addComment).performClick();
        Host.idleUntil(() -> ordersList(main).getAdapter().getItemCount() == 1, 5_000);
        assertFalse(Host.viewShowsText(ordersList(main), "T5"));
    }

    @Test
    public void acceptingAnOrderAcceptedElsewhereShowsTheServersMessageAndRefreshes() {
        MainActivity main = host.login("cashier2@demo");
        continueAsHost(main);
        Dialog dialog = openOrder(main, "T4");
        // The order is accepted elsewhere after the dialog opened, so the dialog still offers
        // Accept.
        api(otherDevice("waiter@demo"), "accept-order", "{\"temporaryOrderId\":" + orderId("T4") + "}");

        dialog.findViewById(R.id.btn_accept_order).performClick();
        Host.idleUntil(() -> "This order can't be accepted".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        // The error still leads to a refresh, which shows T4 as accepted.
        Host.idleUntil(() -> !queued(row(ordersList(main), "T4")), 5_000);
    }

    @Test
    public void withTheAlertSettingOnTheSoundPlaysWhileAnOrderWaits() throws Exception {
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every source reports a 1,000 ms length, so the app's sound can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0)); // res/raw/alert
        // Collects every MediaPlayer the app creates, so the poll can see whether any of them is
        // playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MainActivity main = host.login("cashier2@demo");
        continueAsHost(main);

        drawerItem(main, R.id.menu_settings);
        SettingsActivity settings = host.follow(5_000);
        // Turns the order alert setting on.
        settings.findViewById(R.id.playAlert).performClick();
        settings.finish();
        drawerItem(main, R.id.menu_home);
        // The home screen's list must be back with rows before the wait for the sound starts.
        ordersList(main);

        // The 40 s limit leaves room past one full repeat cycle.
        Host.idleUntil(() -> players.stream().anyMatch(MediaPlayer::isPlaying), 40_000); // every 30 s
    }

    private static void startShift(MainActivity main) {
        // Must run right after login, while the shift-start sheet is up; the cast assertion fails
        // otherwise.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SHIFT_START_BOTTOMSHEET");
        assertTrue(sheet instanceof ShiftStartBottomSheet);
        sheet.requireView().findViewById(R.id.btn_start_shift).performClick();
        // Waits until the sheet is removed, so the list behind it can be used.
        Host.idleUntil(() -> !sheet.isAdded(), 5_000);
    }

    /** The next alarm that can still go off (a cancelled PendingIntent's alarm never does). */
    private static ShadowAlarmManager.ScheduledAlarm nextAlarm(MainActivity main) {
        // The alarms are compared by trigger time, and a failing search throws an AssertionError
        // rather than returning null.
        return shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().stream()
                .filter(a -> !shadowOf(a.operation).isCanceled())
                .min((a, b) -> Long.compare(a.triggerAtTime, b.triggerAtTime)).orElseThrow(() -> new AssertionError("no alarm"));
    }

    private static void continueAsHost(MainActivity main) {
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SHIFT_START_BOTTOMSHEET");
        // Unlike startShift, this only idles and does not wait for the sheet to be removed.
        sheet.requireView().findViewById(R.id.btn_continue_as_host).performClick();
        Host.idle();
    }

    /** The ongoing list once the server's orders are in it. */
    private static RecyclerView ordersList(MainActivity main) {
        // An empty list never passes the poll and ends in a timeout, so callers rely on the seeded
        // orders.
        Host.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.rview_ongoing);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        }, 5_000);
        // The view is looked up again after the wait, so the caller gets the list as it is now.
        return main.findViewById(R.id.rview_ongoing);
    }

    private static View row(RecyclerView list, String tableNo) {
        // Only attached children are searched, so a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.viewShowsText(list.getChildAt(i), tableNo)) return list.getChildAt(i);
        }
        throw new AssertionError("no row for " + tableNo);
    }

    /** The row's status badge says the order waits for acceptance. */
    private static boolean queued(View row) {
        // Both the badge must be visible and its text must read "Queued"; a visible badge with
        // other text counts as not queued.
        return row.findViewById(R.id.card_billed).getVisibility() == View.VISIBLE && Host.viewShowsText(row, "Queued");
    }

    /** Taps a queued order's row: the accept/decline dialog. */
    private static Dialog openOrder(MainActivity main, String tableNo) {
        row(ordersList(main), tableNo).performClick();
        Host.idle();
        // The newest dialog is taken as the one the tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OrderActionsDialog && dialog.isShowing());
        // The dialog's title must name the table, so the wrong order is not accepted by mistake.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_order_actions)).getText().toString().contains(tableNo));
        return dialog;
    }

    /** Yes on the decline confirmation. */
    private static void confirm() {
        // Assumes the confirmation is the newest dialog shown.
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private static void menuAction(MainActivity main, int itemId) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Idling first lets the toolbar menu be inflated before the action is run.
        Host.idle();
        // The assertion fails when no handler took the action.
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        Host.idle();
    }

    private static void drawerItem(MainActivity main, int itemId) {
        MenuItem item = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        // The item is passed to the activity's listener directly, so there is no drawer gesture.
        main.onNavigationItemSelected(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the drawer closes first
    }

    /** The finger pulls the list down from its top and lets go. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        // The finger goes down 10 px below the top, in the middle across.
        float x = swipe.getWidth() / 2f, y = 10;
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of 60 px, 16 ms apart, reach y = 610 after 160 ms, a 600 px drag.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 60, 0));
        }
        // Lifting the finger at 200 ms, still at y = 610, ends the gesture.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 600, 0));
        assertTrue(swipe.isRefreshing()); // the pull took: the spinner shows
        // The spinner then settles in an animation that ends on a drawn frame, which Robolectric doesn't draw;
        // at its end the layout calls its refresh listener, as done here.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Waits until the refresh started by the listener has finished and the spinner is off.
        Host.idleUntil(() -> !swipe.isRefreshing(), 5_000);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    // Other devices of the shop, over the backend's API (for what happens away from this tablet)

    private String otherDevice(String email) {
        // No token is sent for login; the reply's data.token becomes the Bearer value that api
        // adds later.
        JsonObject reply = api(null, "login", "{\"username\":\"" + email + "\",\"password\":\"" + Host.PASSWORD + "\",\"shopId\":\"1\"}");
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    private int orderId(String tableNo) {
        // Logs in as the waiter on every call and reads the pending orders. Entries without a
        // tableNo are skipped, and the first one with a matching tableNo wins.
        for (JsonElement order : api(otherDevice("waiter@demo"), "get-pending-cart-item", "{}").getAsJsonArray("items")) {
            JsonObject o = order.getAsJsonObject();
            if (o.has("tableNo") && tableNo.equals(o.get("tableNo").getAsString())) return o.get("temporaryOrderId").getAsInt();
        }
        throw new AssertionError("no open order at " + tableNo);
    }

    private JsonObject api(String token, String path, String json) {
        // The path is appended to the server's base URL, and every call is a JSON POST.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(host.server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        if (token != null) request.header("Authorization", "Bearer " + token);
        try {
            // The body must be a JSON object; any other reply fails the parse.
            return JsonParser.parseString(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body())
                    .getAsJsonObject();
        } catch (Exception e) {
            // Network failures, interrupts and parse errors all fail the test as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
