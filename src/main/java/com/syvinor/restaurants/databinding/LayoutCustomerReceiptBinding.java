/*
 * Wraps a customer receipt view tree and exposes typed, non-null references to its row containers,
 * amount and detail text views, the dish list, and the nested header and footer bindings. Callers
 * get an instance from inflate, which inflates R.layout.layout_customer_receipt and passes the
 * result to bind, or from bind directly on a tree they already hold. bind resolves every required
 * child by id in a fixed order, uses the root itself as the receipt container, and passes all
 * references to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException that names the resource of the first id not found. All fields are final and
 * set once, so an instance always reflects the tree it was bound to.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Immutable holder of view references. The constructor is private, so bind is the only way to
 * build one, and no instance exists with a missing view.
 */
public final class LayoutCustomerReceiptBinding implements ViewBinding {
  /**
   * Backing value for getRoot. bind fills this and containerReceipt from the same cast root, so
   * both fields refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAdvance;

  @NonNull
  public final LinearLayout containerChange;

  @NonNull
  public final LinearLayout containerChangeCustomer;

  @NonNull
  public final LinearLayout containerComment;

  @NonNull
  public final LinearLayout containerDeliveryCharge;

  @NonNull
  public final LinearLayout containerDeliveryDetails;

  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final LinearLayout containerLoyalty;

  @NonNull
  public final LinearLayout containerNetSales;

  @NonNull
  public final LinearLayout containerOrderIdentification;

  @NonNull
  public final LinearLayout containerOrderNoPf;

  @NonNull
  public final LinearLayout containerPromotion;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerReceipt;

  @NonNull
  public final LinearLayout containerReceived;

  @NonNull
  public final LinearLayout containerRemaining;

  @NonNull
  public final LinearLayout containerRewardPoints;

  @NonNull
  public final LinearLayout containerSalesTax;

  @NonNull
  public final LinearLayout containerSd;

  @NonNull
  public final LinearLayout containerServiceCharge;

  @NonNull
  public final LinearLayout containerSubtotal;

  @NonNull
  public final LinearLayout containerTableTokenPayFirst;

  @NonNull
  public final LinearLayout containerTotal;

  /**
   * The only container typed as RelativeLayout. bind assigns the lookup result to this type, so if
   * the layout used another view class at this id, the assignment would throw ClassCastException
   * rather than take the missing-view path.
   */
  @NonNull
  public final RelativeLayout containerVatIncluded;

  /**
   * Child binding built by calling LayoutReceiptFooterBinding.bind on the view found at
   * receipt_footer_section, so its own fields are resolved when this binding is.
   */
  @NonNull
  public final LayoutReceiptFooterBinding receiptFooterSection;

  /**
   * Child binding for the view found at receipt_header_section, resolved the same way as the
   * footer binding.
   */
  @NonNull
  public final LayoutReceiptHeaderBinding receiptHeaderSection;

  /**
   * Only the view reference is held here. Nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvDishList;

  /**
   * The amount views use plain TextView while several detail views use AppCompatTextView. Each
   * field type must match the local variable type bind assigns to it, or the constructor call will
   * not compile.
   */
  @NonNull
  public final TextView tvAdvanceAmt;

  @NonNull
  public final TextView tvChangeAmt;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvContactDetails;

  @NonNull
  public final AppCompatTextView tvCustomerAddress;

  @NonNull
  public final AppCompatTextView tvCustomerContact;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryChargeAmt;

  @NonNull
  public final TextView tvDiscountAmt;

  @NonNull
  public final TextView tvLoyaltyDiscountAmount;

  @NonNull
  public final TextView tvNetSalesAmt;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderNoPf;

  @NonNull
  public final AppCompatTextView tvPaidBy;

  @NonNull
  public final TextView tvPromotionAmt;

  @NonNull
  public final TextView tvReceivedAmt;

  @NonNull
  public final AppCompatTextView tvReferenceNo;

  @NonNull
  public final AppCompatTextView tvReferenceNoPf;

  @NonNull
  public final AppCompatTextView tvReferenceTitle;

  @NonNull
  public final AppCompatTextView tvReferenceTitlePf;

  @NonNull
  public final TextView tvRemainingAmt;

  @NonNull
  public final AppCompatTextView tvRewardPointBalance;

