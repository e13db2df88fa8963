/*
 * Robolectric tests that drive the app's three discount paths through its own screens: the
 * discount list sheet, the instant discount sheet and the promo dialog. Each test first calls
 * cartWithSpringRolls, which logs a cash counter in, starts the offered shift and builds a cart of
 * Spring Rolls. It then works one path and checks the toasts and the cart's amounts. The static
 * helpers find sheets, list rows and toolbar items, polling with Host.idleUntil up to WAIT so that
 * no screen is read before the app's reply is shown. A fresh Host is started before each test and
 * stopped after it.
 */
package com.syvinor.restaurants.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.LoginActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.ShopLoginActivity;
import com.syvinor.restaurants.activities.SplashScreenActivity;
import com.syvinor.restaurants.customWidget.DiscountDialogNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A discount from the list, an instant discount and a promo code, each applied
 * to a cart of Spring Rolls (120 each) built through the app's screens. Demo Bistro adds a 5%
 * service charge and 15% VAT: 2 rolls come to $289.80.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountJobsTest {
    /** Replies come at once; the wait is long only because parallel builds load this machine. */
    private static final long WAIT = 30_000;
    /** Login first asks Firebase for the FCM token; offline and loaded, that took 3 to 24 s here. */
    private static final long LOGIN_WAIT = 120_000;
    /**
     * Replaced in setUp before every test, so state held by one Host does not carry into the next
     * test.
     */
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
    }

    /**
     * JUnit runs this even when the test fails, so a failed test still stops its Host.
     */
    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void discountFromTheListChangesTheCartTotals() {
        // The expected totals match 240 × 1.05 × 1.15: 2 rolls at 120 make 240, the 5% service
        // charge makes 252, and 15% VAT makes $289.80.
        MainActivity main = cartWithSpringRolls("cashier2@demo", null, "2");
        View cart = cartView(main);
        assertEquals("$289.80", text(cart, R.id.tv_totalAmt));

        menuAction(main, R.id.action_discount);
        View sheet = sheet(main.getSupportFragmentManager(), "DISCOUNT_DIALOG").requireView();
        RecyclerView list = sheet.findViewById(R.id.rv_discount_list);
        // The shop offers two list discounts, and waiting for both rows keeps the tap from racing
        // the list's load.
        Host.idleUntil(() -> list.getChildCount() == 2, WAIT);
        rowShowing(list, "Happy Hour 10%").findViewById(R.id.container_root).performClick();
        sheet.findViewById(R.id.btn_apply).performClick();

        // 10% of the 240 subtotal is $24.00. The remaining 216 × 1.05 × 1.15 gives the $260.82
        // total checked below.
        Host.idleUntil(() -> "$24.00".equals(text(cart, R.id.tv_promotionAmt)), WAIT);
        assertTrue(ShadowToast.showedToast("Discount Applied"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.container_promotion).getVisibility());
        assertEquals("$260.82", text(cart, R.id.tv_totalAmt));
        // Reopens the sheet so that restoreClosing runs with the discount list open, as its
        // comment says.
        menuAction(main, R.id.action_discount);
        host.restoreClosing(main, DiscountDialogNew.class); // by the system, with the list open
    }

    @Test
    public void listDiscountNeedsAChoiceAndOneTheServerRefusesLeavesTheCart() {
        MainActivity main = cartWithSpringRolls("cashier2@demo", null, "2");
        View cart = cartView(main);
        menuAction(main, R.id.action_discount);
        DialogFragment dialog = sheet(main.getSupportFragmentManager(), "DISCOUNT_DIALOG");
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_discount_list);
        Host.idleUntil(() -> list.getChildCount() == 2, WAIT);

        // Apply with nothing chosen: the sheet stays
        dialog.requireView().findViewById(R.id.btn_apply).performClick();
        Host.idle();
        assertTrue(dialog.isAdded());

        // "Flat 50" needs a 500 minimum; the cart holds 240
        rowShowing(list, "Flat 50").findViewById(R.id.container_root).performClick();
        dialog.requireView().findViewById(R.id.btn_apply).performClick();
        // The refusal closes the sheet, and the cart keeps no promotion row and the undiscounted
        // total.
        Host.idleUntil(() -> ShadowToast.showedToast("Couldn't Apply Discount"), WAIT);
        assertFalse(dialog.isAdded());
        assertEquals(View.GONE, cart.findViewById(R.id.container_promotion).getVisibility());
        assertEquals("$289.80", text(cart, R.id.tv_totalAmt));
    }

    @Test
    public void instantDiscountIsPreviewedWhileTypingThenApplied() {
        MainActivity main = cartWithSpringRolls("cashier2@demo", null, "2");
        View cart = cartView(main);
        menuAction(main, R.id.action_custom_discount);
        DialogFragment sheet = sheet(cartFragment(main).getChildFragmentManager(), "customDiscount");
        View v = sheet.requireView();
        // Before any input, the preview shows the undiscounted 240 subtotal.
        Host.idleUntil(() -> "$240.00".equals(text(v, R.id.tv_AfterDiscountAmt)), WAIT);

        ((EditText) v.findViewById(R.id.et_discountAmt)).setText("40");
        // 240 − 40 gives the $200.00 preview, and 200 × 1.05 × 1.15 gives the $241.50 payable.
        Host.idleUntil(() -> "$200.00".equals(text(v, R.id.tv_AfterDiscountAmt)), WAIT);
        assertEquals("$241.50", text(v, R.id.tv_AfterDiscountPayable));

        v.findViewById(R.id.btn_apply).performClick();
        // An instant discount appears in container_discount and tv_discountAmt, unlike a list
        // discount or a promo, which use the promotion row.
        Host.idleUntil(() -> !sheet.isAdded() && "$40.00".equals(text(cart, R.id.tv_discountAmt)), WAIT);
        assertTrue(ShadowToast.showedToast("Discount Applied"));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.container_discount).getVisibility());
        assertEquals("$241.50", text(cart, R.id.tv_totalAmt));
    }

    @Test
    public void instantDiscountRefusesOverAHundredPercentAndMoreThanTheNetSales() {
        MainActivity main = cartWithSpringRolls("cashier2@demo", null, "2");
        View cart = cartView(main);
        menuAction(main, R.id.action_custom_discount);
        DialogFragment sheet = sheet(cartFragment(main).getChildFragmentManager(), "customDiscount");
        View v = sheet.requireView();
        EditText amount = v.findViewById(R.id.et_discountAmt);
        Host.idleUntil(() -> "$240.00".equals(text(v, R.id.tv_AfterDiscountAmt)), WAIT);

        // Switches the input to a percentage first, so 150 is read as 150%, not as an amount.
        v.findViewById(R.id.rb_percentage).performClick();
        amount.setText("150");
        Host.idleUntil(() -> ShadowToast.showedToast("Percentage greater than 100"), WAIT);
        // After the refused percentage, the preview stays at the undiscounted subtotal.
        assertEquals("$240.00", text(v, R.id.tv_AfterDiscountAmt));

        v.findViewById(R.id.rb_amount).performClick();
        // In amount mode, 300 exceeds the 240 net sales.
        amount.setText("300");
        Host.idleUntil(() -> ShadowToast.showedToast("The discount is more than the net sales"), WAIT);
        // Clears the toasts seen so far, so the wait below can only pass if Apply itself shows the
        // toast again.
        ShadowToast.reset();
        v.findViewById(R.id.btn_apply).performClick();
        Host.idleUntil(() -> ShadowToast.showedToast("The discount is more than the net sales"), WAIT);
        // Apply left the sheet open and the cart total unchanged.
        assertTrue(sheet.isAdded());
        assertEquals("$289.80", text(cart, R.id.tv_totalAmt));
    }

    @Test
    public void instantDiscountIsOffWhereTheShopDoesNotAllowIt() {
        // Logs in through Demo Cafe's shop row. A single roll is enough here, since no discount is
        // ever applied.
        MainActivity main = cartWithSpringRolls("cashier@demo", "Demo Cafe", "1");
        menuAction(main, R.id.action_custom_discount);
        assertTrue(ShadowToast.showedToast("Instant discount is currently disabled !"));
        // menuAction has already idled the looper, so a missing fragment shows the sheet was never
        // added.
        assertNull(cartFragment(main).getChildFragmentManager().findFragmentByTag("customDiscount"));
    }

    @Test
    public void promoCodeFromThePromoDialogIsAppliedAndTheCartRefreshed() {
        MainActivity main = cartWithSpringRolls("cashier2@demo", null, "2");
        View cart = cartView(main);
        // Opens the dialog through MainActivity directly, not through a toolbar item.
        main.showPromoDialog();
        Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.et_promo)).setText("WELCOME10");
        promo.findViewById(R.id.apply).performClick();

        // The code takes off the same $24.00 and reaches the same $260.82 total as the 10% list
        // discount.
        Host.idleUntil(() -> "$24.00".equals(text(cart, R.id.tv_promotionAmt)), WAIT);
        assertFalse(promo.isShowing());
        assertTrue(ShadowToast.showedToast("Promo Applied"));
        assertEquals("$260.82", text(cart, R.id.tv_totalAmt));
    }

    @Test
    public void promoDialogNeedsACodeAndAnUnknownCodeIsRefused() {
        MainActivity main = cartWithSpringRolls("cashier2@demo", null, "2");
        View cart = cartView(main);
        main.showPromoDialog();
        Dialog promo = ShadowDialog.getLatestDialog();
        // The empty code is rejected without any idling: the toast is already recorded and the
        // dialog stays up.
        promo.findViewById(R.id.apply).performClick();
        assertTrue(ShadowToast.showedToast("Please enter a promo code"));
        assertTrue(promo.isShowing());

        ((EditText) promo.findViewById(R.id.et_promo)).setText("NOPE");
        promo.findViewById(R.id.apply).performClick();
        Host.idleUntil(() -> ShadowToast.showedToast("Invalid Promo Code !"), WAIT);
        assertEquals(View.GONE, cart.findViewById(R.id.container_promotion).getVisibility());
        assertEquals("$289.80", text(cart, R.id.tv_totalAmt));
    }

    // ---- an order with items, through the app's screens ----

    /**
     * A cash counter logs in, starts the offered shift, taps "new order" (where the shop uses
     * tables: dine-in at the first table, done), adds Spring Rolls in the quantity typed on the
     * keypad sheet (long press on Add) and opens the cart from the menu's toolbar.
     */
    private MainActivity cartWithSpringRolls(String email, String shop, String quantity) {
        MainActivity main = login(host, email, shop);
        // Waits until the shift sheet is up, then waits for it to close once the shift has
        // started.
        DialogFragment shift = sheet(main.getSupportFragmentManager(), "SHIFT_START_BOTTOMSHEET");
        shift.requireView().findViewById(R.id.btn_start_shift).performClick();
        Host.idleUntil(() -> !shift.isAdded(), WAIT);

        main.findViewById(R.id.fab_new_order).performClick();
        MainActivity home = main;
        // A one-slot array lets the lambda record the intent it polled. The wait ends either on a
        // queued screen (a shop with tables, which opens order info) or on the menu list appearing
        // in the same activity.
        Intent[] next = new Intent[1];
        Host.idleUntil(() -> (next[0] = Host.nextActivityIntent()) != null || home.findViewById(R.id.menu_list) != null, WAIT);
        if (next[0] != null) {
            Activity orderInfo = host.launch(next[0]);
            // Picks the first table row and confirms with Done. The menu then comes up in the
            // MainActivity that host.follow returns.
            RecyclerView tables = rows(orderInfo, R.id.rv_table);
            tables.getChildAt(0).findViewById(R.id.container_root).performClick();
            menuAction(orderInfo, R.id.btn_done);
            main = host.follow(WAIT);
        }

        RecyclerView dishes = rows(main, R.id.menu_list);
        // A long press on Add opens the quantity keypad instead of adding one item.
        rowShowing(dishes, "Spring Roll").findViewById(R.id.btn_add_init).performLongClick();
        DialogFragment keypad = sheet(main.getSupportFragmentManager(), "quantity_bottom_sheet");
        int[] digits = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        // Each character of quantity picks its button by digit − '0', so "2" taps btn_2 and "12"
        // taps btn_1 then btn_2. A non-digit character falls outside the array.
        for (char digit : quantity.toCharArray()) keypad.requireView().findViewById(digits[digit - '0']).performClick();
        keypad.requireView().findViewById(R.id.btn_add_to_cart).performClick();
        Host.idleUntil(() -> !keypad.isAdded(), WAIT);

        menuAction(main, R.id.btn_order_list);
        // This is an effectively final copy for the lambda, since main may have been reassigned
        // above.
        MainActivity shown = main;
        // The cart is ready once its fragment has a view and its order list shows at least one
        // row.
        Host.idleUntil(() -> cartFragment(shown) != null && cartFragment(shown).getView() != null
                && ((RecyclerView) cartView(shown).findViewById(R.id.orderlist_rview)).getChildCount() > 0, WAIT);
        return main;
    }

    /**
     * Host.login's steps with the longer login wait, and the shop row's inner layout tapped, where
     * ShopListAdapter listens (Host.clickRowWithText taps the card around it).
     */
    static MainActivity login(Host host, String email, String shop) {
        host.launch(SplashScreenActivity.class);
        LoginActivity login = host.follow(WAIT);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(Host.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // Uses LOGIN_WAIT, since this step includes the token request. A user with several shops
        // lands on the shop list, and any other user goes straight to MainActivity.
        Activity next = host.follow(LOGIN_WAIT);
        if (next instanceof ShopLoginActivity) {
            RecyclerView shops = next.findViewById(R.id.rv_shop_list);
            Host.idleUntil(() -> shops.getChildCount() > 0, WAIT);
            // The shop is picked by the row showing the given name, and the wait after the tap is
            // again LOGIN_WAIT.
            rowShowing(shops, shop).findViewById(R.id.shop_list_item_parent_layout).performClick();
            next = host.follow(LOGIN_WAIT);
        }
        // The cast throws ClassCastException if login ended on any other screen.
        return (MainActivity) next;
    }

    private static Fragment cartFragment(FragmentActivity activity) {
        // Returns null until the cart has been opened with the "cart" tag.
        return activity.getSupportFragmentManager().findFragmentByTag("cart");
    }

    private static View cartView(FragmentActivity activity) {
        // requireView throws IllegalStateException while the cart fragment has no view.
        return cartFragment(activity).requireView();
    }

    private static String text(View root, int id) {
        // The id must name a TextView, otherwise the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user taps the item of the toolbar's inflated menu (overflow included), as the menu dispatches it. */
    static void menuAction(Activity activity, int itemId) {
        // Finds the first Toolbar in the window's view tree, then waits until its menu holds the
        // item.
        Toolbar toolbar = toolbar(activity.getWindow().getDecorView());
        Host.idleUntil(() -> toolbar.getMenu().findItem(itemId) != null, WAIT);
        // Fails the test if the item exists but is hidden, so a hidden action is never dispatched.
        assertTrue(toolbar.getMenu().findItem(itemId).isVisible());
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        Host.idle();
    }

    static Toolbar toolbar(View view) {
        // This is a depth-first search that returns the first Toolbar met in child order, or null
        // if the tree has none.
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list once its screen shows it with rows. */
    static RecyclerView rows(Activity activity, int listId) {
        // Polls because the list may be inflated after the screen starts and filled only once its
        // data arrives.
        Host.idleUntil(() -> activity.findViewById(listId) != null && ((RecyclerView) activity.findViewById(listId)).getChildCount() > 0, WAIT);
        return activity.findViewById(listId);
    }

    static DialogFragment sheet(FragmentManager fragments, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        // Waits for both the tag and the fragment's view, so callers can call requireView at once.
        // The cast fails if the tag names a fragment that is not a DialogFragment.
        Host.idleUntil(() -> (found[0] = (DialogFragment) fragments.findFragmentByTag(tag)) != null && found[0].getView() != null, WAIT);
        return found[0];
    }

    static View rowShowing(RecyclerView list, String text) {
        // Looks only at the children the RecyclerView currently has attached, unlike
        // CounterSteps.shownRow, which also checks isShown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.viewShowsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // Fails at once instead of waiting, so callers wait for the list's rows before calling it.
        throw new AssertionError("no row shows " + text);
    }
}
