/*
 * Checks how the app handles Firebase data messages, its help screen and its live-chat screen,
 * under Robolectric. Each push goes through one lazily built messaging service held in a field,
 * and the test then reads back the notification that service posts to the shadow
 * NotificationManager. Help tests log in as a waiter, open Help from the drawer and click its
 * rows, checking the intents the shadow application records or the toasts shown. setUp starts a
 * fresh Host and settles the session before each test; tearDown stops it.
 */
package com.syvinor.restaurants.jobs;

import static com.syvinor.restaurants.jobs.SessionJobsTest.WAIT;
import static com.syvinor.restaurants.jobs.SessionJobsTest.click;
import static com.syvinor.restaurants.jobs.SessionJobsTest.drawer;
import static com.syvinor.restaurants.jobs.SessionJobsTest.login;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.syvinor.restaurants.Host;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.HelpActivity;
import com.syvinor.restaurants.activities.LiveChatActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.SalesStatusActivity;
import com.syvinor.restaurants.fragments.OngoingListFragment;
import com.syvinor.restaurants.fragments.ReservationListFragment;
import com.syvinor.restaurants.services.MyFirebaseMessagingService;
import com.syvinor.restaurants.services.OnClickBroadcastReceiver;

import im.crisp.sdk.CrispView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Push notifications, help and live chat. */
@RunWith(RobolectricTestRunner.class)
public class PushHelpChatJobsTest {
    /**
     * URI of the app's raw alert resource, used both as the kitchen channel's expected sound and
     * as the media the click receiver plays.
     */
    private static final String KITCHEN_SOUND = "android.resource://com.syvinor.restaurants/" + R.raw.alert;
    private Host host;
    /**
     * Built on the first push() and reused by the later pushes in the same test.
     */
    private MyFirebaseMessagingService fcm;

