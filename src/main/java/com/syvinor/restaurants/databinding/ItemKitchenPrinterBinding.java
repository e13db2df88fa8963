/*
 * Binds the item_kitchen_printer layout to typed view references: the root LinearLayout, one inner
 * LinearLayout and three text views. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find, so every public field of a
 * returned binding is non-null.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemKitchenPrinterBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the given root to LinearLayout, so a layout
   * whose root has another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerPrinter;

  @NonNull
  public final AppCompatTextView tvPrinterAddress;

  @NonNull
  public final AppCompatTextView tvPrinterCustomName;

  @NonNull
  public final AppCompatTextView tvPrinterName;

  private ItemKitchenPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPrinter, @NonNull AppCompatTextView tvPrinterAddress,
      @NonNull AppCompatTextView tvPrinterCustomName, @NonNull AppCompatTextView tvPrinterName) {
    this.rootView = rootView;
    this.containerPrinter = containerPrinter;
    this.tvPrinterAddress = tvPrinterAddress;
    this.tvPrinterCustomName = tvPrinterCustomName;
    this.tvPrinterName = tvPrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKitchenPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKitchenPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false delays attaching
    // until the check below. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_kitchen_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKitchenPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves the missing one in id. For example, if
    // only tv_printer_address is absent, container_printer is found, id becomes
    // R.id.tv_printer_address, and the throw below reports that id.
    missingId: {
      id = R.id.container_printer;
      LinearLayout containerPrinter = ViewBindings.findChildViewById(rootView, id);
      if (containerPrinter == null) {
        break missingId;
      }

      id = R.id.tv_printer_address;
      AppCompatTextView tvPrinterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterAddress == null) {
        break missingId;
      }

      id = R.id.tv_printer_custom_name;
      AppCompatTextView tvPrinterCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterCustomName == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      AppCompatTextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      return new ItemKitchenPrinterBinding((LinearLayout) rootView, containerPrinter,
          tvPrinterAddress, tvPrinterCustomName, tvPrinterName);
    }
    // getResourceName returns the full package:id/entry form, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
