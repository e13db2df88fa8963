/*
 * Holds typed references to the multiple kitchen screen's root ConstraintLayout and its children:
 * a ScrollView data container, a LinearLayout no-printer container, a RecyclerView and a Toolbar.
 * inflate builds R.layout.activity_multiple_kitchen and passes its root to bind. bind finds all
 * four children by ID and constructs the instance. If one is absent, bind throws a
 * NullPointerException naming it.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityMultipleKitchenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this and containerNoPrinterState are required by bind, so the layout must hold both
   * containers at once; this class sets no visibility on either.
   */
  @NonNull
  public final ScrollView containerDataState;

  @NonNull
  public final LinearLayout containerNoPrinterState;

  @NonNull
  public final RecyclerView rvKitchenList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMultipleKitchenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView containerDataState, @NonNull LinearLayout containerNoPrinterState,
      @NonNull RecyclerView rvKitchenList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerDataState = containerDataState;
    this.containerNoPrinterState = containerNoPrinterState;
    this.rvKitchenList = rvKitchenList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while still taking layout params from parent; the addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multiple_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleKitchenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break here leaves it naming the first absent
    // child in field order.
    missingId: {
      id = R.id.container_data_state;
      ScrollView containerDataState = ViewBindings.findChildViewById(rootView, id);
      if (containerDataState == null) {
        break missingId;
      }

      id = R.id.container_no_printer_state;
      LinearLayout containerNoPrinterState = ViewBindings.findChildViewById(rootView, id);
      if (containerNoPrinterState == null) {
        break missingId;
      }

      id = R.id.rv_kitchen_list;
      RecyclerView rvKitchenList = ViewBindings.findChildViewById(rootView, id);
      if (rvKitchenList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is cast to the androidx Toolbar on assignment, so a view with this ID of
      // another Toolbar class throws ClassCastException instead of taking the missing-ID path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMultipleKitchenBinding((ConstraintLayout) rootView, containerDataState,
          containerNoPrinterState, rvKitchenList, toolbar);
    }
    // Resolves the failing ID to its full resource name, such as
    // com.syvinor.restaurants:id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
