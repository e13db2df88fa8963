/*
 * Robolectric tests that drive MainActivity through splitting, merging, completing and wasting
 * orders. Each test calls counterWithShift first, builds its orders with newOrder (and pay for the
 * pay-first shop), then selects rows and fires menu actions. Results are checked through toasts,
 * list counts and the "Nx" quantity each row shows. The field main always points at the current
 * MainActivity, and helpers replace it whenever host.follow returns a new one. OtherTerminal posts
 * JSON straight to the test server with its own bearer token, changing an order behind the app's
 * back so the app's next request is refused.
 */
package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.DiscountJobsTest.rowShowing;
import static com.syvinor.restaurants.jobs.DiscountJobsTest.rows;
import static com.syvinor.restaurants.jobs.DiscountJobsTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.SplitOrderActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Split, merge, complete several paid orders, wastage. Orders of
 * Spring Rolls are built through the app's screens; Demo Bistro (cashier2@demo) is pay-later with
 * tables, Demo Cafe (cashier@demo) pay-first.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitMergeWastageJobsTest {
    /** Replies come at once; the wait is long only because parallel builds load this machine. */
    private static final long WAIT = 30_000;
    /**
     * Started before and stopped after each test; its server's base URL is also where
     * OtherTerminal sends requests.
     */
    private Host host;
    /**
     * Reassigned by counterWithShift, by newOrder after the table screen and by pay, because each
     * of those ends on a freshly followed activity; every helper that reads main needs
     * counterWithShift to have run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void splitFromTheOngoingListMovesQuantitiesToANewOrder() {
        counterWithShift("cashier2@demo", null);
        // One order of 3 Spring Rolls, at the first table because Demo Bistro uses tables.
        newOrder(0, "3");
        RecyclerView list = home();
        int orders = count(list);
        // Rows are newest first, so row 0 is the order just built; the long-click is what the
        // split action then applies to.
        row(list, 0).performLongClick();
        menuAction(R.id.action_split_order);

        // host.follow hands back the activity the split action started, waiting up to WAIT for it.
        SplitOrderActivity split = host.follow(WAIT);
        RecyclerView lines = split.findViewById(R.id.rv_split_order);
        Host.idleUntil(() -> lines.getChildCount() == 1, WAIT);
        // Checking the line and pressing minus once leaves 2 of the 3 to move; moving all 3 is
        // refused, as the next test shows.
        lines.getChildAt(0).findViewById(R.id.cb_dish_selected).performClick();
        lines.getChildAt(0).findViewById(R.id.btn_minus).performClick();
        split.findViewById(R.id.btn_split_order).performClick();
        Host.idleUntil(split::isFinishing, WAIT);
        // Robolectric does not pass a finished activity's result back on its own, so main receives
        // the split screen's code and intent here.
        shadowOf(main).receiveResult(split.getIntent(), shadowOf(split).getResultCode(), shadowOf(split).getResultIntent());

        // newest first: the new order holds the 2 moved, the first keeps 1
        Host.idleUntil(() -> count(list) == orders + 1, WAIT);
        assertTrue(Host.viewShowsText(row(list, 0), "2x"));
        assertTrue(Host.viewShowsText(row(list, 1), "1x"));
    }

    @Test
    public void splitFromTheCartAndTheSplitsTheAppOrTheServerRefuse() {
        counterWithShift("cashier2@demo", null);
        newOrder(0, "3");
        // The cart newOrder left open has its own split action, so no row is selected first.
        menuAction(R.id.action_split_order_cart);
        SplitOrderActivity split = host.follow(WAIT);
        RecyclerView lines = split.findViewById(R.id.rv_split_order);
        Host.idleUntil(() -> lines.getChildCount() == 1, WAIT);

        split.findViewById(R.id.btn_split_order).performClick();
        // Asserted without idling: with no line checked, the refusal appears at once.
        assertTrue(ShadowToast.showedToast("Please Select at least One Dish to Split"));
        lines.getChildAt(0).findViewById(R.id.cb_dish_selected).performClick();
        split.findViewById(R.id.btn_split_order).performClick();
        // Checking the line alone would move all 3, leaving the first order empty; this refusal
        // only shows after idling.
        Host.idleUntil(() -> ShadowToast.showedToast("You can't Split this Order"), WAIT);
        View quantity = lines.getChildAt(0).findViewById(R.id.qty_container);
        // 3 − 1 − 1 + 1 = 2 to move, the same split as the previous test.
        quantity.findViewById(R.id.btn_minus).performClick();
        quantity.findViewById(R.id.btn_minus).performClick();
        quantity.findViewById(R.id.btn_plus).performClick();
        split.findViewById(R.id.btn_split_order).performClick();
        Host.idleUntil(split::isFinishing, WAIT);

        // newest first: the new order holds the 2 moved, the first keeps 1
        RecyclerView list = home();
        assertTrue(Host.viewShowsText(row(list, 0), "2x"));
        assertTrue(Host.viewShowsText(row(list, 1), "1x"));
        // Row 1 is the original order, now a single line of quantity 1, which the split action
        // refuses before any split screen opens.
        row(list, 1).performLongClick();
        menuAction(R.id.action_split_order);
        assertTrue(ShadowToast.showedToast("You cannot Split a Single dish"));
    }

    @Test
    public void twoUnbilledOrdersMergeIntoOne() {
        counterWithShift("cashier2@demo", null);
        newOrder(0, "1");
        // Going home between orders is required, since newOrder starts from the ongoing list's
        // new-order button.
        home();
        newOrder(1, "1");
        RecyclerView list = home();
        int orders = count(list);
        // The long-click starts the selection, and a plain click adds the second row to it.
        row(list, 0).performLongClick();
        row(list, 1).performClick();
        menuAction(R.id.action_merge_order);

        // The merged order keeps 1 + 1 = 2 Spring Rolls, and the list loses one row.
        Host.idleUntil(() -> ShadowToast.showedToast("Orders merged successfully") && count(list) == orders - 1, WAIT);
        assertTrue(Host.viewShowsText(row(list, 0), "2x"));
    }

    @Test
    public void mergeFromTheCartRefusesABilledWithAnUnbilledOrder() {
        counterWithShift("cashier2@demo", null);
        newOrder(0, "1");
        // A long-click on generate-bill bills the first order while its cart is open.
        main.findViewById(R.id.btn_generate_bill).performLongClick();
        Host.idleUntil(() -> ShadowToast.showedToast("Bill Generated"), WAIT);
        home();
        newOrder(1, "1");

        // The merge action is taken from the unbilled second order's cart and lands on the ongoing
        // list. Row 1 there is the older, billed order.
        menuAction(R.id.action_merge_order_cart);
        RecyclerView list = ongoingList();
        int orders = count(list);
        row(list, 1).performClick();
        menuAction(R.id.action_merge_order);
        assertTrue(ShadowToast.showedToast("You can not Merge a Billed Orders with an Un-billed Order"));
        // Besides the toast, nothing was merged: the list keeps its row count.
        assertEquals(orders, count(list));
    }

    @Test
    public void severalPaidOrdersAreCompletedAtOnce() {
        // Demo Cafe has no tables, so newOrder goes straight to the menu, and each order must be
        // paid before it can be completed.
        counterWithShift("cashier@demo", "Demo Cafe");
        newOrder(0, "1");
        pay();
        newOrder(0, "2");
        pay();
        RecyclerView list = ongoingList();
        // Both paid orders are still open, since paying does not complete them.
        Host.idleUntil(() -> count(list) == 2, WAIT);
        row(list, 0).performLongClick();
        row(list, 1).performClick();
        menuAction(R.id.action_complete_order);

        // Completing both empties the list, which shows the no-order container.
        Host.idleUntil(() -> ShadowToast.showedToast("Orders completed")
                && main.findViewById(R.id.container_no_order).getVisibility() == View.VISIBLE, WAIT);
    }

    @Test
    public void unpaidOrdersCannotBeChosenAndTheServersFailedMessageIsShown() {
        counterWithShift("cashier@demo", "Demo Cafe");
        newOrder(0, "1");
        pay();
        newOrder(0, "2");
        // Newest first: row 0 is the unpaid order of 2, row 1 the paid order of 1.
        RecyclerView list = home();
        Host.idleUntil(() -> count(list) == 2, WAIT);
        row(list, 0).performLongClick();
        assertTrue(ShadowToast.showedToast("You can only select Paid Orders"));
        row(list, 1).performLongClick();

        // The other terminal completes the paid order first, so the app's own completion comes
        // back failed with that order's id in the message, and the list refreshes to the one
        // unpaid order.
        int paid = otherTerminal("cashier@demo", "2").completeFirstPaidOrder();
        menuAction(R.id.action_complete_order);
        Host.idleUntil(() -> ShadowToast.showedToast("Not paid or not open: #" + paid) && count(list) == 1, WAIT);
    }

    @Test
    public void wastageAfterTheConfirmationGoesHomeAndTheOrderLeavesTheList() {
        counterWithShift("cashier2@demo", null);
        newOrder(0, "2");
        RecyclerView before = home();
        int orders = count(before);
        // The table at position 0 of the table screen appears as T1 on the order's row.
        assertTrue(Host.viewShowsText(row(before, 0), "T1"));
        row(before, 0).performClick();
        // A plain click on the row opens its cart, which the wastage action needs.
        Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("cart") != null, WAIT);
        menuAction(R.id.action_wastage);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();

        // Accepting wastage closes the dialog and returns to the ongoing list, which no longer
        // shows the wasted order.
        Host.idleUntil(() -> !confirm.isShowing() && main.getSupportFragmentManager().findFragmentByTag("Ongoing") != null, WAIT);
        RecyclerView list = ongoingList();
        assertEquals(orders - 1, count(list));
        assertFalse(Host.viewShowsText(row(list, 0), "T1"));
    }

    @Test
    public void wastageCanBeDeclinedAndARefusalKeepsTheConfirmationOpen() {
        counterWithShift("cashier2@demo", null);
        newOrder(0, "2");
        menuAction(R.id.action_wastage);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Declining only closes the dialog; the same action can be opened again.
        confirm.findViewById(R.id.btn_no).performClick();
        assertFalse(confirm.isShowing());

        menuAction(R.id.action_wastage);
        Dialog again = ShadowDialog.getLatestDialog();
        // "1" is passed as the shop id for cashier2@demo's shop in the server's login call.
        OtherTerminal other = otherTerminal("cashier2@demo", "1");
        // The server marks its first pending order as wastage before the app asks, so the app's
        // request is refused and the confirmation stays open.
        other.call("mark-wastage", "{\"temporaryOrderId\":" + other.firstPendingOrder() + "}");
        again.findViewById(R.id.btn_yes).performClick();
        Host.idleUntil(() -> ShadowToast.showedToast("Couldn't mark as wastage !"), WAIT);
        assertTrue(again.isShowing());
    }

    // ---- orders through the app's screens ----

    /** Logs in (DiscountJobsTest.login) and starts the offered shift at the first terminal. */
    private void counterWithShift(String email, String shop) {
        // DiscountJobsTest.login returns the MainActivity, which opens with the shift-start sheet;
        // the wait ends once starting the shift has dismissed it.
        main = DiscountJobsTest.login(host, email, shop);
        DialogFragment shift = sheet(main.getSupportFragmentManager(), "SHIFT_START_BOTTOMSHEET");
        shift.requireView().findViewById(R.id.btn_start_shift).performClick();
        Host.idleUntil(() -> !shift.isAdded(), WAIT);
    }

    /**
     * From the ongoing list: new order (where the shop uses tables: dine-in at the table in that
     * row, done), Spring Rolls in the quantity typed on the keypad sheet, then the cart.
     */
    private void newOrder(int table, String quantity) {
        // Kept in a local because main is reassigned below, and the lambdas need a variable that
        // does not change.
        MainActivity home = main;
        Host.idleUntil(() -> home.findViewById(R.id.fab_new_order) != null, WAIT);
        home.findViewById(R.id.fab_new_order).performClick();
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // Shops with tables start an order-info activity, while the others show the menu inside
        // main; the wait ends on whichever happens.
        Host.idleUntil(() -> (next[0] = Host.nextActivityIntent()) != null || home.findViewById(R.id.menu_list) != null, WAIT);
        if (next[0] != null) {
            Activity orderInfo = host.launch(next[0]);
            RecyclerView tables = rows(orderInfo, R.id.rv_table);
            // Waits until the row at position table exists before clicking it.
            Host.idleUntil(() -> tables.getChildCount() > table, WAIT);
            tables.getChildAt(table).findViewById(R.id.container_root).performClick();
            DiscountJobsTest.menuAction(orderInfo, R.id.btn_done);
            main = host.follow(WAIT);
        }

        RecyclerView dishes = rows(main, R.id.menu_list);
        // A long-click on the add button opens the keypad sheet instead of adding one portion.
        rowShowing(dishes, "Spring Roll").findViewById(R.id.btn_add_init).performLongClick();
        DialogFragment keypad = sheet(main.getSupportFragmentManager(), "quantity_bottom_sheet");
        int[] digits = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        // Each character picks its button by digit − '0': "3" presses btn_3, and "12" would press
        // btn_1 then btn_2. A non-digit character would fall outside the array.
        for (char digit : quantity.toCharArray()) keypad.requireView().findViewById(digits[digit - '0']).performClick();
        keypad.requireView().findViewById(R.id.btn_add_to_cart).performClick();
        Host.idleUntil(() -> !keypad.isAdded(), WAIT);

        // Opens the cart and waits until it lists at least one line, so later steps find the
        // order's rows.
        menuAction(R.id.btn_order_list);
        Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("cart") != null
                && main.findViewById(R.id.orderlist_rview) != null
                && ((RecyclerView) main.findViewById(R.id.orderlist_rview)).getChildCount() > 0, WAIT);
    }

    /** Pay-first: proceed to payment, pay in the first mode (cash), done; the app comes back home. */
    private void pay() {
        main.findViewById(R.id.btn_proceed_payment).performClick();
        // Each follow hands back the next screen in turn: payment, then the done screen, then a
        // new MainActivity.
        Activity payment = host.follow(WAIT);
        // Payment modes load asynchronously; closing the order before any mode row appears would
        // find no mode.
        Host.idleUntil(() -> ((RecyclerView) payment.findViewById(R.id.rv_payment_mode_single)).getChildCount() > 0, WAIT);
        payment.findViewById(R.id.btn_close_order).performClick();
        Activity done = host.follow(WAIT);
        done.findViewById(R.id.btn_done).performClick();
        main = host.follow(WAIT);
    }

    /** Drawer → Home: the ongoing list, loaded. */
    private RecyclerView home() {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The item is fed to the activity's handler directly instead of tapping through the
        // drawer.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.menu_home));
        // Advancing the main looper 200 ms lets posted and delayed work from the switch run before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ongoingList();
    }

    /** The orders the list holds (only the first rows are laid out on the small screen). */
    private static int count(RecyclerView list) {
        // The adapter's count covers rows that are not laid out, so the number does not depend on
        // screen size.
        return list.getAdapter().getItemCount();
    }

    /** The list's row at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // findViewByPosition returns null until the scroll has laid the row out, hence the wait.
        Host.idleUntil(() -> list.getLayoutManager().findViewByPosition(position) != null, WAIT);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private RecyclerView ongoingList() {
        // An empty list never passes this wait, so any caller must expect at least one order.
        Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Ongoing") != null
                && main.findViewById(R.id.rview_ongoing) != null
                && ((RecyclerView) main.findViewById(R.id.rview_ongoing)).getChildCount() > 0, WAIT);
        return main.findViewById(R.id.rview_ongoing);
    }

    private void menuAction(int itemId) {
        DiscountJobsTest.menuAction(main, itemId);
    }

    // ---- a second terminal of the same shop, straight to the server ----

    private OtherTerminal otherTerminal(String email, String shopId) {
        OtherTerminal t = new OtherTerminal();
        // The login call itself goes out without a token, since token is still null.
        JsonObject login = t.call("login", "{\"username\":\"" + email + "\",\"password\":\"" + Host.PASSWORD + "\",\"shopId\":\"" + shopId + "\"}");
        // The token from the login reply's data object is sent with each later call from this
        // terminal.
        t.token = login.getAsJsonObject("data").get("token").getAsString();
        return t;
    }

    private class OtherTerminal {
        String token;

        int firstPendingOrder() {
            // Takes the first item in whatever order the server lists pending orders; an empty
            // list makes the get fail.
            return call("get-pending-cart-item", "{}").getAsJsonArray("items").get(0).getAsJsonObject().get("temporaryOrderId").getAsInt();
        }

        int completeFirstPaidOrder() {
            for (JsonElement e : call("get-pending-cart-item", "{}").getAsJsonArray("items")) {
                JsonObject order = e.getAsJsonObject();
                // A generated bill counts as paid here. The first such order is completed, with
                // status 1 asserted, and its id is returned for the expected failure message.
                if (order.get("isBillGenerated").getAsBoolean()) {
                    int id = order.get("temporaryOrderId").getAsInt();
                    assertEquals(1, call("complete-order", "{\"temporaryOrderId\":" + id + "}").get("status").getAsInt());
                    return id;
                }
            }
            throw new AssertionError("no paid order");
        }

        JsonObject call(String path, String json) {
            try {
                // Each call opens a new connection: a POST of the JSON body in UTF-8.
                HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                // getInputStream throws IOException on an HTTP error status, so a refused call
                // fails the test as an AssertionError rather than returning a body.
                return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }
}
