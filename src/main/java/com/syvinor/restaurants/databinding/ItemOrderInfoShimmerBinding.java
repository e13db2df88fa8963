/*
 * Holds typed references to the views of the item_order_info_shimmer layout, so callers read
 * fields instead of looking views up by id. Both inflate overloads build the layout and pass its
 * root to bind, and a caller with an already inflated root can call bind directly. bind resolves
 * each required child and is the only caller of the private constructor. The layout's root
 * LinearLayout serves both as getRoot() and as containerOrderCard.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemOrderInfoShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout containerOrderCard;

  @NonNull
  public final View tvOrderNo;

  @NonNull
  public final View tvOrderTime;

  private ItemOrderInfoShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOrderCard, @NonNull View tvOrderNo,
      @NonNull View tvOrderTime) {
    this.rootView = rootView;
    this.containerOrderCard = containerOrderCard;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The view is added below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_order_info_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names exactly
    // the view that was absent. For example, if tv_order_no is found but tv_order_time is not, id
    // holds R.id.tv_order_time when the message is built.
    missingId: {
      LinearLayout containerOrderCard = (LinearLayout) rootView;

      id = R.id.tv_order_no;
      View tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      View tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      return new ItemOrderInfoShimmerBinding((LinearLayout) rootView, containerOrderCard,
          tvOrderNo, tvOrderTime);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
