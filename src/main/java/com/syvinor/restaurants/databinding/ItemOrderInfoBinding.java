/*
 * Binds the item_order_info layout to typed references for its containers, its dish RecyclerView
 * and 20 text views. inflate creates the hierarchy and passes the root to bind. bind resolves each
 * child id in a fixed order and builds the binding only if all of them are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. The root
 * itself is exposed twice, through getRoot and containerOrderCard. Because that root id is not
 * searched for, the lookup sequence skips it.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemOrderInfoBinding implements ViewBinding {
  /**
   * Same object as containerOrderCard, since bind passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCustomerFee;

  @NonNull
  public final LinearLayout containerDeliveryCharge;

  @NonNull
  public final LinearLayout containerDeliveryDetails;

  @NonNull
  public final LinearLayout containerDiscount;

  /**
   * Set from the root itself, not from a child lookup, so it is always identical to getRoot().
   */
  @NonNull
  public final LinearLayout containerOrderCard;

  @NonNull
  public final LinearLayout containerSalesTax;

  @NonNull
  public final LinearLayout containerSdOrderInfo;

  @NonNull
  public final LinearLayout containerServiceCharge;

  /**
   * Only the RecyclerView reference is bound here; no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvDishList;

  @NonNull
  public final AppCompatTextView tvContactDetails;

  @NonNull
  public final AppCompatTextView tvCustomerFee;

  @NonNull
  public final AppCompatTextView tvDeliveryAddress;

  @NonNull
  public final AppCompatTextView tvDeliveryCharge;

  @NonNull
  public final AppCompatTextView tvDiscountAmt;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderShift;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderTerminal;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvPaymentModeTitle;

  @NonNull
  public final AppCompatTextView tvPlacedBy;

  @NonNull
  public final AppCompatTextView tvSaleDate;

  @NonNull
  public final AppCompatTextView tvSalesTaxAmt;

  @NonNull
  public final AppCompatTextView tvSalesTaxTitle;

  @NonNull
  public final AppCompatTextView tvSdAmount;

  @NonNull
  public final AppCompatTextView tvServiceChargeAmt;

  @NonNull
  public final AppCompatTextView tvServiceType;

  @NonNull
  public final AppCompatTextView tvTotalAmt;

  /**
   * A separate view from tvTotalAmt, bound from the id tv_totalAmt_2, so both must exist in the
   * layout.
   */
  @NonNull
  public final AppCompatTextView tvTotalAmt2;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null by the
   * time it is stored.
   */
  private ItemOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCustomerFee, @NonNull LinearLayout containerDeliveryCharge,
      @NonNull LinearLayout containerDeliveryDetails, @NonNull LinearLayout containerDiscount,
      @NonNull LinearLayout containerOrderCard, @NonNull LinearLayout containerSalesTax,
      @NonNull LinearLayout containerSdOrderInfo, @NonNull LinearLayout containerServiceCharge,
      @NonNull RecyclerView rvDishList, @NonNull AppCompatTextView tvContactDetails,
      @NonNull AppCompatTextView tvCustomerFee, @NonNull AppCompatTextView tvDeliveryAddress,
      @NonNull AppCompatTextView tvDeliveryCharge, @NonNull AppCompatTextView tvDiscountAmt,
      @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvOrderShift,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvOrderTerminal,
      @NonNull AppCompatTextView tvOrderTime, @NonNull AppCompatTextView tvPaymentModeTitle,
      @NonNull AppCompatTextView tvPlacedBy, @NonNull AppCompatTextView tvSaleDate,
      @NonNull AppCompatTextView tvSalesTaxAmt, @NonNull AppCompatTextView tvSalesTaxTitle,
      @NonNull AppCompatTextView tvSdAmount, @NonNull AppCompatTextView tvServiceChargeAmt,
      @NonNull AppCompatTextView tvServiceType, @NonNull AppCompatTextView tvTotalAmt,
      @NonNull AppCompatTextView tvTotalAmt2) {
    this.rootView = rootView;
    this.containerCustomerFee = containerCustomerFee;
    this.containerDeliveryCharge = containerDeliveryCharge;
    this.containerDeliveryDetails = containerDeliveryDetails;
    this.containerDiscount = containerDiscount;
    this.containerOrderCard = containerOrderCard;
    this.containerSalesTax = containerSalesTax;
    this.containerSdOrderInfo = containerSdOrderInfo;
    this.containerServiceCharge = containerServiceCharge;
    this.rvDishList = rvDishList;
    this.tvContactDetails = tvContactDetails;
    this.tvCustomerFee = tvCustomerFee;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvDiscountAmt = tvDiscountAmt;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderShift = tvOrderShift;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTerminal = tvOrderTerminal;
    this.tvOrderTime = tvOrderTime;
    this.tvPaymentModeTitle = tvPaymentModeTitle;
    this.tvPlacedBy = tvPlacedBy;
    this.tvSaleDate = tvSaleDate;
    this.tvSalesTaxAmt = tvSalesTaxAmt;
    this.tvSalesTaxTitle = tvSalesTaxTitle;
    this.tvSdAmount = tvSdAmount;
    this.tvServiceChargeAmt = tvServiceChargeAmt;
    this.tvServiceType = tvServiceType;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalAmt2 = tvTotalAmt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, so callers add this to a container or hand it to a holder.
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, and false defers attaching
    // to the check below. So parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor call and goes to the throw. id then still
    // holds the lookup that failed. Lookups run top to bottom and stop at the first miss. So if
    // container_discount and tv_order_no are both absent, only R.id.container_discount is
    // reported.
    missingId: {
      id = R.id.container_customer_fee;
      // The found view is cast to the declared type. A view with this id but another class raises
      // ClassCastException here rather than being reported as missing.
      LinearLayout containerCustomerFee = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomerFee == null) {
        break missingId;
      }

      id = R.id.container_delivery_charge;
      LinearLayout containerDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.container_delivery_details;
      LinearLayout containerDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.container_discount;
      LinearLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscount == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own id could never be
      // matched. The root is therefore cast and used directly, with no null check and no change to
      // id.
      LinearLayout containerOrderCard = (LinearLayout) rootView;

      id = R.id.container_sales_tax;
      LinearLayout containerSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (containerSalesTax == null) {
        break missingId;
      }

      id = R.id.container_sd_order_info;
      LinearLayout containerSdOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerSdOrderInfo == null) {
        break missingId;
      }

      id = R.id.container_service_charge;
      LinearLayout containerServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceCharge == null) {
        break missingId;
      }

      id = R.id.rv_dish_list;
      // Fails like the text views if absent; the layout must carry a RecyclerView with this id.
      RecyclerView rvDishList = ViewBindings.findChildViewById(rootView, id);
      if (rvDishList == null) {
        break missingId;
      }

      id = R.id.tv_contact_details;
      AppCompatTextView tvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetails == null) {
        break missingId;
      }

      id = R.id.tv_customer_fee;
      AppCompatTextView tvCustomerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerFee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      AppCompatTextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_charge;
      AppCompatTextView tvDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.tv_discount_amt;
      AppCompatTextView tvDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmt == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_shift;
      AppCompatTextView tvOrderShift = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShift == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_terminal;
      AppCompatTextView tvOrderTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTerminal == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      AppCompatTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // This id keeps its mixed-case spelling; the field name drops the underscore, giving
      // tvPaymentModeTitle.
      id = R.id.tv_paymentModeTitle;
      AppCompatTextView tvPaymentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_placed_by;
      AppCompatTextView tvPlacedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacedBy == null) {
        break missingId;
      }

      id = R.id.tv_sale_date;
      AppCompatTextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax_amt;
      AppCompatTextView tvSalesTaxAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTaxAmt == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax_title;
      AppCompatTextView tvSalesTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_sd_amount;
      AppCompatTextView tvSdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSdAmount == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_amt;
      AppCompatTextView tvServiceChargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      AppCompatTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_totalAmt;
      AppCompatTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor below means all 29 looked-up children were
      // found.
      id = R.id.tv_totalAmt_2;
      AppCompatTextView tvTotalAmt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt2 == null) {
        break missingId;
      }

      // rootView is cast twice in effect: once here as the root and once earlier as
      // containerOrderCard, so both fields hold the same view.
      return new ItemOrderInfoBinding((LinearLayout) rootView, containerCustomerFee,
          containerDeliveryCharge, containerDeliveryDetails, containerDiscount, containerOrderCard,
          containerSalesTax, containerSdOrderInfo, containerServiceCharge, rvDishList,
          tvContactDetails, tvCustomerFee, tvDeliveryAddress, tvDeliveryCharge, tvDiscountAmt,
          tvOrderNo, tvOrderShift, tvOrderStatus, tvOrderTerminal, tvOrderTime, tvPaymentModeTitle,
          tvPlacedBy, tvSaleDate, tvSalesTaxAmt, tvSalesTaxTitle, tvSdAmount, tvServiceChargeAmt,
          tvServiceType, tvTotalAmt, tvTotalAmt2);
    }
    // getResourceName gives the full package:id/entry name. For example, a missing tv_sale_date
    // yields a message ending in id/tv_sale_date.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown so a missing view fails at bind time instead of when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
