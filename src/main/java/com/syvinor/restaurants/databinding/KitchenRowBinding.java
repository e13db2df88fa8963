/*
 * Typed handle on the kitchen_row layout, whose ConstraintLayout root contains a CardView, an
 * inner ConstraintLayout, a LinearLayoutCompat, a kitchen image and text views for kitchen name,
 * printer name and printer address. Callers get an instance from either inflate overload, or by
 * passing an existing tree to bind; every path ends in bind. bind resolves the seven children in
 * field order. A binding exists only when all seven were found, so callers can use the public
 * fields without null checks. The references are final, so the binding must be rebuilt if the view
 * tree is replaced.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class KitchenRowBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it. containerKitchenInfo is a
   * separate ConstraintLayout that bind finds by id below this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerKitchenInfo;

  @NonNull
  public final LinearLayoutCompat containerPrinterInfo;

  @NonNull
  public final AppCompatImageView ivKitchen;

  @NonNull
  public final CardView parentContainerKitchen;

  @NonNull
  public final AppCompatTextView tvKitchenName;

  @NonNull
  public final AppCompatTextView tvPrinterAddress;

  @NonNull
  public final AppCompatTextView tvPrinterName;

  private KitchenRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerKitchenInfo,
      @NonNull LinearLayoutCompat containerPrinterInfo, @NonNull AppCompatImageView ivKitchen,
      @NonNull CardView parentContainerKitchen, @NonNull AppCompatTextView tvKitchenName,
      @NonNull AppCompatTextView tvPrinterAddress, @NonNull AppCompatTextView tvPrinterName) {
    this.rootView = rootView;
    this.containerKitchenInfo = containerKitchenInfo;
    this.containerPrinterInfo = containerPrinterInfo;
    this.ivKitchen = ivKitchen;
    this.parentContainerKitchen = parentContainerKitchen;
    this.tvKitchenName = tvKitchenName;
    this.tvPrinterAddress = tvPrinterAddress;
    this.tvPrinterName = tvPrinterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitchenRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitchenRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only borrows layout params from parent. The explicit addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kitchen_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitchenRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With seven sequential checks, a layout missing both iv_kitchen and tv_printer_name reports
    // only iv_kitchen, the third id tried, because the break skips the remaining four lookups.
    missingId: {
      id = R.id.container_kitchen_info;
      ConstraintLayout containerKitchenInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerKitchenInfo == null) {
        break missingId;
      }

      id = R.id.container_printer_info;
      LinearLayoutCompat containerPrinterInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerPrinterInfo == null) {
        break missingId;
      }

      id = R.id.iv_kitchen;
      AppCompatImageView ivKitchen = ViewBindings.findChildViewById(rootView, id);
      if (ivKitchen == null) {
        break missingId;
      }

      id = R.id.parent_container_kitchen;
      CardView parentContainerKitchen = ViewBindings.findChildViewById(rootView, id);
      if (parentContainerKitchen == null) {
        break missingId;
      }

      id = R.id.tv_kitchen_name;
      AppCompatTextView tvKitchenName = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchenName == null) {
        break missingId;
      }

      id = R.id.tv_printer_address;
      AppCompatTextView tvPrinterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterAddress == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      AppCompatTextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only after every lookup has succeeded, so a root of
      // the wrong type with all ids present throws ClassCastException instead of the
      // NullPointerException below.
      return new KitchenRowBinding((ConstraintLayout) rootView, containerKitchenInfo,
          containerPrinterInfo, ivKitchen, parentContainerKitchen, tvKitchenName, tvPrinterAddress,
          tvPrinterName);
    }
    // id holds the failed lookup at this point, and getResourceName turns it into a
    // package:id/name string for the message, for example ending in id/tv_printer_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
