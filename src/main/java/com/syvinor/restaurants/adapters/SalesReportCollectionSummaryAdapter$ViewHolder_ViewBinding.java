/*
 * Binds the two text views of the collection summary row holder and releases them again. The
 * constructor fails if a view id is missing or has the wrong type. unbind clears both fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.syvinor.restaurants.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class SalesReportCollectionSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesReportCollectionSummaryAdapter.ViewHolder target;

  @UiThread
  public SalesReportCollectionSummaryAdapter$ViewHolder_ViewBinding(SalesReportCollectionSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'tvPaymentTitle'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesReportCollectionSummaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentTitle = null;
    target.tvPaymentAmount = null;
  }
}
