/*
 * Holds typed references to the views of the custom_discount_bottom_sheet layout: a RelativeLayout
 * root, an apply button, a discount amount field, two radio buttons, a segmented group and a set
 * of text views. Both inflate overloads end in bind, and callers with an already inflated root can
 * call bind directly. bind looks up each required id under the root and either builds the binding
 * or throws, so any instance that exists has all sixteen child references filled. Every reference
 * is fixed in the constructor and never reassigned.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout root through
 * getRoot.
 */
public final class CustomDiscountBottomSheetBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat containerText;

  @NonNull
  public final SegmentedGroup discountSelectionSegment;

  /**
   * Holds only the reference to the amount field; nothing in this class reads or parses its text.
   */
  @NonNull
  public final AppCompatEditText etDiscountAmt;

  /**
   * The two radio buttons are found by their own ids anywhere under the root, not by going through
   * discountSelectionSegment.
   */
  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbPercentage;

  @NonNull
  public final AppCompatTextView tvAfterDiscount;

  @NonNull
  public final AppCompatTextView tvAfterDiscountAmt;

  @NonNull
  public final AppCompatTextView tvAfterDiscountPayable;

  /**
   * Typed as a plain TextView, unlike the other text views here, because the lookup in bind
   * assigns it to that type.
   */
  @NonNull
  public final TextView tvDiscountMode;

  @NonNull
  public final AppCompatTextView tvDiscountText;

  @NonNull
  public final AppCompatTextView tvNetPayable;

  @NonNull
  public final AppCompatTextView tvNetSales;

  @NonNull
  public final AppCompatTextView tvTaxAdjusted;

  @NonNull
  public final AppCompatTextView tvTaxAdjustedAmt;

  /**
   * Private, so bind is the only way to get an instance and no instance can skip the missing-view
   * checks.
   */
  private CustomDiscountBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat containerText,
      @NonNull SegmentedGroup discountSelectionSegment, @NonNull AppCompatEditText etDiscountAmt,
      @NonNull RadioButton rbAmount, @NonNull RadioButton rbPercentage,
      @NonNull AppCompatTextView tvAfterDiscount, @NonNull AppCompatTextView tvAfterDiscountAmt,
      @NonNull AppCompatTextView tvAfterDiscountPayable, @NonNull TextView tvDiscountMode,
      @NonNull AppCompatTextView tvDiscountText, @NonNull AppCompatTextView tvNetPayable,
      @NonNull AppCompatTextView tvNetSales, @NonNull AppCompatTextView tvTaxAdjusted,
      @NonNull AppCompatTextView tvTaxAdjustedAmt) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.container = container;
    this.containerText = containerText;
    this.discountSelectionSegment = discountSelectionSegment;
    this.etDiscountAmt = etDiscountAmt;
    this.rbAmount = rbAmount;
    this.rbPercentage = rbPercentage;
    this.tvAfterDiscount = tvAfterDiscount;
    this.tvAfterDiscountAmt = tvAfterDiscountAmt;
    this.tvAfterDiscountPayable = tvAfterDiscountPayable;
    this.tvDiscountMode = tvDiscountMode;
    this.tvDiscountText = tvDiscountText;
    this.tvNetPayable = tvNetPayable;
    this.tvNetSales = tvNetSales;
    this.tvTaxAdjusted = tvTaxAdjusted;
    this.tvTaxAdjustedAmt = tvTaxAdjustedAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDiscountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without LayoutParams derived from its layout_
    // attributes, so whoever adds it to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDiscountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself rather than
    // parent, which is what bind needs; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.custom_discount_bottom_sheet, parent, false);
    // Attaching is done here by hand instead; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order, so when several views are missing only the first one in that
   * order is reported.
   */
  @NonNull
  public static CustomDiscountBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if btn_apply is found but container is not, id still holds R.id.container when
      // the break runs, the message names container, and no later id is tried.
      id = R.id.btn_apply;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; a view of the wrong widget class fails with ClassCastException at this assignment
      // instead.
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_text;
      LinearLayoutCompat containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.discount_selection_segment;
      SegmentedGroup discountSelectionSegment = ViewBindings.findChildViewById(rootView, id);
      if (discountSelectionSegment == null) {
        break missingId;
      }

      id = R.id.et_discountAmt;
      AppCompatEditText etDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (etDiscountAmt == null) {
        break missingId;
      }

      id = R.id.rb_amount;
      RadioButton rbAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbAmount == null) {
        break missingId;
      }

      id = R.id.rb_percentage;
      RadioButton rbPercentage = ViewBindings.findChildViewById(rootView, id);
      if (rbPercentage == null) {
        break missingId;
      }

      id = R.id.tv_AfterDiscount;
      AppCompatTextView tvAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterDiscount == null) {
        break missingId;
      }

      id = R.id.tv_AfterDiscountAmt;
      AppCompatTextView tvAfterDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterDiscountAmt == null) {
        break missingId;
      }

      id = R.id.tv_AfterDiscountPayable;
      AppCompatTextView tvAfterDiscountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterDiscountPayable == null) {
        break missingId;
      }

      id = R.id.tv_discountMode;
      TextView tvDiscountMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMode == null) {
        break missingId;
      }

      id = R.id.tv_discount_text;
      AppCompatTextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_net_payable;
      AppCompatTextView tvNetPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPayable == null) {
        break missingId;
      }

      id = R.id.tv_net_sales;
      AppCompatTextView tvNetSales = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSales == null) {
        break missingId;
      }

      id = R.id.tv_tax_adjusted;
      AppCompatTextView tvTaxAdjusted = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAdjusted == null) {
        break missingId;
      }

      id = R.id.tv_tax_adjusted_amt;
      AppCompatTextView tvTaxAdjustedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAdjustedAmt == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new CustomDiscountBottomSheetBinding((RelativeLayout) rootView, btnApply, container,
          containerText, discountSelectionSegment, etDiscountAmt, rbAmount, rbPercentage,
          tvAfterDiscount, tvAfterDiscountAmt, tvAfterDiscountPayable, tvDiscountMode,
          tvDiscountText, tvNetPayable, tvNetSales, tvTaxAdjusted, tvTaxAdjustedAmt);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the missing view instead of a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
