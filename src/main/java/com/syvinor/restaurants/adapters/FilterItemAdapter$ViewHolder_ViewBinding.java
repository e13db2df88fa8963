/*
 * Finds the container and name text view of a filter row under its root view and stores them in
 * the holder, failing if either is missing or of the wrong class. unbind clears both fields and
 * may be called only once.
 */
package com.syvinor.restaurants.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class FilterItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterItemAdapter.ViewHolder target;

  public FilterItemAdapter$ViewHolder_ViewBinding(FilterItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.filterItemContainer = Utils.findRequiredViewAsType(source, R.id.filter_item_container, "field 'filterItemContainer'", LinearLayout.class);
    target.tvFilterItemName = Utils.findRequiredViewAsType(source, R.id.tv_filter_item_name, "field 'tvFilterItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterItemAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterItemContainer = null;
    target.tvFilterItemName = null;
  }
}
