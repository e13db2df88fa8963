/*
 * Links a TokenListAdapter.ViewHolder's three view fields to views found by id under the row root,
 * and nulls them on unbind. tvTokenNo is looked up with the tv_table_no id, the same id the table
 * row uses for its number. A missing or mistyped view fails with a message naming the field.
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

public class TokenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TokenListAdapter.ViewHolder target;

  @UiThread
  public TokenListAdapter$ViewHolder_ViewBinding(TokenListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tokenIcon = Utils.findRequiredViewAsType(source, R.id.token_icon, "field 'tokenIcon'", AppCompatImageView.class);
    target.tvTokenNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTokenNo'", AppCompatTextView.class);
    target.containerRoot = Utils.findRequiredViewAsType(source, R.id.container_root, "field 'containerRoot'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TokenListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tokenIcon = null;
    target.tvTokenNo = null;
    target.containerRoot = null;
  }
}
