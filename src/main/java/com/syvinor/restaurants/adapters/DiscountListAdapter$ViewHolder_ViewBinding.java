/*
 * Finds the five views of a discount list row under the row's root view and stores them in the
 * holder's fields, and fails if any view is missing. unbind later sets all of those fields back to
 * null and may be called only once.
 */
package com.syvinor.restaurants.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class DiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountListAdapter.ViewHolder target;

  public DiscountListAdapter$ViewHolder_ViewBinding(DiscountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvMinOrder = Utils.findRequiredViewAsType(source, R.id.tv_min_order, "field 'tvMinOrder'", AppCompatTextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", AppCompatTextView.class);
    target.containerRoot = Utils.findRequiredViewAsType(source, R.id.container_root, "field 'containerRoot'", LinearLayoutCompat.class);
    // The indicator only has to exist, so it is stored as a plain View with no type check.
    target.viewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'viewIndicator'");
  }

  @Override
  public void unbind() {
    DiscountListAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMinOrder = null;
    target.tvDiscountText = null;
    target.containerRoot = null;
    target.viewIndicator = null;
  }
}
