package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.restaurants.R;

public final class LayoutAdvancePaymentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCompletePayment;

  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final NestedScrollView containerPaymentMode;

  @NonNull
  public final TextInputLayout ilAmount;

  @NonNull
  public final RecyclerView rvPaymentMode;

  @NonNull
  public final TextInputEditText tvCustomerNo;

  @NonNull
  public final TextView tvSelectMode;

  private LayoutAdvancePaymentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCompletePayment, @NonNull LinearLayout containerActions,
      @NonNull NestedScrollView containerPaymentMode, @NonNull TextInputLayout ilAmount,
      @NonNull RecyclerView rvPaymentMode, @NonNull TextInputEditText tvCustomerNo,
      @NonNull TextView tvSelectMode) {
    this.rootView = rootView;
    this.btnCompletePayment = btnCompletePayment;
    this.containerActions = containerActions;
    this.containerPaymentMode = containerPaymentMode;
    this.ilAmount = ilAmount;
    this.rvPaymentMode = rvPaymentMode;
    this.tvCustomerNo = tvCustomerNo;
    this.tvSelectMode = tvSelectMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvancePaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvancePaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_advance_payment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvancePaymentBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_complete_payment;
      AppCompatButton btnCompletePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePayment == null) {
        break missingId;
      }

      id = R.id.container_actions;
      LinearLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      id = R.id.container_payment_mode;
      NestedScrollView containerPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentMode == null) {
        break missingId;
      }

      id = R.id.il_amount;
      TextInputLayout ilAmount = ViewBindings.findChildViewById(rootView, id);
      if (ilAmount == null) {
        break missingId;
      }

      id = R.id.rv_payment_mode;
      RecyclerView rvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_customer_no;
      TextInputEditText tvCustomerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNo == null) {
        break missingId;
      }

      id = R.id.tv_select_mode;
      TextView tvSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMode == null) {
        break missingId;
      }

      return new LayoutAdvancePaymentBottomSheetBinding((ConstraintLayout) rootView,
          btnCompletePayment, containerActions, containerPaymentMode, ilAmount, rvPaymentMode,
          tvCustomerNo, tvSelectMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
