package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvinor.restaurants.R;

public final class LayoutHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLimit;

  @NonNull
  public final FloatingActionButton fabNewOrder;

  @NonNull
  public final ImageView ivOngoingOrders;

  @NonNull
  public final RecyclerView rviewOngoing;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoOrder;

  @NonNull
  public final TextView tvOngingOrders;

  private LayoutHomeBinding(@NonNull LinearLayout rootView, @NonNull View bottomLimit,
      @NonNull FloatingActionButton fabNewOrder, @NonNull ImageView ivOngoingOrders,
      @NonNull RecyclerView rviewOngoing, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoOrder, @NonNull TextView tvOngingOrders) {
    this.rootView = rootView;
    this.bottomLimit = bottomLimit;
    this.fabNewOrder = fabNewOrder;
    this.ivOngoingOrders = ivOngoingOrders;
    this.rviewOngoing = rviewOngoing;
    this.swipeRefresh = swipeRefresh;
    this.tvNoOrder = tvNoOrder;
    this.tvOngingOrders = tvOngingOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_limit;
      View bottomLimit = ViewBindings.findChildViewById(rootView, id);
      if (bottomLimit == null) {
        break missingId;
      }

      id = R.id.fab_new_order;
      FloatingActionButton fabNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (fabNewOrder == null) {
        break missingId;
      }

      id = R.id.iv_ongoing_orders;
      ImageView ivOngoingOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOngoingOrders == null) {
        break missingId;
      }

      id = R.id.rview_ongoing;
      RecyclerView rviewOngoing = ViewBindings.findChildViewById(rootView, id);
      if (rviewOngoing == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_order;
      TextView tvNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrder == null) {
        break missingId;
      }

      id = R.id.tv_onging_orders;
      TextView tvOngingOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOngingOrders == null) {
        break missingId;
      }

      return new LayoutHomeBinding((LinearLayout) rootView, bottomLimit, fabNewOrder,
          ivOngoingOrders, rviewOngoing, swipeRefresh, tvNoOrder, tvOngingOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
