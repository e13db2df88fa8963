/*
 * Wraps an operation so that run executes it at once when more than delayMillis have passed since
 * the last execution. Otherwise run replaces any pending delayed execution with a new one,
 * delayMillis from now. Each call cancels the previous future, so a burst of calls leaves one
 * pending run that fires after the last call. lastRunTime and scheduledFuture are shared between
 * the calling thread and the single scheduler thread.
 */
package com.syvinor.restaurants.utils;

import android.content.Context;
import android.util.Log;

import es.dmoral.toasty.Toasty;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class NewDebouncedRunnable implements Runnable {
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private long lastRunTime = -1;
    private boolean isQueued = false;
    private final Runnable operation;
    private ScheduledFuture<?> scheduledFuture;
    private final long delayMillis;
    private Context context;

    public NewDebouncedRunnable(Context context, Runnable operation, String s, long delayMillis) {
        this.operation = operation;
        this.delayMillis = delayMillis;
        this.context = context;
    }

    @Override
    public void run() {
        // lastRunTime is -1 only before the first execution.
        if (lastRunTime == -1) {
            Toasty.success(context, "LastRunTime reset", Toasty.LENGTH_SHORT).show();

        }

        long currentTime = getCurrentTimeMillis();
        System.out.println(currentTime - lastRunTime);
        if (shouldRunNow(currentTime)) {
            System.out.println("Registered");
            // Cancelling here keeps a still-pending delayed run from executing the operation a
            // second time.
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
            }
            lastRunTime = currentTime;
            operation.run();
        } else {
            System.out.println("Queued");
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
            }
            // Example with delay 300: a run at t=0 executes. Calls at 100 and 250 each reschedule,
            // and the operation fires once near t=550.
            schedule(this::scheduledRun, delayMillis);
        }
    }

    private void scheduledRun() {
        Log.d("SCHEDULED RUN", "running scheduled task");
        // The delayed run restarts the window from when it actually fires.
        lastRunTime = getCurrentTimeMillis();
        isQueued = false;
        operation.run();
    }

    private boolean shouldRunNow(long currentTime) {
        return (currentTime - lastRunTime) > delayMillis;
    }

    private void schedule(Runnable run, long delay) {
        scheduledFuture = scheduler.schedule(run, delay, TimeUnit.MILLISECONDS);
    }

    long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
