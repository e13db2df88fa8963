/*
 * Connects seven views of a PaymentModeBottomSheet layout to that sheet's fields and later clears
 * them. The constructor looks up each id in the given source view and casts it to the field's
 * type, and butterknife's Utils throws if a view is missing or has another type. unbind nulls
 * every field and the target, and a second call throws IllegalStateException.
 */
package com.syvinor.restaurants.customWidget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class PaymentModeBottomSheet_ViewBinding implements Unbinder {
  private PaymentModeBottomSheet target;

  public PaymentModeBottomSheet_ViewBinding(PaymentModeBottomSheet target, View source) {
    this.target = target;

    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_paymentMode, "field 'tvPaymentMode'", TextView.class);
    target.rdSubPayment = Utils.findRequiredViewAsType(source, R.id.rd_subPayment, "field 'rdSubPayment'", RadioGroup.class);
    target.etRefNo = Utils.findRequiredViewAsType(source, R.id.et_refNo, "field 'etRefNo'", EditText.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    // The field named progressBar is bound to the view whose id is pbar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'progressBar'", ProgressBar.class);
    target.tvTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_totalAmt, "field 'tvTotalAmt'", AppCompatTextView.class);
    target.containerData = Utils.findRequiredViewAsType(source, R.id.container_data, "field 'containerData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentModeBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentMode = null;
    target.rdSubPayment = null;
    target.etRefNo = null;
    target.btnDone = null;
    target.progressBar = null;
    target.tvTotalAmt = null;
    target.containerData = null;
  }
}