    @Before
    public void setUp() {
        host = Host.start();
        SessionJobsTest.settle();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // A dish-ready push posts on the kitchen channel with the app's alert sound; a tap opens home.
    @Test
    public void dishReadyPushOpensHome() throws Exception {
        login(host, "waiter@demo", null);
        // notificationType 1 posts on the Kitchen Display channel.
        Notification n = push("notificationType", "1", "title", "Dish ready", "description", "T4: Chicken Burger");
        assertEquals("Kitchen Display", n.getChannelId());
        assertEquals("Dish ready", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("T4: Chicken Burger", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationChannel kitchen = notifications().getNotificationChannel("Kitchen Display");
        // The channel is checked as well, since the sound and alarm usage are set on the channel,
        // not on the notification.
        assertEquals(Uri.parse(KITCHEN_SOUND), kitchen.getSound());
        assertEquals(AudioAttributes.USAGE_ALARM, kitchen.getAudioAttributes().getUsage());

        // Sending the content intent stands for a tap, which opens home with the ongoing-orders
        // list.
        n.contentIntent.send();
        MainActivity home = host.follow(WAIT);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof OngoingListFragment);
    }

    // A reservation push opens the reservation list for a cash counter on shift.
    @Test
    public void reservationPushOpensReservationsForCashCounter() throws Exception {
        MainActivity main = login(host, "cashier2@demo", null);
        // The shift sheet appears after login; the shift must be started before the reservation
        // push is handled as a cash counter.
        Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SHIFT_START_BOTTOMSHEET") != null, WAIT);
        main.getSupportFragmentManager().findFragmentByTag("SHIFT_START_BOTTOMSHEET").requireView()
                .findViewById(R.id.btn_start_shift).performClick();
        Host.idleUntil(() -> "Shift started".equals(ShadowToast.getTextOfLatestToast()), WAIT);

        // Type 2 also posts on the Kitchen Display channel but opens the reservation list.
        Notification n = push("notificationType", "2", "title", "Reservation", "description", "Rahim, 4 people");
        assertEquals("Kitchen Display", n.getChannelId());
        n.contentIntent.send();
        MainActivity home = host.follow(WAIT);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof ReservationListFragment);
    }

    // Other types go to the general channel: big text, a big picture, or big text when the picture fails.
    @Test
    public void generalPushAsTextOrPicture() throws Exception {
        // Type 3 without an image posts in big-text style.
        assertEquals("android.app.Notification$BigTextStyle",
                push("notificationType", "3", "title", "News", "description", "Menu updated").extras.getString(Notification.EXTRA_TEMPLATE));

        // A 40×20 PNG is written to the cache directory so that the image URL can point at a real
        // file.
        File picture = new File(Host.application().getCacheDir(), "offer.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Notification withPicture = push("notificationType", "3", "title", "Offer", "description", "Half price", "imageUrl", Uri.fromFile(picture).toString());
        assertEquals("General", withPicture.getChannelId());
        assertNotNull(withPicture.extras.getParcelable(Notification.EXTRA_PICTURE));

        // An image URL the server does not serve falls back to big-text style.
        Notification broken = push("notificationType", "3", "title", "Offer", "description", "Gone", "imageUrl", host.server.baseUrl() + "no-such.png");
        assertEquals("android.app.Notification$BigTextStyle", broken.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    // A new token subscribes to the topics "all" and "restaurant" (Firebase queues them until it reaches its server).
    @Test
    public void newTokenSubscribesToTopics() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        SharedPreferences firebase = Host.application().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // Topic operations are queued in Firebase's own preferences; the test waits for the
        // restaurant entry, then checks the all entry.
        Host.idleUntil(() -> firebase.getString("topic_operation_queue", "").contains("S!restaurant"), WAIT);
        assertTrue(firebase.getString("topic_operation_queue", "").contains("S!all"));
    }

    // OnClickBroadcastReceiver plays the alert sound and opens sales status.
    @Test
    public void clickReceiverPlaysSoundAndOpensSalesStatus() {
        Context app = Host.application();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Registers the alert URI with a 1000 ms length and no preparation delay, so the shadow
        // player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(KITCHEN_SOUND)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The one-element array lets the lambda hand back the shadow of the player the receiver
        // creates.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);

        new OnClickBroadcastReceiver().onReceive(app, new Intent());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(SalesStatusActivity.class.getName(), Host.nextActivityIntent().getComponent().getClassName());
    }

    // Each help row opens its page, mail or dial intent.
    @Test
    public void helpRowsOpenPagesMailAndDial() {
        HelpActivity help = openHelp();
        // Each row pairs a help view with the data string its ACTION_VIEW intent must carry; null
        // marks a row that starts no activity.
        Object[][] rows = {
                {R.id.container_started, "https://support.foodapp.example/restaurant-instructions"},
                {R.id.container_faq, "https://support.foodapp.example/faq-restaurant"},
                {R.id.container_articles, "https://support.foodapp.example/article"},
                {R.id.container_community, "https://support.foodapp.example/restaurant-app/posts"},
                {R.id.container_support_ticket, "https://support.foodapp.example/knock"},
                {R.id.container_contact_us, null},
                {R.id.container_contact_phone, "tel:+15550100000"},
                {R.id.container_contact_web, "https://www.foodapp.example"},
        };
        for (Object[] row : rows) {
            click(help, (Integer) row[0]);
            // Contact Us only unfolds the contact section, so there is no started intent to read.
            if (row[1] == null) continue;
            Intent opened = shadowOf(Host.application()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(row[1], opened.getDataString());
        }
        // Email goes out as a chooser wrapping an ACTION_SENDTO mailto intent.
        click(help, R.id.container_contact_email);
        Intent chooser = shadowOf(Host.application()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@foodapp.example", mail.getDataString());
    }

    // The contact rows fold open and shut; without a mail app the user is told so.
    @Test
    public void helpContactSectionAndNoMailApp() {
        HelpActivity help = openHelp();
        assertEquals(android.view.View.GONE, help.findViewById(R.id.container_contact).getVisibility());
        click(help, R.id.container_contact_us);
        assertEquals(android.view.View.VISIBLE, help.findViewById(R.id.container_contact).getVisibility());

        // From here on, starting an activity that nothing resolves throws, and the app then shows
        // the no-mail-client toast.
        shadowOf(Host.application()).checkActivities(true);
        click(help, R.id.container_contact_email);
        assertEquals("No Email Client Installed On Your Device", ShadowToast.getTextOfLatestToast());

        // A second click on Contact Us folds the section shut again.
        click(help, R.id.container_contact_us);
        assertEquals(android.view.View.GONE, help.findViewById(R.id.container_contact).getVisibility());
    }

    // Live chat: the help row opens the chat view, which says the chat service is offline.
    @Test
    public void liveChatShowsOfflineChatView() {
        HelpActivity help = openHelp();
        click(help, R.id.container_live_chat);
        LiveChatActivity chat = host.follow(WAIT);
        android.view.View root = chat.findViewById(android.R.id.content);
        assertTrue(find(root, CrispView.class));
        // The chat view is found by searching the content tree for a CrispView, and the offline
        // text is checked anywhere in it.
        assertTrue(Host.viewShowsText(root, "Live chat is offline"));
    }

    private HelpActivity openHelp() {
        MainActivity main = login(host, "waiter@demo", null);
        drawer(main, R.id.help_n_support);
        return host.follow(WAIT);
    }

    /**
     * Depth-first search that returns true on the first view of the given type, checking the view
     * itself before any children.
     */
    private static boolean find(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (find(group.getChildAt(i), type)) return true;
        }
        return false;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) Host.application().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** FCM hands the running service a data message; the notification it posts (pictures load first). */
    private Notification push(String... keyValues) {
        // Key/value arguments are read in pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        if (fcm == null) fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        // The count before the message lets the wait below end only once a new notification is
        // posted, which covers the asynchronous picture load.
        int before = shadowOf(notifications()).getAllNotifications().size();
        fcm.onMessageReceived(message.build());
        Host.idleUntil(() -> shadowOf(notifications()).getAllNotifications().size() > before, WAIT);
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        // The newest notification is the one this push posted.
        return all.get(all.size() - 1);
    }
}
