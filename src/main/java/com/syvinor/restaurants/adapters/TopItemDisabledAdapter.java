/*
 * Both isEnabled and getDropDownView key on position 0, so the first string cannot be picked from
 * the dropdown and is drawn grey. Every later entry stays enabled and black.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter whose first entry acts as a disabled, greyed-out hint.
 */
public class TopItemDisabledAdapter extends ArrayAdapter<String> {

    public TopItemDisabledAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public boolean isEnabled(int position) {
        if(position == 0) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast works only when the row layout passed as resource has a TextView at its root.
        View mView = super.getDropDownView(position, convertView, parent);
        TextView mTextView = (TextView) mView;
        if(position == 0) {
            mTextView.setTextColor(Color.GRAY);
        }
        else {
            // Setting black explicitly matters because convertView may be the recycled grey hint
            // row.
            mTextView.setTextColor(Color.BLACK);
        }
        return mView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
