/*
 * Binds the payment-method-selection layout: a RelativeLayout root with two buttons, a Chip, two
 * RecyclerViews, an edit text, two ProgressBars and several containers and text views. Callers
 * inflate the layout through either inflate overload or wrap an existing root with bind. Both
 * routes end in bind, which looks up each required id in a fixed order and throws on the first one
 * missing. Only a fully resolved set of views produces an instance, so its public fields are never
 * null afterwards, and it holds nothing beyond those references.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.syvinor.restaurants.R;

/**
 * A separate class from the other bindings, so fields with the same name may have other types
 * here: tvTotal is an AppCompatTextView, not a MaterialTextView.
 */
public final class ActivityPaymentMethodSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseOrder;

  @NonNull
  public final AppCompatButton btnCompletePayment;

  @NonNull
  public final Chip chipShouldSplit;

  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final LinearLayout containerData;

  /**
   * Typed as a ProgressBar, so only View and ProgressBar methods apply to it, not ViewGroup ones
   * such as addView.
   */
  @NonNull
  public final ProgressBar containerLoading;

  @NonNull
  public final RelativeLayout containerPmSingle;

  @NonNull
  public final RelativeLayout containerPmSplit;

  @NonNull
  public final LinearLayout containerTotal;

  @NonNull
  public final AppCompatEditText etRefNo;

  @NonNull
  public final ProgressBar pbarCloseOrder;

  @NonNull
  public final RecyclerView rvPaymentModeSingle;

  @NonNull
  public final RecyclerView rvPaymentModesSplit;

  @NonNull
  public final AppCompatTextView tvIncPaymentCharge;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Two ProgressBar, two RecyclerView and two RelativeLayout parameters sit side by side, so the
   * call in bind must keep this exact order to avoid wiring, say, the split list into the single
   * field.
   */
  private ActivityPaymentMethodSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCloseOrder, @NonNull AppCompatButton btnCompletePayment,
      @NonNull Chip chipShouldSplit, @NonNull LinearLayout containerActions,
      @NonNull LinearLayout containerData, @NonNull ProgressBar containerLoading,
      @NonNull RelativeLayout containerPmSingle, @NonNull RelativeLayout containerPmSplit,
      @NonNull LinearLayout containerTotal, @NonNull AppCompatEditText etRefNo,
      @NonNull ProgressBar pbarCloseOrder, @NonNull RecyclerView rvPaymentModeSingle,
      @NonNull RecyclerView rvPaymentModesSplit, @NonNull AppCompatTextView tvIncPaymentCharge,
      @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.btnCloseOrder = btnCloseOrder;
    this.btnCompletePayment = btnCompletePayment;
    this.chipShouldSplit = chipShouldSplit;
    this.containerActions = containerActions;
    this.containerData = containerData;
    this.containerLoading = containerLoading;
    this.containerPmSingle = containerPmSingle;
    this.containerPmSplit = containerPmSplit;
    this.containerTotal = containerTotal;
    this.etRefNo = etRefNo;
    this.pbarCloseOrder = pbarCloseOrder;
    this.rvPaymentModeSingle = rvPaymentModeSingle;
    this.rvPaymentModesSplit = rvPaymentModesSplit;
    this.tvIncPaymentCharge = tvIncPaymentCharge;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the false flag defers attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_payment_method_selection, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays added to parent; only the exception reaches
    // the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow this order, so for a layout missing both et_refNo and tv_total, only et_refNo
    // is reported.
    missingId: {
      id = R.id.btn_close_order;
      AppCompatButton btnCloseOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOrder == null) {
        break missingId;
      }

      id = R.id.btn_complete_payment;
      AppCompatButton btnCompletePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePayment == null) {
        break missingId;
      }

      id = R.id.chip_shouldSplit;
      Chip chipShouldSplit = ViewBindings.findChildViewById(rootView, id);
      if (chipShouldSplit == null) {
        break missingId;
      }

      id = R.id.container_actions;
      LinearLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      id = R.id.container_data;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.container_loading;
      ProgressBar containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.container_pm_single;
      RelativeLayout containerPmSingle = ViewBindings.findChildViewById(rootView, id);
      if (containerPmSingle == null) {
        break missingId;
      }

      id = R.id.container_pm_split;
      RelativeLayout containerPmSplit = ViewBindings.findChildViewById(rootView, id);
      if (containerPmSplit == null) {
        break missingId;
      }

      id = R.id.container_total;
      LinearLayout containerTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal == null) {
        break missingId;
      }

      id = R.id.et_refNo;
      AppCompatEditText etRefNo = ViewBindings.findChildViewById(rootView, id);
      if (etRefNo == null) {
        break missingId;
      }

      id = R.id.pbar_close_order;
      ProgressBar pbarCloseOrder = ViewBindings.findChildViewById(rootView, id);
      if (pbarCloseOrder == null) {
        break missingId;
      }

      id = R.id.rv_payment_mode_single;
      RecyclerView rvPaymentModeSingle = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentModeSingle == null) {
        break missingId;
      }

      id = R.id.rv_payment_modes_split;
      RecyclerView rvPaymentModesSplit = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentModesSplit == null) {
        break missingId;
      }

      id = R.id.tv_inc_payment_charge;
      AppCompatTextView tvIncPaymentCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvIncPaymentCharge == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the RelativeLayout cast makes bind fail for a root
      // of any other type.
      return new ActivityPaymentMethodSelectionBinding((RelativeLayout) rootView, btnCloseOrder,
          btnCompletePayment, chipShouldSplit, containerActions, containerData, containerLoading,
          containerPmSingle, containerPmSplit, containerTotal, etRefNo, pbarCloseOrder,
          rvPaymentModeSingle, rvPaymentModesSplit, tvIncPaymentCharge, tvTotal);
    }
    // id still holds the id whose lookup returned null, and getResourceName expands it to the
    // package:id/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception, so a layout edit that drops or renames one of these ids
    // fails at bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
