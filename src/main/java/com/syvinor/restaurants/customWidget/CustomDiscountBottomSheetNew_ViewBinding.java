/*
 * Connects each annotated view field of CustomDiscountBottomSheetNew to its view in the inflated
 * layout, and later clears them. The constructor looks up every id in the source view and casts it
 * to the field's type; Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type, naming the field in the message. unbind sets all twelve fields to null and can run only
 * once per binding.
 */
package com.syvinor.restaurants.customWidget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CustomDiscountBottomSheetNew_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks this binding as spent.
   */
  private CustomDiscountBottomSheetNew target;

  /**
   * Must run on the UI thread after inflation. The layout must contain every listed id, including
   * tv_discount_text, or binding fails at once.
   */
  @UiThread
  public CustomDiscountBottomSheetNew_ViewBinding(CustomDiscountBottomSheetNew target,
      View source) {
    this.target = target;

    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", AppCompatButton.class);
    target.etDiscountAmt = Utils.findRequiredViewAsType(source, R.id.et_discountAmt, "field 'etDiscountAmt'", AppCompatEditText.class);
    target.tvAfterDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tv_AfterDiscountAmt, "field 'tvAfterDiscountAmt'", AppCompatTextView.class);
    target.tvAfterDiscount = Utils.findRequiredViewAsType(source, R.id.tv_AfterDiscount, "field 'tvAfterDiscount'", AppCompatTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.rbAmount = Utils.findRequiredViewAsType(source, R.id.rb_amount, "field 'rbAmount'", RadioButton.class);
    target.rbPercentage = Utils.findRequiredViewAsType(source, R.id.rb_percentage, "field 'rbPercentage'", RadioButton.class);
    target.discountSelectionSegment = Utils.findRequiredViewAsType(source, R.id.discount_selection_segment, "field 'discountSelectionSegment'", SegmentedGroup.class);
    target.tvDiscountMode = Utils.findRequiredViewAsType(source, R.id.tv_discountMode, "field 'tvDiscountMode'", TextView.class);
    target.tvAfterDiscountPayable = Utils.findRequiredViewAsType(source, R.id.tv_AfterDiscountPayable, "field 'tvAfterDiscountPayable'", AppCompatTextView.class);
    target.tvTaxAdjusted = Utils.findRequiredViewAsType(source, R.id.tv_tax_adjusted_amt, "field 'tvTaxAdjusted'", AppCompatTextView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDiscountBottomSheetNew target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    // Nulling the fields lets the old view tree be freed while the fragment lives on. It is also
    // why late asynchronous callbacks in the sheet must check for null.
    target.btnApply = null;
    target.etDiscountAmt = null;
    target.tvAfterDiscountAmt = null;
    target.tvAfterDiscount = null;
    target.container = null;
    target.rbAmount = null;
    target.rbPercentage = null;
    target.discountSelectionSegment = null;
    target.tvDiscountMode = null;
    target.tvAfterDiscountPayable = null;
    target.tvTaxAdjusted = null;
    target.tvDiscountText = null;
  }
}
