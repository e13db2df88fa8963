/*
 * Plays a sound stored in this app's package resources and then opens SalesStatusActivity whenever
 * a broadcast arrives; the action and extras of the incoming intent are never read.
 */
package com.syvinor.restaurants.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.syvinor.restaurants.activities.SalesStatusActivity;

public class OnClickBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null Ringtone or a playback error is caught and logged, so the activity launch below
        // still runs.
        try {
            Uri soundUri = Uri.parse("android.resource://" +
                    context.getApplicationContext().getPackageName() +
                    "/2131820544");
            Ringtone r = RingtoneManager.getRingtone(context, soundUri);
            r.play();
        } catch (Exception e) {
            Log.d("NOTIFICATION", "notification sound failed");
            System.out.println("Could not play notification");
            e.printStackTrace();
        }
        Intent i = new Intent(context, SalesStatusActivity.class);
        // NEW_TASK is required because a receiver's context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
