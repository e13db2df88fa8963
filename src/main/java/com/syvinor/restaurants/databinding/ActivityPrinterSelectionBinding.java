/*
 * Binds the activity_printer_selection layout, with its LinearLayout root, to an object that
 * exposes a ProgressBar and a RecyclerView. The inflate overloads inflate the layout and pass the
 * root to bind. bind returns an instance only when both views are found, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityPrinterSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RecyclerView rvBtDeviceList;

  /**
   * Private, so bind is the only caller, and both views have already been checked for null.
   */
  private ActivityPrinterSelectionBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbar,
      @NonNull RecyclerView rvBtDeviceList) {
    this.rootView = rootView;
    this.pbar = pbar;
    this.rvBtDeviceList = rvBtDeviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; any parent only supplies layout
    // params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_printer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // pbar is looked up first, so when both views are absent the message names pbar, for example
      // ending with id/pbar.
      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.rv_bt_device_list;
      RecyclerView rvBtDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvBtDeviceList == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityPrinterSelectionBinding((LinearLayout) rootView, pbar, rvBtDeviceList);
    }
    // Only a break reaches here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
