/*
 * Schedules, extends and clears one end-of-shift alarm. When it fires, it broadcasts the current
 * shift as JSON. The PendingIntent for that alarm is kept in AppData, so each method first cancels
 * whatever alarm is stored there before making a new one. setAlarmForShift picks the fire time
 * from either the last extension stamp or the shift's start and end times. extendShift saves a new
 * stamp, moves the shift's end time and reschedules through startShift. closeShift cancels the
 * alarm and clears the shift and terminal held in AppData.
 */
package com.syvinor.restaurants.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.syvinor.restaurants.models.Shift;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ShiftManager {

    // Set an alarm to close current shift
    public static void setAlarmForShift(Context context, Shift shift) {
        // A null shift does nothing, and any alarm already set stays in place.
        if (shift != null) {
            try {
                if (AppData.getInstance().getSchedulerPendingIntent() != null) {
                    AppData.getInstance().getSchedulerPendingIntent().cancel(); // if any alarms previously were set,
                    AppData.getInstance().setSchedulerPendingIntent(null);
                }
                // The stamp is saved by extendShift. It is empty if no extension was stored or if
                // deleteAllSharedPrefs has run since.
                String lastExtendedTimeStr = SharedPrefUtil.getInstance().getLastExtendedTime(context);
                long latestTime = !lastExtendedTimeStr.isEmpty() ?
                        // shift was extended before: count from the last extended time
                        DateTimeUtils.getLatestTimeInMillis(lastExtendedTimeStr, shift.getEndTime(), true):
                        // otherwise count from the shift's start time
                        DateTimeUtils.getLatestTimeInMillis(shift.getStartTime(), shift.getEndTime(), false);

                startShift(context, latestTime);
            } catch (Exception ex) {
                // Any failure while computing the time or scheduling is only logged, so no new
                // alarm exists afterwards.
                Log.e("AlarmScheduler", "Failed to schedule end-of-shift alarm", ex);
            }
        }
    }

    public static void startShift(Context context, long latestTime) {
        // cancel the previous alarm first, or getBroadcast hands the same PendingIntent back
        if (AppData.getInstance().getSchedulerPendingIntent() != null) {
            AppData.getInstance().getSchedulerPendingIntent().cancel();
        }
        // The receiver must listen for this action string.
        Intent intent = new Intent("com.syvinor.restaurants.END_SHIFT");
        Shift shift = AppData.getInstance().getCurrentShift();
        // Serializes the shift held in AppData, not one passed in, so after extendShift the extra
        // carries the updated end time.
        String shiftEndTime = new Gson().toJson(shift);
        intent.putExtra("currentShift", shiftEndTime);
        // Request code 0 with the same action always targets one alarm slot. Android 12 and later
        // require a mutability flag, so FLAG_IMMUTABLE is added there.
        PendingIntent pendingIntent =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT)
                        : PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // if bigger or equal to version 12
                if (PermissionsManager.isExactAlarmPermitted(context)) { // scheduler permission have to be provided by user
                    // Type 0 is AlarmManager.RTC_WAKEUP, so latestTime is wall-clock epoch
                    // milliseconds and the alarm wakes the device even in idle mode.
                    alarmManager.setExactAndAllowWhileIdle(0,
                            latestTime
                            , pendingIntent);
                } else {
                    // Without the exact-alarm grant no alarm is set, and only a toast is shown.
                    Toasty.info(context, "Please allow all permission requested").show();
                }

            } else {
                alarmManager.setExactAndAllowWhileIdle(0,
                        latestTime
                        , pendingIntent);
            }

        }
        else {
            // Before Android 6 there is no idle-mode variant, so a plain exact alarm is used.
            alarmManager.setExact(0,  latestTime
                    , pendingIntent );
        }
        Log.d("AlarmScheduler", "Alarm scheduled for: " + latestTime);
        // Kept so that the next startShift, extendShift or closeShift call can cancel it.
        AppData.getInstance().setSchedulerPendingIntent(pendingIntent);
        // closeShift sets this flag back to true.
        AppData.getInstance().setCashCounterChangedToHost(false);
    }
    // Method to update endTime of the current Shift
    public static void extendShift(Context context, String newEndTime, int minutes) {
        // canceling previously set alarm
        if (AppData.getInstance().getSchedulerPendingIntent() != null) {
            AppData.getInstance().getSchedulerPendingIntent().cancel();
        }
        AppData.getInstance().setSchedulerPendingIntent(null);
        // The returned Calendar supplies both stamps. If it lands at 22:30 on some day, the full
        // "yyyy-MM-dd 22:30:00" value is saved and the shift end becomes "22:30:00".
        Calendar extendedCal = DateTimeUtils.extendTime(newEndTime, minutes);
        String extendedShiftDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(extendedCal.getTime());
        String extendedShiftEndTime = new SimpleDateFormat("HH:mm:ss").format(extendedCal.getTime());
        SharedPrefUtil.getInstance().setLastExtendedTime(context, extendedShiftDateTime);
        // Changes the shift inside AppData before startShift serializes it, so the broadcast
        // carries the new end time.
        AppData.getInstance().getCurrentShift().setEndTime(extendedShiftEndTime);
        // Schedules at the extended moment itself, not through setAlarmForShift's calculation.
        startShift(context, extendedCal.getTimeInMillis());
    }

    // cancels the pending "END_SHIFT" alarm and resets current terminal and shift
    public static void closeShift() {
        if (AppData.getInstance().getSchedulerPendingIntent() != null) {
            AppData.getInstance().getSchedulerPendingIntent().cancel();
            AppData.getInstance().setSchedulerPendingIntent(null);
        }
        // The alarm is cancelled first, and then the shift and terminal references are dropped.
        AppData.getInstance().setCurrentShift(null);
        AppData.getInstance().setCurrentTerminal(null);
        AppData.getInstance().setCashCounterChangedToHost(true);

    }
}
