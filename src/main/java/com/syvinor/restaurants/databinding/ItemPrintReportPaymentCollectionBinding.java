/*
 * Binds the item_print_report_payment_collection layout, exposing its LinearLayout root with an
 * amount text and a title text. inflate inflates this resource and passes its root to bind. bind
 * resolves tv_payment_amount then tv_payment_title and calls the private constructor only when
 * both exist. The field set and lookup ids match the two other payment-collection bindings; only
 * the inflated layout differs.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemPrintReportPaymentCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPaymentAmount;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  private ItemPrintReportPaymentCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPaymentAmount, @NonNull AppCompatTextView tvPaymentTitle) {
    this.rootView = rootView;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintReportPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintReportPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params. addView below attaches
    // the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_print_report_payment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintReportPaymentCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups are checked amount first, then title. id keeps the id being searched, so a break
    // carries exactly the id that came back null; for example, a layout lacking both views reports
    // tv_payment_amount.
    missingId: {
      id = R.id.tv_payment_amount;
      AppCompatTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups. A root that is not a LinearLayout fails with
      // ClassCastException even when both children are present.
      return new ItemPrintReportPaymentCollectionBinding((LinearLayout) rootView, tvPaymentAmount,
          tvPaymentTitle);
    }
    // The resource name, not the integer id, goes into the message so the failing view can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