  /**
   * Held separately from tvSalesTaxAmt. Both are required views with their own ids, tv_sales_tax
   * and tv_sales_tax_amt.
   */
  @NonNull
  public final TextView tvSalesTax;

  @NonNull
  public final TextView tvSalesTaxAmt;

  @NonNull
  public final TextView tvSdAmount;

  /**
   * Required alongside tvSdAmount and containerSd. Each is looked up under its own id, and bind
   * fails if any one of them is absent.
   */
  @NonNull
  public final TextView tvSdCustomerReceipt;

  @NonNull
  public final TextView tvServiceChargeAmt;

  @NonNull
  public final TextView tvSubtotalAmt;

  @NonNull
  public final AppCompatTextView tvTitleOrder;

  @NonNull
  public final AppCompatTextView tvTitleOrderPf;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final AppCompatTextView tvUnitPriceHeader;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  /**
   * Parameters are positional and many share a type (LinearLayout, TextView, AppCompatTextView).
   * The call in bind must list them in exactly this order, because swapping two arguments of the
   * same type would compile and silently bind the wrong views.
   */
  private LayoutCustomerReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAdvance, @NonNull LinearLayout containerChange,
      @NonNull LinearLayout containerChangeCustomer, @NonNull LinearLayout containerComment,
      @NonNull LinearLayout containerDeliveryCharge,
      @NonNull LinearLayout containerDeliveryDetails, @NonNull LinearLayout containerDiscount,
      @NonNull LinearLayout containerLoyalty, @NonNull LinearLayout containerNetSales,
      @NonNull LinearLayout containerOrderIdentification,
      @NonNull LinearLayout containerOrderNoPf, @NonNull LinearLayout containerPromotion,
      @NonNull LinearLayout containerReceipt, @NonNull LinearLayout containerReceived,
      @NonNull LinearLayout containerRemaining, @NonNull LinearLayout containerRewardPoints,
      @NonNull LinearLayout containerSalesTax, @NonNull LinearLayout containerSd,
      @NonNull LinearLayout containerServiceCharge, @NonNull LinearLayout containerSubtotal,
      @NonNull LinearLayout containerTableTokenPayFirst, @NonNull LinearLayout containerTotal,
      @NonNull RelativeLayout containerVatIncluded,
      @NonNull LayoutReceiptFooterBinding receiptFooterSection,
      @NonNull LayoutReceiptHeaderBinding receiptHeaderSection, @NonNull RecyclerView rvDishList,
      @NonNull TextView tvAdvanceAmt, @NonNull TextView tvChangeAmt,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvContactDetails,
      @NonNull AppCompatTextView tvCustomerAddress, @NonNull AppCompatTextView tvCustomerContact,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDeliveryAddress,
      @NonNull TextView tvDeliveryChargeAmt, @NonNull TextView tvDiscountAmt,
      @NonNull TextView tvLoyaltyDiscountAmount, @NonNull TextView tvNetSalesAmt,
      @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvOrderNoPf,
      @NonNull AppCompatTextView tvPaidBy, @NonNull TextView tvPromotionAmt,
      @NonNull TextView tvReceivedAmt, @NonNull AppCompatTextView tvReferenceNo,
      @NonNull AppCompatTextView tvReferenceNoPf, @NonNull AppCompatTextView tvReferenceTitle,
      @NonNull AppCompatTextView tvReferenceTitlePf, @NonNull TextView tvRemainingAmt,
      @NonNull AppCompatTextView tvRewardPointBalance, @NonNull TextView tvSalesTax,
      @NonNull TextView tvSalesTaxAmt, @NonNull TextView tvSdAmount,
      @NonNull TextView tvSdCustomerReceipt, @NonNull TextView tvServiceChargeAmt,
      @NonNull TextView tvSubtotalAmt, @NonNull AppCompatTextView tvTitleOrder,
      @NonNull AppCompatTextView tvTitleOrderPf, @NonNull TextView tvTotalAmt,
      @NonNull AppCompatTextView tvUnitPriceHeader, @NonNull AppCompatTextView tvVatIncluded) {
    // No null checks here. Non-null values are guaranteed because bind reaches the constructor
    // call only after every lookup has succeeded.
    this.rootView = rootView;
    this.containerAdvance = containerAdvance;
    this.containerChange = containerChange;
    this.containerChangeCustomer = containerChangeCustomer;
    this.containerComment = containerComment;
    this.containerDeliveryCharge = containerDeliveryCharge;
    this.containerDeliveryDetails = containerDeliveryDetails;
    this.containerDiscount = containerDiscount;
    this.containerLoyalty = containerLoyalty;
    this.containerNetSales = containerNetSales;
    this.containerOrderIdentification = containerOrderIdentification;
    this.containerOrderNoPf = containerOrderNoPf;
    this.containerPromotion = containerPromotion;
    this.containerReceipt = containerReceipt;
    this.containerReceived = containerReceived;
    this.containerRemaining = containerRemaining;
    this.containerRewardPoints = containerRewardPoints;
    this.containerSalesTax = containerSalesTax;
    this.containerSd = containerSd;
    this.containerServiceCharge = containerServiceCharge;
    this.containerSubtotal = containerSubtotal;
    this.containerTableTokenPayFirst = containerTableTokenPayFirst;
    this.containerTotal = containerTotal;
    this.containerVatIncluded = containerVatIncluded;
    this.receiptFooterSection = receiptFooterSection;
    this.receiptHeaderSection = receiptHeaderSection;
    this.rvDishList = rvDishList;
    this.tvAdvanceAmt = tvAdvanceAmt;
    this.tvChangeAmt = tvChangeAmt;
    this.tvComment = tvComment;
    this.tvContactDetails = tvContactDetails;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerContact = tvCustomerContact;
    this.tvDateTime = tvDateTime;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryChargeAmt = tvDeliveryChargeAmt;
    this.tvDiscountAmt = tvDiscountAmt;
    this.tvLoyaltyDiscountAmount = tvLoyaltyDiscountAmount;
    this.tvNetSalesAmt = tvNetSalesAmt;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoPf = tvOrderNoPf;
    this.tvPaidBy = tvPaidBy;
    this.tvPromotionAmt = tvPromotionAmt;
    this.tvReceivedAmt = tvReceivedAmt;
    this.tvReferenceNo = tvReferenceNo;
    this.tvReferenceNoPf = tvReferenceNoPf;
    this.tvReferenceTitle = tvReferenceTitle;
    this.tvReferenceTitlePf = tvReferenceTitlePf;
    this.tvRemainingAmt = tvRemainingAmt;
    this.tvRewardPointBalance = tvRewardPointBalance;
    this.tvSalesTax = tvSalesTax;
    this.tvSalesTaxAmt = tvSalesTaxAmt;
    this.tvSdAmount = tvSdAmount;
    this.tvSdCustomerReceipt = tvSdCustomerReceipt;
    this.tvServiceChargeAmt = tvServiceChargeAmt;
    this.tvSubtotalAmt = tvSubtotalAmt;
    this.tvTitleOrder = tvTitleOrder;
    this.tvTitleOrderPf = tvTitleOrderPf;
    this.tvTotalAmt = tvTotalAmt;
    this.tvUnitPriceHeader = tvUnitPriceHeader;
    this.tvVatIncluded = tvVatIncluded;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, which works because bind
   * casts the root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object as containerReceipt.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to generate layout params from, so the root's
   * layout_ attributes from the XML are not applied until a caller adds the view to a parent.
   */
  @NonNull
  public static LayoutCustomerReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the attachToParent branch is never taken
    // on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly. When it is false, parent serves only to supply layout params for the root.
   */
  @NonNull
  public static LayoutCustomerReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. If the inflater attached the view itself, it would
    // return the parent rather than the inflated root, and bind would then look up ids and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.layout_customer_receipt, parent, false);
    // Attaching happens here, after inflation, so root stays the inflated layout in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks run in bind, so an inflated layout lacking a required view fails here, at
    // creation time, instead of at a later field access.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, because it is cast to that type both for
   * containerReceipt and for the constructor. Otherwise a ClassCastException is thrown instead of
   * the missing-view exception. Lookups go through ViewBindings.findChildViewById under rootView.
   */
  @NonNull
  public static LayoutCustomerReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so when a break occurs it still holds the failing
    // id. For example, if container_advance resolves but container_change does not, the block
    // exits with id equal to R.id.container_change, and that name is reported below.
    missingId: {
      // Lookups are checked in this sequence and the first null stops the block. When several
      // views are absent, only the earliest one in this order is named in the exception.
      id = R.id.container_advance;
      LinearLayout containerAdvance = ViewBindings.findChildViewById(rootView, id);
      if (containerAdvance == null) {
        break missingId;
      }

      id = R.id.container_change;
      LinearLayout containerChange = ViewBindings.findChildViewById(rootView, id);
      if (containerChange == null) {
        break missingId;
      }

      id = R.id.container_change_customer;
      LinearLayout containerChangeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (containerChangeCustomer == null) {
        break missingId;
      }

      id = R.id.container_comment;
      LinearLayout containerComment = ViewBindings.findChildViewById(rootView, id);
      if (containerComment == null) {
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

      id = R.id.container_order_identification;
      LinearLayout containerOrderIdentification = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderIdentification == null) {
        break missingId;
      }

      id = R.id.container_order_no_pf;
      LinearLayout containerOrderNoPf = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderNoPf == null) {
        break missingId;
      }

      id = R.id.container_promotion;
      LinearLayout containerPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerPromotion == null) {
        break missingId;
      }

      // The root is reused as the receipt container, so there is no id lookup and no null check
      // for this entry. id still holds R.id.container_promotion here, but that value matters only
      // if a later lookup fails, and it is overwritten before the next lookup.
      LinearLayout containerReceipt = (LinearLayout) rootView;

      id = R.id.container_received;
      LinearLayout containerReceived = ViewBindings.findChildViewById(rootView, id);
      if (containerReceived == null) {
        break missingId;
      }

      id = R.id.container_remaining;
      LinearLayout containerRemaining = ViewBindings.findChildViewById(rootView, id);
      if (containerRemaining == null) {
        break missingId;
      }

      id = R.id.container_reward_points;
      LinearLayout containerRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (containerRewardPoints == null) {
        break missingId;
      }

      id = R.id.container_sales_tax;
      LinearLayout containerSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (containerSalesTax == null) {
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

      id = R.id.container_table_token_pay_first;
      LinearLayout containerTableTokenPayFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerTableTokenPayFirst == null) {
        break missingId;
      }

      id = R.id.container_total;
      LinearLayout containerTotal = ViewBindings.findChildViewById(rootView, id);
      if (containerTotal == null) {
        break missingId;
      }

      id = R.id.container_vat_included;
      // The local variable is declared as RelativeLayout, which sets the type findChildViewById
      // returns for this id.
      RelativeLayout containerVatIncluded = ViewBindings.findChildViewById(rootView, id);
      if (containerVatIncluded == null) {
        break missingId;
      }

      // Found first as a plain View, then wrapped by its own binding class. The null check must
      // come before the nested bind, because that call needs a real view.
      id = R.id.receipt_footer_section;
      View receiptFooterSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptFooterSection == null) {
        break missingId;
      }
      // If the footer tree lacks one of its own required views, the nested bind throws at this
      // point, before any later ids in this method are checked.
      LayoutReceiptFooterBinding binding_receiptFooterSection = LayoutReceiptFooterBinding.bind(receiptFooterSection);

      // Resolved the same way as the footer: a null check, then LayoutReceiptHeaderBinding.bind,
      // whose own failures surface here.
      id = R.id.receipt_header_section;
      View receiptHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptHeaderSection == null) {
        break missingId;
      }
      LayoutReceiptHeaderBinding binding_receiptHeaderSection = LayoutReceiptHeaderBinding.bind(receiptHeaderSection);

      // Required like every other entry. A receipt layout without a dish list cannot be bound at
      // all.
      id = R.id.rv_dish_list;
      RecyclerView rvDishList = ViewBindings.findChildViewById(rootView, id);
      if (rvDishList == null) {
        break missingId;
      }

      // The amount rows from here on are checked one by one. Each row's container and its amount
      // text view are separate required ids, so losing either one fails the whole bind.
      id = R.id.tv_advanceAmt;
      TextView tvAdvanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_changeAmt;
      TextView tvChangeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmt == null) {
        break missingId;
      }

      // This and the other AppCompatTextView lookups depend on the declared local type. A plain
      // TextView at one of these ids would throw ClassCastException at assignment.
      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_contact_details;
      AppCompatTextView tvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetails == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      AppCompatTextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_contact;
      AppCompatTextView tvCustomerContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerContact == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      AppCompatTextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_charge_amt;
      TextView tvDeliveryChargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryChargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_discountAmt;
      TextView tvDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmt == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_discount_amount;
      TextView tvLoyaltyDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_net_salesAmt;
      TextView tvNetSalesAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSalesAmt == null) {
        break missingId;
      }

      // Each order and reference field has a matching _pf id, and both ids of every pair must be
      // present.
      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_pf;
      AppCompatTextView tvOrderNoPf = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoPf == null) {
        break missingId;
      }

      id = R.id.tv_paid_by;
      AppCompatTextView tvPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidBy == null) {
        break missingId;
      }

      id = R.id.tv_promotionAmt;
      TextView tvPromotionAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAmt == null) {
        break missingId;
      }

      id = R.id.tv_receivedAmt;
      TextView tvReceivedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmt == null) {
        break missingId;
      }

      id = R.id.tv_reference_no;
      AppCompatTextView tvReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_reference_no_pf;
      AppCompatTextView tvReferenceNoPf = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNoPf == null) {
        break missingId;
      }

      id = R.id.tv_reference_title;
      AppCompatTextView tvReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_reference_title_pf;
      AppCompatTextView tvReferenceTitlePf = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTitlePf == null) {
        break missingId;
      }

      id = R.id.tv_remainingAmt;
      TextView tvRemainingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmt == null) {
        break missingId;
      }

      id = R.id.tv_reward_point_balance;
      AppCompatTextView tvRewardPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPointBalance == null) {
        break missingId;
      }

      // tv_sales_tax and tv_sales_tax_amt are separate entries. Removing either one from the
      // layout makes bind throw with that view's name.
      id = R.id.tv_sales_tax;
      TextView tvSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTax == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax_amt;
      TextView tvSalesTaxAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTaxAmt == null) {
        break missingId;
      }

      id = R.id.tv_sd_amount;
      TextView tvSdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSdAmount == null) {
        break missingId;
      }

      id = R.id.tv_sd_customer_receipt;
      TextView tvSdCustomerReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvSdCustomerReceipt == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_amt;
      TextView tvServiceChargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_subtotalAmt;
      TextView tvSubtotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_title_order;
      AppCompatTextView tvTitleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrder == null) {
        break missingId;
      }

      id = R.id.tv_title_order_pf;
      AppCompatTextView tvTitleOrderPf = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderPf == null) {
        break missingId;
      }

      id = R.id.tv_totalAmt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_header;
      AppCompatTextView tvUnitPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceHeader == null) {
        break missingId;
      }

      // Last required lookup. Reaching the line after this check means every reference is
      // non-null.
      id = R.id.tv_vat_included;
      AppCompatTextView tvVatIncluded = ViewBindings.findChildViewById(rootView, id);
      if (tvVatIncluded == null) {
        break missingId;
      }

      // Runs only when no break occurred. The root is cast again for the rootView parameter, and
      // the argument order must match the constructor's parameter order one to one.
      return new LayoutCustomerReceiptBinding((LinearLayout) rootView, containerAdvance,
          containerChange, containerChangeCustomer, containerComment, containerDeliveryCharge,
          containerDeliveryDetails, containerDiscount, containerLoyalty, containerNetSales,
          containerOrderIdentification, containerOrderNoPf, containerPromotion, containerReceipt,
          containerReceived, containerRemaining, containerRewardPoints, containerSalesTax,
          containerSd, containerServiceCharge, containerSubtotal, containerTableTokenPayFirst,
          containerTotal, containerVatIncluded, binding_receiptFooterSection,
          binding_receiptHeaderSection, rvDishList, tvAdvanceAmt, tvChangeAmt, tvComment,
          tvContactDetails, tvCustomerAddress, tvCustomerContact, tvDateTime, tvDeliveryAddress,
          tvDeliveryChargeAmt, tvDiscountAmt, tvLoyaltyDiscountAmount, tvNetSalesAmt, tvOrderNo,
          tvOrderNoPf, tvPaidBy, tvPromotionAmt, tvReceivedAmt, tvReferenceNo, tvReferenceNoPf,
          tvReferenceTitle, tvReferenceTitlePf, tvRemainingAmt, tvRewardPointBalance, tvSalesTax,
          tvSalesTaxAmt, tvSdAmount, tvSdCustomerReceipt, tvServiceChargeAmt, tvSubtotalAmt,
          tvTitleOrder, tvTitleOrderPf, tvTotalAmt, tvUnitPriceHeader, tvVatIncluded);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns the int into a readable package:type/entry name for the message, and it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception at bind or inflate time that names the view not
    // found, rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
