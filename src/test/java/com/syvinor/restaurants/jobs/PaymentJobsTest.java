/*
 * Drives the app's payment, order-closing, cash-change and receipt screens in Robolectric, tapping
 * views the way a cashier would and asserting on the screens, toasts, printer output and server
 * records that follow. Each test builds a fresh Host and a CounterSteps around it in setUp; the
 * steps log in, open a shift and fill the cart, and tearDown releases them before the host stops.
 * Private helpers chain the common screen hops, from cart to customer info to payment selection to
 * the close-success screen, each waiting on host.follow(WAIT) for the next activity. Amounts in
 * the asserts come from a cart of a spring roll and a soft drink with net sales of 180: 180 plus a
 * 5% service charge is 189, and 15% VAT on that gives 217.35.
 */
package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.CounterSteps.WAIT;
import static com.syvinor.restaurants.jobs.CounterSteps.cartView;
import static com.syvinor.restaurants.jobs.CounterSteps.check;
import static com.syvinor.restaurants.jobs.CounterSteps.generateBill;
import static com.syvinor.restaurants.jobs.CounterSteps.printed;
import static com.syvinor.restaurants.jobs.CounterSteps.shownRow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.CustomerInfoActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.PaymentMethodSelectionActivity;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.screens.cash_change.CashChangeActivity;
import com.syvinor.restaurants.screens.order_close_success.OrderCloseSuccessActivity;
import com.syvinor.restaurants.utils.AppData;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Payment and closing an order, and cash change. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PrinterDevice.class)
public class PaymentJobsTest {
    /**
     * Address given to the "Cash" printer in settings; the same string is the key that printed()
     * reads that printer's output by.
     */
    private static final String CASH_PRINTER = "00:11:22:33:44:01";
    /**
     * Phone number whose lookup fills the customer fields, the reward points and a credit limit of
     * 1000.
     */
    private static final String AYESHA = "01700000001";

    private Host host;
    /**
     * Shared by tests and helpers; it owns the login, shift, cart and settings steps and must be
     * released before the host it wraps is stopped.
     */
    private CounterSteps steps;

    @Before
    public void setUp() {
        host = Host.start();
        steps = new CounterSteps(host);
    }

    @After
    public void tearDown() {
        // Steps are released first because they were built on the host that the next line stops.
        steps.release();
        host.stop();
    }

    @Test
    public void customerLookupAndRedeemedPointsLeadToThePaymentScreen() {
        CustomerInfoActivity info = billedOrderToCustomerInfo();
        // 180 net sales with 5% service charge and 15% VAT: 189 × 1.15 = 217.35.
        assertTrue(text(info, R.id.tv_totalAmt).contains("217.35"));

        EditText phone = info.findViewById(R.id.et_customer_phone);
        phone.setText(AYESHA);
        // Pressing Enter in the phone field is what starts the customer lookup; the next line
        // waits until the name field is filled from it.
        phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.idleUntil(() -> text(info, R.id.et_customer_name).equals("Ayesha Khan"), WAIT);
        assertEquals("ayesha@example.com", text(info, R.id.et_customer_email));
        assertEquals("150 points ($ 15)", text(info, R.id.tv_reward_point));
        assertEquals("Credit Limit: 1000.00", text(info, R.id.tv_credit));

        // Redeeming the 150 points takes 15 off, and the click moves on to payment selection with
        // the reduced payable in the netPayable extra.
        info.findViewById(R.id.btn_redeem).performClick();
        PaymentMethodSelectionActivity payment = host.follow(WAIT);
        // 15 off the net sales of 180: 165 + 5% service charge + 15% VAT
        assertEquals(199.24, payment.getIntent().getDoubleExtra("netPayable", 0), 0.001);
        Host.idleUntil(() -> text(payment, R.id.tv_total).equals("$199.24"), WAIT);
    }

