/*
 * Connects a CartFragment to the views of its inflated layout by writing each of its view fields
 * directly from a lookup in the source view, and clears them again later. The constructor resolves
 * every id in a fixed order with Utils.findRequiredViewAsType, which fails if a view is missing or
 * is not of the given class. unbind reverses this by nulling the same fields. The target reference
 * is the binding's only link back to the fragment and also acts as the guard that lets unbind run
 * once. Because the fields are assigned from this class, they cannot be private in the fragment.
 */
package com.syvinor.restaurants.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private CartFragment target;

  /**
   * Must run on the main thread, since it reads views from the hierarchy.
   */
  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    // Set before any lookup, but a failed lookup below throws out of the constructor, leaving the
    // fragment's fields up to that point already assigned and this binding never returned.
    this.target = target;

    // Each call passes the id, a description naming the target field for the error text, and the
    // expected class; renaming a field or changing a widget type means updating both the
    // assignment and its description string here.
    target.containerSubtotal = Utils.findRequiredViewAsType(source, R.id.container_subtotal, "field 'containerSubtotal'", LinearLayout.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.tvPromotionAmt = Utils.findRequiredViewAsType(source, R.id.tv_promotionAmt, "field 'tvPromotionAmt'", TextView.class);
    // Promotion, discount and net-sales rows are bound as LinearLayout containers separately from
    // their label and amount TextViews, giving the fragment a handle on a whole row as well as on
    // each text.
    target.containerPromotion = Utils.findRequiredViewAsType(source, R.id.container_promotion, "field 'containerPromotion'", LinearLayout.class);
    target.containerDiscount = Utils.findRequiredViewAsType(source, R.id.container_discount, "field 'containerDiscount'", LinearLayout.class);
    target.tvNetSales = Utils.findRequiredViewAsType(source, R.id.tv_net_sales, "field 'tvNetSales'", TextView.class);
    target.tvNetSalesAmt = Utils.findRequiredViewAsType(source, R.id.tv_net_salesAmt, "field 'tvNetSalesAmt'", TextView.class);
    target.containerLoyalty = Utils.findRequiredViewAsType(source, R.id.container_loyalty, "field 'containerLoyalty'", LinearLayout.class);
    target.tvLoyaltyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_discount, "field 'tvLoyaltyDiscount'", TextView.class);
    // The field tvLoyaltyDiscountAmt maps to id tv_loyalty_discount_amount rather than an id
    // ending in Amt like its neighbours; ids and field names follow no single pattern, so check
    // each pair against the layout.
    target.tvLoyaltyDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_discount_amount, "field 'tvLoyaltyDiscountAmt'", TextView.class);
    target.containerNetSales = Utils.findRequiredViewAsType(source, R.id.container_net_sales, "field 'containerNetSales'", LinearLayout.class);
    target.containerVat = Utils.findRequiredViewAsType(source, R.id.container_vat, "field 'containerVat'", LinearLayout.class);
    target.containerData = Utils.findRequiredViewAsType(source, R.id.container_data, "field 'containerData'", LinearLayout.class);
    // btnAddItems is typed CardView and addItemsText AppCompatTextView; a layout that declares
    // either under another widget class fails the type check when the binding is built.
    target.btnAddItems = Utils.findRequiredViewAsType(source, R.id.btn_add_items, "field 'btnAddItems'", CardView.class);
    target.addItemsText = Utils.findRequiredViewAsType(source, R.id.add_items_text, "field 'addItemsText'", AppCompatTextView.class);
    target.containerEmptyCartState = Utils.findRequiredViewAsType(source, R.id.container_empty_cart_state, "field 'containerEmptyCartState'", LinearLayout.class);
    target.btnKitchenPrint = Utils.findRequiredViewAsType(source, R.id.btn_kitchen_print, "field 'btnKitchenPrint'", AppCompatButton.class);
    // cartParent must be a RelativeLayout in the layout.
    target.cartParent = Utils.findRequiredViewAsType(source, R.id.cart_parent, "field 'cartParent'", RelativeLayout.class);
    target.containerAdvance = Utils.findRequiredViewAsType(source, R.id.container_advance, "field 'containerAdvance'", LinearLayout.class);
    // containerRemaining reads id container_remaining_amt.
    target.containerRemaining = Utils.findRequiredViewAsType(source, R.id.container_remaining_amt, "field 'containerRemaining'", LinearLayout.class);
    // The cart item list sits inside a NestedScrollView bound as containerCartItems; the
    // RecyclerView itself is bound further down as orderlistRview.
    target.containerCartItems = Utils.findRequiredViewAsType(source, R.id.container_cart_items, "field 'containerCartItems'", NestedScrollView.class);
    target.pbarGenerateBill = Utils.findRequiredViewAsType(source, R.id.pbar_generate_bill, "field 'pbarGenerateBill'", ProgressBar.class);
    target.containerCartActions = Utils.findRequiredViewAsType(source, R.id.container_cart_actions, "field 'containerCartActions'", LinearLayout.class);
    // The cart actions are bound at two levels: the outer CardView here and the inner LinearLayout
    // just above.
    target.containerParentCartActions = Utils.findRequiredViewAsType(source, R.id.container_parent_cart_actions, "field 'containerParentCartActions'", CardView.class);
    // Several texts from here on are AppCompatTextView rather than TextView, so the matching
    // fields in the fragment must be of that class or a supertype.
    target.tvVatInc = Utils.findRequiredViewAsType(source, R.id.tv_vat_inc, "field 'tvVatInc'", AppCompatTextView.class);
    target.containerReference = Utils.findRequiredViewAsType(source, R.id.container_reference, "field 'containerReference'", LinearLayout.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", AppCompatTextView.class);
    target.tvAssignedReference = Utils.findRequiredViewAsType(source, R.id.tv_assigned_reference, "field 'tvAssignedReference'", AppCompatTextView.class);
    // ivServiceType is the only image view bound, as an AppCompatImageView.
    target.ivServiceType = Utils.findRequiredViewAsType(source, R.id.iv_service_type, "field 'ivServiceType'", AppCompatImageView.class);
    target.orderlistRview = Utils.findRequiredViewAsType(source, R.id.orderlist_rview, "field 'orderlistRview'", RecyclerView.class);
    // The totals block pairs each label TextView with an amount TextView; the supplementary duty
    // pair uses the short ids tv_sd and tv_sdAmt.
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvSubtotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_subtotalAmt, "field 'tvSubtotalAmt'", TextView.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tv_vat, "field 'tvVat'", TextView.class);
    target.tvVatAmt = Utils.findRequiredViewAsType(source, R.id.tv_vatAmt, "field 'tvVatAmt'", TextView.class);
    target.tvSupplementaryDuty = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSupplementaryDuty'", TextView.class);
    target.tvSupplementaryDutyAmount = Utils.findRequiredViewAsType(source, R.id.tv_sdAmt, "field 'tvSupplementaryDutyAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tv_discountAmt, "field 'tvDiscountAmt'", TextView.class);
    // The total binds only an amount view, with no separate label field.
    target.tvTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_totalAmt, "field 'tvTotalAmt'", TextView.class);
    target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remainingAmt, "field 'tvRemainingAmount'", TextView.class);
    target.tvAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_advanceAmt, "field 'tvAdvanceAmount'", TextView.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    // etComments is bound to id tv_comments and typed TextView, so it accepts any TextView
    // subclass the layout declares under that id.
    target.etComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'etComments'", TextView.class);
    // Ten more AppCompatButton bindings follow, each under its own id, including three
    // send-to-queue variants.
    target.btnSendToQueue = Utils.findRequiredViewAsType(source, R.id.btn_send_to_queue, "field 'btnSendToQueue'", AppCompatButton.class);
    target.btnSendToQueue2 = Utils.findRequiredViewAsType(source, R.id.btn_send_to_queue2, "field 'btnSendToQueue2'", AppCompatButton.class);
    target.btnKitchenSend = Utils.findRequiredViewAsType(source, R.id.btn_kitchen_send, "field 'btnKitchenSend'", AppCompatButton.class);
    target.btnGenerateBill = Utils.findRequiredViewAsType(source, R.id.btn_generate_bill, "field 'btnGenerateBill'", AppCompatButton.class);
    target.btnProceedPayment = Utils.findRequiredViewAsType(source, R.id.btn_proceed_payment, "field 'btnProceedPayment'", AppCompatButton.class);
    target.btnCloseOrder = Utils.findRequiredViewAsType(source, R.id.btn_close_order, "field 'btnCloseOrder'", AppCompatButton.class);
    target.btnCompleteOrder = Utils.findRequiredViewAsType(source, R.id.btn_complete_order, "field 'btnCompleteOrder'", AppCompatButton.class);
    target.btnPrintBill = Utils.findRequiredViewAsType(source, R.id.btn_print_bill, "field 'btnPrintBill'", AppCompatButton.class);
    target.btnReceiptActions = Utils.findRequiredViewAsType(source, R.id.btn_receipt_actions, "field 'btnReceiptActions'", AppCompatButton.class);
    target.btnSendToQueuePaid = Utils.findRequiredViewAsType(source, R.id.btn_send_to_queue_paid, "field 'btnSendToQueuePaid'", AppCompatButton.class);
    // swipeRefresh must be the androidx SwipeRefreshLayout imported above; any other class under
    // that id fails the type check.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Three containers for before-lock, after-lock and after-paid states are bound side by side,
    // and all three must exist in the layout for binding to succeed.
    target.containerBeforeLock = Utils.findRequiredViewAsType(source, R.id.container_before_lock, "field 'containerBeforeLock'", LinearLayout.class);
    target.containerAfterLock = Utils.findRequiredViewAsType(source, R.id.container_after_lock, "field 'containerAfterLock'", LinearLayout.class);
    target.containerAfterPaid = Utils.findRequiredViewAsType(source, R.id.container_after_paid, "field 'containerAfterPaid'", LinearLayout.class);
    // Service and delivery charge rows each bind a container, a label and an amount; the delivery
    // label field is spelled tvDeliverCharge while its id is tv_delivery_charge.
    target.containerServiceCharge = Utils.findRequiredViewAsType(source, R.id.container_service_charge, "field 'containerServiceCharge'", LinearLayout.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", AppCompatTextView.class);
    target.tvServiceChargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_amt, "field 'tvServiceChargeAmt'", AppCompatTextView.class);
    target.containerDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.container_delivery_charge, "field 'containerDeliveryCharge'", LinearLayout.class);
    target.tvDeliverCharge = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge, "field 'tvDeliverCharge'", AppCompatTextView.class);
    target.tvDeliveryChargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge_amt, "field 'tvDeliveryChargeAmt'", AppCompatTextView.class);
    // The supplementary duty container comes last under id container_sd, apart from its two texts
    // bound earlier.
    target.containerSupplementaryDuty = Utils.findRequiredViewAsType(source, R.id.container_sd, "field 'containerSupplementaryDuty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the nulling below still
    // reaches the fragment.
    CartFragment target = this.target;
    // A second call finds target null and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the fragment.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so the fragment keeps no view
    // references afterwards; a field added to the constructor needs a matching line here.
    target.containerSubtotal = null;
    target.tvPromotion = null;
    target.tvPromotionAmt = null;
    target.containerPromotion = null;
    target.containerDiscount = null;
    target.tvNetSales = null;
    target.tvNetSalesAmt = null;
    target.containerLoyalty = null;
    target.tvLoyaltyDiscount = null;
    target.tvLoyaltyDiscountAmt = null;
    target.containerNetSales = null;
    target.containerVat = null;
    target.containerData = null;
    target.btnAddItems = null;
    target.addItemsText = null;
    target.containerEmptyCartState = null;
    target.btnKitchenPrint = null;
    target.cartParent = null;
    target.containerAdvance = null;
    target.containerRemaining = null;
    target.containerCartItems = null;
    target.pbarGenerateBill = null;
    target.containerCartActions = null;
    target.containerParentCartActions = null;
    target.tvVatInc = null;
    target.containerReference = null;
    target.tvServiceType = null;
    target.tvAssignedReference = null;
    target.ivServiceType = null;
    target.orderlistRview = null;
    target.tvSubtotal = null;
    target.tvSubtotalAmt = null;
    target.tvVat = null;
    target.tvVatAmt = null;
    target.tvSupplementaryDuty = null;
    target.tvSupplementaryDutyAmount = null;
    target.tvDiscount = null;
    target.tvDiscountAmt = null;
    target.tvTotalAmt = null;
    target.tvRemainingAmount = null;
    target.tvAdvanceAmount = null;
    target.tvRequirement = null;
    target.etComments = null;
    target.btnSendToQueue = null;
    target.btnSendToQueue2 = null;
    target.btnKitchenSend = null;
    target.btnGenerateBill = null;
    target.btnProceedPayment = null;
    target.btnCloseOrder = null;
    target.btnCompleteOrder = null;
    target.btnPrintBill = null;
    target.btnReceiptActions = null;
    target.btnSendToQueuePaid = null;
    target.swipeRefresh = null;
    target.containerBeforeLock = null;
    target.containerAfterLock = null;
    target.containerAfterPaid = null;
    target.containerServiceCharge = null;
    target.tvServiceCharge = null;
    target.tvServiceChargeAmt = null;
    target.containerDeliveryCharge = null;
    target.tvDeliverCharge = null;
    target.tvDeliveryChargeAmt = null;
    // After this line every view field this binding set on the fragment reads as null.
    target.containerSupplementaryDuty = null;
  }
}
