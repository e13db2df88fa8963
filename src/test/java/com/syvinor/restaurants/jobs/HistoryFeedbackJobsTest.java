/*
 * Robolectric tests that drive the app's screens as a user would. Each test logs in through the
 * splash and login activities, starts a shift, and then works with order history, its row actions
 * (print, email, share PDF) and the customer feedback sheet, either from history or from a billed
 * cart. Orders to list come from closing one through the app's own billing and payment screens, or
 * from the shop's other counter posting straight to the backend API through OrderSteps. Each test
 * gets a fresh Host in setUp and stops it in tearDown. The helpers poll with Host.idleUntil and
 * settle() until the UI reaches the expected state, and follow() launches each activity the app
 * asks to start. Two nested ContentProvider subclasses stand in for the device's media store and a
 * gallery app, so image attachment runs end to end.
 */
package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.OrderSteps.settle;
import static com.syvinor.restaurants.jobs.OrderSteps.shownText;
import static com.syvinor.restaurants.jobs.OrderSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.LoginActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.PreviousOrderActivity;
import com.syvinor.restaurants.customWidget.FeedbackBottomSheet;
import com.syvinor.restaurants.customWidget.PreviousOrderActionBottomsheet;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.activities.SplashScreenActivity;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Order history, its row actions, and customer feedback, for the shop's second
 * cash counter (cashier2@demo, shop 1 "Demo Bistro", pay-later with tables) on shift. The seed has
 * no closed order: the app closes one through its screens, or the shop's other counter
 * (cashier@demo, over the backend's API) closes several.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PrinterDevice.class)
public class HistoryFeedbackJobsTest {
    /**
     * Bluetooth address the fake printer is paired under; Host.printed reads back what was sent to
     * it.
     */
    private static final String PRINTER = "66:55:44:33:22:12";
    /**
     * Ids passed as serviceType to process-order and as modeId to place-order in closedElsewhere.
     */
    private static final int TAKEAWAY = 2, DELIVERY = 3, CASH = 1, VISA = 2;

    /**
     * Replaced for every test; its server field exposes the captured emails and the backend's base
     * URL.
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

    /** An order closed at this counter shows in the order history with what was paid. */
    @Test
    public void closedOrderIsListedInHistory() {
        // The seed holds no closed order, so the one closed here is expected to be listed as order
        // 10001.
        MainActivity home = closeOrder(billAtTable(onShift(), "T3"));
        PreviousOrderActivity history = openHistory(home);

        View card = card(history, "# 10001");
        assertEquals("Completed", text(card, R.id.tv_order_status).trim());
        assertEquals("Dine In", text(card, R.id.tv_service_type));
        assertEquals("Cora Counter", text(card, R.id.tv_placed_by));
        assertEquals("Cash", text(card, R.id.tv_paymentModeTitle));
        assertEquals("Spring Roll", text(card, R.id.tv_dish_title));
        assertEquals("1x", text(card, R.id.tv_dish_quantity));
        assertEquals("$144.90", text(card, R.id.tv_totalAmt));
    }

    /** Pages of 10 come from the server as the list is scrolled to its end. */
    @Test
    public void historyLoadsTheNextPageAsTheListScrolls() {
        String counter = otherCounter();
        // Twelve orders are closed elsewhere, numbered 10001 to 10012, so the list needs two
        // pages: 10 on the first and 2 on the second.
        for (int i = 0; i < 12; i++) closedElsewhere(counter, TAKEAWAY, CASH);
        PreviousOrderActivity history = openHistory(onShift());

        RecyclerView list = history.findViewById(R.id.rview_order_history);
        // The newest order is on the first page, which holds exactly 10 of the 12 orders.
        card(history, "# 10012");
        assertEquals(10, list.getAdapter().getItemCount());
        // Reaching the last loaded row (index 9) makes the app ask for the next page. The wait
        // ends when the adapter holds 10 + 2 = 12 rows.
        list.scrollToPosition(9);
        Host.idleUntil(() -> {
            settle();
            return list.getAdapter().getItemCount() == 12;
        }, 10_000);
        list.scrollToPosition(11);
        // The oldest order, 10001, only arrives with the second page.
        card(history, "# 10001");
    }

    /** The service and payment-mode chips ask the server again for the matching orders only. */
    @Test
    public void filterChipsNarrowTheList() {
        String counter = otherCounter();
        // One order is Takeaway/Cash (10001) and the other Delivery/Visa (10002), so each chip
        // separates them.
        closedElsewhere(counter, TAKEAWAY, CASH);
        closedElsewhere(counter, DELIVERY, VISA);
        PreviousOrderActivity history = openHistory(onShift());
        card(history, "# 10001");
        card(history, "# 10002");
        // Opening the filter panel brings the chip groups on screen.
        history.findViewById(R.id.layout_filter).performClick();
        settle();

        chip(history, R.id.cg_service_filter, "Takeaway").performClick();
        expectOnly(history, "# 10001");
        // Tapping the selected chip again clears it, and the list goes back to both orders.
        chip(history, R.id.cg_service_filter, "Takeaway").performClick();
        Host.idleUntil(() -> {
            settle();
            return ((RecyclerView) history.findViewById(R.id.rview_order_history)).getAdapter().getItemCount() == 2;
        }, 10_000);
        chip(history, R.id.cg_payment_filter, "Visa").performClick();
        expectOnly(history, "# 10002");
        // Takeaway together with Visa matches neither order (10002 is a delivery), so the
        // empty-state container is what appears.
        chip(history, R.id.cg_service_filter, "Takeaway").performClick();
        Host.idleUntil(() -> {
            settle();
            return history.findViewById(R.id.container_no_previous_orders).isShown();
        }, 10_000);
    }

    /** Row action: the receipt of the order prints on the counter's printer. */
    @Test
    public void rowPrintsItsReceipt() {
        // Pairs the fake printer and turns the adapter on, so the app finds an enabled Bluetooth
        // printer to print to.
        Host.pairPrinter("MTP-II", PRINTER);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        closedElsewhere(otherCounter(), TAKEAWAY, CASH);
        MainActivity main = onShift();
        // Turned on before history is opened, so the receipt goes out as text that can be
        // searched.
        textOnlyPrinting(main);
        PreviousOrderActivity history = openHistory(main);

        rowAction(history, "# 10001", R.id.container_print_receipt);
        // Printing runs asynchronously, so the test first waits for the dish name. The order
        // number and total are checked only after it appears.
        Host.idleUntil(() -> Host.printed(PRINTER).contains("Spring Roll"), 10_000);
        assertTrue(Host.printed(PRINTER), Host.printed(PRINTER).contains("10001"));
        assertTrue(Host.printed(PRINTER), Host.printed(PRINTER).contains("144.90"));
    }

    /** Row action: the receipt goes to a valid email address only. */
    @Test
    public void rowEmailsItsReceipt() {
        closedElsewhere(otherCounter(), TAKEAWAY, CASH);
        PreviousOrderActivity history = openHistory(onShift());

        rowAction(history, "# 10001", R.id.container_email_receipt);
        // An address without "@" is refused. No email reaches the server, and the dialog stays
        // open with an error on its field.
        sendEmailTo("guest.example.com");
        assertEquals(0, host.server.emails().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Invalid Email", String.valueOf(((EditText) dialog.findViewById(R.id.et_email)).getError()));

        // A valid address gives the toast, closes the same dialog and records one email carrying
        // the address and order number.
        expectToast("Receipt has been sent to email", () -> sendEmailTo("guest@example.com"));
        assertFalse(dialog.isShowing());
        BackendServer.Email sent = host.server.emails().get(0);
        assertEquals("guest@example.com", sent.to());
        assertEquals("10001", sent.orderNo());
    }

    /** Row action: the receipt's PDF is downloaded once and handed to the share sheet. */
    @Test
    public void rowSharesItsPdf() throws IOException {
        closedElsewhere(otherCounter(), TAKEAWAY, CASH);
        PreviousOrderActivity history = openHistory(onShift());

        // The share action only queues a DownloadManager request. Robolectric does not fetch it,
        // so the test does what the device would.
        rowAction(history, "# 10001", R.id.container_share_receipt);
        DownloadManager downloads = (DownloadManager) history.getSystemService(Activity.DOWNLOAD_SERVICE);
        long id = lastDownloadId(downloads);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        // The request must point at the backend's download-invoice endpoint.
        assertTrue(request.getUri().toString(), request.getUri().toString().startsWith(host.server.baseUrl() + "download-invoice/"));
        File pdf = new File(request.getDestination().getPath());
        // The file is written to the exact destination the app chose, where its share code will
        // look for it.
        download(request.getUri(), pdf);
        // ISO-8859-1 maps each byte to one char, so the first four chars are the file's first four
        // bytes, the PDF signature.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).substring(0, 4));
        // Announces completion under the request's id, as the system would, so the app's receiver
        // can open the share sheet.
        Host.application().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        expectShared(history);

        // A second share of the same order reuses the downloaded file: the share sheet opens at
        // once and still only one download was requested.
        rowAction(history, "# 10001", R.id.container_share_receipt);
        expectShared(history);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Reopens the action sheet so it is showing when the activity is recreated.
        card(history, "# 10001").findViewById(R.id.container_order_card).performClick();
        settle();
        // by the system, with the actions open; then the user leaves
        host.close(host.restoreClosing(history, PreviousOrderActionBottomsheet.class));
        // Once the activity is gone, none of its broadcast receivers may stay registered.
        assertEquals(0, Host.receiversOf(PreviousOrderActivity.class));
    }

    /** Feedback: experience, text and a gallery image go up; the sheet then shows what the server holds. */
    @Test
    public void feedbackIsAddedWithAnImageAndShownAgain() throws IOException {
        closedElsewhere(otherCounter(), TAKEAWAY, CASH);
        PreviousOrderActivity history = openHistory(onShift());
        // A fresh sheet has no experience selected and no attached file name.
        Dialog sheet = feedbackSheet(history, "# 10001");
        assertFalse(sheet.findViewById(R.id.neutral_selected).isShown());
        assertEquals("", text(sheet.getWindow().getDecorView(), R.id.tv_file_url));

        sheet.findViewById(R.id.neutral_container).performClick();
        ((EditText) sheet.findViewById(R.id.et_customer_review)).setText("Loved the rolls");
        // Puts a camera-output file in place while the gallery path is used, so the gallery pick
        // must win over it.
        photo(new File(history.getExternalCacheDir(), "tempImage")); // left by an earlier camera photo
        attachPhoto(history, sheet, false);
        // The provider setup in attachPhoto empties FILES. The picked photo is then added as id 1,
        // and the copy the app inserts becomes id 2, hence a size of 2.
        assertEquals("the picked image and one smaller copy", 2, MediaStoreOnDevice.FILES.size());
        assertTrue(text(sheet.getWindow().getDecorView(), R.id.tv_file_url).endsWith(".jpg"));
        expectToast("Thank you for the feedback", () -> sheet.findViewById(R.id.btn_add_feedback).performClick());

        // Reopening fills the sheet from the server's answer: neutral selected, satisfied not, and
        // the same text and file.
        Dialog again = feedbackSheet(history, "# 10001");
        assertTrue(again.findViewById(R.id.neutral_selected).isShown());
        assertFalse(again.findViewById(R.id.satisfied_selected).isShown());
        assertEquals("Loved the rolls", text(again.getWindow().getDecorView(), R.id.et_customer_review));
        assertTrue(text(again.getWindow().getDecorView(), R.id.tv_file_url).endsWith(".jpg"));
    }

    /** Feedback needs an experience; the image picker needs the storage and camera permissions first. */
    @Test
    public void feedbackNeedsAnExperienceAndPermissions() {
        closedElsewhere(otherCounter(), TAKEAWAY, CASH);
        PreviousOrderActivity history = openHistory(onShift());
        Dialog sheet = feedbackSheet(history, "# 10001");

        // With the permissions not yet granted, the first tap only asks for them, three at once,
        // and starts no picker.
        sheet.findViewById(R.id.upload_container).performClick();
        settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(history).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(3, asked.requestedPermissions.length);
        assertNull("no picker before the permissions", nextChooser(history));

        ((EditText) sheet.findViewById(R.id.et_customer_review)).setText("No choice made");
        // Review text alone is not enough; submitting without an experience is refused with a
        // toast.
        expectToast("Please select an option for customer experience", () -> sheet.findViewById(R.id.btn_add_feedback).performClick());
        sheet.dismiss();
        settle();
        // Dismissing drops the unsent text. The server holds no feedback, so the reopened sheet's
        // review is empty.
        Dialog again = feedbackSheet(history, "# 10001");
        assertEquals("", text(again.getWindow().getDecorView(), R.id.et_customer_review));

        // The activity is recreated with the sheet open, and the feedback sheet must still open on
        // the restored instance.
        PreviousOrderActivity restored = host.restoreClosing(history, FeedbackBottomSheet.class); // by the system, with the sheet open
        feedbackSheet(restored, "# 10001");
    }

    /** A gallery app whose images have no file path: the picked image is attached all the same. */
    @Test
    public void anImageWithoutAFilePathIsAttached() throws IOException {
        closedElsewhere(otherCounter(), TAKEAWAY, CASH);
        PreviousOrderActivity history = openHistory(onShift());
        Dialog sheet = feedbackSheet(history, "# 10001");
        // The gallery returns a uri from PhotosApp, whose rows carry only a display name, so the
        // app has to read the image through a stream.
        attachPhoto(history, sheet, false, PhotosApp::picked);
        assertTrue(text(sheet.getWindow().getDecorView(), R.id.tv_file_url).endsWith(".jpg"));
    }

    /** The cart offers the same feedback once the bill is generated, here with a camera photo. */
    @Test
    public void cartOffersFeedbackAfterBilling() throws IOException {
        // Billing makes the cart's feedback toolbar item available.
        MainActivity cart = billAtTable(onShift(), "T4");
        tapToolbarItem(cart, R.id.toolbar, R.id.action_feedback);
        // No earlier sheet exists, so any feedback sheet found is accepted.
        Dialog sheet = cartFeedbackSheet(cart, null);
        sheet.findViewById(R.id.satisfied_container).performClick();
        ((EditText) sheet.findViewById(R.id.et_customer_review)).setText("Quick service");
        attachPhoto(cart, sheet, true);
        expectToast("Thank you for the feedback", () -> sheet.findViewById(R.id.btn_add_feedback).performClick());

        tapToolbarItem(cart, R.id.toolbar, R.id.action_feedback);
        // The first sheet is passed in so the wait only returns a newly shown one.
        Dialog again = cartFeedbackSheet(cart, sheet);
        assertTrue(again.findViewById(R.id.satisfied_selected).isShown());
        assertEquals("Quick service", text(again.getWindow().getDecorView(), R.id.et_customer_review));
        assertTrue(text(again.getWindow().getDecorView(), R.id.tv_file_url).endsWith(".jpg"));
    }

    // ---- the user's steps ----

    /**
     * Host.login, with time passing while the app logs in and a longer wait: the FCM token the app
     * asks for first fails only after Firebase's own attempts to reach its servers (up to ~10 s here).
     */
    private MainActivity login(String email) {
        host.launch(SplashScreenActivity.class);
        // Splash leads to login within 10 s.
        LoginActivity login = host.follow(10_000);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(Host.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        return follow(60_000);
    }

    /** Logs in as the shop's second cash counter and starts the offered shift. */
    private MainActivity onShift() {
        MainActivity main = login("cashier2@demo");
        // The shift-start sheet arrives after the home screen loads. The test waits until its
        // dialog exists, taps start, then waits for the fragment to go away.
        Host.idleUntil(() -> {
            settle();
            DialogFragment start = sheet(main, "SHIFT_START_BOTTOMSHEET");
            return start != null && start.getDialog() != null;
        }, 10_000);
        sheet(main, "SHIFT_START_BOTTOMSHEET").getDialog().findViewById(R.id.btn_start_shift).performClick();
        Host.idleUntil(() -> {
            settle();
            return sheet(main, "SHIFT_START_BOTTOMSHEET") == null;
        }, 10_000);
        return main;
    }

    /** New order at the table with a Spring Roll, its bill generated: the cart. */
    private MainActivity billAtTable(MainActivity home, String table) {
        // The new-order button opens table selection. Its table list is filled once the server
        // answers, hence the wait for children.
        home.findViewById(R.id.fab_new_order).performClick();
        Activity info = follow(10_000);
        // Host.await keeps supplying the list until the predicate holds, so the returned list
        // already has rows.
        RecyclerView tables = Host.await(() -> {
            settle();
            return info.findViewById(R.id.rv_table);
        }, t -> t.getChildCount() > 0, 10_000);
        tapText(tables, table);
        tapToolbarItem(info, R.id.appbar, R.id.btn_done);
        MainActivity menu = follow(10_000);
        // One-element array so the polling lambda can hand out the add button it finds.
        View[] add = new View[1];
        Host.idleUntil(() -> {
            settle();
            TextView title = shownText(menu.findViewById(R.id.viewpager), "Spring Roll");
            if (title == null) return false;
            View v = title;
            while (v.getId() != R.id.item_list_root) v = (View) v.getParent();
            add[0] = v.findViewById(R.id.btn_add_init);
            return true;
        }, 10_000);
        expectToast("Added To Cart", () -> add[0].performClick());
        // The order list is where the generate-bill button appears.
        tapToolbarItem(menu, R.id.toolbar, R.id.btn_order_list);
        Host.idleUntil(() -> {
            settle();
            View generate = menu.findViewById(R.id.btn_generate_bill);
            return generate != null && generate.isShown();
        }, 10_000);
        // Here the bill is generated by a long click. The close-order button showing afterwards
        // marks the cart as billed.
        menu.findViewById(R.id.btn_generate_bill).performLongClick();
        Host.idleUntil(() -> {
            settle();
            return menu.findViewById(R.id.btn_close_order).isShown();
        }, 10_000);
        return menu;
    }

    /** Close order from the billed cart: customer step, cash, Done: the home screen. */
    private MainActivity closeOrder(MainActivity cart) {
        cart.findViewById(R.id.btn_close_order).performClick();
        // Closing passes through three activities in turn: customer, payment, and the closed-order
        // screen whose Done leads home.
        Activity customer = follow(10_000);
        customer.findViewById(R.id.btn_proceed).performClick();
        Activity payment = follow(10_000);
        // Cash is chosen by its visible label, tapping the nearest clickable view around it.
        tapText(payment.getWindow().getDecorView(), "Cash");
        payment.findViewById(R.id.btn_close_order).performClick();
        Activity closed = follow(10_000);
        closed.findViewById(R.id.btn_done).performClick();
        return follow(10_000);
    }

    private PreviousOrderActivity openHistory(MainActivity main) {
        // The filter container being shown is taken as the sign that history has loaded.
        drawer(main, R.id.menu_order_history);
        PreviousOrderActivity history = follow(10_000);
        Host.idleUntil(() -> {
            settle();
            return history.findViewById(R.id.container_filter).isShown();
        }, 10_000);
        return history;
    }

    /** Settings: the "optimized" (text-only) print switch, then back. */
    private void textOnlyPrinting(MainActivity main) {
        drawer(main, R.id.menu_settings);
        SettingsActivity settings = follow(10_000);
        // A click flips the switch. Finishing the activity returns to the home screen, which is
        // reused by the caller.
        settings.findViewById(R.id.sw_optimized_print).performClick();
        settings.finish();
        settle();
    }

    private static void drawer(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the navigation callback directly instead of opening the drawer, then advances the
        // main looper 250 ms so posted or delayed navigation work can run.
        main.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        settle();
    }

    /** Taps the order's card and the action in its sheet. */
    private static void rowAction(PreviousOrderActivity history, String orderNo, int actionId) {
        // Tapping a card opens the action sheet tagged PREVIOUS_ORDER, whose views hold the row
        // actions.
        card(history, orderNo).findViewById(R.id.container_order_card).performClick();
        settle();
        ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("PREVIOUS_ORDER"))
                .getDialog().findViewById(actionId).performClick();
        settle();
    }

    /** The email dialog: the address, then Send. */
    private static void sendEmailTo(String address) {
        // The email dialog is taken as the latest AlertDialog shown; its positive button is Send.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_email)).setText(address);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** "Add feedback" on the order's card: the feedback sheet once the server's answer fills it. */
    private static Dialog feedbackSheet(PreviousOrderActivity history, String orderNo) {
        // Remembers any sheet already present, so a leftover instance is not mistaken for the new
        // one. The wait needs a different fragment whose dialog exists.
        DialogFragment before = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("FEED_BACK_BOTTOM_SHEET");
        rowAction(history, orderNo, R.id.container_add_feedback);
        DialogFragment[] sheet = new DialogFragment[1];
        Host.idleUntil(() -> {
            settle();
            sheet[0] = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("FEED_BACK_BOTTOM_SHEET");
            return sheet[0] != null && sheet[0] != before && sheet[0].getDialog() != null;
        }, 10_000);
        return sheet[0].getDialog();
    }

    /** The cart's feedback sheet (shown without a tag), once it is not the earlier one. */
    private static Dialog cartFeedbackSheet(MainActivity cart, Dialog before) {
        Dialog[] sheet = new Dialog[1];
        Host.idleUntil(() -> {
            settle();
            // Reset on each poll so a sheet that has since gone is not returned. If several match,
            // the last fragment in the list wins.
            sheet[0] = null;
            cart.getSupportFragmentManager().getFragments().forEach(f -> {
                // Without a tag, the feedback sheet is recognised by its add-feedback button.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().findViewById(R.id.btn_add_feedback) != null) {
                    sheet[0] = ((DialogFragment) f).getDialog();
                }
            });
            return sheet[0] != null && sheet[0] != before;
        }, 10_000);
        return sheet[0];
    }

    /**
     * Attach a file: the permissions are granted when asked, and the photo comes from the device's
     * camera app (written where the app asked) or else its gallery app (held by the media store).
     */
    private static void attachPhoto(FragmentActivity activity, Dialog sheet, boolean camera) throws IOException {
        attachPhoto(activity, sheet, camera, MediaStoreOnDevice::add);
    }

    /** As above; the gallery hands back the picked file's uri from its own provider. */
    private static void attachPhoto(FragmentActivity activity, Dialog sheet, boolean camera,
                                    java.util.function.Function<File, Uri> gallery) throws IOException {
        // Registers fake gallery and camera apps so the app's chooser has something to offer.
        install(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "com.example.gallery");
        if (camera) install(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.example.camera");
        // Setting up the provider runs its onCreate, which empties the shared FILES map before
        // this attachment.
        Robolectric.setupContentProvider(MediaStoreOnDevice.class, MediaStore.AUTHORITY);
        // The first tap makes the app request permissions. They are granted exactly as requested,
        // and the second tap then starts the chooser.
        sheet.findViewById(R.id.upload_container).performClick();
        settle();
        shadowOf(Host.application()).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        sheet.findViewById(R.id.upload_container).performClick();
        settle();
        ShadowActivity.IntentForResult chooser = nextChooser(activity);
        // The intent wrapped in the chooser tells which source the app offers: capture when a
        // camera is installed, pick otherwise.
        Intent offered = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Intent result = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, offered.getAction());
            Uri output = offered.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The camera writes to the uri the app supplied, ending in tempImage. Nothing comes
            // back in the result, so it stays null.
            assertEquals("tempImage", output.getLastPathSegment());
            photo(new File(activity.getExternalCacheDir(), "tempImage"));
        } else {
            assertEquals(Intent.ACTION_PICK, offered.getAction());
            File photo = new File(activity.getCacheDir(), "table-photo.jpg");
            photo(photo);
            // The gallery's result carries the uri the given function makes for the picked file.
            result = new Intent().setData(gallery.apply(photo));
        }
        // Delivers RESULT_OK for the chooser intent, as if the user had finished picking or
        // shooting.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        settle();
    }

    private static void install(Intent handled, String appPackage) {
        // A ResolveInfo naming a package and activity is enough for the package manager to resolve
        // the intent to a fake app.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = appPackage;
        app.activityInfo.name = appPackage + ".MainActivity";
        shadowOf(Host.application().getPackageManager()).addResolveInfoForIntent(handled, app);
    }

    private static void photo(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 1600x900 JPEG at quality 90, so the app can decode it and write a smaller
            // copy.
            Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The chooser the app started for a result, passing over the permission requests. */
    private static ShadowActivity.IntentForResult nextChooser(Activity activity) {
        ShadowActivity.IntentForResult started;
        // Drains the activity's started-for-result list and returns the first chooser. Permission
        // requests and other intents are consumed and skipped, and null comes back when none is
        // left.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_CHOOSER.equals(started.intent.getAction())) return started;
        }
        return null;
    }

    private static void tapToolbarItem(Activity activity, int toolbarId, int itemId) {
        Toolbar bar = activity.findViewById(toolbarId);
        // Toolbar menus are inflated and shown later, so the item must exist and be visible.
        // performIdentifierAction returns true only if the item was handled.
        Host.idleUntil(() -> {
            settle();
            return bar.getMenu().findItem(itemId) != null && bar.getMenu().findItem(itemId).isVisible();
        }, 10_000);
        assertTrue(bar.getMenu().performIdentifierAction(itemId, 0));
        settle();
    }

    private static void tapText(View root, String text) {
        View[] found = new View[1];
        Host.idleUntil(() -> {
            settle();
            return (found[0] = shownText(root, text)) != null;
        }, 10_000);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(v.performClick());
        settle();
    }

    // ---- what the screen shows ----

    /** The history card of the order, once it is on screen, scrolling down the list to it. */
    private static View card(PreviousOrderActivity history, String orderNo) {
        RecyclerView list = history.findViewById(R.id.rview_order_history);
        View[] card = new View[1];
        Host.idleUntil(() -> {
            settle();
            // Scrolls to each position in turn so the RecyclerView binds that row, and stops at
            // the first match. A null adapter means the list is not set up yet.
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                settle();
                if ((card[0] = cardShowing(history, orderNo)) != null) return true;
            }
            return false;
        }, 10_000);
        return card[0];
    }

    private static View cardShowing(PreviousOrderActivity history, String orderNo) {
        RecyclerView list = history.findViewById(R.id.rview_order_history);
        // A hidden list, during loading or in the empty state, shows no cards.
        if (!list.isShown()) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (orderNo.equals(text(list.getChildAt(i), R.id.tv_order_no))) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits until the list holds that order alone. */
    private static void expectOnly(PreviousOrderActivity history, String orderNo) {
        RecyclerView list = history.findViewById(R.id.rview_order_history);
        Host.idleUntil(() -> {
            settle();
            // Needs exactly one item, and that item must be the order asked for.
            return list.isShown() && list.getAdapter().getItemCount() == 1 && cardShowing(history, orderNo) != null;
        }, 10_000);
    }

    private static Chip chip(PreviousOrderActivity history, int groupId, String title) {
        ChipGroup group = history.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            // Labels are trimmed before comparing. A missing chip fails the test at once instead
            // of waiting.
            if (chip.getText().toString().trim().equals(title)) return chip;
        }
        throw new AssertionError("no chip " + title);
    }

    /** The share sheet the app opened: the receipt's PDF with the order number as subject. */
    private static void expectShared(PreviousOrderActivity history) {
        // The next started activity must be the share chooser wrapping an ACTION_SEND of the PDF.
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertNotNull("no share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals("Customer Receipt - Order No: 10001", share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is shared through the app's FileProvider, and its file name ends with the order
        // number.
        assertEquals("com.syvinor.restaurants.fileprovider", pdf.getAuthority());
        assertTrue(pdf.getLastPathSegment(), pdf.getLastPathSegment().endsWith("10001.pdf"));
    }

    private static DialogFragment sheet(FragmentActivity activity, String tag) {
        // Null while the fragment is not added or after it has been removed.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void expectToast(String text, Runnable action) {
        // The action runs first. The wait then holds until a toast with exactly that text has been
        // shown.
        action.run();
        Host.idleUntil(() -> {
            settle();
            return ShadowToast.showedToast(text);
        }, 10_000);
    }

    /** The next activity the app starts, with time passing meanwhile. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(long timeoutMs) {
        // Waits for the next intent the app asks Host to start, then launches it. The unchecked
        // cast makes a wrong expected type fail where the result is used.
        Intent[] next = new Intent[1];
        Host.idleUntil(() -> {
            settle();
            return (next[0] = Host.nextActivityIntent()) != null;
        }, timeoutMs);
        return (T) host.launch(next[0]);
    }

    // ---- the parts of the device and the shop the host leaves out ----

    /** The shop's other cash counter (cashier@demo) logged in to shop 1: its Authorization value. */
    private String otherCounter() {
        // The Authorization value that each OrderSteps.post call sends for the other counter.
        return OrderSteps.otherTerminal(host, "cashier@demo");
    }

    /** The other counter takes a Spring Roll order for the service and closes it paid by the mode. */
    private void closedElsewhere(String counter, int service, int modeId) {
        // Four API calls: get a temporary order id, set its service type, add dish 101 once, then
        // place it with the payment mode. A status of 1 is required from place-order.
        int id = OrderSteps.post(host, counter, "get-temporary-order-id").get("temporaryOrderId").getAsInt();
        OrderSteps.post(host, counter, "process-order", "temporaryOrderId", id, "serviceType", service);
        OrderSteps.post(host, counter, "add-update-cart", "temporaryOrderId", id, "dishId", 101, "quantity", 1);
        assertEquals(1, OrderSteps.post(host, counter, "place-order", "temporaryOrderId", id, "modeId", modeId).get("status").getAsInt());
    }

    /** The id of the download the app asked for last. */
    private static long lastDownloadId(DownloadManager downloads) {
        long last = -1;
        // Scans request ids 0 to 999 and keeps the highest one that has a request. At least one is
        // required.
        for (long id = 0; id < 1000; id++) if (shadowOf(downloads).getRequest(id) != null) last = id;
        assertTrue("no download", last >= 0);
        return last;
    }

    /** What the DownloadManager does on a device: fetches the URL into the destination file. */
    private static void download(Uri from, File to) throws IOException {
        // Creates the destination's folders, then reads the whole response into memory and writes
        // it out.
        to.getParentFile().mkdirs();
        try (InputStream in = new URL(from.toString()).openStream()) {
            Files.write(to.toPath(), in.readAllBytes());
        }
    }

    /**
     * The device's media store, as the app uses it: the gallery's photos and the images the app
     * inserts, each a file named by its "_data" column.
     */
    /** A gallery app's own provider: its images have a name and content, but no file path. */
    public static class PhotosApp extends MediaStoreOnDevice {
        /**
         * Uses a fixed content uri under another authority. Setting PhotosApp up runs the
         * inherited onCreate, which also empties FILES. Reads on the uri are served from the given
         * file.
         */
        static Uri picked(File file) {
            Uri image = Uri.parse("content://com.example.photos/image/1");
            Robolectric.setupContentProvider(PhotosApp.class, image.getAuthority());
            shadowOf(Host.application().getContentResolver()).registerInputStreamSupplier(image, () -> {
                try {
                    return new java.io.FileInputStream(file);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            });
            return image;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The only column is the display name, with no _data path, so a path lookup finds
            // nothing.
            MatrixCursor cursor = new MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"photo.jpg"});
            return cursor;
        }
    }

    public static class MediaStoreOnDevice extends ContentProvider {
        /**
         * Static and shared with PhotosApp through inheritance. Ids are numbered from 1 by the
         * current size.
         */
        private static final Map<Long, File> FILES = new HashMap<>();

        static Uri add(File file) {
            // With two entries the next id is 3.
            long id = FILES.size() + 1;
            FILES.put(id, file);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }

        @Override
        public boolean onCreate() {
            // Runs at each setupContentProvider, so every attachment starts from an empty map.
            FILES.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers with the _data column holding the file path of the id at the end of the uri.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[] {FILES.get(ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        /** A new image: its file, and the stream the app writes it through. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Names the file after the id it is about to get: with one entry present, it becomes
            // image-2.jpg under id 2.
            File file = new File(getContext().getCacheDir(), "image-" + (FILES.size() + 1) + ".jpg");
            Uri image = add(file);
            // Makes openOutputStream on the returned uri write into that file, so the app's
            // compressed copy lands there.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(image, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            });
            return image;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Every update reports one row changed.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Reports 1 only when the id was present and removed.
            return FILES.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG image.
            return "image/jpeg";
        }
    }
}