    @Test
    public void oneModePaysTheWholeAndPayLaterPlacesTheOrder() {
        PaymentMethodSelectionActivity payment = paymentWithoutCustomer(billedOrderToCustomerInfo());
        RecyclerView modes = payment.findViewById(R.id.rv_payment_mode_single);
        // The mode list fills in asynchronously, so the Visa row is awaited before any reading or
        // clicking.
        Host.idleUntil(() -> shownRow(modes, "Visa") != null, WAIT);
        assertEquals("$217.35", text(payment, R.id.tv_total));

        // Selecting a mode means clicking its row's container_parent; the total then adds that
        // mode's charge.
        shownRow(modes, "Visa").findViewById(R.id.container_parent).performClick();
        // 217.35 × 1.025 = 222.78375, shown rounded to $222.78.
        Host.idle();
        assertEquals("$222.78", text(payment, R.id.tv_total)); // with Visa's 2.5%
        payment.findViewById(R.id.btn_close_order).performClick();
        OrderCloseSuccessActivity done = host.follow(WAIT);

        assertEquals("Visa", text(done, R.id.tv_paid_by));
        // The success screen shows the order total without the Visa charge added.
        assertEquals("$ 217.35", text(done, R.id.tv_total));
        assertTrue(done.findViewById(R.id.btn_done).isShown());
        assertEquals("Completed", AppData.cart.getItems().getOrderStatusText());
        done.findViewById(R.id.btn_done).performClick();
        assertTrue(host.follow(WAIT) instanceof MainActivity);
    }

    @Test
    public void splitAmountsMustCoverThePayable() {
        PaymentMethodSelectionActivity payment = paymentWithoutCustomer(billedOrderToCustomerInfo());
        RecyclerView modes = payment.findViewById(R.id.rv_payment_modes_split);
        // The split chip is only clicked once it is shown; afterwards the split list gets its own
        // Visa row.
        Host.idleUntil(() -> payment.findViewById(R.id.chip_shouldSplit).isShown(), WAIT);
        payment.findViewById(R.id.chip_shouldSplit).performClick();
        Host.idleUntil(() -> shownRow(modes, "Visa") != null, WAIT);

        ((EditText) shownRow(modes, "Cash").findViewById(R.id.et_payment_amount)).setText("100");
        // an amount typed and cleared again no longer counts
        EditText visaAmount = shownRow(modes, "Visa").findViewById(R.id.et_payment_amount);
        visaAmount.setText("117.35");
        visaAmount.setText("");
        // Cash 100 alone is short of 217.35, so closing must not leave the payment screen.
        payment.findViewById(R.id.btn_close_order).performClick();
        Host.idle();
        // Null means no activity was started by the close click.
        assertNull(Host.nextActivityIntent());
        assertTrue(payment.findViewById(R.id.btn_close_order).isShown());

        // Visa's auto-fill takes the rest
        View visa = shownRow(modes, "Visa");
        // Visa's amount field is focused before autofill is tapped, as a user would do it.
        visa.findViewById(R.id.et_payment_amount).requestFocus();
        visa.findViewById(R.id.btn_autofill).performClick();
        // The remainder is 217.35 − 100 = 117.35.
        assertEquals("117.35", text(visa, R.id.et_payment_amount));
        // 117.35 × 1.025 = 120.28, Visa's share including its charge.
        assertEquals("Payable $ 120.28", text(visa, R.id.tv_inc_payment_charge));
        // Cash 100 plus Visa 120.28 gives 220.28.
        assertEquals("Net Payable: $ 220.28", text(payment, R.id.tv_inc_payment_charge));
        payment.findViewById(R.id.btn_close_order).performClick();
        OrderCloseSuccessActivity done = host.follow(WAIT);

        String paidBy = text(done, R.id.tv_paid_by);
        // paidBy is also the failure message, so a failing run shows what the screen listed.
        assertTrue(paidBy, paidBy.contains("Cash") && paidBy.contains("Visa"));
        assertEquals("$220.28", text(done, R.id.tv_payment_amount_with_charge));
    }

