/*
 * Wraps the reservation_actions_bottomsheet layout, whose root is a ConstraintLayout, in an object
 * holding typed references to six of its child views. The inflate overloads build the view tree
 * and hand it to bind. bind finds each child by id in a fixed order and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Instances come only from bind through the private constructor, so all six public fields are
 * non-null from the moment a binding exists.
 */
public final class ReservationActionsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCancelReservation;

  @NonNull
  public final LinearLayout containerEditReservation;

  @NonNull
  public final LinearLayout containerNewOrder;

  @NonNull
  public final LinearLayout containerPrintReceipt;

  /**
   * Found under row_1. That id maps to a LinearLayout here but to a TableRow in the quantity
   * picker binding, because the type comes from this layout and not from the id.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final AppCompatTextView tvReservationActions;

  private ReservationActionsBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCancelReservation,
      @NonNull LinearLayout containerEditReservation, @NonNull LinearLayout containerNewOrder,
      @NonNull LinearLayout containerPrintReceipt, @NonNull LinearLayout row1,
      @NonNull AppCompatTextView tvReservationActions) {
    this.rootView = rootView;
    this.containerCancelReservation = containerCancelReservation;
    this.containerEditReservation = containerEditReservation;
    this.containerNewOrder = containerNewOrder;
    this.containerPrintReceipt = containerPrintReceipt;
    this.row1 = row1;
    this.tvReservationActions = tvReservationActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationActionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationActionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still gets layout params built from
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.reservation_actions_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationActionsBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below. At that point id still holds the id of the
    // missing view, and the views after it in the list are never looked up.
    missingId: {
      id = R.id.container_cancel_reservation;
      LinearLayout containerCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (containerCancelReservation == null) {
        break missingId;
      }

      id = R.id.container_edit_reservation;
      LinearLayout containerEditReservation = ViewBindings.findChildViewById(rootView, id);
      if (containerEditReservation == null) {
        break missingId;
      }

      id = R.id.container_new_order;
      LinearLayout containerNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerNewOrder == null) {
        break missingId;
      }

      id = R.id.container_print_receipt;
      LinearLayout containerPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (containerPrintReceipt == null) {
        break missingId;
      }

      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.tv_reservation_actions;
      AppCompatTextView tvReservationActions = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationActions == null) {
        break missingId;
      }

      // All six lookups have succeeded here. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ReservationActionsBottomsheetBinding((ConstraintLayout) rootView,
          containerCancelReservation, containerEditReservation, containerNewOrder,
          containerPrintReceipt, row1, tvReservationActions);
    }
    // Example: if container_new_order is missing, the first three lookups pass and id is
    // R.id.container_new_order when the break happens. The message then ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
