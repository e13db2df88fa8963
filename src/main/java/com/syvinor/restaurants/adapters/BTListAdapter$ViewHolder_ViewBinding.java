/*
 * Fills the four view fields of a BTListAdapter row holder by looking up their ids in the given
 * row view, and nulls them again on unbind. The lookup fails if a view is missing or has the wrong
 * type. unbind may run only once, since a second call finds target already null and throws.
 */
package com.syvinor.restaurants.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class BTListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BTListAdapter.ViewHolder target;

    public BTListAdapter$ViewHolder_ViewBinding(BTListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field description is used in that error.
        target.ivPrinter = Utils.findRequiredViewAsType(source, R.id.iv_printer, "field 'ivPrinter'", AppCompatImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", AppCompatTextView.class);
        target.tvBtAddress = Utils.findRequiredViewAsType(source, R.id.tv_btAddress, "field 'tvBtAddress'", AppCompatTextView.class);
        target.itemListRoot = Utils.findRequiredViewAsType(source, R.id.item_list_root, "field 'itemListRoot'", CardView.class);
    }

    @Override
    public void unbind() {
        BTListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled is what makes a second unbind throw.
        this.target = null;

        target.ivPrinter = null;
        target.tvDeviceName = null;
        target.tvBtAddress = null;
        target.itemListRoot = null;
    }
}
