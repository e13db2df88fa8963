/*
 * Binds the order_row layout, a LinearLayout root with a free badge, a delete icon and three text
 * views for item description, name and price. inflate feeds bind, which resolves the five children
 * by id and fails on the first missing one. orderListParent is the root itself, so it and getRoot
 * refer to one LinearLayout.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class OrderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeFree;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final LinearLayout orderListParent;

  private OrderRowBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeFree,
      @NonNull ImageView btnDelete, @NonNull TextView itemDesc, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull LinearLayout orderListParent) {
    this.rootView = rootView;
    this.badgeFree = badgeFree;
    this.btnDelete = btnDelete;
    this.itemDesc = itemDesc;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.orderListParent = orderListParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the row's root take layout params from it without being attached
    // yet.
    View root = inflater.inflate(R.layout.order_row, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRowBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // The five lookups run in a fixed order. With item_desc absent, badge_free and btn_delete are
    // found first, then the break leaves id at R.id.item_desc for the message.
    missingId: {
      id = R.id.badge_free;
      TextView badgeFree = ViewBindings.findChildViewById(rootView, id);
      if (badgeFree == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a root that is not a
      // LinearLayout surfaces as ClassCastException only once every lookup has passed.
      LinearLayout orderListParent = (LinearLayout) rootView;

      return new OrderRowBinding((LinearLayout) rootView, badgeFree, btnDelete, itemDesc, itemName,
          itemPrice, orderListParent);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
