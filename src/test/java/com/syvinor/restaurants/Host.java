package com.syvinor.restaurants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.syvinor.restaurants.activities.DeveloperOptionsActivity;
import com.syvinor.restaurants.activities.LoginActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.ShopLoginActivity;
import com.syvinor.restaurants.activities.SplashScreenActivity;
import com.syvinor.restaurants.retrofit.ApiClient;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;

import retrofit2.Retrofit;

/**
 * Does the host's part that Android does on a device: the backend replacement on a loopback port,
 * the app pointed at it through its own developer-options setting, activities started as the app
 * asks, the main looper idled while replies arrive.
 */
public final class Host {
    /** The seed users' password (stubs/backend/resources/backend/seed.json). */
    public static final String PASSWORD = "secret";

    public final BackendServer server;
    public final List<Activity> screens = new ArrayList<>();
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    private Host(BackendServer server) {
        this.server = server;
    }

    /** Starts the backend replacement and Firebase's init provider, and points the app at the server. */
    public static Host start() {
        freshProcess();
        Host host = new Host(BackendServer.start(0));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.syvinor.restaurants.firebaseinitprovider");
        // Firebase's start puts Crashlytics' handler in front, wrapping the one it finds: it would end the
        // JVM on an uncaught exception (build-recipe, Probes 2e), and it holds Firebase's shared threads
        // until the FCM token that login waits for no longer comes. A plain one, once Firebase is up.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        host.pointAppAtServer();
        return host;
    }

