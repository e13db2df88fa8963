/*
 * Binds one kitchen printer list item, whose CardView root holds an image view and two text views,
 * to typed fields. The inflate overloads hand the inflated root to bind. bind casts the root first
 * and then requires the three children, throwing a NullPointerException that names the first id it
 * cannot find.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemAvailableKitchenPrinterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is the root CardView itself, not a child. It refers to the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView itemListRoot;

  @NonNull
  public final AppCompatImageView ivPrinter;

  @NonNull
  public final AppCompatTextView tvBtAddress;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  private ItemAvailableKitchenPrinterBinding(@NonNull CardView rootView,
      @NonNull CardView itemListRoot, @NonNull AppCompatImageView ivPrinter,
      @NonNull AppCompatTextView tvBtAddress, @NonNull AppCompatTextView tvDeviceName) {
    this.rootView = rootView;
    this.itemListRoot = itemListRoot;
    this.ivPrinter = ivPrinter;
    this.tvBtAddress = tvBtAddress;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableKitchenPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableKitchenPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the CardView root. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_available_kitchen_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableKitchenPrinterBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // before any missing child can be reported.
    CardView itemListRoot = (CardView) rootView;

    int id;
    // Lookups run in the order iv_printer, tv_btAddress, tv_deviceName. The first null breaks out
    // with id set to that view's id.
    missingId: {
      id = R.id.iv_printer;
      AppCompatImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.tv_btAddress;
      AppCompatTextView tvBtAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBtAddress == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // rootView and itemListRoot are passed as the same instance, so both fields point at one
      // view.
      return new ItemAvailableKitchenPrinterBinding((CardView) rootView, itemListRoot, ivPrinter,
          tvBtAddress, tvDeviceName);
    }
    // Turns the failed id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
