/*
 * Robolectric tests that drive order taking end to end: logging in, starting an order, choosing
 * the service with its table, token or delivery details, adding dishes from the menu, search,
 * quantity keypad and option screens, and reacting when another terminal bills or deletes the
 * order. Each test gets a fresh Host from setUp and stops it in tearDown. Steps come from the
 * statically imported OrderSteps helpers, and the tests wait with Host.idleUntil, Host.await or
 * settle before asserting. Outcomes are checked both on screen and in the server's copy of the
 * order, keyed by the static AppData.tempOrderId that the app and the tests share. Moves between
 * screens go through host.follow, which hands back the next activity.
 */
package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.OrderSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.OptionAddonActivity;
import com.syvinor.restaurants.activities.OrderInfoActivity;
import com.syvinor.restaurants.activities.SearchActivity;
import com.syvinor.restaurants.customWidget.DeletedOrderDialog;
import com.syvinor.restaurants.customWidget.SelectionDialog;
import com.syvinor.restaurants.fragments.MenuListFragment;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Taking an order. Cart, send to queue and landscape: CartJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class OrderTakingJobsTest {
    /**
     * Per-test app host; every helper and server query below goes through it.
     */
    private Host host;

    @Before
    public void setUp() {
        // A new Host for each test, so no test depends on screens or orders left by another.
        host = Host.start();
    }

    @After
    public void tearDown() {
        // Stopped after each test, whether it passed or failed.
        host.stop();
    }

    /** The home screen's button gets a new order id; a table shop asks the service type first. */
    @Test
    public void newOrderButtonGetsAnOrderAndAsksTheServiceType() {
        // A null shop name here contrasts with the named shop used for the token-shop tests.
        MainActivity home = login(host, "waiter@demo", null);
        home.findViewById(R.id.fab_new_order).performClick();
        OrderInfoActivity info = host.follow(WAIT);

        // The flag is true when the order starts from the home button; from the cart's reference
        // row it is false, as checked further down.
        assertTrue(info.getIntent().getBooleanExtra("setServiceTypeMandatory", false));
        Chip dineIn = info.findViewById(R.id.cp_dine_in);
        // The chip is only checked once it is shown, because the service screen fills in after
        // loading.
        Host.idleUntil(() -> dineIn.isShown(), WAIT);
        assertTrue(dineIn.isChecked());
        // The same id must appear in AppData, in shared preferences and on the server, where the
        // new order starts with no items.
        int id = AppData.tempOrderId;
        assertEquals(id, SharedPrefUtil.getInstance().getTempOrderId(info));
        JsonObject order = serverOrder(host, id);
        assertEquals(id, order.get("temporaryOrderId").getAsInt());
        assertEquals(0, order.getAsJsonArray("orderItemList").size());
    }

    /** In a token shop, from the drawer: no service type is asked; the menu opens. */
    @Test
    public void drawerNewOrderInATokenShopOpensTheMenu() {
        MainActivity home = login(host, "cashier@demo", "Demo Cafe");
        int before = AppData.tempOrderId;
        tapDrawerItem(home, R.id.menu_new_order);
        // The new id arrives asynchronously, so the test waits for it to change before checking
        // the fragment that follows.
        Host.idleUntil(() -> AppData.tempOrderId != before, WAIT);
        settle();

        // No activity was started: in a token shop the menu opens as a fragment inside the home
        // activity instead of the service screen.
        assertNull(Host.nextActivityIntent());
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        assertTrue(shown instanceof MenuListFragment);
        assertEquals("Menu", home.getSupportActionBar().getTitle());
        menuRow(home, "Spring Roll");
    }

    /** The table chosen for a new order is sent with its first item; the cart shows it. */
    @Test
    public void tableChosenFirstGoesWithTheFirstItem() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T2");
        // The chosen table is held here until the first item is sent; after that it is cleared and
        // the table appears on the server order.
        assertNotNull(AppData.queryProcessOrder);

        addFromMenu(menu, "Spring Roll");
        openCart(menu);

        expectText(menu, R.id.tv_service_type, "Dine In");
        expectText(menu, R.id.tv_assigned_reference, "T2");
        assertNull(AppData.queryProcessOrder);
        assertEquals("T2", serverOrder(host, AppData.tempOrderId).get("tableNo").getAsString());
    }

    /**
     * From the cart: the reference row reopens the service screen on the cart's service; a
     * delivery needs its contact details, and its fee joins the totals; food delivery drops the fee.
     */
    @Test
    public void referenceRowChangesTheServiceAtOnce() {
        // The table choice is sent with the first item, so one item is added before the cart can
        // show a reference row.
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T3");
        addFromMenu(menu, "Spring Roll");
        openCart(menu);

        menu.findViewById(R.id.container_reference).performClick();
        OrderInfoActivity info = host.follow(WAIT);
        // Reopened from the cart, the service screen is not mandatory, and it starts on the cart's
        // current service, Dine In.
        assertFalse(info.getIntent().getBooleanExtra("setServiceTypeMandatory", false));
        Chip delivery = info.findViewById(R.id.cp_restaurant_delivery);
        Host.idleUntil(delivery::isShown, WAIT);
        assertTrue(((Chip) info.findViewById(R.id.cp_dine_in)).isChecked());
        delivery.performClick();
        expectText(info, R.id.tv_delivery_charge, "50");
        tapToolbarItem(info, R.id.appbar, R.id.btn_done);
        assertEquals("Please enter a name", String.valueOf(((TextInputLayout) info.findViewById(R.id.il_contact_name)).getError()));
        assertEquals("Please enter a phone number", String.valueOf(((TextInputLayout) info.findViewById(R.id.il_contact_no)).getError()));
        assertEquals("Please enter a valid address", String.valueOf(((TextInputLayout) info.findViewById(R.id.il_delivery_address)).getError()));
        // With the required fields empty, Done only shows field errors and starts no activity.
        assertNull(Host.nextActivityIntent());

        ((EditText) info.findViewById(R.id.tv_contact_name)).setText("Rahim");
        ((EditText) info.findViewById(R.id.tv_contact_no)).setText("01700000002");
        ((EditText) info.findViewById(R.id.tv_delivery_address)).setText("5 Lake Road");
        tapToolbarItem(info, R.id.appbar, R.id.btn_done);
        MainActivity cart = host.follow(WAIT);
        expectText(cart, R.id.tv_service_type, "Delivery");
        expectText(cart, R.id.tv_delivery_charge_amt, "$50.00");
        // The two totals differ by exactly the fee shown on the service screen: 194.90 − 144.90 =
        // 50.00, so the switch to food delivery removes just the fee.
        expectText(cart, R.id.tv_totalAmt, "$194.90");
        assertEquals("Rahim", serverOrder(host, AppData.tempOrderId).getAsJsonObject("deliveryDetails").get("contactName").getAsString());

        cart.findViewById(R.id.container_reference).performClick();
        OrderInfoActivity again = host.follow(WAIT);
        Chip service = again.findViewById(R.id.cp_delivery_service);
        Host.idleUntil(service::isShown, WAIT);
        // The second visit opens on the delivery service saved before, not on Dine In.
        assertTrue(((Chip) again.findViewById(R.id.cp_restaurant_delivery)).isChecked());
        service.performClick();
        settle();
        tapToolbarItem(again, R.id.appbar, R.id.btn_done);
        MainActivity last = host.follow(WAIT);
        expectText(last, R.id.tv_service_type, "Food Delivery Service");
        expectText(last, R.id.tv_totalAmt, "$144.90");
        assertEquals(View.GONE, last.findViewById(R.id.container_delivery_charge).getVisibility());
    }

    /** In a token shop: the service page (here takeaway) picks a free token from the list. */
    @Test
    public void tokenShopPicksAManualToken() {
        MainActivity home = login(host, "cashier@demo", "Demo Cafe");
        tapDrawerItem(home, R.id.menu_new_order);
        addFromMenu(home, "Spring Roll");
        openCart(home);

        home.findViewById(R.id.container_reference).performClick();
        OrderInfoActivity info = host.follow(WAIT);
        Chip takeaway = info.findViewById(R.id.cp_take_away);
        Host.idleUntil(takeaway::isShown, WAIT);
        takeaway.performClick();
        settle();
        // The takeaway page is the fragment tagged f1; settle has run first so that the page
        // exists before its token list is read.
        View page = info.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        tapText(page.findViewById(R.id.rv_token), "3");
        tapToolbarItem(info, R.id.appbar, R.id.btn_done);

        MainActivity cart = host.follow(WAIT);
        expectText(cart, R.id.tv_service_type, "Takeaway");
        expectText(cart, R.id.tv_assigned_reference, "3");
        // The token picked on the page reaches both the cart's reference row and the server's
        // tokenNo.
        assertEquals("3", serverOrder(host, AppData.tempOrderId).get("tokenNo").getAsString());
    }

    /** The menu shows its categories as tabs and items with prices; adding one puts it in the cart. */
    @Test
    public void menuShowsCategoriesAndPricesAndAddsAnItem() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T1");
        // Polls until the tab layout exists and holds all three categories, because the menu loads
        // asynchronously.
        TabLayout tabs = Host.await(() -> menu.findViewById(R.id.category_tabs), t -> t.getTabCount() == 3, WAIT);
        assertEquals("Starters", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Mains", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("Drinks", String.valueOf(tabs.getTabAt(2).getText()));

        tapTab(menu, "Drinks");
        View drink = menuRow(menu, "Soft Drink");
        assertEquals("$60.00", text(drink, R.id.item_price));
        addFromMenu(menu, "Soft Drink");

        assertEquals(View.VISIBLE, drink.findViewById(R.id.qty_ticker).getVisibility());
        assertEquals("1", text(drink, R.id.tv_qty));
        openCart(menu);
        View line = cartRow(menu, "Soft Drink");
        assertEquals("$60.00", text(line, R.id.item_price));
    }

    /** The system restores the menu screen: the menu shows again and adds an item. */
    @Test
    public void aRestoredMenuStillAddsAnItem() {
        // host.restore hands back the recreated activity; the steps after it act on that instance
        // and not on the old one.
        MainActivity menu = host.restore(newOrderAtTable(host, login(host, "waiter@demo", null), "T1"));
        tapTab(menu, "Drinks");
        addFromMenu(menu, "Soft Drink");
    }

    /** Search finds dishes of every category by name, with category and price, and adds them. */
    @Test
    public void searchFindsDishesAcrossCategoriesAndAddsThem() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T1");
        menuRow(menu, "Spring Roll");
        tapToolbarItem(menu, R.id.toolbar, R.id.btn_search);
        SearchActivity search = host.follow(WAIT);
        SearchView query = search.findViewById(R.id.searchView);
        RecyclerView found = search.findViewById(R.id.rview_searchItems);

        // An upper-case query still finds "Soft Drink", so the match ignores case; "Spring Roll"
        // must drop out of the results.
        query.setQuery("DRINK", false);
        View drink = row(found, "Soft Drink", R.id.item_list_root);
        assertEquals("Drinks", text(drink, R.id.tv_item_category_title));
        assertEquals("$60.00", text(drink, R.id.item_price));
        assertNull(shownText(found, "Spring Roll"));
        drink.findViewById(R.id.btn_add_init).performClick();
        // The add is checked on the server copy, because search adds without leaving the search
        // screen.
        Host.idleUntil(() -> serverQuantity("Soft Drink") == 1, WAIT);

        query.setQuery("sushi", false);
        View notFound = search.findViewById(R.id.container_not_found);
        // settle runs on every poll so that pending filtering can post the not-found view before
        // isShown is read.
        Host.idleUntil(() -> {
            settle();
            return notFound.isShown();
        }, WAIT);
    }

    /** + and - change the line by one (debounced); a long press takes a typed quantity. */
    @Test
    public void plusMinusAndTypedQuantityChangeTheLine() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T5");
        addFromMenu(menu, "Spring Roll");
        View row = menuRow(menu, "Spring Roll");
        TextView qty = row.findViewById(R.id.tv_qty);

        // Each step waits for its toast, then checks both the row's quantity and the server total.
        expectToast("Cart Updated", () -> row.findViewById(R.id.btn_plus).performClick());
        assertEquals("2", qty.getText().toString());
        assertEquals(2, serverQuantity("Spring Roll"));
        expectToast("Cart Updated", () -> row.findViewById(R.id.btn_minus).performClick());
        assertEquals("1", qty.getText().toString());
        assertEquals(1, serverQuantity("Spring Roll"));

        // A long press on plus opens the keypad sheet instead of adding one.
        row.findViewById(R.id.btn_plus).performLongClick();
        DialogFragment keypad = sheet(menu, "quantity_bottom_sheet");
        EditText typed = keypad.requireView().findViewById(R.id.et_qty);
        assertEquals("1", typed.getText().toString());
        // The keypad opens holding the current quantity, "1", so it is cleared before 4 is typed;
        // the result is a set quantity of 4, not 1 + 4.
        keypad.requireView().findViewById(R.id.btn_clear).performClick();
        settle();
        keypad.requireView().findViewById(R.id.btn_4).performClick();
        settle();
        assertEquals("4", typed.getText().toString());
        expectToast("Cart Updated", () -> keypad.requireView().findViewById(R.id.btn_add_to_cart).performClick());
        Host.idleUntil(() -> !keypad.isAdded(), WAIT);
        assertEquals(4, serverQuantity("Spring Roll"));
        expectMenuQuantity(menu, "Spring Roll", "4");
    }

    /** Minus on a dish with several variants in the cart asks which one to lower. */
    @Test
    public void variantPickerLowersTheChosenVariant() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T6");
        tapTab(menu, "Mains");
        // Each add of a dish with options goes through the option screen, and each pass ends as a
        // separate cart line.
        menuRow(menu, "Chicken Burger").findViewById(R.id.btn_add_init).performClick();
        OptionAddonActivity regular = host.follow(WAIT);
        regular.findViewById(R.id.btn_plus).performClick();
        finishOptions(menu, regular);
        menuRow(menu, "Chicken Burger").findViewById(R.id.btn_add_init).performClick();
        OptionAddonActivity large = host.follow(WAIT);
        tapText(large.findViewById(R.id.option_parent), "Large (80.0)");
        finishOptions(menu, large);
        // Regular was raised to 2 and Large added once, so the dish total is 2 + 1 = 3.
        expectMenuQuantity(menu, "Chicken Burger", "3");
        View row = menuRow(menu, "Chicken Burger");

        row.findViewById(R.id.btn_minus).performClick();
        SelectionDialog picker = sheet(menu, SelectionDialog.class);
        RecyclerView variants = picker.requireView().findViewById(R.id.rv_which_one);
        assertNotNull(row(variants, "Chicken Burger (1)", R.id.parent_variant));
        // After the "(2)" entry is picked, both lines hold 1 and the dish total falls from 3 to 2,
        // so the line that held two is the one lowered.
        tapText(variants, "Chicken Burger (2)");
        Host.idleUntil(() -> serverQuantity("Chicken Burger") == 2, WAIT);
        JsonArray lines = serverOrder(host, AppData.tempOrderId).getAsJsonArray("orderItemList");
        assertEquals(1, lines.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(1, lines.get(1).getAsJsonObject().get("quantity").getAsInt());
        // Choosing a variant closes the picker.
        assertFalse(picker.isAdded());
        row.findViewById(R.id.btn_minus).performClick();
        sheet(menu, SelectionDialog.class);
        // The picker is opened again and left open while the system restores the activity.
        host.restoreClosing(menu, SelectionDialog.class); // by the system, with the picker open
    }

    /**
     * Once another terminal has billed the order, changes are refused ("Order Locked");
     * once it is deleted there, the deleted-order dialog offers a new order.
     */
    @Test
    public void changesAreRefusedOnceBilledOrDeletedElsewhere() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T1");
        addFromMenu(menu, "Spring Roll");
        int id = AppData.tempOrderId;
        String counter = otherTerminal(host, "cashier2@demo");
        // Another terminal bills the order directly through the server; status 1 is the success
        // the rest of the test depends on.
        assertEquals(1, post(host, counter, "generate-bill", "temporaryOrderId", id).get("status").getAsInt());

        View row = menuRow(menu, "Spring Roll");
        // The billed order refuses the change: the toast reads "Order Locked" and the server
        // quantity stays at 1.
        expectToast("Order Locked", () -> row.findViewById(R.id.btn_plus).performClick());
        assertEquals(1, serverQuantity("Spring Roll"));

        assertEquals(1, post(host, counter, "mark-wastage", "temporaryOrderId", id).get("status").getAsInt());
        // After the other terminal marks the order as wastage, the same plus tap meets a deleted
        // order and opens the deleted-order dialog.
        row.findViewById(R.id.btn_plus).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DeletedOrderDialog, WAIT);
        Dialog deleted = ShadowDialog.getLatestDialog();
        assertTrue(deleted.isShowing());
        assertNotNull(shownText(deleted.getWindow().getDecorView(), "This order no longer exists."));
        deleted.findViewById(R.id.btn_yes).performClick();
        // Accepting the dialog gives a new order id and clears the cart.
        Host.idleUntil(() -> AppData.tempOrderId != id, WAIT);
        assertNull(AppData.cart);
    }

    /** The option screen lists the choices and add-ons with prices; the server prices the line. */
    @Test
    public void optionsAndAddOnsPriceTheLine() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T2");
        tapTab(menu, "Mains");
        menuRow(menu, "Chicken Burger").findViewById(R.id.btn_add_init).performClick();
        OptionAddonActivity options = host.follow(WAIT);
        assertEquals("Chicken Burger", String.valueOf(options.getSupportActionBar().getTitle()));
        View choices = options.findViewById(R.id.option_parent);
        assertNotNull(shownText(choices, "Size (Required)"));
        // The required Size group opens with the zero-priced Regular choice already selected.
        assertTrue(((RadioButton) shownText(choices, "Regular (0.0)")).isChecked());

        tapText(choices, "Large (80.0)");
        tapText(choices, "Cheese (40.0)");
        tapText(choices, "BBQ (15.0)");
        options.findViewById(R.id.btn_plus).performClick();
        assertEquals("2", text(options, R.id.tv_qty));
        finishOptions(menu, options);

        openCart(menu);
        View line = cartRow(menu, "Chicken Burger");
        // The add-ons come to 80 + 40 + 15 = 135 per unit, and the server's $970.00 for two is 485
        // per unit.
        assertEquals("$970.00", text(line, R.id.item_price));
        assertEquals("2", text(line, R.id.tv_qty));
        // Each chosen extra is listed on its own line: three spaces, a plus, the name and the
        // price without decimals, each ending in a newline.
        assertEquals("   +Large (80)\n   +Cheese (40)\n   +BBQ (15)\n", text(line, R.id.item_desc));
    }

    /** A choice whose price setting replaces the base price (Pizza sizes) sets the line price. */
    @Test
    public void choicePriceReplacesTheBasePrice() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T4");
        tapTab(menu, "Mains");
        menuRow(menu, "Pizza").findViewById(R.id.btn_add_init).performClick();
        OptionAddonActivity options = host.follow(WAIT);
        // The choice's price replaces the base price rather than adding to it, so one Medium pizza
        // costs exactly $700.00.
        tapText(options.findViewById(R.id.option_parent), "Medium (+700.0)");
        finishOptions(menu, options);

        openCart(menu);
        assertEquals("$700.00", text(cartRow(menu, "Pizza"), R.id.item_price));
    }

    /** A cart that earns the free-drink offer opens its sheet, and Add puts the free dish in. */
    @Test
    public void earnedOfferOpensItsSheetAndAddsTheFreeDish() {
        MainActivity menu = newOrderAtTable(host, login(host, "waiter@demo", null), "T3");
        menuRow(menu, "Spring Roll").findViewById(R.id.btn_add_init).performLongClick();
        DialogFragment keypad = sheet(menu, "quantity_bottom_sheet");
        keypad.requireView().findViewById(R.id.btn_9).performClick();
        // Nine units are added in one step from the keypad, and that is the cart that earns the
        // offer checked next.
        expectToast("Added To Cart", () -> keypad.requireView().findViewById(R.id.btn_add_to_cart).performClick());

        DialogFragment offer = sheet(menu, "OPTION_ADD_ON_BOTTOM_SHEET");
        assertEquals("Soft Drink", text(offer.requireView(), R.id.tv_free_item));
        expectToast("Added to cart", () -> offer.requireView().findViewById(R.id.btn_add_free_item).performClick());

        openCart(menu);
        View free = cartRow(menu, "Soft Drink");
        assertEquals(View.VISIBLE, free.findViewById(R.id.badge_free).getVisibility());
        // The free line shows its badge and hides the delete button.
        assertEquals(View.INVISIBLE, free.findViewById(R.id.btn_delete).getVisibility());
        assertEquals("$1080.00", text(menu, R.id.tv_subtotalAmt));
    }

    /**
     * Reads the server's copy of the current order and adds up the quantities of every line with
     * this title, so the variants of one dish, which are separate lines, count together; a dish
     * not in the order gives 0.
     */
    private int serverQuantity(String dish) {
        int n = 0;
        for (JsonElement line : serverOrder(host, AppData.tempOrderId).getAsJsonArray("orderItemList")) {
            JsonObject l = line.getAsJsonObject();
            if (dish.equals(l.get("title").getAsString())) n += l.get("quantity").getAsInt();
        }
        return n;
    }

    /** Done on the option screen; once it has closed, its result reaches the menu as Android hands it back. */
    private static void finishOptions(MainActivity menu, OptionAddonActivity options) {
        expectToast("Cart Updated", () -> options.findViewById(R.id.btn_done).performClick());
        assertTrue(options.isFinishing());
        // Robolectric does not deliver activity results by itself, so the option screen's result
        // code and intent are handed to the menu by hand, and settle lets the menu act on them.
        shadowOf(menu).receiveResult(options.getIntent(), shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        settle();
    }
}