    /**
     * Each test is a fresh app process, as on a device after a restart: the app's static state
     * (AppData) and EventBus's default bus start empty, and so do the caches that FileProvider and
     * Firebase's topic queue keep per process. Firebase Sessions binds its lifecycle service
     * (declared by its AAR, not by the app's manifest); Robolectric would answer with a null binder,
     * and every message would then throw on a Firebase thread: the service takes its messages here,
     * as the bound service does on a device.
     */
    private static void freshProcess() {
        HelperClass.getInstance().clearAllAppData();
        AppData.queryProcessOrder = null;
        AppData.isBillGenerated = false;
        AppData.isModified = false;
        AppData.categoryList = null;
        AppData.freeItems = null;
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Method topics = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches");
            topics.setAccessible(true);
            topics.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(application()).setComponentNameAndServiceForBindService(
                new ComponentName(application(), "com.google.firebase.sessions.SessionLifecycleService"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
    }

    public void stop() {
        PRINTED.clear();
        server.stop();
        FirebaseApp.clearInstancesForTest();
    }

    /** Developer options: scheme http://, the server's host and port, OK. */
    private void pointAppAtServer() {
        DeveloperOptionsActivity options = Robolectric.buildActivity(DeveloperOptionsActivity.class).setup().get();
        String hostAndPath = server.baseUrl().replaceFirst("^http://", "").replaceFirst("/$", "");
        ((AppCompatEditText) options.findViewById(R.id.et_dev_url)).setText(hostAndPath);
        Spinner scheme = options.findViewById(R.id.spn_url_scheme);
        for (int i = 0; i < scheme.getCount(); i++) {
            if ("http://".equals(String.valueOf(scheme.getItemAtPosition(i)))) scheme.setSelection(i);
        }
        options.findViewById(R.id.btn_ok).performClick();
        shadowOf(application()).clearNextStartedActivities();
        options.finish();
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as Android would for this intent, and records it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return started(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The system ends the screen and starts it again from its saved state, as after a configuration
     * change or once the app's process has been ended in the background.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T restore(T activity) {
        Bundle state = new Bundle();
        controllers.get(activity).pause().stop().saveInstanceState(state).destroy();
        idle();
        return started(Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(state));
    }

    /** As restore, with a sheet showing: the restored screen shows none of its kind. */
    public <T extends FragmentActivity> T restoreClosing(T activity, Class<?> sheet) {
        T again = restore(activity);
        if (again.getSupportFragmentManager().getFragments().stream().anyMatch(sheet::isInstance)) {
            throw new AssertionError(sheet.getSimpleName() + " shown again");
        }
        return again;
    }

    /** The system ends the screen once the user has left it. */
    public void close(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
        idle();
    }

    /** How many broadcast receivers that the class declares are still registered. */
    public static long receiversOf(Class<?> owner) {
        return shadowOf(application()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver.getClass().getName().startsWith(owner.getName() + "$")).count();
    }

    private <T extends Activity> T started(ActivityController<T> controller) {
        T activity = controller.get();
        controllers.put(activity, controller);
        screens.add(activity);
        allowRequestedPermissions(activity);
        idle();
        return activity;
    }

    /** The user taps Allow on the permission dialog, if the activity asked. */
    private static void allowRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        shadowOf(application()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(application(), cls));
    }

    /** Waits for the app to start its next activity and starts it. */
    public <T extends Activity> T follow(long timeoutMs) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextActivityIntent()) != null, timeoutMs);
        return launch(next[0]);
    }

    /** The next activity the app asked for, if any (intents for other apps are passed over). */
    public static Intent nextActivityIntent() {
        Intent intent;
        while ((intent = shadowOf(application()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(application().getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as replies arrive on OkHttp's threads. */
    public static void idleUntil(BooleanSupplier done, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out after " + timeoutMs + " ms");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Idles until the lookup finds a view (or sheet) that is ready, and returns it. It looks up anew
     * each time: what a server's reply builds is not there before the reply, or is replaced by it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T await(Supplier<T> lookup, Predicate<T> ready, long timeoutMs) {
        Object[] found = new Object[1];
        idleUntil(() -> (found[0] = lookup.get()) != null && ready.test((T) found[0]), timeoutMs);
        return (T) found[0];
    }

    /** Idles until the app has no call to its server in flight and has handled every reply. */
    public static void idleUntilQuiet(long timeoutMs) {
        idleUntil(() -> {
            if (runningCalls() > 0) return false;
            idle();
            return runningCalls() == 0;
        }, timeoutMs);
    }

    /** The calls in flight on the OkHttp client that ApiClient's Retrofit made for itself. */
    private static int runningCalls() {
        try {
            Object create = Proxy.getInvocationHandler(ApiClient.getInstance());
            Field retrofit = create.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) retrofit.get(create)).callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From the launcher to the home screen: splash, the login form filled with the seed password,
     * and the shop picked by name when the user has several.
     */
    public MainActivity login(String email, String shopName) {
        launch(SplashScreenActivity.class);
        LoginActivity login = follow(10_000);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Activity next = follow(10_000);
        if (next instanceof ShopLoginActivity) {
            RecyclerView shops = next.findViewById(R.id.rv_shop_list);
            idleUntil(() -> shops.getChildCount() > 0, 5_000);
            clickRowWithText(shops, shopName);
            next = follow(10_000);
        }
        return (MainActivity) next;
    }

    public MainActivity login(String email) {
        return login(email, null);
    }

    /** Taps the first row of the list that shows the text. */
    public static void clickRowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text == null || viewShowsText(row, text)) {
                clickable(row).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view itself if it takes clicks, else its first descendant that does. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found.hasOnClickListeners()) return found;
            }
        }
        return view;
    }

    public static boolean viewShowsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (viewShowsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * A paired Bluetooth printer. What the app writes to it is kept per device (see PrinterDevice),
     * and read back with printed(mac).
     */
    public static BluetoothDevice pairPrinter(String name, String mac) {
        shadowOf(application()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        return device;
    }

    /** The text the app printed to that printer so far (ESC/POS bytes as ISO-8859-1). */
    public static String printed(String mac) {
        ByteArrayOutputStream out = PRINTED.get(mac);
        return out == null ? "" : new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static final Map<String, ByteArrayOutputStream> PRINTED = new ConcurrentHashMap<>();

    /**
     * Robolectric hands one static socket to every device, closed after the first job; a printer
     * here is a device of its own, so each connection gets its own socket whose bytes are kept for
     * that device. Tests that print run with @Config(shadows = Host.PrinterDevice.class).
     */
    @Implements(BluetoothDevice.class)
    public static class PrinterDevice extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice device;

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            ByteArrayOutputStream out = PRINTED.computeIfAbsent(device.getAddress(), k -> new ByteArrayOutputStream());
            try {
                shadowOf(socket).setOutputStream(new PipedOutputStream() {
                    @Override
                    public void write(int b) {
                        out.write(b);
                    }

                    @Override
                    public void write(byte[] b, int off, int len) {
                        out.write(b, off, len);
                    }
                });
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return socket;
        }
    }

    /** Draws the activity's window into target/screens/NAME.png (needs NATIVE graphics). */
    public static File picture(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
