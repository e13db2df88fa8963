/*
 * Keeps one ShiftEndReceiver per Context in a single, lazily created instance shared by the whole
 * process. A screen that registers twice still gets only one receiver, and unregistering finds and
 * removes the exact receiver object that was registered for that Context. The map is the only
 * state, so each register call must be paired with an unregister on the same Context.
 */
package com.syvinor.restaurants.broadcastReceivers;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.syvinor.restaurants.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a ShiftEndReceiver on a screen while it is in front (onResume) and removes it again
 * (onPause).
 */
public class ShiftEndReceiverManager {

    private static ShiftEndReceiverManager instance;
    private final Map<Context, ShiftEndReceiver> receivers = new HashMap<>();

    public static ShiftEndReceiverManager getInstance() {
        if (instance == null) instance = new ShiftEndReceiverManager();
        return instance;
    }

    public void registerShiftEndReceiver(Context context) {
        if (receivers.containsKey(context)) return;
        ShiftEndReceiver receiver = new ShiftEndReceiver();
        IntentFilter filter = new IntentFilter(Constants.SHIFT_END_ACTION);
        // On API 33 and above the receiver is registered as not exported, so only broadcasts sent
        // from this app reach it; older versions take no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(receiver, filter);
        receivers.put(context, receiver);
    }

    public void unregisterShiftEndReceiver(Context context) {
        // remove returns null for a Context that was never registered or was already unregistered,
        // so a second call does nothing instead of making unregisterReceiver throw.
        ShiftEndReceiver receiver = receivers.remove(context);
        if (receiver != null) context.unregisterReceiver(receiver);
    }
}
