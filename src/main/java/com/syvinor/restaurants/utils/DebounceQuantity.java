/*
 * Tracks one menu item's quantity, shows each change in a TextView at once, and limits cart update
 * calls to at most one immediate send plus one delayed send per delay window. addUpdateMenuItem
 * changes qty, then either sends the update right away or schedules one delayed send on a
 * single-thread scheduler. The scheduled task reads qty only when it fires, so clicks made while
 * it waits are folded into that one send. lastRunTime, isQueued and qty are shared between the
 * caller's thread and the scheduler thread.
 */
package com.syvinor.restaurants.utils;

import android.content.Context;
import android.widget.TextView;

import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateToCart;

import es.dmoral.toasty.Toasty;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DebounceQuantity {
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private long lastRunTime = -1;
    private boolean isQueued = false;
    private final long delayMillis;
    private int qty;
    private boolean isFirstClick;

    public DebounceQuantity(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public DebounceQuantity(long delayMillis, int qty) {
        this.delayMillis = delayMillis;
        this.qty = qty;
        // Only this constructor sets isFirstClick; with the one-argument constructor lastRunTime
        // stays -1, so the first change is sent immediately.
        isFirstClick = true;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public synchronized void addUpdateMenuItem(Context context, MenuListItem item, int action, TextView tv_qty, HelperClass.ResponseListener<ResponseAddUpdateToCart> listener) {
        // Action 1 increments and 2 decrements; any other value leaves qty as is but still
        // redisplays and may send it.
        if (action == 1) {
            qty++;
        } else if (action == 2) {
            qty--;
        }
        tv_qty.setText(String.format("%d", qty));
        long currentTime = getCurrentTimeMillis();
        // Stamping the first click with the current time makes shouldRunNow false, so the first
        // change is always deferred. With delay 500 and a click at t=1000, the difference is 0 and
        // the send fires near t=1500.
        if (isFirstClick) {
            lastRunTime = getCurrentTimeMillis();
            isFirstClick = false;
        }
        // While a send is queued, further clicks only update qty and the text, and the pending
        // task sends the latest qty.
        if (!isQueued) {
            if (shouldRunNow(currentTime)) {
                lastRunTime = currentTime;
                addOrUpdateToCart(context, item, qty, listener);
            } else {
                isQueued = true;

                scheduler.schedule(new Runnable() {
                    @Override
                    public synchronized void run() {
                        lastRunTime = getCurrentTimeMillis();
                        isQueued = false;
                        addOrUpdateToCart(context, item, qty, listener);
                    }
                }, delayMillis, TimeUnit.MILLISECONDS);
            }
        }
    }

    private boolean shouldRunNow(long currentTime) {
        // The comparison is strict, so a gap exactly equal to delayMillis still counts as too
        // soon.
        return (currentTime - lastRunTime) > delayMillis;
    }

    long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    void addOrUpdateToCart(Context context, MenuListItem item, int qty, HelperClass.ResponseListener<ResponseAddUpdateToCart> listener) {
        // Once a bill is generated, cart changes are refused with a locked toast instead of a
        // network call.
        if (!AppData.isBillGenerated) {
            try {
                HelperClass.getInstance().addOrUpdateToCart(context, item, qty, false, false, listener);
            } catch (Exception e) {
                Toasty.error(context, e.toString()).show();
            }
        } else {
            Utils.showLockedToast(context);
        }
    }
}
