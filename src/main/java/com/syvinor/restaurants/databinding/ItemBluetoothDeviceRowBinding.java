/*
 * Binds one Bluetooth device row, a CardView root holding an image view and two text views, to
 * typed fields. It has the same field set and lookup order as the kitchen printer item, but it
 * inflates its own layout resource. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming the first missing child.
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

public final class ItemBluetoothDeviceRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root CardView itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView itemListRoot;

  @NonNull
  public final AppCompatImageView ivPrinter;

  @NonNull
  public final AppCompatTextView tvBtAddress;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  private ItemBluetoothDeviceRowBinding(@NonNull CardView rootView,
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
  public static ItemBluetoothDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached to receive the CardView root. If attachToParent is true, parent has to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_bluetooth_device_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDeviceRowBinding bind(@NonNull View rootView) {
    // The cast is done first, so a root that is not a CardView fails with ClassCastException
    // before any child is checked.
    CardView itemListRoot = (CardView) rootView;

    int id;
    // Each lookup breaks out on null. If tv_btAddress is absent, for instance, id holds
    // R.id.tv_btAddress when the block is left.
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

      // Passes the root twice, as rootView and as itemListRoot.
      return new ItemBluetoothDeviceRowBinding((CardView) rootView, itemListRoot, ivPrinter,
          tvBtAddress, tvDeviceName);
    }
    // Produces the resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
