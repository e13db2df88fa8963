/*
 * Inflates the order-close-success layout, or wraps an already inflated one, and holds typed
 * references to its views so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind. Bind looks up each required child id in a fixed order and then either
 * builds the binding through the private constructor or throws, so no instance exists with a
 * missing view. The root must be a ConstraintLayout, because bind casts it to one. Once built, the
 * binding only holds references: it keeps no other state and does not change the views.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.syvinor.restaurants.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * passed a null check before it is stored.
 */
public final class ActivityOrderCloseSuccessBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; callers reach it through getRoot, which
   * returns the same object the views were looked up under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatButton btnCloseOrder;

  /**
   * Declared as a RelativeLayout, not a button type, so code using it gets only the layout's View
   * API, such as click listeners set on the view.
   */
  @NonNull
  public final RelativeLayout btnDone;

  @NonNull
  public final AppCompatButton btnKitchenPrint;

  @NonNull
  public final AppCompatButton btnOrderDone;

  @NonNull
  public final AppCompatButton btnSendKitchen;

  @NonNull
  public final LinearLayout containerCashReceived;

  @NonNull
  public final RelativeLayout containerCloseOrderActions;

  @NonNull
  public final LinearLayout containerCustomerChange;

  @NonNull
  public final LinearLayout containerCustomerPaymentWithCharge;

  @NonNull
  public final LinearLayout containerPaidBy;

  @NonNull
  public final LinearLayout containerTotal;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvOrderCompleteActions;

  @NonNull
  public final ScrollView svOrderInfo;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final MaterialTextView tvCashReceived;

  @NonNull
  public final MaterialTextView tvCustomerChange;

  @NonNull
  public final MaterialTextView tvPaidBy;

  @NonNull
  public final MaterialTextView tvPaymentAmountWithCharge;

  @NonNull
  public final MaterialTextView tvTotal;

  /**
   * Only assigns references. The parameter order must match the argument order in bind, since
   * several parameters share a type and a swap would compile but wire the wrong view.
   */
  private ActivityOrderCloseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatButton btnCloseOrder,
      @NonNull RelativeLayout btnDone, @NonNull AppCompatButton btnKitchenPrint,
      @NonNull AppCompatButton btnOrderDone, @NonNull AppCompatButton btnSendKitchen,
      @NonNull LinearLayout containerCashReceived,
      @NonNull RelativeLayout containerCloseOrderActions,
      @NonNull LinearLayout containerCustomerChange,
      @NonNull LinearLayout containerCustomerPaymentWithCharge,
      @NonNull LinearLayout containerPaidBy, @NonNull LinearLayout containerTotal,
      @NonNull TextInputEditText etEmail, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvOrderCompleteActions, @NonNull ScrollView svOrderInfo,
      @NonNull TextInputLayout tilEmail, @NonNull MaterialTextView tvCashReceived,
      @NonNull MaterialTextView tvCustomerChange, @NonNull MaterialTextView tvPaidBy,
      @NonNull MaterialTextView tvPaymentAmountWithCharge, @NonNull MaterialTextView tvTotal) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnCloseOrder = btnCloseOrder;
    this.btnDone = btnDone;
    this.btnKitchenPrint = btnKitchenPrint;
    this.btnOrderDone = btnOrderDone;
    this.btnSendKitchen = btnSendKitchen;
    this.containerCashReceived = containerCashReceived;
    this.containerCloseOrderActions = containerCloseOrderActions;
    this.containerCustomerChange = containerCustomerChange;
    this.containerCustomerPaymentWithCharge = containerCustomerPaymentWithCharge;
    this.containerPaidBy = containerPaidBy;
    this.containerTotal = containerTotal;
    this.etEmail = etEmail;
    this.linearLayout2 = linearLayout2;
    this.rvOrderCompleteActions = rvOrderCompleteActions;
    this.svOrderInfo = svOrderInfo;
    this.tilEmail = tilEmail;
    this.tvCashReceived = tvCashReceived;
    this.tvCustomerChange = tvCustomerChange;
    this.tvPaidBy = tvPaidBy;
    this.tvPaymentAmountWithCharge = tvPaymentAmountWithCharge;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, not a fresh lookup, so it is the view to place on screen or add to
    // a parent.
    return rootView;
  }

  @NonNull
  public static ActivityOrderCloseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCloseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attachment is always false here and is done below instead, which keeps the inflated root,
    // not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_order_close_success, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCloseSuccessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labelled block: every failed lookup breaks out of it and skips the return, so the code after
    // the block runs only when some view is missing.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first in
      // this list, here appCompatImageView before any button.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_close_order;
      AppCompatButton btnCloseOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOrder == null) {
        break missingId;
      }

      id = R.id.btn_done;
      RelativeLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_kitchen_print;
      AppCompatButton btnKitchenPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnKitchenPrint == null) {
        break missingId;
      }

      id = R.id.btn_order_done;
      AppCompatButton btnOrderDone = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDone == null) {
        break missingId;
      }

      id = R.id.btn_send_kitchen;
      AppCompatButton btnSendKitchen = ViewBindings.findChildViewById(rootView, id);
      if (btnSendKitchen == null) {
        break missingId;
      }

      id = R.id.container_cash_received;
      LinearLayout containerCashReceived = ViewBindings.findChildViewById(rootView, id);
      if (containerCashReceived == null) {
        break missingId;
      }

      id = R.id.container_close_order_actions;
      RelativeLayout containerCloseOrderActions = ViewBindings.findChildViewById(rootView, id);
      if (containerCloseOrderActions == null) {
        break missingId;
      }

      id = R.id.container_customer_change;
      LinearLayout containerCustomerChange = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomerChange == null) {
        break missingId;
      }

      id = R.id.container_customer_payment_with_charge;
      LinearLayout containerCustomerPaymentWithCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomerPaymentWithCharge == null) {
        break missingId;
      }

      id = R.id.container_paid_by;
      LinearLayout containerPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (containerPaidBy == null) {
        break missingId;
      }

      id = R.id.container_total;
      LinearLayout containerTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rv_order_complete_actions;
      RecyclerView rvOrderCompleteActions = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderCompleteActions == null) {
        break missingId;
      }

      id = R.id.sv_order_info;
      ScrollView svOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (svOrderInfo == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tv_cash_received;
      MaterialTextView tvCashReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvCashReceived == null) {
        break missingId;
      }

      id = R.id.tv_customer_Change;
      MaterialTextView tvCustomerChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerChange == null) {
        break missingId;
      }

      id = R.id.tv_paid_by;
      MaterialTextView tvPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidBy == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount_with_charge;
      MaterialTextView tvPaymentAmountWithCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmountWithCharge == null) {
        break missingId;
      }

      id = R.id.tv_total;
      MaterialTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // All lookups succeeded. The cast assumes the bound view is a ConstraintLayout and throws
      // ClassCastException for any other root type, so bind must be given the root of this layout.
      return new ActivityOrderCloseSuccessBinding((ConstraintLayout) rootView, appCompatImageView,
          btnCloseOrder, btnDone, btnKitchenPrint, btnOrderDone, btnSendKitchen,
          containerCashReceived, containerCloseOrderActions, containerCustomerChange,
          containerCustomerPaymentWithCharge, containerPaidBy, containerTotal, etEmail,
          linearLayout2, rvOrderCompleteActions, svOrderInfo, tilEmail, tvCashReceived,
          tvCustomerChange, tvPaidBy, tvPaymentAmountWithCharge, tvTotal);
    }
    // Turns the saved id into its full resource name for the message; for example, a layout
    // lacking btn_done yields a name of the form package:id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended, so callers see which id to restore
    // in the layout rather than meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
