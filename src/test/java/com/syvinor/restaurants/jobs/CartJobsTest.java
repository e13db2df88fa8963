/*
 * Drives the cart through the app's screens against the backend replacement. Each test starts a
 * fresh Host, logs in a waiter, opens a new dine-in order at a table and adds dishes through
 * cartWith. It then taps the cart's controls and compares what the screen shows with the order as
 * the server holds it, read through serverOrder. AppData.tempOrderId names the order being built,
 * so tests copy it before any step that can replace it.
 */
package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.OrderSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.OrderInfoActivity;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.customWidget.CommentBottomSheet;
import com.syvinor.restaurants.customWidget.CustomItemBottomSheet;
import com.syvinor.restaurants.fragments.LandScapeFragment;
import com.syvinor.restaurants.fragments.OngoingListFragment;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The cart, send to queue and landscape mode. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    /**
     * One Host per test: Host.start empties the app's static state and starts its own server, so
     * no test sees another's orders.
     */
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
    }

    /**
     * Stops the server and clears the printed-bytes store and Firebase's instances, so the next
     * Host.start begins clean.
     */
    @After
    public void tearDown() {
        host.stop();
    }

    /** The cart lists the lines and shows every total as the server computed it. */
    @Test
    public void cartShowsTheLinesAndTheServersTotals() {
        // One Spring Roll at $120.00 and one Soft Drink at $60.00 give a subtotal of $180.00.
        MainActivity cart = cartWith("T2", "Spring Roll", "Soft Drink");

        assertEquals("$120.00", text(cartRow(cart, "Spring Roll"), R.id.item_price));
        assertEquals("$60.00", text(cartRow(cart, "Soft Drink"), R.id.item_price));
        JsonObject order = serverOrder(host, AppData.tempOrderId);
        expectText(cart, R.id.tv_totalAmt, order.get("userNetPayableFormatted").getAsString());
        assertEquals(order.get("totalAmountFormatted").getAsString(), text(cart, R.id.tv_subtotalAmt));
        assertEquals(order.get("userNetSalesFormatted").getAsString(), text(cart, R.id.tv_net_salesAmt));
        assertEquals(order.get("serviceChargeAmountFormatted").getAsString(), text(cart, R.id.tv_service_charge_amt));
        assertEquals(order.get("salesTaxFormatted").getAsString(), text(cart, R.id.tv_vatAmt));
        assertEquals("VAT", text(cart, R.id.tv_vat));
        // The fixed figure checks the sum: 217.35 is 180 × 1.05 × 1.15, the same factor that gives
        // $144.90 for the lone Spring Roll in the landscape test.
        assertEquals("$217.35", text(cart, R.id.tv_totalAmt));
        // With no discount and no delivery charge on the order, their rows stay hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.container_discount).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.container_delivery_charge).getVisibility());
    }

    /** + and - change a line; the delete icon removes it after its confirmation. */
    @Test
    public void plusMinusAndDeleteChangeTheLines() {
        MainActivity cart = cartWith("T4", "Spring Roll", "Soft Drink");

        // Plus raises Spring Roll to 2, so 2 × 120 + 60 = 300; minus then brings the subtotal back
        // to 180.
        expectToast("Cart Updated", () -> cartRow(cart, "Spring Roll").findViewById(R.id.btn_plus).performClick());
        expectText(cart, R.id.tv_subtotalAmt, "$300.00");
        assertEquals("2", text(cartRow(cart, "Spring Roll"), R.id.tv_qty));
        expectToast("Cart Updated", () -> cartRow(cart, "Spring Roll").findViewById(R.id.btn_minus).performClick());
        expectText(cart, R.id.tv_subtotalAmt, "$180.00");

        // Delete only opens a confirmation; the line goes once the positive button is pressed,
        // leaving Spring Roll's 120 and no row showing Soft Drink.
        cartRow(cart, "Soft Drink").findViewById(R.id.btn_delete).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(shownText(confirm.getWindow().getDecorView(), "Delete this item from Cart ?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        expectText(cart, R.id.tv_subtotalAmt, "$120.00");
        assertNull(shownText(cart.findViewById(R.id.orderlist_rview), "Soft Drink"));
    }

    /** Removing a line takes the instant discount off ("Discount Removed"). */
    @Test
    public void removingALineResetsTheInstantDiscount() {
        MainActivity cart = cartWith("T5", "Spring Roll", "Soft Drink");
        // The discount is added through the server by another user on another terminal, so the
        // waiter's cart shows it only after backing out and opening the cart again.
        String counter = otherTerminal(host, "cashier2@demo");
        post(host, counter, "add-any-discount", "temporaryOrderId", AppData.tempOrderId, "discountType", 1, "discountAmount", 20);
        cart.onBackPressed();
        openCart(cart);
        expectText(cart, R.id.tv_discountAmt, "$20.00");

        cartRow(cart, "Soft Drink").findViewById(R.id.btn_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal message is looked for among the window's views on each idle pass until it
        // appears.
        Host.idleUntil(() -> shownText(cart.getWindow().getDecorView(), "Discount Removed") != null, WAIT);
        assertEquals(View.GONE, cart.findViewById(R.id.container_discount).getVisibility());
        // The server's discountAnyAmount shows that the discount was dropped there too, not only
        // hidden on screen.
        assertEquals(0, serverOrder(host, AppData.tempOrderId).get("discountAnyAmount").getAsDouble(), 0);
    }

    /** Clear cart asks first; the empty cart then offers a new order ("Add Items"). */
    @Test
    public void clearCartAsksFirstThenOffersANewOrder() {
        MainActivity cart = cartWith("T6", "Spring Roll");
        // Copied now because the order started later through Add Items replaces
        // AppData.tempOrderId.
        int id = AppData.tempOrderId;

        tapToolbarItem(cart, R.id.toolbar, R.id.action_clear_cart);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to clear the cart?", String.valueOf(shadowOf(confirm).getMessage()));
        // Cancelling must leave the server's order as it was, still with its one line.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(1, serverOrder(host, id).getAsJsonArray("orderItemList").size());

        tapToolbarItem(cart, R.id.toolbar, R.id.action_clear_cart);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cart fragment's view is looked up again on each pass, because the empty cart with
        // Add Items appears only after the server's reply.
        View addItems = Host.await(() -> {
            settle();
            return cart.getSupportFragmentManager().findFragmentByTag("cart").requireView().findViewById(R.id.btn_add_items);
        }, View::isShown, WAIT);
        assertEquals(0, serverOrder(host, id).getAsJsonArray("orderItemList").size());

        addItems.performClick();
        assertTrue(host.follow(WAIT) instanceof OrderInfoActivity);
        // Add Items leads to order info for a fresh order, so the id no longer matches the cleared
        // one.
        assertNotEquals(id, AppData.tempOrderId);
    }

    /**
     * A custom item carries its own price and quantity, and its tax and service-charge
     * switches decide what the server adds for it.
     */
    @Test
    public void customItemComesWithItsPriceQuantityTaxAndServiceCharge() {
        MainActivity cart = cartWith("T1", "Spring Roll");

        tapToolbarItem(cart, R.id.toolbar, R.id.action_on_the_fly_item);
        CustomItemBottomSheet sheet = sheet(cart, CustomItemBottomSheet.class);
        View form = sheet.requireView();
        ((EditText) form.findViewById(R.id.et_item_name)).setText("Corkage");
        ((EditText) form.findViewById(R.id.et_price)).setText("30");
        ((EditText) form.findViewById(R.id.et_quantity)).setText("2");
        assertTrue(form.findViewById(R.id.sw_add_service_charge).isShown());
        // Turning on sales tax fills the rate field with 15.
        form.findViewById(R.id.sw_add_sales_tax).performClick();
        assertEquals("15", text(form, R.id.et_sales_tax_amt));
        expectToast("Added to cart", () -> form.findViewById(R.id.btn_add_custom_item).performClick());

        View line = cartRow(cart, "Corkage");
        assertEquals("$60.00", text(line, R.id.item_price));
        // The custom line's plus button is invisible, keeping its place in the row, so its
        // quantity comes only from the sheet.
        assertEquals(View.INVISIBLE, line.findViewById(R.id.btn_plus).getVisibility());
        // Service charge is $6.00, 5% of Spring Roll's 120 alone, so Corkage, whose service-charge
        // switch is never tapped, adds none; VAT $27.90 is 15% of 126 plus 15% of 60, and 120 + 60
        // + 6 + 27.90 = 213.90.
        expectText(cart, R.id.tv_service_charge_amt, "$6.00");
        assertEquals("$27.90", text(cart, R.id.tv_vatAmt));
        assertEquals("$213.90", text(cart, R.id.tv_totalAmt));
    }

    /** The system restores the screen while a cart sheet shows: the sheet closes, and the cart opens again. */
    @Test
    public void cartSheetsCloseWhenTheScreenIsRestored() {
        MainActivity cart = cartWith("T1", "Spring Roll");
        tapToolbarItem(cart, R.id.toolbar, R.id.action_on_the_fly_item);
        sheet(cart, CustomItemBottomSheet.class);
        // restoreClosing saves state, destroys and rebuilds the activity, and fails if a fragment
        // of the sheet's class is among the rebuilt ones.
        MainActivity again = host.restoreClosing(cart, CustomItemBottomSheet.class);

        // The restored activity is a new instance, so the cart is opened again on it before the
        // comment sheet is tried.
        openCart(again);
        again.findViewById(R.id.tv_comments).performClick();
        sheet(again, CommentBottomSheet.class);
        host.restoreClosing(again, CommentBottomSheet.class);
    }

    /**
     * Send to queue: the kitchen note from its sheet shows on the cart and goes to the
     * server with the order; the app is back on the ongoing list, which lists the order.
     */
    @Test
    public void sendToQueueTakesTheKitchenNoteAndGoesHome() {
        MainActivity cart = cartWith("T3", "Spring Roll");
        int id = AppData.tempOrderId;

        cart.findViewById(R.id.tv_comments).performClick();
        CommentBottomSheet note = sheet(cart, CommentBottomSheet.class);
        ((EditText) note.requireView().findViewById(R.id.comments)).setText("No onions");
        note.requireView().findViewById(R.id.addComment).performClick();
        // Waits until the sheet is no longer added before checking that the cart shows the note.
        Host.idleUntil(() -> !note.isAdded(), WAIT);
        expectText(cart, R.id.tv_comments, "No onions");

        expectToast("Order Sent to Queue", () -> cart.findViewById(R.id.btn_send_to_queue).performClick());
        Fragment shown = cart.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        assertTrue(shown instanceof OngoingListFragment);
        // Sending ends the order being built, so both the in-memory id and the stored one read -1.
        assertEquals(-1, AppData.tempOrderId);
        assertEquals(-1, SharedPrefUtil.getInstance().getTempOrderId(cart));
        assertEquals("No onions", serverOrder(host, id).get("orderNote").getAsString());
        // The ongoing list must hold a row showing the note.
        row(cart.findViewById(R.id.rview_ongoing), "No onions", R.id.container_main);
    }

    /** Landscape mode (setting): the menu and the cart side by side take and send an order. */
    @Test
    public void landscapeShowsMenuAndCartSideBySide() {
        MainActivity home = login(host, "waiter@demo", null);
        tapDrawerItem(home, R.id.menu_settings);
        SettingsActivity settings = host.follow(WAIT);
        // The switch is checked through the stored preference, and its effect only on the order
        // screen opened next.
        settings.findViewById(R.id.sw_landscape_orientation).performClick();
        assertTrue(SharedPrefUtil.getInstance().isLandscapeModeEnabled(settings));

        MainActivity both = newOrderAtTable(host, home, "T5");
        // The new order screen asks for landscape and holds LandScapeFragment, so the menu and the
        // cart are tested on one screen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, both.getRequestedOrientation());
        assertTrue(both.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof LandScapeFragment);
        addFromMenu(both, "Spring Roll");

        assertEquals("$120.00", text(cartRow(both, "Spring Roll"), R.id.item_price));
        // 144.90 is 120 × 1.05 × 1.15, the factor seen in the portrait cart.
        expectText(both, R.id.tv_totalAmt, "$144.90");
        expectText(both, R.id.tv_assigned_reference, "T5");
        // After sending, the container swaps to the ongoing list, as it does in portrait.
        expectToast("Order Sent to Queue", () -> both.findViewById(R.id.btn_send_to_queue).performClick());
        assertTrue(both.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof OngoingListFragment);
    }

    /** A waiter's new dine-in order at the table with one of each dish, on the cart screen. */
    private MainActivity cartWith(String table, String... dishes) {
        // A null shop name makes Host.login tap the first shop row if a shop list appears.
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), table);
        for (String dish : dishes) {
            // Only Soft Drink is looked for under the Drinks tab, and the tab is never switched
            // back, so callers list it after the food dishes.
            if (dish.equals("Soft Drink")) tapTab(menu, "Drinks");
            addFromMenu(menu, dish);
        }
        // The cart opens on the same MainActivity, which is returned for the checks.
        openCart(menu);
        return menu;
    }
}
