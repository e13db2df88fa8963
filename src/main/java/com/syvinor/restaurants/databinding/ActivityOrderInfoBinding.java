/*
 * Binds the order-info layout, a RelativeLayout root holding an app bar, a ChipGroup, four Chip
 * views and a ViewPager2. Both inflate overloads inflate the layout and hand the root to bind.
 * Bind checks each required id in turn and builds the binding only when all are present; otherwise
 * it throws with the resource name of the first missing id. The binding stores references and
 * keeps no other state.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.syvinor.restaurants.R;

public final class ActivityOrderInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialToolbar appbar;

  @NonNull
  public final ChipGroup cgOrderType;

  @NonNull
  public final Chip cpDeliveryService;

  @NonNull
  public final Chip cpDineIn;

  @NonNull
  public final Chip cpRestaurantDelivery;

  @NonNull
  public final Chip cpTakeAway;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final ViewPager2 vpServiceDescription;

  /**
   * The four Chip parameters share one type, so their order here must match the call in bind
   * exactly; a swap would compile and bind the wrong chip.
   */
  private ActivityOrderInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialToolbar appbar, @NonNull ChipGroup cgOrderType,
      @NonNull Chip cpDeliveryService, @NonNull Chip cpDineIn, @NonNull Chip cpRestaurantDelivery,
      @NonNull Chip cpTakeAway, @NonNull AppBarLayout layoutAppbar,
      @NonNull ViewPager2 vpServiceDescription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cgOrderType = cgOrderType;
    this.cpDeliveryService = cpDeliveryService;
    this.cpDineIn = cpDineIn;
    this.cpRestaurantDelivery = cpRestaurantDelivery;
    this.cpTakeAway = cpTakeAway;
    this.layoutAppbar = layoutAppbar;
    this.vpServiceDescription = vpServiceDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while leaving the attach to the next step.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If, say, cp_dine_in were absent, the break leaves id at R.id.cp_dine_in, and the later chips
    // and the pager are never looked up.
    missingId: {
      id = R.id.appbar;
      MaterialToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cg_order_type;
      ChipGroup cgOrderType = ViewBindings.findChildViewById(rootView, id);
      if (cgOrderType == null) {
        break missingId;
      }

      id = R.id.cp_delivery_service;
      Chip cpDeliveryService = ViewBindings.findChildViewById(rootView, id);
      if (cpDeliveryService == null) {
        break missingId;
      }

      id = R.id.cp_dine_in;
      Chip cpDineIn = ViewBindings.findChildViewById(rootView, id);
      if (cpDineIn == null) {
        break missingId;
      }

      id = R.id.cp_restaurant_delivery;
      Chip cpRestaurantDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cpRestaurantDelivery == null) {
        break missingId;
      }

      id = R.id.cp_take_away;
      Chip cpTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (cpTakeAway == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.vp_service_description;
      ViewPager2 vpServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (vpServiceDescription == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException even if every id is found.
      return new ActivityOrderInfoBinding((RelativeLayout) rootView, appbar, cgOrderType,
          cpDeliveryService, cpDineIn, cpRestaurantDelivery, cpTakeAway, layoutAppbar,
          vpServiceDescription);
    }
    // Reached only through a break; id still holds the last looked-up id, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
