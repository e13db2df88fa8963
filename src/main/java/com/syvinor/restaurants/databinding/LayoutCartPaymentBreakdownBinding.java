package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutCartPaymentBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDeliveryCharge;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerLoyalty;

  @NonNull
  public final LinearLayout containerNetSales;

  @NonNull
  public final LinearLayout containerPromotion;

  @NonNull
  public final LinearLayout containerSd;

  @NonNull
  public final LinearLayout containerServiceCharge;

  @NonNull
  public final LinearLayout containerSubtotal;

  @NonNull
  public final LinearLayout containerVat;

  @NonNull
  public final TextView tvDeliveryCharge;

  @NonNull
  public final TextView tvDeliveryChargeAmt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountAmt;

  @NonNull
  public final TextView tvLoyaltyDiscount;

  @NonNull
  public final TextView tvLoyaltyDiscountAmount;

  @NonNull
  public final TextView tvNetSales;

  @NonNull
  public final TextView tvNetSalesAmt;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvPromotionAmt;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvSdAmt;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceChargeAmt;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalAmt;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView tvVatAmt;

  private LayoutCartPaymentBreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDeliveryCharge, @NonNull LinearLayout containerDiscount,
      @NonNull LinearLayout containerLoyalty, @NonNull LinearLayout containerNetSales,
      @NonNull LinearLayout containerPromotion, @NonNull LinearLayout containerSd,
      @NonNull LinearLayout containerServiceCharge, @NonNull LinearLayout containerSubtotal,
      @NonNull LinearLayout containerVat, @NonNull TextView tvDeliveryCharge,
      @NonNull TextView tvDeliveryChargeAmt, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountAmt, @NonNull TextView tvLoyaltyDiscount,
      @NonNull TextView tvLoyaltyDiscountAmount, @NonNull TextView tvNetSales,
      @NonNull TextView tvNetSalesAmt, @NonNull TextView tvPromotion,
      @NonNull TextView tvPromotionAmt, @NonNull TextView tvSd, @NonNull TextView tvSdAmt,
      @NonNull TextView tvServiceCharge, @NonNull TextView tvServiceChargeAmt,
      @NonNull TextView tvSubtotal, @NonNull TextView tvSubtotalAmt, @NonNull TextView tvVat,
      @NonNull TextView tvVatAmt) {
    this.rootView = rootView;
    this.containerDeliveryCharge = containerDeliveryCharge;
    this.containerDiscount = containerDiscount;
    this.containerLoyalty = containerLoyalty;
    this.containerNetSales = containerNetSales;
    this.containerPromotion = containerPromotion;
    this.containerSd = containerSd;
    this.containerServiceCharge = containerServiceCharge;
    this.containerSubtotal = containerSubtotal;
    this.containerVat = containerVat;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDeliveryChargeAmt = tvDeliveryChargeAmt;
    this.tvDiscount = tvDiscount;
    this.tvDiscountAmt = tvDiscountAmt;
    this.tvLoyaltyDiscount = tvLoyaltyDiscount;
    this.tvLoyaltyDiscountAmount = tvLoyaltyDiscountAmount;
    this.tvNetSales = tvNetSales;
    this.tvNetSalesAmt = tvNetSalesAmt;
    this.tvPromotion = tvPromotion;
    this.tvPromotionAmt = tvPromotionAmt;
    this.tvSd = tvSd;
    this.tvSdAmt = tvSdAmt;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeAmt = tvServiceChargeAmt;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalAmt = tvSubtotalAmt;
    this.tvVat = tvVat;
    this.tvVatAmt = tvVatAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_payment_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartPaymentBreakdownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_delivery_charge;
      LinearLayout containerDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.container_discount;
      LinearLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      id = R.id.container_loyalty;
      LinearLayout containerLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (containerLoyalty == null) {
        break missingId;
      }

      id = R.id.container_net_sales;
      LinearLayout containerNetSales = ViewBindings.findChildViewById(rootView, id);
      if (containerNetSales == null) {
        break missingId;
      }

      id = R.id.container_promotion;
      LinearLayout containerPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerPromotion == null) {
        break missingId;
      }

      id = R.id.container_sd;
      LinearLayout containerSd = ViewBindings.findChildViewById(rootView, id);
      if (containerSd == null) {
        break missingId;
      }

      id = R.id.container_service_charge;
      LinearLayout containerServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceCharge == null) {
        break missingId;
      }

      id = R.id.container_subtotal;
      LinearLayout containerSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (containerSubtotal == null) {
        break missingId;
      }

      id = R.id.container_vat;
      LinearLayout containerVat = ViewBindings.findChildViewById(rootView, id);
      if (containerVat == null) {
        break missingId;
      }

      id = R.id.tv_delivery_charge;
      TextView tvDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.tv_delivery_charge_amt;
      TextView tvDeliveryChargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryChargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discountAmt;
      TextView tvDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmt == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_discount;
      TextView tvLoyaltyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyDiscount == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_discount_amount;
      TextView tvLoyaltyDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_net_sales;
      TextView tvNetSales = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSales == null) {
        break missingId;
      }

      id = R.id.tv_net_salesAmt;
      TextView tvNetSalesAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSalesAmt == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_promotionAmt;
      TextView tvPromotionAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAmt == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_sdAmt;
      TextView tvSdAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSdAmt == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_amt;
      TextView tvServiceChargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_subtotalAmt;
      TextView tvSubtotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tv_vatAmt;
      TextView tvVatAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvVatAmt == null) {
        break missingId;
      }

      return new LayoutCartPaymentBreakdownBinding((LinearLayout) rootView, containerDeliveryCharge,
          containerDiscount, containerLoyalty, containerNetSales, containerPromotion, containerSd,
          containerServiceCharge, containerSubtotal, containerVat, tvDeliveryCharge,
          tvDeliveryChargeAmt, tvDiscount, tvDiscountAmt, tvLoyaltyDiscount,
          tvLoyaltyDiscountAmount, tvNetSales, tvNetSalesAmt, tvPromotion, tvPromotionAmt, tvSd,
          tvSdAmt, tvServiceCharge, tvServiceChargeAmt, tvSubtotal, tvSubtotalAmt, tvVat,
          tvVatAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
