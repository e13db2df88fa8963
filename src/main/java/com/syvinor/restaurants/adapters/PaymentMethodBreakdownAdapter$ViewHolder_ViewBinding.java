/*
 * Fills the two TextView fields of PaymentMethodBreakdownAdapter.ViewHolder from a row view by id,
 * and clears them again on unbind. It follows ButterKnife's Unbinder contract and runs when that
 * holder calls ButterKnife.bind.
 */
package com.syvinor.restaurants.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class PaymentMethodBreakdownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodBreakdownAdapter.ViewHolder target;

  @UiThread
  public PaymentMethodBreakdownAdapter$ViewHolder_ViewBinding(
      PaymentMethodBreakdownAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and names
    // the field in the message.
    target.tvPaymentModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_paymentModeTitle, "field 'tvPaymentModeTitle'", TextView.class);
    target.paymentMethodAmount = Utils.findRequiredViewAsType(source, R.id.paymentMethodAmount, "field 'paymentMethodAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodBreakdownAdapter.ViewHolder target = this.target;
    // Unbind works once: a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentModeTitle = null;
    target.paymentMethodAmount = null;
  }
}
