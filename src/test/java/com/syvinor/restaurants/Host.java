package com.syvinor.restaurants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import backend.BackendServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.syvinor.restaurants.activities.DeveloperOptionsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Does the host's part that Android does on a device: the backend replacement on a loopback port,
 * the app pointed at it through its own developer-options setting, activities started as the app
 * asks, the main looper idled while replies arrive.
 */
public final class Host {
    static {
        // Crashlytics' handler would end the JVM on any uncaught exception (build-recipe, Probes 2e)
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
    }

    public final BackendServer server;
    public final List<Activity> screens = new ArrayList<>();

    private Host(BackendServer server) {
        this.server = server;
    }

    /** Starts the backend replacement and Firebase's init provider, and points the app at the server. */
    public static Host start() {
        Host host = new Host(BackendServer.start(0));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.syvinor.restaurants.firebaseinitprovider");
        host.pointAppAtServer();
        return host;
    }

    public void stop() {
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
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            screens.add(activity);
            allowRequestedPermissions(activity);
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
