/*
 * Connects and clears the view fields of CustomDiscountBottomSheet in the same way
 * CustomDiscountBottomSheetNew_ViewBinding does for its class, but for eleven fields, with no
 * tv_discount_text binding. Each lookup fails at once if the layout lacks the id or holds another
 * view type. unbind nulls every field and may run only once.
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

public class CustomDiscountBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CustomDiscountBottomSheet target;

  /**
   * Called on the UI thread with the inflated root view; a missing or mistyped view throws here
   * rather than later.
   */
  @UiThread
  public CustomDiscountBottomSheet_ViewBinding(CustomDiscountBottomSheet target,
      View source) {
    this.target = target;

    target.rbAmount = Utils.findRequiredViewAsType(source, R.id.rb_amount, "field 'rbAmount'", RadioButton.class);
    target.rbPercentage = Utils.findRequiredViewAsType(source, R.id.rb_percentage, "field 'rbPercentage'", RadioButton.class);
    target.discountSelectionSegment = Utils.findRequiredViewAsType(source, R.id.discount_selection_segment, "field 'discountSelectionSegment'", SegmentedGroup.class);
    target.etDiscountAmt = Utils.findRequiredViewAsType(source, R.id.et_discountAmt, "field 'etDiscountAmt'", AppCompatEditText.class);
    target.tvDiscountMode = Utils.findRequiredViewAsType(source, R.id.tv_discountMode, "field 'tvDiscountMode'", TextView.class);
    target.tvAfterDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tv_AfterDiscountAmt, "field 'tvAfterDiscountAmt'", AppCompatTextView.class);
    target.tvAfterDiscount = Utils.findRequiredViewAsType(source, R.id.tv_AfterDiscount, "field 'tvAfterDiscount'", AppCompatTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", AppCompatButton.class);
    target.tvAfterDiscountPayable = Utils.findRequiredViewAsType(source, R.id.tv_AfterDiscountPayable, "field 'tvAfterDiscountPayable'", AppCompatTextView.class);
    target.tvTaxAdjusted = Utils.findRequiredViewAsType(source, R.id.tv_tax_adjusted_amt, "field 'tvTaxAdjusted'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDiscountBottomSheet target = this.target;
    // Unbinding twice is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the sheet's view fields are null, so any code in the sheet that runs after
    // unbinding has to check for null before using them.
    target.rbAmount = null;
    target.rbPercentage = null;
    target.discountSelectionSegment = null;
    target.etDiscountAmt = null;
    target.tvDiscountMode = null;
    target.tvAfterDiscountAmt = null;
    target.tvAfterDiscount = null;
    target.container = null;
    target.btnApply = null;
    target.tvAfterDiscountPayable = null;
    target.tvTaxAdjusted = null;
  }
}
