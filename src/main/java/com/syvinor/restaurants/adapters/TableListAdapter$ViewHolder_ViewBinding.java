/*
 * Links a TableListAdapter.ViewHolder's four view fields to views found by id under the row root,
 * and sets them back to null on unbind. ButterKnife's findRequiredViewAsType fails with a message
 * naming the field when an id is absent or the view has another type.
 */
package com.syvinor.restaurants.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class TableListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableListAdapter.ViewHolder target;

  @UiThread
  public TableListAdapter$ViewHolder_ViewBinding(TableListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tokenIcon = Utils.findRequiredViewAsType(source, R.id.token_icon, "field 'tokenIcon'", AppCompatImageView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", AppCompatTextView.class);
    target.tvOccupied = Utils.findRequiredViewAsType(source, R.id.tv_occupied, "field 'tvOccupied'", AppCompatTextView.class);
    target.containerRoot = Utils.findRequiredViewAsType(source, R.id.container_root, "field 'containerRoot'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per instance, because target is nulled below and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds on to the holder.
    this.target = null;

    target.tokenIcon = null;
    target.tvTableNo = null;
    target.tvOccupied = null;
    target.containerRoot = null;
  }
}