    @Test
    public void theDueModeStaysWithinTheCustomersCreditLimit() {
        CustomerInfoActivity info = billedOrderToCustomerInfo();
        EditText phone = info.findViewById(R.id.et_customer_phone);
        phone.setText(AYESHA);

        // no lookup: no credit limit known
        info.findViewById(R.id.btn_proceed).performClick();
        PaymentMethodSelectionActivity payment = host.follow(WAIT);
        // The phone was typed but never looked up, so the due payment is checked against no known
        // credit limit and is refused.
        payDue(payment);
        Host.idle();
        assertEquals("Due amount is exceeding credit limit!", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextActivityIntent());
        // Finishing the payment screen returns to the customer screen, whose phone field still
        // holds the number.
        payment.finish();

        // looked up: 1000 left on credit
        phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The credit text is awaited so that the lookup has finished before Proceed is tapped
        // again.
        Host.idleUntil(() -> text(info, R.id.tv_credit).equals("Credit Limit: 1000.00"), WAIT);
        info.findViewById(R.id.btn_proceed).performClick();
        PaymentMethodSelectionActivity second = host.follow(WAIT);
        payDue(second);
        // Within the 1000 credit the same due payment goes through to the success screen.
        OrderCloseSuccessActivity done = host.follow(WAIT);
        assertEquals("Due", text(done, R.id.tv_paid_by));
    }

