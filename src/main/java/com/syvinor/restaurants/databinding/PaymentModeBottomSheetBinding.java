/*
 * Binds the payment_mode_bottom_sheet layout, whose RelativeLayout root contains a done button, a
 * data container, a reference-number EditText, a progress bar, a radio group and two text views.
 * The inflate overloads build the view tree and hand its root to bind. bind looks up all seven
 * children by id in a fixed order and throws on the first one absent, so a returned binding never
 * holds a null view. Callers then read and change the sheet only through these fields.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Every public field is final and non-null, which holds because the constructor is private and
 * bind checks each view before calling it.
 */
public final class PaymentModeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final EditText etRefNo;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final RadioGroup rdSubPayment;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvTotalAmt;

  private PaymentModeBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayout containerData,
      @NonNull EditText etRefNo, @NonNull ProgressBar pbar, @NonNull RadioGroup rdSubPayment,
      @NonNull AppCompatTextView tvPaymentMode, @NonNull AppCompatTextView tvTotalAmt) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.containerData = containerData;
    this.etRefNo = etRefNo;
    this.pbar = pbar;
    this.rdSubPayment = rdSubPayment;
    this.tvPaymentMode = tvPaymentMode;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentModeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet's root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentModeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout params; attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.payment_mode_bottom_sheet, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentModeBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // The seven lookups run in order. With pbar missing, btn_done, container_data and et_refNo
    // succeed, then the break leaves id at R.id.pbar, and rd_subPayment and the two text views are
    // never searched.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container_data;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.et_refNo;
      EditText etRefNo = ViewBindings.findChildViewById(rootView, id);
      if (etRefNo == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.rd_subPayment;
      RadioGroup rdSubPayment = ViewBindings.findChildViewById(rootView, id);
      if (rdSubPayment == null) {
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

      // The cast requires a RelativeLayout root; any other type throws ClassCastException after
      // all the lookups have passed.
      return new PaymentModeBottomSheetBinding((RelativeLayout) rootView, btnDone, containerData,
          etRefNo, pbar, rdSubPayment, tvPaymentMode, tvTotalAmt);
    }
    // Reached only by a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
