/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a local notification
 * that opens MainActivity. onMessageReceived reads notificationType, imageUrl, title and
 * description from the data map and routes the message. Types "1" and "2" go to the
 * kitchen-display builder. Other messages with an image URL go through getImage, which downloads
 * the picture with Glide and then calls the picture builder, or the text builder if the load
 * fails. The rest go straight to the text builder. All three builders share the NOTIFICATION_ID
 * counter, and onNewToken re-subscribes the device to two topics whenever a token is issued.
 */
package com.syvinor.restaurants.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.utils.AppData;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingServ";
    /**
     * Per-instance counter, not static, so it starts at 0 each time the service object is created.
     * Builders use NOTIFICATION_ID + 1 as the PendingIntent request code and then notify with
     * ++NOTIFICATION_ID. From 0, the first notification gets request code 1 and id 1, the next
     * gets 2 and 2, so notifications posted by one instance do not replace each other.
     */
    private int NOTIFICATION_ID = 0;


    /**
     * Called by Firebase when a registration token is issued. It logs the token and subscribes to
     * the "all" and "restaurant" topics so that messages sent to those topics reach this device.
     */
    @Override
    public void onNewToken(String token) {
        Log.e("TOKEN :", token);
        super.onNewToken(token);
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        FirebaseMessaging.getInstance().subscribeToTopic("restaurant");
    }

    /**
     * Handles every incoming message. Any exception thrown while reading the payload or posting
     * the notification is caught and printed, so one bad payload does not crash the service.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.v("FCM1101", "Remote Message Received");
        try {
            if (message.getData() != null) {
                String notificationType = message.getData().get("notificationType");
                String imageUrl = message.getData().get("imageUrl");
                String title = message.getData().get("title");
                String description = message.getData().get("description");
                // The notification block is read only for its body, which serves as fallback text.
                String body = message.getNotification() != null ? message.getNotification().getBody() : null;
                // emptyBody is true when a body exists, and emptyDescription is true when the data
                // has no description. The non-short-circuit & evaluates both, and the body stands
                // in only when both hold. For example, data without a description plus a
                // notification body "Table 4 ready" gives the description "Table 4 ready".
                boolean emptyBody = body != null;
                boolean emptyDescription = description == null;
                if (emptyBody & emptyDescription) {
                    description = body;
                }

                // Comparing with "1".equals means a missing (null) type falls to the else branch
                // without an exception.
                if ("1".equals(notificationType) || "2".equals(notificationType)) { // for only dish ready or reservation type
                    sendDishReadyNotification(title, description, notificationType);

                } else {


                    // Without an imageUrl a text-only notification is posted at once; otherwise
                    // posting waits for the asynchronous download started in getImage.
                    if (imageUrl == null) {
                        sendNotificationWith(title, description);
                    } else {
                        getImage(message);
                    } // end of if imageurl == null
                }// end else for dishe ready notification check

            } // end if of RemoteMessage message.getData() != null check
        } catch (Exception e) {
            e.printStackTrace();
        } // end try catch block
    } // end onMessageReceived



    /**
     * Posts a max-priority notification on the "General" channel, with the bitmap as both the
     * collapsed large icon and the expanded big picture. bigLargeIcon(null) hides the large icon
     * in the expanded view, so the picture is not shown twice.
     */
    private void sendNotificationWithPicture(Bitmap bitmap, String title, String description) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);
        bigPictureStyle.bigLargeIcon(null);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already on the back stack,
        // delivering the intent to it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        // From API level S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_ONE_SHOT lets the intent fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    NOTIFICATION_ID + 1 /* Request code */, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);

        } else {

            pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    NOTIFICATION_ID + 1 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API O on. Recreating an existing channel is allowed, but the
        // system keeps the importance, sound and vibration from its first creation, so changing
        // those values here has no effect where the channel already exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("General", "Notification", NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription("Generic Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // On API O and above the channel governs importance, sound and vibration; setPriority,
        // setVibrate and setSound take effect only on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "General")
                .setSmallIcon(R.drawable.ic_notification)
                .setVibrate(new long[]{0, 1000, 500, 1000})
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentText(description)
                .setContentIntent(pendingIntent)
                .setStyle(bigPictureStyle)
                .setLargeIcon(bitmap)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX);

        // The pre-increment makes this id equal the request code computed above.
        notificationManager.notify(++NOTIFICATION_ID, builder.build());
    }

    /**
     * Text-only counterpart of the picture builder, also used when the Glide load fails. It uses
     * the same "General" channel and one-shot tap intent, but with BigTextStyle so long
     * descriptions expand, default priority, and FLAG_ACTIVITY_CLEAR_TOP without SINGLE_TOP.
     */
    private void sendNotificationWith(String title, String description) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(description);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    NOTIFICATION_ID + 1 /* Request code */, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);

        } else {

            pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    NOTIFICATION_ID + 1 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("General", "Notification", NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription("Generic Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "General")
                .setSmallIcon(R.drawable.ic_notification)
                .setVibrate(new long[]{0, 1000, 500, 1000})
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentText(description)
                .setContentIntent(pendingIntent)
                .setStyle(bigTextStyle)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        notificationManager.notify(++NOTIFICATION_ID, builder.build());
    }

    /**
     * Posts the notification for types "1" and "2" on its own "Kitchen Display" channel and opens
     * MainActivity in a fresh task; type "2" adds the showReservationList extra. notificationType
     * is never null here, because onMessageReceived calls this only for "1" or "2".
     */
    private void sendDishReadyNotification(String title, String description, String notificationType) {

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(description);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so the tap starts MainActivity on an
        // empty stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (notificationType.equals("2")) {
            intent.putExtra("showReservationList", true);
        }


        PendingIntent pendingIntent;

        // The request code is fixed at 0 with FLAG_UPDATE_CURRENT, so every kitchen notification
        // shares one PendingIntent whose extras follow the latest post. Example: after a type "1"
        // arrives, an earlier type "2" notification opens without showReservationList.
        // FLAG_MUTABLE meets the API S mutability requirement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    0 /* Request code */, intent,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        } else {

            pendingIntent = PendingIntent.getActivity(
                    getApplicationContext(),
                    0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Kitchen Display", "Notification", NotificationManager.IMPORTANCE_MAX);
            // USAGE_ALARM plays the channel sound on the alarm stream.
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            // The channel sound is addressed inside this app's own package resources.
            Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131820544");
            notificationChannel.setDescription("Kitchen Display Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            // VISIBILITY_PUBLIC shows the full content on the lock screen.
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationChannel.setSound(soundUri, attributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // DEFAULT_ALL requests the default sound, vibration and lights, which apply only below API
        // O, where channel settings do not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Kitchen Display")
                .setSmallIcon(R.drawable.ic_notification)
                .setVibrate(new long[]{0, 1000, 500, 1000})
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentText(description)
                .setStyle(bigTextStyle)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                // Set the intent that will fire when the user taps the notification
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        notificationManager.notify(++NOTIFICATION_ID, builder.build());

        // Set as soon as the notification is posted, before any tap; the flag lives in AppData's
        // static, process-wide state.
        AppData.isNotificationClicked = true;
    }

    /**
     * Downloads imageUrl with Glide as an original-size Bitmap and posts the picture notification
     * when it arrives, or the text notification if loading fails. Title and description are
     * re-read from the data map, so the body fallback applied in onMessageReceived does not carry
     * over to this path.
     */
    private void getImage(RemoteMessage message) {
        String title = message.getData().get("title");
        String description = message.getData().get("description");
        if (message.getData() != null) {
            new Handler(Looper.getMainLooper());
            // The callbacks run after the asynchronous load finishes, by which time
            // onMessageReceived has already returned.
            Glide.with(this)
                    .applyDefaultRequestOptions(
                            new RequestOptions()
                                    .override(Target.SIZE_ORIGINAL))
                    .asBitmap()
                    .load(message.getData().get("imageUrl"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            sendNotificationWith(title, description);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            sendNotificationWithPicture(resource, title, description);
                        }

                        // Nothing to release here: the bitmap has already been handed to the
                        // notification and no view holds it.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

} // end Main class section