    @Test
    public void payFirstPaysThenTheOrderIsSentCompletedAndItsReceiptPrinted() {
        // With this shop setting the payment screen's button reads Complete Payment and the order
        // is paid before it goes to the kitchen.
        steps.shopSetting(2, "salesSettings.kotType", 1);
        MainActivity home = steps.counterWithShift("cashier@demo", "Demo Cafe");
        cashPrinterWithTextPrint(home);
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll");
        cartView(main).findViewById(R.id.btn_proceed_payment).performClick();
        PaymentMethodSelectionActivity payment = host.follow(WAIT);
        Host.idleUntil(() -> shownRow(payment.findViewById(R.id.rv_payment_mode_single), "Cash") != null, WAIT);
        assertEquals("Complete Payment", text(payment, R.id.btn_close_order));

        payment.findViewById(R.id.btn_close_order).performClick();
        OrderCloseSuccessActivity done = host.follow(WAIT);
        // Paying marks the order Paid; only sending to the kitchen and closing on the success
        // screen make it Completed.
        assertEquals("Paid", AppData.cart.getItems().getOrderStatusText());
        assertTrue(done.findViewById(R.id.container_close_order_actions).isShown());

        done.findViewById(R.id.btn_send_kitchen).performClick();
        Host.idleUntil(() -> "Order Sent to Kitchen".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        done.findViewById(R.id.btn_close_order).performClick();
        Host.idleUntil(() -> "Order Closed".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals("Completed", AppData.cart.getItems().getOrderStatusText());
        assertTrue(host.follow(WAIT) instanceof MainActivity);
        // The receipt's closing line is awaited so that the whole receipt has been printed before
        // its content is checked.
        Host.idleUntil(() -> printed(CASH_PRINTER).contains("Thank you, come again!"), WAIT);
        String receipt = printed(CASH_PRINTER);
        assertTrue(receipt.contains("Order#" + AppData.cart.getItems().getOrderNo()));
        assertTrue(receipt.contains("1x  Spring Roll"));
        assertTrue(receipt.contains("Paid Through Cash"));
    }

    @Test
    public void aSingleModeClosesTheOrderAtOnce() throws Exception {
        // Reads the server's shop list by reflection and takes the element at index 1.
        Object shop = ((List<?>) CounterSteps.field(CounterSteps.field(host.server, "data"), "shops")).get(1);
        // Keeps only the first payment mode of that shop, which the assert below shows is Cash.
        steps.shopSetting(2, "paymentModes", new ArrayList<>(((List<?>) CounterSteps.field(shop, "paymentModes")).subList(0, 1)));
        MainActivity main = steps.cartWith(steps.counterWithShift("cashier@demo", "Demo Cafe"), "Starters", "Spring Roll");

        cartView(main).findViewById(R.id.btn_proceed_payment).performClick();
        PaymentMethodSelectionActivity payment = host.follow(WAIT);
        // With one mode left the payment goes through without a button press, shown by the toast.
        Host.idleUntil(() -> "Payment Successful".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        // The main looper is advanced 300 ms after the toast before the success screen is
        // followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        OrderCloseSuccessActivity done = host.follow(WAIT);
        assertEquals("Cash", text(done, R.id.tv_paid_by));
        // The close button is never shown in this path.
        assertFalse(payment.findViewById(R.id.btn_close_order).isShown());
    }

    @Test
    public void cashReceivedOnTheKeypadShowsTheChange() {
        MainActivity home = steps.counterWithShift("cashier2@demo", null);
        SettingsActivity settings = steps.openSettings(home);
        // With the change calculator on, closing with Cash opens the cash-change keypad instead of
        // the success screen.
        check(settings, R.id.sw_change_calc);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll", "Drinks", "Soft Drink");
        generateBill(main);
        PaymentMethodSelectionActivity payment = paymentWithoutCustomer(customerInfo(main));
        Host.idleUntil(() -> shownRow(payment.findViewById(R.id.rv_payment_mode_single), "Cash") != null, WAIT);
        payment.findViewById(R.id.btn_close_order).performClick();
        CashChangeActivity change = host.follow(WAIT);

        assertEquals("$ 217.35", text(change, R.id.tv_receiveable));
        assertEquals(List.of("$ 300", "$ 500", "$ 1000"), quickAmounts(change));
        // Keys 5, 0, 0 type 500, so the change is 500 − 217.35 = 282.65.
        for (int key : new int[] {R.id.btn_5, R.id.btn_0, R.id.btn_0}) change.findViewById(key).performClick();
        Host.idle();
        assertEquals("$ 282.65", text(change, R.id.tv_change));
        // Each clear removes the last digit: 500 becomes 50, then 5.
        change.findViewById(R.id.btn_clear).performClick();
        change.findViewById(R.id.btn_clear).performClick();
        Host.idle();
        assertEquals("5", text(change, R.id.et_cash_received));
        // 5 is less than 217.35, and the change shows 0 rather than a negative value.
        assertEquals("$ 0", text(change, R.id.tv_change)); // short of the amount due
        quickAmount(change, "$ 300").performClick();
        Host.idle();
        // 300 − 217.35 = 82.65.
        assertEquals("$ 82.65", text(change, R.id.tv_change));

        change.findViewById(R.id.btn_done).performClick();
        OrderCloseSuccessActivity done = host.follow(WAIT);
        assertEquals("$300", text(done, R.id.tv_cash_received));
        assertEquals("$82.65", text(done, R.id.tv_customer_Change));
    }

    @Test
    public void withAutoReceiptPrintTheCashChangePrintsTheReceipt() {
        MainActivity home = steps.counterWithShift("cashier@demo", "Demo Cafe");
        SettingsActivity settings = steps.openSettings(home);
        check(settings, R.id.sw_change_calc);
        // Auto receipt print makes the Done tap on the cash-change screen print the receipt on the
        // Cash printer.
        check(settings, R.id.autoReceiptPrint);
        check(settings, R.id.sw_optimized_print);
        steps.cashPrinter(settings, "Cash", CASH_PRINTER);
        settings.finish();
        MainActivity main = steps.cartWith(home, "Starters", "Spring Roll");
        cartView(main).findViewById(R.id.btn_proceed_payment).performClick();
        PaymentMethodSelectionActivity payment = host.follow(WAIT);
        Host.idleUntil(() -> shownRow(payment.findViewById(R.id.rv_payment_mode_single), "Cash") != null, WAIT);
        payment.findViewById(R.id.btn_close_order).performClick();
        CashChangeActivity change = host.follow(WAIT);

        // Cash received 500 against this order prints a change of 380, so its payable is 120.00.
        quickAmount(change, "$ 500").performClick();
        Host.idle();
        change.findViewById(R.id.btn_done).performClick();
        Host.idleUntil(() -> printed(CASH_PRINTER).contains("Customer Change"), WAIT);
        // (?s) lets .* cross line breaks, so the two receipt lines may be anywhere as long as Cash
        // Received comes before Customer Change.
        assertTrue(printed(CASH_PRINTER).matches("(?s).*Cash Received +500\\.00.*Customer Change +380\\.00.*"));
        assertTrue(host.follow(WAIT) instanceof MainActivity);
    }

    @Test
    public void theReceiptIsEmailedToAValidAddress() {
        OrderCloseSuccessActivity done = paidPayLaterOrder();
        action(done, "Email Receipt");
        assertTrue(done.findViewById(R.id.til_email).isShown());

        ((EditText) done.findViewById(R.id.et_email)).setText("not-an-email");
        // An invalid address sets the field error and starts nothing.
        done.findViewById(R.id.btn_done).performClick();
        assertEquals("Invalid Email", String.valueOf(((TextInputLayout) done.findViewById(R.id.til_email)).getError()));
        assertNull(Host.nextActivityIntent());

        ((EditText) done.findViewById(R.id.et_email)).setText("guest@example.com");
        done.findViewById(R.id.btn_done).performClick();
        Host.idleUntil(() -> "Email sent to customer".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        // The server records each email send; exactly one was made, for this order and address.
        assertEquals(1, host.server.emails().size());
        assertEquals("guest@example.com", host.server.emails().get(0).to());
        assertEquals(AppData.cart.getItems().getOrderId(), host.server.emails().get(0).orderId());
        assertTrue(host.follow(WAIT) instanceof MainActivity);
    }

    @Test
    public void theReceiptPdfIsDownloadedThenShared() throws Exception {
        OrderCloseSuccessActivity done = paidPayLaterOrder();
        // Choosing Share Receipt and tapping Done asks the download manager for the receipt PDF.
        action(done, "Share Receipt");
        done.findViewById(R.id.btn_done).performClick();
        Host.idle();

        // the download manager fetches the server's PDF to the requested place, then says so
        DownloadManager downloads = (DownloadManager) done.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Request ids are scanned up from 0 to the first id that has a request; the count check
        // above makes it the only one.
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) id++;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        Uri from = shadowOf(request).getUri();
        assertEquals(host.server.baseUrl() + "download-invoice/" + AppData.cart.getItems().getOrderId(), from.toString());
        File to = new File(shadowOf(request).getDestination().getPath());
        // The shadow download manager does not fetch, so the test copies the server's bytes to the
        // requested destination itself.
        try (InputStream in = new URL(from.toString()).openStream()) {
            Files.write(to.toPath(), in.readAllBytes());
        }
        // The completion broadcast carries the same id, which lets the app match it to its request
        // and share the file.
        done.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Host.idle();

        // Sharing goes out as a chooser wrapping an ACTION_SEND intent.
        Intent chooser = startedForOtherApps(Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals("Customer Receipt - Order No: " + AppData.cart.getItems().getOrderNo(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.syvinor.restaurants.fileprovider", stream.getAuthority());
        assertEquals(to.getName(), stream.getLastPathSegment());
        // The saved file name is the shop name, an underscore and the order number with .pdf.
        assertEquals("Demo Bistro_" + AppData.cart.getItems().getOrderNo() + ".pdf", to.getName());
        // %PDF at the start shows real PDF bytes were written, not an error page.
        assertTrue(new String(Files.readAllBytes(to.toPath())).startsWith("%PDF"));
    }

    // ---- the app's own screens, driven as a user would ----

    /** Pay later, CRM shop: a billed order of a spring roll and a soft drink, then Close order. */
    private CustomerInfoActivity billedOrderToCustomerInfo() {
        // Logs in as cashier2@demo with no shop name and fills the cart with one spring roll and
        // one soft drink, the 180 net sales behind 217.35.
        MainActivity main = steps.cartWith(steps.counterWithShift("cashier2@demo", null), "Starters", "Spring Roll", "Drinks", "Soft Drink");
        generateBill(main);
        return customerInfo(main);
    }

    private CustomerInfoActivity customerInfo(MainActivity main) {
        // Closing a billed order from the cart leads to the customer info screen.
        cartView(main).findViewById(R.id.btn_close_order).performClick();
        return host.follow(WAIT);
    }

    /** Proceed without a phone number. */
    private PaymentMethodSelectionActivity paymentWithoutCustomer(CustomerInfoActivity info) {
        info.findViewById(R.id.btn_proceed).performClick();
        return host.follow(WAIT);
    }

    private OrderCloseSuccessActivity paidPayLaterOrder() {
        PaymentMethodSelectionActivity payment = paymentWithoutCustomer(billedOrderToCustomerInfo());
        // Pays the whole with Cash, as no mode was selected.
        Host.idleUntil(() -> shownRow(payment.findViewById(R.id.rv_payment_mode_single), "Cash") != null, WAIT);
        payment.findViewById(R.id.btn_close_order).performClick();
        return host.follow(WAIT);
    }

    /**
     * Used twice by the credit-limit test; waits for the Due row, selects it and taps close
     * without waiting for the result.
     */
    private static void payDue(PaymentMethodSelectionActivity payment) {
        RecyclerView modes = payment.findViewById(R.id.rv_payment_mode_single);
        Host.idleUntil(() -> shownRow(modes, "Due") != null, WAIT);
        shownRow(modes, "Due").findViewById(R.id.container_parent).performClick();
        payment.findViewById(R.id.btn_close_order).performClick();
    }

    /**
     * Turns on optimized print and assigns CASH_PRINTER as the Cash printer, so the receipt can be
     * read back as text.
     */
    private void cashPrinterWithTextPrint(MainActivity home) {
        SettingsActivity settings = steps.openSettings(home);
        check(settings, R.id.sw_optimized_print);
        steps.cashPrinter(settings, "Cash", CASH_PRINTER);
        settings.finish();
    }

    /** Taps a receipt action's row on the success screen. */
    private static void action(OrderCloseSuccessActivity done, String name) {
        RecyclerView actions = done.findViewById(R.id.rv_order_complete_actions);
        // The action list fills asynchronously; its rows are matched by their shown text.
        Host.idleUntil(() -> shownRow(actions, name) != null, WAIT);
        shownRow(actions, name).performClick();
        Host.idle();
    }

    private static List<String> quickAmounts(CashChangeActivity change) {
        // Reads the chip labels in the order they are laid out.
        ViewGroup chips = change.findViewById(R.id.container_chip_holder);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) shown.add(((TextView) chips.getChildAt(i)).getText().toString());
        return shown;
    }

    private static View quickAmount(CashChangeActivity change, String amount) {
        ViewGroup chips = change.findViewById(R.id.container_chip_holder);
        // indexOf gives −1 for a missing label, and getChildAt then returns null.
        return chips.getChildAt(quickAmounts(change).indexOf(amount));
    }

    /** The next intent the app started for another app with this action. */
    private static Intent startedForOtherApps(String action) {
        Intent intent;
        // Each poll removes an intent from the started-activity queue, so intents with other
        // actions before the match are dropped.
        while ((intent = shadowOf(Host.application()).getNextStartedActivity()) != null) {
            if (action.equals(intent.getAction())) return intent;
        }
        throw new AssertionError("nothing started for " + action);
    }

    /**
     * The view must be a TextView; another type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
