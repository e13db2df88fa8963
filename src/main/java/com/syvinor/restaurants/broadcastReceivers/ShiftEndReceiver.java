package com.syvinor.restaurants.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.syvinor.restaurants.customWidget.ShiftCloseBottomSheet;
import com.syvinor.restaurants.models.Shift;

/**
 * Receives the shift-end alarm (Constants.SHIFT_END_ACTION) while a screen is in front and opens
 * the close-shift sheet on it for the shift carried in the "currentShift" extra.
 */
public class ShiftEndReceiver extends BroadcastReceiver {

    // Same tag as MainActivity's, so only one close sheet is shown.
    private static final String SHIFT_CLOSE = "SHIFT_CLOSE_BOTTOMSHEET";

    @Override
    public void onReceive(Context context, Intent intent) {
        Shift shift = new Gson().fromJson(intent.getStringExtra("currentShift"), Shift.class);
        if (shift == null || !(context instanceof FragmentActivity)) return;
        FragmentActivity activity = (FragmentActivity) context;
        Fragment existingSheet = activity.getSupportFragmentManager().findFragmentByTag(SHIFT_CLOSE);
        if (existingSheet != null && existingSheet.isVisible()) return;
        new ShiftCloseBottomSheet(activity, shift).show(activity.getSupportFragmentManager(), SHIFT_CLOSE);
    }
}
