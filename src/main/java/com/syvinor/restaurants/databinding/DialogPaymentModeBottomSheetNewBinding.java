/*
 * Holds typed references to thirteen named views of the dialog_payment_mode_bottom_sheet_new
 * layout under a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks
 * the views up one by one and gives up at the first missing id. Because the constructor is private
 * and reached only after all lookups succeed, every public field of an instance is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.syvinor.restaurants.R;

public final class DialogPaymentModeBottomSheetNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * Typed as the Material Chip, so the view with id chip_shouldSplit must be a Chip or a subclass
   * of it.
   */
  @NonNull
  public final Chip chipShouldSplit;

  @NonNull
  public final LinearLayout containerData;

  /**
   * Two separate NestedScrollView fields, with ids container_pm_single and container_pm_split.
   * Each has its own RecyclerView field further down.
   */
  @NonNull
  public final NestedScrollView containerPmSingle;

  @NonNull
  public final NestedScrollView containerPmSplit;

  @NonNull
  public final AppCompatEditText etRefNo;

  /**
   * Two distinct progress bars are held under the ids pbar and pbar_done, and either can be
   * reached independently.
   */
  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final ProgressBar pbarDone;

  @NonNull
  public final RecyclerView rvPaymentModeSingle;

  @NonNull
  public final RecyclerView rvPaymentModesSplit;

  @NonNull
  public final AppCompatTextView tvIncPaymentCharge;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvTotalAmt;

  /**
   * Private, so bind is the only way to create an instance. It passes the thirteen children in
   * field order along with the cast root.
   */
  private DialogPaymentModeBottomSheetNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull Chip chipShouldSplit,
      @NonNull LinearLayout containerData, @NonNull NestedScrollView containerPmSingle,
      @NonNull NestedScrollView containerPmSplit, @NonNull AppCompatEditText etRefNo,
      @NonNull ProgressBar pbar, @NonNull ProgressBar pbarDone,
      @NonNull RecyclerView rvPaymentModeSingle, @NonNull RecyclerView rvPaymentModesSplit,
      @NonNull AppCompatTextView tvIncPaymentCharge, @NonNull AppCompatTextView tvPaymentMode,
      @NonNull AppCompatTextView tvTotalAmt) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.chipShouldSplit = chipShouldSplit;
    this.containerData = containerData;
    this.containerPmSingle = containerPmSingle;
    this.containerPmSplit = containerPmSplit;
    this.etRefNo = etRefNo;
    this.pbar = pbar;
    this.pbarDone = pbarDone;
    this.rvPaymentModeSingle = rvPaymentModeSingle;
    this.rvPaymentModesSplit = rvPaymentModesSplit;
    this.tvIncPaymentCharge = tvIncPaymentCharge;
    this.tvPaymentMode = tvPaymentMode;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentModeBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentModeBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to size the inflated view. The addView call below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment_mode_bottom_sheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentModeBottomSheetNewBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow field order. If both btn_done and tv_totalAmt were absent, the exception
      // would name btn_done and the later ones would not be checked.
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chip_shouldSplit;
      // Each found view is cast to the variable's declared type on assignment. A view of the wrong
      // type with a matching id throws ClassCastException here rather than the missing-view error.
      Chip chipShouldSplit = ViewBindings.findChildViewById(rootView, id);
      if (chipShouldSplit == null) {
        break missingId;
      }

      id = R.id.container_data;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.container_pm_single;
      NestedScrollView containerPmSingle = ViewBindings.findChildViewById(rootView, id);
      if (containerPmSingle == null) {
        break missingId;
      }

      id = R.id.container_pm_split;
      NestedScrollView containerPmSplit = ViewBindings.findChildViewById(rootView, id);
      if (containerPmSplit == null) {
        break missingId;
      }

      id = R.id.et_refNo;
      AppCompatEditText etRefNo = ViewBindings.findChildViewById(rootView, id);
      if (etRefNo == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.pbar_done;
      ProgressBar pbarDone = ViewBindings.findChildViewById(rootView, id);
      if (pbarDone == null) {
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

      id = R.id.tv_paymentMode;
      AppCompatTextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_totalAmt;
      AppCompatTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The root cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogPaymentModeBottomSheetNewBinding((RelativeLayout) rootView, btnDone,
          chipShouldSplit, containerData, containerPmSingle, containerPmSplit, etRefNo, pbar,
          pbarDone, rvPaymentModeSingle, rvPaymentModesSplit, tvIncPaymentCharge, tvPaymentMode,
          tvTotalAmt);
    }
    // Only breaks lead here, and id then holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
