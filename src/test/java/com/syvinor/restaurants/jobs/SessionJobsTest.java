package com.syvinor.restaurants.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.DeveloperOptionsActivity;
import com.syvinor.restaurants.activities.LoginActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.NoInternetActivity;
import com.syvinor.restaurants.activities.PrintNoteActivity;
import com.syvinor.restaurants.activities.SettingsActivity;
import com.syvinor.restaurants.activities.ShopLoginActivity;
import com.syvinor.restaurants.activities.SplashScreenActivity;
import com.syvinor.restaurants.activities.UpdateActivity;
import com.syvinor.restaurants.customWidget.SwitchUserBottomSheet;
import com.syvinor.restaurants.customWidget.WhatsNewDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start-up, sign-in and the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /** Replies come slowly on a loaded machine; waits end as soon as the screen is there. */
    static final long WAIT = 60_000;
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
        settle();
    }

    /**
     * After Host.start: ButterKnife's click debouncer, off since the developer-options OK, is let turn
     * on again: a test that never idles would leave every later @OnClick in the JVM dead, Host's own OK
     * included.
     */
    static void settle() {
        Host.idle();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // A forced update stops at UpdateActivity, whose button opens the store page.
    @Test
    public void forcedUpdateOpensStorePage() {
        host.server.setAppInfo("2.0", true);
        host.launch(SplashScreenActivity.class);
        UpdateActivity update = host.follow(WAIT);
        update.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(Host.application()).getNextStartedActivity();
        assertEquals("market://details?id=com.syvinor.restaurants", store.getDataString());
    }

    // Without a store app the same listing opens as a web page.
    @Test
    public void storePageFallsBackToWebWithoutStoreApp() {
        UpdateActivity update = host.launch(UpdateActivity.class);
        shadowOf(Host.application()).checkActivities(true);
        shadowOf(Host.application().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.syvinor.restaurants")),
                new android.content.pm.ResolveInfo());
        update.findViewById(R.id.btn_update).performClick();
        Intent web = shadowOf(Host.application()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.syvinor.restaurants", web.getDataString());
    }

    // An older or equal version goes on quietly; an optional update goes on and shows what's new once.
    @Test
    public void optionalUpdateShowsWhatsNewOnce() {
        host.server.setAppInfo("1.0", false);
        host.launch(SplashScreenActivity.class);
        host.follow(WAIT);
        assertNull(ShadowDialog.getLatestDialog());

        host.server.setAppInfo("1.1", false);
        host.launch(SplashScreenActivity.class);
        Activity main = host.follow(WAIT);
        Dialog whatsNew = ShadowDialog.getLatestDialog();
        assertTrue(whatsNew instanceof WhatsNewDialog && whatsNew.isShowing());
        // wide enough for its title and OK, not shrunk to its icon
        assertTrue(whatsNew.getWindow().getDecorView().getWidth() * 2 > main.getWindow().getDecorView().getWidth());
        whatsNew.findViewById(R.id.okay_button).performClick();
        assertFalse(whatsNew.isShowing());

        host.launch(SplashScreenActivity.class);
        host.follow(WAIT);
        assertSame(whatsNew, ShadowDialog.getLatestDialog());
    }

    // A held session while offline opens NoInternetActivity; Retry goes home once the network is back,
    // carrying the update flag.
    @Test
    public void offlineSessionWaitsForNetwork() {
        login(host, "waiter@demo", null);
        ConnectivityManager cm = (ConnectivityManager) Host.application().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        host.server.setAppInfo("1.1", false);

        host.launch(SplashScreenActivity.class);
        NoInternetActivity offline = host.follow(WAIT);
        click(offline, R.id.btn_retry);
        assertNull(Host.nextActivityIntent());

        shadowOf(cm).setActiveNetworkInfo(wifi);
        click(offline, R.id.btn_retry);
        MainActivity main = host.follow(WAIT);
        assertEquals("Walt Waiter", headerText(main, R.id.tv_name_of_user));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WhatsNewDialog);
    }

    // A one-shop user lands on the home screen with user, role and shop in the drawer header.
    @Test
    public void loginWithOneShop() {
        MainActivity main = login(host, "waiter@demo", null);
        assertEquals("Walt Waiter", headerText(main, R.id.tv_name_of_user));
        assertEquals("Attendant", headerText(main, R.id.tv_user_role));
        assertEquals("Demo Bistro", ((TextView) main.findViewById(R.id.tv_shop_title)).getText().toString());
    }

    // Back with the drawer open only closes the drawer: no exit prompt comes with it.
    @Test
    public void backWithDrawerOpenOnlyClosesIt() {
        MainActivity main = login(host, "waiter@demo", null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        int toasts = ShadowToast.shownToastCount();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }

    // A wrong password shows the server's message and stays; empty fields are marked and nothing is sent.
    @Test
    public void loginRefusals() {
        host.launch(SplashScreenActivity.class);
        LoginActivity login = host.follow(WAIT);
        EditText email = login.findViewById(R.id.email), password = login.findViewById(R.id.password);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Required", email.getError().toString());
        assertEquals("Required", password.getError().toString());

        email.setText("waiter@demo");
        password.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        Host.idleUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertEquals(View.VISIBLE, login.findViewById(R.id.nested_container_login).getVisibility());
        assertNull(Host.nextActivityIntent());
    }

    // A user with two shops picks one from ShopLoginActivity and is logged in to it.
    @Test
    public void chooseShop() {
        MainActivity main = login(host, "cashier@demo", "Demo Cafe");
        assertTrue(host.screens.get(2) instanceof ShopLoginActivity);
        assertEquals("Demo Cafe", ((TextView) main.findViewById(R.id.tv_shop_title)).getText().toString());
        assertEquals("Cash Counter", headerText(main, R.id.tv_user_role));
    }

    // Ten taps on the logo open developer options; scheme + host point the app at that server.
    @Test
    public void developerOptionsPointAppAtServer() {
        host.launch(SplashScreenActivity.class);
        LoginActivity login = host.follow(WAIT);
        login = pointAt(login, "127.0.0.1:1");
        assertEquals("Something went wrong! Please try again", tryLogin(login));

        String server = host.server.baseUrl().replaceFirst("^http://", "").replaceFirst("/$", "");
        login = pointAt(login, server);
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(host.follow(WAIT) instanceof MainActivity);
    }

    // An empty host is refused with "No Url Provided".
    @Test
    public void developerOptionsRefuseEmptyHost() {
        DeveloperOptionsActivity options = host.launch(DeveloperOptionsActivity.class);
        ((EditText) options.findViewById(R.id.et_dev_url)).setText("");
        click(options, R.id.btn_ok);
        assertEquals("No Url Provided", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextActivityIntent());
    }

    // Switch to another user of the shop from the drawer; that user is then "oneself".
    @Test
    public void switchUser() {
        MainActivity main = login(host, "waiter@demo", null);
        openSwitchUser(main);
        main = host.restoreClosing(main, SwitchUserBottomSheet.class); // by the system, with the sheet open
        fillSwitchUser(openSwitchUser(main), "cashier2@demo", Host.PASSWORD);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity switched = host.follow(WAIT);
        assertEquals("Cora Counter", headerText(switched, R.id.tv_name_of_user));
        assertEquals("Cash Counter", headerText(switched, R.id.tv_user_role));

        fillSwitchUser(openSwitchUser(switched), "cashier2@demo", Host.PASSWORD);
        assertEquals("You cannot switch into your own account!", ShadowToast.getTextOfLatestToast());
    }

    // Switching to oneself is refused before any call; a wrong password shows the server's message.
    @Test
    public void switchUserRefusals() {
        MainActivity main = login(host, "waiter@demo", null);
        SwitchUserBottomSheet sheet = openSwitchUser(main);
        fillSwitchUser(sheet, "waiter@demo", Host.PASSWORD);
        assertEquals("You cannot switch into your own account!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        fillSwitchUser(sheet, "cashier2@demo", "wrong");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()), WAIT);
        assertNull(Host.nextActivityIntent());
    }

    // Log out from the drawer: the server ends the session, the next start asks to log in, the form
    // keeps the email.
    @Test
    public void logout() {
        MainActivity main = login(host, "waiter@demo", null);
        String token = storedToken();
        drawer(main, R.id.menu_logout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = host.follow(WAIT);
        assertEquals("waiter@demo", ((EditText) login.findViewById(R.id.email)).getText().toString());
        Host.idleUntil(() -> serverCall("logout", token).contains("Unauthenticated"), WAIT);
        host.launch(SplashScreenActivity.class);
        assertTrue(host.follow(WAIT) instanceof LoginActivity);
    }

    // The server answering status -1 (the session ended elsewhere) forces a logout.
    @Test
    public void forcedLogoutOnEndedSession() {
        MainActivity main = login(host, "waiter@demo", null);
        assertTrue(serverCall("logout", storedToken()).contains("Logged out"));
        drawer(main, R.id.menu_home);
        assertTrue(host.follow(WAIT) instanceof LoginActivity);
        assertNull(storedToken());
    }

    private static String storedToken() {
        return Host.application().getSharedPreferences("TMO", Context.MODE_PRIVATE).getString("apiToken", null);
    }

    /** A GET to the server with that Authorization header, as another device of the user would send it. */
    private String serverCall(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", token);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // A caught failure (the printer is off when a note is printed as text) reaches the server's error log.
    @Test
    public void caughtFailureReachesErrorLog() throws Exception {
        MainActivity main = login(host, "waiter@demo", null);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice printer = Host.pairPrinter("MTP-II", "00:11:22:33:44:55");
        // The printer is off: its socket refuses to connect.
        printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close();
        drawer(main, R.id.menu_settings);
        host.<SettingsActivity>follow(WAIT).findViewById(R.id.sw_optimized_print).performClick();
        drawer(main, R.id.print_anything);
        PrintNoteActivity note = host.follow(WAIT);
        ((EditText) note.findViewById(R.id.et_note)).setText("Hello");
        note.findViewById(R.id.btnPrintNote).performClick();
        Host.idleUntil(() -> !host.server.errorLogs().isEmpty(), WAIT);
        assertTrue(host.server.errorLogs().get(0), host.server.errorLogs().get(0).contains("Unable to connect to the Bluetooth printer"));
    }

    /** Host.login's steps with a longer wait, the shop picked by tapping the row's layout (where ShopListAdapter listens). */
    static MainActivity login(Host host, String email, String shop) {
        host.launch(SplashScreenActivity.class);
        LoginActivity login = host.follow(WAIT);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(Host.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Activity next = host.follow(WAIT);
        if (next instanceof ShopLoginActivity) {
            RecyclerView shops = next.findViewById(R.id.rv_shop_list);
            Host.idleUntil(() -> shops.getChildCount() > 1, WAIT);
            for (int i = 0; i < shops.getChildCount(); i++) {
                if (Host.viewShowsText(shops.getChildAt(i), shop)) shops.getChildAt(i).findViewById(R.id.shop_list_item_parent_layout).performClick();
            }
            next = host.follow(WAIT);
        }
        return (MainActivity) next;
    }

    /**
     * Taps a view bound with ButterKnife's @OnClick and idles: its debouncer turns every such click in the
     * process off until a posted runnable turns them on again.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    private static String headerText(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        return ((TextView) nav.getHeaderView(0).findViewById(id)).getText().toString();
    }

    /** Picks a drawer item; the app acts on it 200 ms later, once the drawer closes. */
    static void drawer(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static SwitchUserBottomSheet openSwitchUser(MainActivity main) {
        drawer(main, R.id.switch_user);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SwitchUserBottomSheet) return (SwitchUserBottomSheet) f;
        }
        throw new AssertionError("no switch-user sheet");
    }

    private static void fillSwitchUser(SwitchUserBottomSheet sheet, String email, String password) {
        View v = sheet.requireView();
        ((EditText) v.findViewById(R.id.et_switch_user_email)).setText(email);
        ((EditText) v.findViewById(R.id.et_switch_user_pwd)).setText(password);
        v.findViewById(R.id.btn_swtich_user).performClick();
        Host.idle();
    }

    /** Ten taps on the logo, then the host typed with scheme http:// and OK: back at a fresh login. */
    private LoginActivity pointAt(LoginActivity login, String hostAndPort) {
        for (int i = 0; i < 10; i++) login.findViewById(R.id.iv_quickly_logo).performClick();
        DeveloperOptionsActivity options = host.follow(WAIT);
        ((EditText) options.findViewById(R.id.et_dev_url)).setText(hostAndPort);
        android.widget.Spinner scheme = options.findViewById(R.id.spn_url_scheme);
        for (int i = 0; i < scheme.getCount(); i++) {
            if ("http://".equals(String.valueOf(scheme.getItemAtPosition(i)))) scheme.setSelection(i);
        }
        click(options, R.id.btn_ok);
        return host.follow(WAIT);
    }

    private static String tryLogin(LoginActivity login) {
        ((EditText) login.findViewById(R.id.email)).setText("waiter@demo");
        ((EditText) login.findViewById(R.id.password)).setText(Host.PASSWORD);
        ShadowToast.reset();
        login.findViewById(R.id.btnLogin).performClick();
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, WAIT);
        return ShadowToast.getTextOfLatestToast();
    }
}
