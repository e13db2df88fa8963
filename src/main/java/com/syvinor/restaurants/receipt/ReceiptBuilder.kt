/*
 * Turns orders, reservations and sales figures into printable bitmaps. It inflates a view-binding
 * layout off screen, fills its text and list views, measures and lays it out at a fixed pixel
 * width, and draws it onto a Canvas. The six receipt and report entry points read the stored
 * receipt size: a value of 2 picks a large-layout builder, and any other value picks the standard
 * one. The builders share helpers: handleReceiptSize fixes the container width,
 * handlePrintingSetup or its large twin fill the shop header and footer, and the
 * hideViewIfRequired overloads collapse rows with blank or non-positive values. Each builder sets
 * texts and visibilities first, then measures, lays out and draws, because the bitmap takes its
 * size from the laid-out view.
 */
package com.syvinor.restaurants.receipt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvinor.restaurants.R
import com.syvinor.restaurants.adapters.ItemWiseSalesPrintAdapter
import com.syvinor.restaurants.adapters.SalesReportCollectionSummaryAdapter
import com.syvinor.restaurants.databinding.LayoutCustomerReceiptBinding
import com.syvinor.restaurants.databinding.LayoutCustomerReceiptLargeBinding
import com.syvinor.restaurants.databinding.LayoutItemwiseSalesPrintBinding
import com.syvinor.restaurants.databinding.LayoutItemwiseSalesPrintLargeBinding
import com.syvinor.restaurants.databinding.LayoutKitchenReceiptBinding
import com.syvinor.restaurants.databinding.LayoutKitchenReceiptLargeBinding
import com.syvinor.restaurants.databinding.LayoutOrderPreviewBinding
import com.syvinor.restaurants.databinding.LayoutOrderPreviewLargeBinding
import com.syvinor.restaurants.databinding.LayoutReceiptFooterBinding
import com.syvinor.restaurants.databinding.LayoutReceiptFooterLargeBinding
import com.syvinor.restaurants.databinding.LayoutReceiptHeaderBinding
import com.syvinor.restaurants.databinding.LayoutReceiptHeaderLargeBinding
import com.syvinor.restaurants.databinding.LayoutReservationReceiptBinding
import com.syvinor.restaurants.databinding.LayoutReservationReceiptLargeBinding
import com.syvinor.restaurants.databinding.LayoutSalesReportPrintBinding
import com.syvinor.restaurants.databinding.LayoutSalesReportPrintLargeBinding
import com.syvinor.restaurants.models.Cart
import com.syvinor.restaurants.models.Dish
import com.syvinor.restaurants.models.Order
import com.syvinor.restaurants.models.Reservation
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem
import com.syvinor.restaurants.models.Responses.ResponsePrintSetup
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.DateTimeUtils
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.Utils
import com.syvinor.restaurants.utils.toPrettyDoubleWithZeros

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor is private, so callers reach the shared object through getInstance. The class
 * declares no properties of its own, so each call works only from its arguments, stored
 * preferences and AppData.
 */
class ReceiptBuilder private constructor() {
    companion object {
        /**
         * Holds the lazily created shared builder. It stays null until the first getInstance call.
         */
        private var instance: ReceiptBuilder? = null
        /**
         * Creates the builder on the first call and hands back that same object on every later
         * call.
         */
        fun getInstance(): ReceiptBuilder {
            if (instance == null) {
                instance =
                    ReceiptBuilder()
            }
            // The cast cannot fail: if instance was null, the branch above has just assigned a new
            // object.
            return instance as ReceiptBuilder
        }
    }

    /**
     * Reads the stored API token and passes it, together with the listener, to
     * HelperClass.getPrintingSetup. The print setup reaches the caller only through the listener,
     * never as a return value. That ResponsePrintSetup is the printSetup the receipt builders
     * below accept.
     */
    fun getPrintConfig(
        context: Context,
        listener: HelperClass.ResponseListener<ResponsePrintSetup>,
    ) {
        val token = SharedPrefUtil.getInstance().getApiToken(context)
        HelperClass.getInstance().getPrintingSetup(context, token, listener)
    }

    /**
     * A stored size of 2 selects buildCustomerReceiptLarge, and any other value selects
     * buildCustomerReceipt. printBill is passed through unchanged: true adds the advance and
     * remaining rows, false allows the loyalty block instead.
     */
    fun getCustomerReceipt(
        context: Context,
        cart: Cart,
        printSetup: ResponsePrintSetup?,
        printBill: Boolean,
    ): Bitmap {
        return if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
            buildCustomerReceiptLarge(context, cart, printSetup, printBill)
        } else {
            buildCustomerReceipt(context, cart, printSetup, printBill)
        }
    }

    /**
     * Uses the same size dispatch as getCustomerReceipt, for the order preview. A null printSetup
     * fills only the shop title in the header and leaves the rest of the header and footer as the
     * layout declares them.
     */
    fun getOrderPreviewReceipt(
        context: Context,
        cart: Cart,
        printSetup: ResponsePrintSetup?,
    ): Bitmap {
        return if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
            buildOrderPreviewReceiptLarge(context, cart, printSetup)
        } else {
            buildOrderPreviewReceipt(context, cart, printSetup)
        }
    }

    /**
     * Kitchen ticket dispatch. In both builders a non-null changeList takes priority over
     * itemList. When both are null, the order's full item list is printed.
     */
    fun getKitchenReceipt(
        context: Context,
        cart: Cart,
        changeList: List<Dish>?,
        itemList: List<Dish>?,
    ): Bitmap {
        return if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
            buildKitchenReceiptLarge(context, cart, changeList, itemList)
        } else {
            buildKitchenReceipt(context, cart, changeList, itemList)
        }
    }

    /**
     * The only entry point whose result may be null. Both sales-report builders return null
     * without inflating anything when salesStatusReport is null.
     */
    fun getSalesReport(
        context: Context,
        salesStatusReport: ResponseSalesStatus?,
    ): Bitmap? {
        return if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
            buildSalesReportPrintLarge(context, salesStatusReport)
        } else {
            buildSalesReportPrint(context, salesStatusReport)
        }
    }

    /**
     * The same size dispatch for the item-wise report. The list goes unchanged to
     * ItemWiseSalesPrintAdapter in either builder.
     */
    fun getItemWiseSalesReport(
        context: Context,
        categoryWiseItemSalesList: List<CategoryWiseItemSaleListItem>,
    ): Bitmap {
        return if (SharedPrefUtil.getInstance().getReceiptSize(context) == 2) {
            buildItemWiseSalesReportLarge(context, categoryWiseItemSalesList)
        } else {
            buildItemWiseSalesReport(context, categoryWiseItemSalesList)
        }
    }

    /**
     * Reads the size once and passes it down. The chosen builder's handleReceiptSize call
     * therefore uses the same value that made the choice, whereas the order builders read the
     * preference again on their own.
     */
    fun getReservationReceipt(
        context: Context,
        reservation: Reservation,
        printSetup: ResponsePrintSetup?,
    ): Bitmap {
        val receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context)
        return if (receiptSize == 2) {
            buildReservationReceiptLarge(context, receiptSize, reservation, printSetup)
        } else {
            buildReservationReceipt(context, receiptSize, reservation, printSetup)
        }
    }

    /**
     * Builds the order preview in this order: header from the shop name and print setup, then
     * date, temporary order id, note and table or token reference, then the dish list. The list
     * goes through the kitchen adapter with its flag false, as in the kitchen ticket's non-change
     * path.
     */
    private fun buildOrderPreviewReceipt(
        context: Context,
        cart: Cart,
        printSetup: ResponsePrintSetup?,
    ): Bitmap {
        val order = cart.items
        val binding = LayoutOrderPreviewBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReceipt
        val shopLogo = Utils.getInstance().getShopLogo(context)
        val receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context)
        // isReferenceTypeTable chooses both the label and the number. For example, a table order
        // with tableNo 12 shows "Table #" beside "12"; any other order shows its token number
        // under "Token #".
        val tableToken = if (Utils.isReferenceTypeTable(cart)) "Table #" else "Token #"
        val tableTokenNo = if (Utils.isReferenceTypeTable(cart)) order.tableNo else order.tokenNo
        // getOrderDate prefers the temporary creation date and falls back to purchaseDate.
        // Utils.formatDateTime then turns the result into the printed date and time.
        val date = Utils.formatDateTime(getOrderDate(order))
        val orderNo = "${order.temporaryOrderId}"
        val orderNote = order.orderNote?.trim()
        // For size 2 this fixes the container width through its layout params. For other sizes the
        // inflated params stay as they are.
        handleReceiptSize(context, receiptSize, container)

        // Header
        binding.receiptHeaderSection.tvShopTile.text = SharedPrefUtil.getInstance().getShopName(context)
        // Without a print setup only the shop title is filled. Logo, address, contacts, tax number
        // and footer texts keep whatever visibility and text the layout declares.
        if (printSetup != null) {
            handlePrintingSetup(binding.receiptHeaderSection, binding.receiptFooterSection, printSetup, shopLogo)
        }

        // Reference
        binding.tvDateTime.text = date
        binding.tvOrderNo.text = orderNo
        binding.tvComment.text = orderNote
        binding.tvReferenceTitle.text = tableToken
        binding.tvReferenceNo.text = tableTokenNo

        // List
        binding.rvDishList.adapter =
            DishListAdapterKitchenReceipt(context, order.orderItemList, false)
        // The adapter and layout manager are in place before measure, so the dish rows count
        // toward the measured height of the container.
        binding.rvDishList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        // Hide views
        hideViewIfRequired(order.orderNote, binding.containerComment)
        // The width is fixed at 700 px with EXACTLY, while the height is UNSPECIFIED so the
        // container grows to fit all its content. layout then gives the view the real width and
        // height that getBitmapFromView reads to size the bitmap.
        container.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Repeats buildOrderPreviewReceipt on the large binding. handlePrintingSetupLarge is needed
     * because the large header and footer are separate generated binding types. The measured width
     * stays 700 px, as in the standard preview.
     */
    private fun buildOrderPreviewReceiptLarge(
        context: Context,
        cart: Cart,
        printSetup: ResponsePrintSetup?,
    ): Bitmap {
        val order = cart.items
        val binding = LayoutOrderPreviewLargeBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReceipt
        val shopLogo = Utils.getInstance().getShopLogo(context)
        val receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context)
        val tableToken = if (Utils.isReferenceTypeTable(cart)) "Table #" else "Token #"
        val tableTokenNo = if (Utils.isReferenceTypeTable(cart)) order.tableNo else order.tokenNo
        val date = Utils.formatDateTime(getOrderDate(order))
        val orderNo = "${order.temporaryOrderId}"
        val orderNote = order.orderNote?.trim()
        handleReceiptSize(context, receiptSize, container)

        // Header
        binding.receiptHeaderSection.tvShopTile.text = SharedPrefUtil.getInstance().getShopName(context)
        if (printSetup != null) {
            handlePrintingSetupLarge(
                binding.receiptHeaderSection,
                binding.receiptFooterSection,
                printSetup,
                shopLogo
            )
        }

        // Reference
        binding.tvDateTime.text = date
        binding.tvOrderNo.text = orderNo
        binding.tvComment.text = orderNote
        binding.tvReferenceTitle.text = tableToken
        binding.tvReferenceNo.text = tableTokenNo

        // List
        binding.rvDishList.adapter =
            DishListAdapterKitchenReceipt(context, order.orderItemList, false)
        binding.rvDishList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        // Hide views
        hideViewIfRequired(order.orderNote, binding.containerComment)
        container.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Builds the customer receipt or bill in this order: header, order identification, dish list
     * and amounts block. Next come the optional loyalty, advance/remaining and delivery sections,
     * then visibility pruning. Last, it measures at 700 or 900 px, lays out and draws.
     */
    private fun buildCustomerReceipt(
        context: Context,
        cart: Cart,
        printSetup: ResponsePrintSetup?,
        printBill: Boolean,
    ): Bitmap {
        val order = cart.items
        // shopPayFirst picks which of the two order-identification blocks appears below. The other
        // block is set to GONE so the order number prints once.
        val shopPayFirst = Utils.getInstance().isShopPayFirst(context)
        val binding = LayoutCustomerReceiptBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReceipt
        val shopName = SharedPrefUtil.getInstance().getShopName(context)
        val shopLogo = Utils.getInstance().getShopLogo(context)
        val countryCode = order.shop.country.countryCode
        val receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context)
        // These labels carry no "#", unlike the order preview, because the layout prints them
        // beside the number.
        val tableToken = if (Utils.isReferenceTypeTable(cart)) "Table" else "Token"
        val tableTokenNo = if (Utils.isReferenceTypeTable(cart)) order.tableNo else order.tokenNo
        val vatIncluded = order.shop.isVatIncluded()

        // Receipt size
        handleReceiptSize(context, receiptSize, container)
        // When reached through getCustomerReceipt the stored size is not 2, so the unit price
        // column header is normally hidden here. The preference is read again, though, so this
        // check follows whatever value is stored at this moment.
        if (receiptSize == 2) {
            binding.tvUnitPriceHeader.visibility = View.VISIBLE
        } else {
            binding.tvUnitPriceHeader.visibility = View.GONE
        }

        // Variables
        val date = Utils.formatDateTime(getOrderDate(order))
        val orderNo = order.orderNo
        val totalAmount = order.totalAmountFormatted
        val promotionAmount = order.promotionsAmountFormatted
        val discountAmount = order.discountAnyAmountFormatted
        val redemptionAmount = order.redeemptionAmountFormatted
        val netSalesAmount = order.userNetSalesFormatted
        val serviceChargeAmount = order.serviceChargeAmountFormatted
        val salesTaxAmount = order.salesTaxFormatted
        // A null supplementary duty text becomes an empty string. Whether the row shows is decided
        // later from the numeric supplementaryDuty, not from this text.
        val sdAmount =
            if (order.supplementaryDutyFormatted != null) order.supplementaryDutyFormatted else ""
        val deliveryChargeAmount = order.deliveryChargeAmountFormatted
        val totalAmountPayable = order.userNetPayableFormatted
        // Joins the payment mode key of each transaction with a comma and a space. For example,
        // keys CASH and CARD give "CASH, CARD". A null transaction list yields null and an empty
        // list yields an empty string; in both cases hideViewIfRequired later hides tvPaidBy.
        val paidBy = order.transactionList?.map { it.shopPaymentModeKey }?.toList()?.joinToString(", ")
        val cashReceived = order.cashReceived
        val changeReturn = order.customerChange
        val orderNote = order.orderNote?.trim()

        // Header
        binding.receiptHeaderSection.tvShopTile.text = shopName
        if (printSetup != null) {
            handlePrintingSetup(binding.receiptHeaderSection, binding.receiptFooterSection, printSetup, shopLogo)
        }

        // Order details
        binding.tvDateTime.text = date
        // Pay-first shops get the alternate order-number and table/token containers and hide the
        // combined identification block. Other shops get the reverse. Both branches set all three
        // visibilities so nothing from the layout default leaks through.
        if (shopPayFirst) {
            binding.containerOrderIdentification.visibility = View.GONE
            binding.containerOrderNoPf.visibility = View.VISIBLE
            binding.containerTableTokenPayFirst.visibility = View.VISIBLE
            binding.tvOrderNoPf.text = orderNo
            binding.tvReferenceNoPf.text = tableTokenNo
            binding.tvReferenceTitlePf.text = tableToken
        } else {
            binding.containerOrderIdentification.visibility = View.VISIBLE
            binding.containerOrderNoPf.visibility = View.GONE
            binding.containerTableTokenPayFirst.visibility = View.GONE
            binding.tvOrderNo.text = orderNo
            binding.tvReferenceTitle.text = tableToken
            binding.tvReferenceNo.text = tableTokenNo
        }

        // Dish list
        binding.rvDishList.adapter =
            DishListAdapterCustomerReceipt(receiptSize, order.orderItemList)
        binding.rvDishList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Content

        binding.tvSubtotalAmt.text = totalAmount
        binding.tvPromotionAmt.text = promotionAmount
        binding.tvDiscountAmt.text = discountAmount
        binding.tvLoyaltyDiscountAmount.text = redemptionAmount
        binding.tvNetSalesAmt.text = netSalesAmount
        binding.tvServiceChargeAmt.text = serviceChargeAmount
        binding.tvSdAmount.text = sdAmount
        // Falls back to the label "Sales Tax" when the shop has no title. With a title such as
        // VAT, the row reads "VAT" and the included note reads "(VAT Included)".
        if (order.shop.salesTaxTitle.isNullOrEmpty()) {
            binding.tvSalesTax.text = "Sales Tax"
            binding.tvVatIncluded.text = "(Sales Tax Included)"
        } else {
            binding.tvSalesTax.text = order.shop.salesTaxTitle
            binding.tvVatIncluded.text = "(${order.shop.salesTaxTitle} Included)"
        }
        binding.tvSalesTaxAmt.text = salesTaxAmount
        binding.tvDeliveryChargeAmt.text = deliveryChargeAmount
        // Built here rather than taken from a formatted field. The text is the currency symbol
        // from AppData followed by the raw cash received passed through toPrettyDoubleWithZeros.
        // The change amount below is built the same way.
        binding.tvReceivedAmt.text =
            "${AppData.shopCurrency}${cashReceived.toPrettyDoubleWithZeros()}"
        binding.tvChangeAmt.text =
            "${AppData.shopCurrency}${changeReturn.toPrettyDoubleWithZeros()}"
        binding.tvTotalAmt.text = totalAmountPayable
        // Set even when paidBy is null. The hideViewIfRequired(paidBy, tvPaidBy) call further down
        // is what removes the line in that case.
        binding.tvPaidBy.text = "Paid Through $paidBy"
        binding.tvComment.text = orderNote

        // Customer loyalty
        if (!printBill && order.shop.customerLoyaltyStatus == 1 && order.customer != null) {
            binding.containerRewardPoints.visibility = View.VISIBLE
            // Prints the phone number, then, when the name is non-empty, two tabs and the name in
            // brackets. Without a name only the phone number remains. The address line below is
            // hidden when the address is blank.
            val customerContact = "${order.customer.phoneNo}" + if (!order.customer.name.isNullOrEmpty()) "\t\t(" + order.customer.name + ")" else ""
            binding.tvCustomerContact.text = customerContact
            binding.tvCustomerAddress.text = order.customer.address
            hideViewIfRequired(order.customer.address, binding.tvCustomerAddress)
            val pointBalance = "Available Reward Points\t\t\t${order.customer.availablePoints}"
            binding.tvRewardPointBalance.text = pointBalance
        } else {
            binding.containerRewardPoints.visibility = View.GONE
        }


        // Advance and remaining
        if (printBill) {
            if (order.advancePayment > 0) {
                binding.containerAdvance.visibility = View.VISIBLE
                binding.tvAdvanceAmt.text = "${order.advancePaymentFormatted}"
            } else {
                binding.containerAdvance.visibility = View.GONE
            }

            if (order.remainingAmount > 0) {
                binding.containerRemaining.visibility = View.VISIBLE
                binding.tvRemainingAmt.text = "${order.remainingAmountFormatted}"
            } else {
                binding.containerRemaining.visibility = View.GONE
            }

        } else {
            binding.containerAdvance.visibility = View.GONE
            binding.containerRemaining.visibility = View.GONE
        }

        // Delivery info if available
        if (order.deliveryDetails != null) {
            binding.containerDeliveryDetails.visibility = View.VISIBLE
            val contactDetails = "${order.deliveryDetails.contactNo}" + if (!order.deliveryDetails.contactName.isNullOrEmpty()) "\t\t (" + order.deliveryDetails.contactName + ")" else ""
            binding.tvContactDetails.text = contactDetails
            binding.tvDeliveryAddress.text = order.deliveryDetails.deliveryAddress
        } else {
            binding.containerDeliveryDetails.visibility = View.GONE
        }
        // The change-for-customer container depends solely on the order's isChangeProvided flag,
        // separately from the received and change amount rows.
        if (order.isChangeProvided) {
            binding.containerChangeCustomer.visibility = View.VISIBLE
        } else {
            binding.containerChangeCustomer.visibility = View.GONE
        }

        // Pruning runs after every text is set and before measure. GONE rows take no space, so any
        // change to these calls changes the bitmap height. Numeric amounts are hidden when zero or
        // negative, and strings when null or blank.
        hideViewIfRequired(order.promotionsAmount, binding.containerPromotion)
        hideViewIfRequired(order.discountAnyAmount, binding.containerDiscount)
        hideViewIfRequired(order.redeemptionAmount, binding.containerLoyalty)
        hideViewIfRequired(order.serviceChargeAmount, binding.containerServiceCharge)
        hideViewIfRequired(order.salesTax, binding.containerSalesTax)
        hideViewIfRequired(order.deliveryChargeAmount, binding.containerDeliveryCharge)
        hideViewIfRequired(order.supplementaryDuty, binding.containerSd)
        // cashReceived and customerChange are hidden when not positive, so a payment with zero
        // change prints no change row.
        hideViewIfRequired(order.cashReceived, binding.containerReceived)
        hideViewIfRequired(order.customerChange, binding.containerChange)
        hideViewIfRequired(orderNote, binding.containerComment)
        hideViewIfRequired(paidBy, binding.tvPaidBy)
        // The tax-included note appears only when no separate sales tax was charged, which means
        // exactly 0.0, and the shop reports VAT as included. A positive tax shows the tax row
        // instead; a negative one shows neither.
        if (order.salesTax == 0.0 && vatIncluded) {
            binding.containerVatIncluded.visibility = View.VISIBLE
        } else {
            binding.containerVatIncluded.visibility = View.GONE
        }

        // Measure the view to calculate its dimensions
        val width = if (receiptSize == 2) 900 else 700
        container.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        // Set the view's layout
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Same logic as buildCustomerReceipt on the large binding, with handlePrintingSetupLarge for
     * the header and footer. When reached through getCustomerReceipt the size is 2, so the unit
     * price header shows and the container is measured at 900 px.
     */
    private fun buildCustomerReceiptLarge(
        context: Context,
        cart: Cart,
        printSetup: ResponsePrintSetup?,
        printBill: Boolean,
    ): Bitmap {
        val order = cart.items
        val shopPayFirst = Utils.getInstance().isShopPayFirst(context)
        val binding = LayoutCustomerReceiptLargeBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReceipt
        val shopName = SharedPrefUtil.getInstance().getShopName(context)
        val shopLogo = Utils.getInstance().getShopLogo(context)
        val countryCode = order.shop.country.countryCode
        val receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context)
        val tableToken = if (Utils.isReferenceTypeTable(cart)) "Table" else "Token"
        val tableTokenNo = if (Utils.isReferenceTypeTable(cart)) order.tableNo else order.tokenNo
        val vatIncluded = order.shop.isVatIncluded()
        handleReceiptSize(context, receiptSize, container)
        if (receiptSize == 2) {
            binding.tvUnitPriceHeader.visibility = View.VISIBLE
        } else {
            binding.tvUnitPriceHeader.visibility = View.GONE
        }

        // Variables
        val date = Utils.formatDateTime(getOrderDate(order))
        val orderNo = order.orderNo
        val totalAmount = order.totalAmountFormatted
        val promotionAmount = order.promotionsAmountFormatted
        val discountAmount = order.discountAnyAmountFormatted
        val redemptionAmount = order.redeemptionAmountFormatted
        val netSalesAmount = order.userNetSalesFormatted
        val serviceChargeAmount = order.serviceChargeAmountFormatted
        val salesTaxAmount = order.salesTaxFormatted
        val sdAmount =
            if (order.supplementaryDutyFormatted != null) order.supplementaryDutyFormatted else ""
        val deliveryChargeAmount = order.deliveryChargeAmountFormatted
        val totalAmountPayable = order.userNetPayableFormatted
        // Same join as the standard receipt: null or empty transaction lists end with tvPaidBy
        // hidden by the pruning step.
        val paidBy = order.transactionList?.map { it.shopPaymentModeKey }?.toList()?.joinToString(", ")
        val cashReceived = order.cashReceived
        val changeReturn = order.customerChange
        val orderNote = order.orderNote?.trim()

        // Header
        binding.receiptHeaderSection.tvShopTile.text = shopName
        if (printSetup != null) {
            handlePrintingSetupLarge(
                binding.receiptHeaderSection,
                binding.receiptFooterSection,
                printSetup,
                shopLogo
            )
        }

        // Order details
        binding.tvDateTime.text = date
        if (shopPayFirst) {
            binding.containerOrderIdentification.visibility = View.GONE
            binding.containerOrderNoPf.visibility = View.VISIBLE
            binding.containerTableTokenPayFirst.visibility = View.VISIBLE
            binding.tvOrderNoPf.text = orderNo
            binding.tvReferenceNoPf.text = tableTokenNo
            binding.tvReferenceTitlePf.text = tableToken
        } else {
            binding.containerOrderIdentification.visibility = View.VISIBLE
            binding.containerOrderNoPf.visibility = View.GONE
            binding.containerTableTokenPayFirst.visibility = View.GONE
            binding.tvOrderNo.text = orderNo
            binding.tvReferenceTitle.text = tableToken
            binding.tvReferenceNo.text = tableTokenNo
        }

        // Dish list
        binding.rvDishList.adapter =
            DishListAdapterCustomerReceipt(receiptSize, order.orderItemList)
        binding.rvDishList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Content


        binding.tvSubtotalAmt.text = totalAmount
        binding.tvPromotionAmt.text = promotionAmount
        binding.tvDiscountAmt.text = discountAmount
        binding.tvLoyaltyDiscountAmount.text = redemptionAmount
        binding.tvNetSalesAmt.text = netSalesAmount
        binding.tvServiceChargeAmt.text = serviceChargeAmount
        binding.tvSdAmount.text = sdAmount
        if (order.shop.salesTaxTitle.isNullOrEmpty()) {
            binding.tvSalesTax.text = "Sales Tax"
            binding.tvVatIncluded.text = "(Sales Tax Included)"
        } else {
            binding.tvSalesTax.text = order.shop.salesTaxTitle
            binding.tvVatIncluded.text = "(${order.shop.salesTaxTitle} Included)"
        }
        binding.tvSalesTaxAmt.text = salesTaxAmount
        binding.tvDeliveryChargeAmt.text = deliveryChargeAmount
        binding.tvReceivedAmt.text =
            "${AppData.shopCurrency}${cashReceived.toPrettyDoubleWithZeros()}"
        binding.tvChangeAmt.text =
            "${AppData.shopCurrency}${changeReturn.toPrettyDoubleWithZeros()}"
        binding.tvTotalAmt.text = totalAmountPayable
        binding.tvPaidBy.text = "Paid Through $paidBy"
        binding.tvComment.text = orderNote

        // Customer loyalty
        if (!printBill && order.shop.customerLoyaltyStatus == 1 && order.customer != null) {
            binding.containerRewardPoints.visibility = View.VISIBLE
            val customerContact = "${order.customer.phoneNo}" + if (!order.customer.name.isNullOrEmpty()) "\t\t(" + order.customer.name + ")" else ""
            binding.tvCustomerContact.text = customerContact
            binding.tvCustomerAddress.text = order.customer.address
            hideViewIfRequired(order.customer.address, binding.tvCustomerAddress)
            val pointBalance = "Available Reward Points\t\t\t${order.customer.availablePoints}"
            binding.tvRewardPointBalance.text = pointBalance
        } else {
            binding.containerRewardPoints.visibility = View.GONE
        }

        // Advance and remaining
        if (printBill) {
            if (order.advancePayment > 0) {
                binding.containerAdvance.visibility = View.VISIBLE
                binding.tvAdvanceAmt.text = "${order.advancePaymentFormatted}"
            } else {
                binding.containerAdvance.visibility = View.GONE
            }

            if (order.remainingAmount > 0) {
                binding.containerRemaining.visibility = View.VISIBLE
                binding.tvRemainingAmt.text = "${order.remainingAmountFormatted}"
            } else {
                binding.containerRemaining.visibility = View.GONE
            }

        } else {
            binding.containerAdvance.visibility = View.GONE
            binding.containerRemaining.visibility = View.GONE
        }

        // Delivery info if available
        if (order.deliveryDetails != null) {
            binding.containerDeliveryDetails.visibility = View.VISIBLE
            val contactDetails = "${order.deliveryDetails.contactNo}" + if (!order.deliveryDetails.contactName.isNullOrEmpty()) "\t\t (" + order.deliveryDetails.contactName + ")" else ""
            binding.tvContactDetails.text = contactDetails
            binding.tvDeliveryAddress.text = order.deliveryDetails.deliveryAddress
        } else {
            binding.containerDeliveryDetails.visibility = View.GONE
        }
        if (order.isChangeProvided) {
            binding.containerChangeCustomer.visibility = View.VISIBLE
        } else {
            binding.containerChangeCustomer.visibility = View.GONE
        }

        hideViewIfRequired(order.promotionsAmount, binding.containerPromotion)
        hideViewIfRequired(order.discountAnyAmount, binding.containerDiscount)
        hideViewIfRequired(order.redeemptionAmount, binding.containerLoyalty)
        hideViewIfRequired(order.serviceChargeAmount, binding.containerServiceCharge)
        hideViewIfRequired(order.salesTax, binding.containerSalesTax)
        hideViewIfRequired(order.deliveryChargeAmount, binding.containerDeliveryCharge)
        hideViewIfRequired(order.supplementaryDuty, binding.containerSd)
        hideViewIfRequired(order.cashReceived, binding.containerReceived)
        hideViewIfRequired(order.customerChange, binding.containerChange)
        hideViewIfRequired(orderNote, binding.containerComment)
        hideViewIfRequired(paidBy, binding.tvPaidBy)
        // The included-tax note needs a sales tax of exactly 0.0 and a VAT-included shop, as in
        // the standard receipt.
        if (order.salesTax == 0.0 && vatIncluded) {
            binding.containerVatIncluded.visibility = View.VISIBLE
        } else {
            binding.containerVatIncluded.visibility = View.GONE
        }

        // Measure the view to calculate its dimensions
        val width = if (receiptSize == 2) 900 else 700
        container.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        // Set the view's layout
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Returns the temporary creation date when it holds text, and purchaseDate when it is null or
     * empty. The result may still be null if both are missing; the Utils formatters receive it as
     * is.
     */
    private fun getOrderDate(order: Order): String? {
        return if (order.temporaryOrderCreationDate.isNullOrEmpty()) {
            order.purchaseDate
        } else {
            order.temporaryOrderCreationDate
        }
    }

    /**
     * Builds the kitchen ticket. It fills the reference number, KOT number, operator, comment,
     * date, time, and service type with its icon, then the dish list chosen from changeList,
     * itemList or the order. It is measured at 700 px.
     */
    private fun buildKitchenReceipt(
        context: Context,
        cart: Cart,
        changeList: List<Dish>?,
        itemList: List<Dish>?,
    ): Bitmap {
        val order = cart.items
        val binding = LayoutKitchenReceiptBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReceipt
        // The same order date string is formatted twice, once by formatDate and once by
        // formatTime, to fill the separate date and time fields.
        val orderDate = Utils.formatDate(getOrderDate(order))
        val orderTime = Utils.formatTime(getOrderDate(order))
        val referenceNo = if (Utils.isReferenceTypeTable(cart)) order.tableNo else order.tokenNo
        val serviceTypeName = order.serviceType
        val comments = order.orderNote?.trim()
        val operator = order.operator

        // With no table or token number, the reference container is removed and the service type
        // container is centred to fill the line alone.
        if (referenceNo.isNullOrEmpty()) {
            binding.containerReferenceNo.visibility = View.GONE
            binding.serviceTypeContainer.gravity = Gravity.CENTER
        } else {
            binding.containerReferenceNo.visibility = View.VISIBLE
            // Online orders print just "#12". Others print "Table #12" or "Token #12" according to
            // isReferenceTypeTable.
            if (order.isOnlineOrder) {
                binding.tvReferenceNo.text = "#$referenceNo"
            } else {
                if (Utils.isReferenceTypeTable(cart)) {
                    binding.tvReferenceNo.text = "Table #$referenceNo"
                } else {
                    binding.tvReferenceNo.text = "Token #$referenceNo"
                }
            }
        }
        // The KOT number comes from the global AppData.tempOrderId, not from the order passed in.
        // It therefore shows whatever value AppData currently holds.
        binding.tvKotId.text = "KOT # ${AppData.tempOrderId}"
        // A null operator removes the waiter container entirely, so no empty waiter label prints.
        if (operator != null) {
            binding.tvWaiter.text = operator.name.toString()
        } else {
            binding.containerOperator.visibility = View.GONE
        }
        // The comment is trimmed before this check, so a whitespace-only note counts as empty and
        // its container is hidden.
        if (comments.isNullOrEmpty()) {
            binding.containerComment.visibility = View.GONE
        } else {
            binding.tvComment.text = comments
        }
        binding.tvDate.text = orderDate
        binding.tvTime.text = orderTime
        binding.tvServiceType.text = serviceTypeName
        // Service codes 1 to 4 each select an icon: ic_dine_in, ic_take_away,
        // ic_restaurant_delivery and ic_delivery_service in that order. Any other code hides the
        // icon, while the service type text is still printed.
        when (order.service) {
            1 -> {
                binding.ivServiceType.setImageResource(R.drawable.ic_dine_in)
            }

            2 -> {
                binding.ivServiceType.setImageResource(R.drawable.ic_take_away)
            }

            3 -> {
                binding.ivServiceType.setImageResource(R.drawable.ic_restaurant_delivery)
            }

            4 -> {
                binding.ivServiceType.setImageResource(R.drawable.ic_delivery_service)
            }

            else -> {
                binding.ivServiceType.visibility = View.GONE
            }
        }

        // A non-null changeList wins and also reveals the change-list heading, with the adapter
        // flag true. Otherwise itemList is used if present, or else the order's full item list,
        // both with the flag false.
        if (changeList == null) {
            if (itemList != null) {
                binding.rvDishList.adapter =
                    DishListAdapterKitchenReceipt(context, itemList, false)
            } else {
                binding.rvDishList.adapter =
                    DishListAdapterKitchenReceipt(context, order.orderItemList, false)
            }
        } else {
            binding.tvChangeList.visibility = View.VISIBLE
            binding.rvDishList.adapter =
                DishListAdapterKitchenReceipt(context, changeList, true)
        }
        binding.rvDishList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The kitchen ticket is measured at a fixed 700 px. No receipt-size adjustment is applied
        // to its container.
        val screenWidth = 700
        container.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        // Set the view's layout
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Mirrors buildKitchenReceipt on the large binding, including the reference, KOT, operator and
     * list rules. It is measured at the same 700 px width.
     */
    private fun buildKitchenReceiptLarge(
        context: Context,
        cart: Cart,
        changeList: List<Dish>?,
        itemList: List<Dish>?,
    ): Bitmap {
        val order = cart.items
        val receiptSize = SharedPrefUtil.getInstance().getReceiptSize(context)
        val binding = LayoutKitchenReceiptLargeBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReceipt
        val orderDate = Utils.formatDate(getOrderDate(order))
        val orderTime = Utils.formatTime(getOrderDate(order))
        val referenceNo = if (Utils.isReferenceTypeTable(cart)) order.tableNo else order.tokenNo
        val serviceTypeName = order.serviceType
        val comments = order.orderNote?.trim()
        val operator = order.operator
        if (referenceNo.isNullOrEmpty()) {
            binding.containerReferenceNo.visibility = View.GONE
            binding.serviceTypeContainer.gravity = Gravity.CENTER
        } else {
            binding.containerReferenceNo.visibility = View.VISIBLE
            if (order.isOnlineOrder) {
                binding.tvReferenceNo.text = "#$referenceNo"
            } else {
                if (Utils.isReferenceTypeTable(cart)) {
                    binding.tvReferenceNo.text = "Table #$referenceNo"
                } else {
                    binding.tvReferenceNo.text = "Token #$referenceNo"
                }
            }
        }
        binding.tvKotId.text = "KOT # ${AppData.tempOrderId}"
        if (operator != null) {
            binding.tvWaiter.text = operator.name.toString()
        } else {
            binding.containerOperator.visibility = View.GONE
        }
        if (comments.isNullOrEmpty()) {
            binding.containerComment.visibility = View.GONE
        } else {
            binding.tvComment.text = comments
        }
        binding.tvDate.text = orderDate
        binding.tvTime.text = orderTime
        binding.tvServiceType.text = serviceTypeName
        when (order.service) {
            1 -> {
                binding.ivServiceType.setImageResource(R.drawable.ic_dine_in)
            }

            2 -> {
                binding.ivServiceType.setImageResource(R.drawable.ic_take_away)
            }

            3 -> {
                binding.ivServiceType.setImageResource(R.drawable.ic_restaurant_delivery)
            }

            4 -> {
                binding.ivServiceType.setImageResource(R.drawable.ic_delivery_service)
            }

            else -> {
                binding.ivServiceType.visibility = View.GONE
            }
        }

        if (changeList == null) {
            if (itemList != null) {
                binding.rvDishList.adapter =
                    DishListAdapterKitchenReceipt(context, itemList, false)
            } else {
                binding.rvDishList.adapter =
                    DishListAdapterKitchenReceipt(context, order.orderItemList, false)
            }
        } else {
            binding.tvChangeList.visibility = View.VISIBLE
            binding.rvDishList.adapter =
                DishListAdapterKitchenReceipt(context, changeList, true)
        }
        binding.rvDishList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val screenWidth = 700
        container.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        // Set the view's layout
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Builds the item-wise sales report: an optional shift and terminal line, the report date, and
     * the category list through ItemWiseSalesPrintAdapter. It is then measured at 700 px, laid out
     * and drawn.
     */
    private fun buildItemWiseSalesReport(
        context: Context,
        categoryWiseItemSalesList: List<CategoryWiseItemSaleListItem>,
    ): Bitmap {
        val binding = LayoutItemwiseSalesPrintBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReport
        val shift = AppData.getInstance().currentShift
        val terminal = AppData.getInstance().currentTerminal
        // The shift and terminal line needs both objects present and both titles non-empty. For
        // example, shift "Morning" and terminal "Till 1" print "Morning : Till 1". Any missing
        // part hides the line.
        if (shift != null && terminal != null) {
            if (!shift.title.isNullOrEmpty()) {
                if (!terminal.title.isNullOrEmpty()) {
                    binding.printShiftTerminalDate.visibility = View.VISIBLE
                    binding.printShiftTerminalDate.text =
                        String.format("%s : %s", shift.title, terminal.title)
                } else {
                    binding.printShiftTerminalDate.visibility = View.GONE
                }
            } else {
                binding.printShiftTerminalDate.visibility = View.GONE
            }
        } else {
            binding.printShiftTerminalDate.visibility = View.GONE
        }
        // getFormattedDate prints the current shift's sale date when one is stored, otherwise
        // today's date, in both cases as dd/MM/yyyy.
        binding.printDate.text = getFormattedDate()
        val adapter = ItemWiseSalesPrintAdapter(context, categoryWiseItemSalesList)
        binding.rvItemwiseSalesPrint.adapter = adapter
        binding.rvItemwiseSalesPrint.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        container.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Mirrors buildItemWiseSalesReport on the large binding with the same 700 px width and the
     * same shift/terminal rules.
     */
    private fun buildItemWiseSalesReportLarge(
        context: Context,
        categoryWiseItemSalesList: List<CategoryWiseItemSaleListItem>,
    ): Bitmap {
        val binding = LayoutItemwiseSalesPrintLargeBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReport
        val shift = AppData.getInstance().currentShift
        val terminal = AppData.getInstance().currentTerminal
        if (shift != null && terminal != null) {
            if (!shift.title.isNullOrEmpty()) {
                if (!terminal.title.isNullOrEmpty()) {
                    binding.printShiftTerminalDate.visibility = View.VISIBLE
                    binding.printShiftTerminalDate.text =
                        String.format("%s : %s", shift.title, terminal.title)
                } else {
                    binding.printShiftTerminalDate.visibility = View.GONE
                }
            } else {
                binding.printShiftTerminalDate.visibility = View.GONE
            }
        } else {
            binding.printShiftTerminalDate.visibility = View.GONE
        }
        binding.printDate.text = getFormattedDate()
        val adapter = ItemWiseSalesPrintAdapter(context, categoryWiseItemSalesList)
        binding.rvItemwiseSalesPrint.adapter = adapter
        binding.rvItemwiseSalesPrint.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        container.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Builds the sales summary when a report is given and returns null otherwise. The summary
     * holds the shift/terminal line, date, total orders, four service rows, the money totals, and
     * the collection summary list.
     */
    private fun buildSalesReportPrint(
        context: Context,
        salesStatusReport: ResponseSalesStatus?,
    ): Bitmap? {
        if (salesStatusReport != null) {
            val binding = LayoutSalesReportPrintBinding.inflate(LayoutInflater.from(context))
            val container = binding.reportContainer
            val shift = AppData.getInstance().currentShift
            val terminal = AppData.getInstance().currentTerminal
            if (shift != null && terminal != null) {
                if (!shift.title.isNullOrEmpty()) {
                    if (!terminal.title.isNullOrEmpty()) {
                        binding.printShiftTerminalDate.visibility = View.VISIBLE
                        binding.printShiftTerminalDate.text =
                            String.format("%s : %s", shift.title, terminal.title)
                    } else {
                        binding.printShiftTerminalDate.visibility = View.GONE
                    }
                } else {
                    binding.printShiftTerminalDate.visibility = View.GONE
                }
            } else {
                binding.printShiftTerminalDate.visibility = View.GONE
            }

            // Common
            binding.printDate.text = getFormattedDate()
            // Total completed orders across all services, printed as the raw number.
            binding.printTotalOrderCount.text = "${salesStatusReport.completedOrders}"

            // Services
            binding.tvReportService1.text = salesStatusReport.services[0].serviceName
            binding.printDineInCount.text =
                String.format("%d", salesStatusReport.services[0].completedOrders)
            binding.tvReportService2.text = salesStatusReport.services[1].serviceName
            binding.printTakeawayCount.text =
                String.format("%d", salesStatusReport.services[1].completedOrders)
            binding.tvReportService3.text = salesStatusReport.services[2].serviceName
            binding.printRestaurantDeliveryCount.text =
                String.format("%d", salesStatusReport.services[2].completedOrders)
            binding.tvReportService4.text = salesStatusReport.services[3].serviceName
            binding.printFoodDeliveryCount.text =
                String.format("%d", salesStatusReport.services[3].completedOrders)
            // Each service row is hidden when its completed-order count is zero or less, so only
            // services with sales appear.
            hideViewIfRequired(salesStatusReport.services[0].completedOrders, binding.serviceContainer1)
            hideViewIfRequired(salesStatusReport.services[1].completedOrders, binding.serviceContainer2)
            hideViewIfRequired(salesStatusReport.services[2].completedOrders, binding.serviceContainer3)
            hideViewIfRequired(salesStatusReport.services[3].completedOrders, binding.serviceContainer4)

            // Sales report

            binding.printNetSales.text =
                salesStatusReport.netSalesFormatted
            binding.printServiceCharge.text =
                salesStatusReport.totalServiceChargeFormatted
            binding.printSalesTax.text = salesStatusReport.totalSalesTaxFormatted
            binding.printCustomerFee.text =
                salesStatusReport.totalCustomerFeeFormatted
            binding.printDeliveryCharge.text =
                salesStatusReport.totalDeliveryChargeFormatted
            binding.printTotal.text = salesStatusReport.totalCollectionFormatted
            binding.printSalesTaxTitle.text = salesStatusReport.salesTaxTitle
            // The supplementary duty text is assigned only when its formatted value is non-null.
            // Whether the row shows depends on totalSupplementaryDuty in the pruning step below.
            if (salesStatusReport.totalSupplementaryDutyFormatted != null) {
                binding.printSd.text = salesStatusReport.totalSupplementaryDutyFormatted
            }
            // Money rows are pruned from their raw totals, not from the formatted strings shown in
            // them.
            hideViewIfRequired(salesStatusReport.totalServiceCharge, binding.containerServiceCharge)
            hideViewIfRequired(salesStatusReport.totalSalesTax, binding.containerSalesTax)
            hideViewIfRequired(salesStatusReport.totalCustomerFee, binding.containerCustomerFee)
            hideViewIfRequired(salesStatusReport.totalDeliveryCharge, binding.containerDeliveryCharge)
            hideViewIfRequired(salesStatusReport.totalSupplementaryDuty, binding.containerSd)

            // The collection summary adapter is attached only when the summary has entries. An
            // empty summary leaves the list without an adapter, so it adds no rows.
            if (salesStatusReport.collectionSummary.size > 0) {
                val statusAdapter =
                    SalesReportCollectionSummaryAdapter(
                        context,
                        salesStatusReport.collectionSummary,
                    )
                binding.printCollectionSummary.adapter = statusAdapter
                binding.printCollectionSummary.layoutManager = LinearLayoutManager(context)
            }
            // Measured at 700 px wide with unbounded height, then laid out, because
            // getBitmapFromView needs the final size.
            container.measure(
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            container.layout(0, 0, container.measuredWidth, container.measuredHeight)
            return getBitmapFromView(container)
        } else {
            return null
        }
    }

    /**
     * Mirrors buildSalesReportPrint on the large binding. It keeps the same four-service
     * precondition and the null result for a null report.
     */
    private fun buildSalesReportPrintLarge(
        context: Context,
        salesStatusReport: ResponseSalesStatus?,
    ): Bitmap? {
        if (salesStatusReport != null) {
            val binding = LayoutSalesReportPrintLargeBinding.inflate(LayoutInflater.from(context))
            val container = binding.reportContainer
            val shift = AppData.getInstance().currentShift
            val terminal = AppData.getInstance().currentTerminal
            if (shift != null && terminal != null) {
                if (!shift.title.isNullOrEmpty()) {
                    if (!terminal.title.isNullOrEmpty()) {
                        binding.printShiftTerminalDate.visibility = View.VISIBLE
                        binding.printShiftTerminalDate.text =
                            String.format("%s : %s", shift.title, terminal.title)
                    } else {
                        binding.printShiftTerminalDate.visibility = View.GONE
                    }
                } else {
                    binding.printShiftTerminalDate.visibility = View.GONE
                }
            } else {
                binding.printShiftTerminalDate.visibility = View.GONE
            }

            // Common
            binding.printDate.text = getFormattedDate()
            binding.printTotalOrderCount.text = "${salesStatusReport.completedOrders}"

            // Services
            binding.tvReportService1.text = salesStatusReport.services[0].serviceName
            binding.printDineInCount.text =
                String.format("%d", salesStatusReport.services[0].completedOrders)
            binding.tvReportService2.text = salesStatusReport.services[1].serviceName
            binding.printTakeawayCount.text =
                String.format("%d", salesStatusReport.services[1].completedOrders)
            binding.tvReportService3.text = salesStatusReport.services[2].serviceName
            binding.printRestaurantDeliveryCount.text =
                String.format("%d", salesStatusReport.services[2].completedOrders)
            binding.tvReportService4.text = salesStatusReport.services[3].serviceName
            binding.printFoodDeliveryCount.text =
                String.format("%d", salesStatusReport.services[3].completedOrders)
            hideViewIfRequired(salesStatusReport.services[0].completedOrders, binding.serviceContainer1)
            hideViewIfRequired(salesStatusReport.services[1].completedOrders, binding.serviceContainer2)
            hideViewIfRequired(salesStatusReport.services[2].completedOrders, binding.serviceContainer3)
            hideViewIfRequired(salesStatusReport.services[3].completedOrders, binding.serviceContainer4)

            // Sales report
            binding.printNetSales.text =
                salesStatusReport.netSalesFormatted
            binding.printServiceCharge.text =
                salesStatusReport.totalServiceChargeFormatted
            binding.printSalesTax.text = salesStatusReport.totalSalesTaxFormatted
            binding.printCustomerFee.text =
                salesStatusReport.totalCustomerFeeFormatted
            binding.printDeliveryCharge.text =
                salesStatusReport.totalDeliveryChargeFormatted
            binding.printTotal.text = salesStatusReport.totalCollectionFormatted
            binding.printSalesTaxTitle.text = salesStatusReport.salesTaxTitle
            if (salesStatusReport.totalSupplementaryDutyFormatted != null) {
                binding.printSd.text = salesStatusReport.totalSupplementaryDutyFormatted
            }
            hideViewIfRequired(salesStatusReport.totalServiceCharge, binding.containerServiceCharge)
            hideViewIfRequired(salesStatusReport.totalSalesTax, binding.containerSalesTax)
            hideViewIfRequired(salesStatusReport.totalCustomerFee, binding.containerCustomerFee)
            hideViewIfRequired(salesStatusReport.totalDeliveryCharge, binding.containerDeliveryCharge)
            hideViewIfRequired(salesStatusReport.totalSupplementaryDuty, binding.containerSd)

            if (salesStatusReport.collectionSummary.size > 0) {
                val statusAdapter =
                    SalesReportCollectionSummaryAdapter(
                        context,
                        salesStatusReport.collectionSummary,
                    )
                binding.printCollectionSummary.adapter = statusAdapter
                binding.printCollectionSummary.layoutManager = LinearLayoutManager(context)
            }
            container.measure(
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            container.layout(0, 0, container.measuredWidth, container.measuredHeight)
            return getBitmapFromView(container)
        } else {
            return null
        }
    }

    /**
     * Builds the reservation slip: header, creation time, reservation date and time, area, tables,
     * diners, advance, payment key and customer details. It uses the receipt size handed down by
     * getReservationReceipt.
     */
    private fun buildReservationReceipt(
        context: Context,
        receiptSize: Int,
        reservation: Reservation,
        printSetup: ResponsePrintSetup?,
    ): Bitmap {
        val binding = LayoutReservationReceiptBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReceipt
        handleReceiptSize(context, receiptSize, container)
        val shopLogo = Utils.getInstance().getShopLogo(context)
        binding.receiptHeaderSection.tvShopTile.text = SharedPrefUtil.getInstance().getShopName(context)
        if (printSetup != null) {
            handlePrintingSetup(binding.receiptHeaderSection, binding.receiptFooterSection, printSetup, shopLogo)
        }
        // createdAt and reservationDate are shown exactly as the Reservation holds them, with no
        // reformatting here.
        binding.tvDateTime.text = reservation.createdAt
        binding.tvReservationDate.text = reservation.reservationDate
        // The time row needs a start time. It prints the formatted start, then " - " and the
        // formatted end only when an end time exists. Without a start time the whole row is
        // hidden.
        if (reservation.reservationStartTime != null) {
            var time = reservation.reservationStartTimeFormatted
            if (reservation.reservationEndTime != null) {
                time += " - ${reservation.reservationEndTimeFormatted}"
            }
            binding.tvReservationTime.text = time
        } else {
            binding.containerTime.visibility = View.GONE
        }
        binding.tvReservedArea.text = reservation.restaurantArea
        binding.tvReservedTables.text = reservation.tableNumbers
        binding.tvDiners.text = "${reservation.noOfPeople}"
        binding.tvAdvanceAmt.text = reservation.advancePaymentFormatted
        binding.tvPaidThrough.text = reservation.paymentModeKey

        // Area and tables are hidden when blank, and diners when the count is zero or less.
        hideViewIfRequired(reservation.restaurantArea, binding.containerArea)
        hideViewIfRequired(reservation.tableNumbers, binding.containerTables)
        hideViewIfRequired(reservation.noOfPeople, binding.containerDiners)


        // Customer
        val customerDetails = if (reservation.customerPhoneNo.isNullOrEmpty()) {
            reservation.customerName
        } else {
            "${reservation.customerPhoneNo} (${reservation.customerName})"
        }
        binding.tvContactDetails.text = customerDetails
        binding.tvCustomerAddress.text = reservation.customerAddress
        // The address line collapses when the address is null or blank.
        hideViewIfRequired(reservation.customerAddress, binding.tvCustomerAddress)
        container.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Mirrors buildReservationReceipt on the large binding, using handlePrintingSetupLarge for its
     * separately typed header and footer.
     */
    private fun buildReservationReceiptLarge(
        context: Context,
        receiptSize: Int,
        reservation: Reservation,
        printSetup: ResponsePrintSetup?,
    ): Bitmap {
        val binding = LayoutReservationReceiptLargeBinding.inflate(LayoutInflater.from(context))
        val container = binding.containerReceipt
        handleReceiptSize(context, receiptSize, container)
        val shopLogo = Utils.getInstance().getShopLogo(context)
        binding.receiptHeaderSection.tvShopTile.text = SharedPrefUtil.getInstance().getShopName(context)
        if (printSetup != null) {
            handlePrintingSetupLarge(binding.receiptHeaderSection, binding.receiptFooterSection, printSetup, shopLogo)
        }
        binding.tvDateTime.text = reservation.createdAt
        binding.tvReservationDate.text = reservation.reservationDate
        if (reservation.reservationStartTime != null) {
            var time = reservation.reservationStartTimeFormatted
            if (reservation.reservationEndTime != null) {
                time += " - ${reservation.reservationEndTimeFormatted}"
            }
            binding.tvReservationTime.text = time
        } else {
            binding.containerTime.visibility = View.GONE
        }
        binding.tvReservedArea.text = reservation.restaurantArea
        binding.tvReservedTables.text = reservation.tableNumbers
        binding.tvDiners.text = "${reservation.noOfPeople}"
        binding.tvAdvanceAmt.text = reservation.advancePaymentFormatted
        binding.tvPaidThrough.text = reservation.paymentModeKey

        hideViewIfRequired(reservation.restaurantArea, binding.containerArea)
        hideViewIfRequired(reservation.tableNumbers, binding.containerTables)
        hideViewIfRequired(reservation.noOfPeople, binding.containerDiners)


        // Customer
        val customerDetails = if (reservation.customerPhoneNo.isNullOrEmpty()) {
            reservation.customerName
        } else {
            "${reservation.customerPhoneNo} (${reservation.customerName})"
        }
        binding.tvContactDetails.text = customerDetails
        binding.tvCustomerAddress.text = reservation.customerAddress
        hideViewIfRequired(reservation.customerAddress, binding.tvCustomerAddress)
        container.measure(
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return getBitmapFromView(container)
    }

    /**
     * Applies the print setup to the standard header and footer. Each print flag must equal 1 to
     * show its element, and any other value hides it. Texts that are null or empty are hidden
     * through printIfNotNull even when their flag is on.
     */
    private fun handlePrintingSetup(
        headerBinding: LayoutReceiptHeaderBinding,
        footerBinding: LayoutReceiptFooterBinding,
        printSetup: ResponsePrintSetup,
        receiptLogo: Bitmap?,
    ) {
        printIfNotNull(printSetup.headerText, headerBinding.tvReceiptHeader)

        // The logo shows only when printing it is enabled and a logo bitmap was found. A null
        // bitmap hides the image even with the flag on.
        if (printSetup.printLogo == 1 && receiptLogo != null) {
            headerBinding.ivShopLogo.setImageBitmap(receiptLogo)
            headerBinding.ivShopLogo.visibility = View.VISIBLE
        } else {
            headerBinding.ivShopLogo.visibility = View.GONE
        }
        if (printSetup.printAddress == 1) {
            printIfNotNull(printSetup.addressText, headerBinding.tvShopAddress)
        } else {
            headerBinding.tvShopAddress.visibility = View.GONE
        }
        if (printSetup.printContactEmail == 1) {
            printIfNotNull(printSetup.contactEmail, headerBinding.tvContactEmail)
        } else {
            headerBinding.tvContactEmail.visibility = View.GONE
        }
        if (printSetup.printContactNo == 1) {
            printIfNotNull(printSetup.phoneNo, headerBinding.tvContactNo)
        } else {
            headerBinding.tvContactNo.visibility = View.GONE
        }
        // The social media block is hidden when all three handles are null. If any handle is
        // non-null the block shows, and formatSocialMediaURL turns each null handle into an empty
        // string that printIfNotNull then hides.
        if (printSetup.printSocialMedia == 1) {
            if (printSetup.facebook == null && printSetup.instagram == null && printSetup.linkedin == null) {
                // No social media details, all values are null
                headerBinding.containerSocialMedia.visibility = View.GONE
            } else {
                headerBinding.containerSocialMedia.visibility = View.VISIBLE
                printIfNotNull(formatSocialMediaURL(printSetup.facebook), headerBinding.tvFacebookId)
                printIfNotNull(
                    formatSocialMediaURL(printSetup.instagram),
                    headerBinding.tvInstagramId,
                )
                printIfNotNull(formatSocialMediaURL(printSetup.linkedin), headerBinding.tvLinkedinId)
            }
        } else {
            headerBinding.containerSocialMedia.visibility = View.GONE
        }
        // The tax registration line needs the flag, a non-empty number and a non-empty title, and
        // prints as "Title: Number". When shown, only the text view is made visible; the container
        // keeps its layout visibility.
        if (printSetup.printTaxReg == 1) {
            if (printSetup.taxRegistrationNumber.isNullOrEmpty() == false) {
                if (!printSetup.taxRegistrationTitle.isNullOrEmpty()) {
                    printIfNotNull(
                        "${printSetup.taxRegistrationTitle}: ${printSetup.taxRegistrationNumber}",
                        headerBinding.tvTaxRegNo,
                    )
                } else {
                    headerBinding.containerTaxRegNo.visibility = View.GONE
                }
            } else {
                headerBinding.containerTaxRegNo.visibility = View.GONE
            }
        } else {
            headerBinding.containerTaxRegNo.visibility = View.GONE
        }


        // Footer
        printIfNotNull(printSetup.additionalText, footerBinding.tvAdditionalText)
        printIfNotNull(printSetup.greetingText, footerBinding.tvGreetings)
    }

    /**
     * Identical rules to handlePrintingSetup, written a second time because the large header and
     * footer bindings are distinct generated types.
     */
    private fun handlePrintingSetupLarge(
        headerBinding: LayoutReceiptHeaderLargeBinding,
        footerBinding: LayoutReceiptFooterLargeBinding,
        printSetup: ResponsePrintSetup,
        receiptLogo: Bitmap?,
    ) {
        printIfNotNull(printSetup.headerText, headerBinding.tvReceiptHeader)

        if (printSetup.printLogo == 1 && receiptLogo != null) {
            headerBinding.ivShopLogo.setImageBitmap(receiptLogo)
            headerBinding.ivShopLogo.visibility = View.VISIBLE
        } else {
            headerBinding.ivShopLogo.visibility = View.GONE
        }
        if (printSetup.printAddress == 1) {
            printIfNotNull(printSetup.addressText, headerBinding.tvShopAddress)
        } else {
            headerBinding.tvShopAddress.visibility = View.GONE
        }
        if (printSetup.printContactEmail == 1) {
            printIfNotNull(printSetup.contactEmail, headerBinding.tvContactEmail)
        } else {
            headerBinding.tvContactEmail.visibility = View.GONE
        }
        if (printSetup.printContactNo == 1) {
            printIfNotNull(printSetup.phoneNo, headerBinding.tvContactNo)
        } else {
            headerBinding.tvContactNo.visibility = View.GONE
        }
        if (printSetup.printSocialMedia == 1) {
            if (printSetup.facebook == null && printSetup.instagram == null && printSetup.linkedin == null) {
                // No social media details, all values are null
                headerBinding.containerSocialMedia.visibility = View.GONE
            } else {
                headerBinding.containerSocialMedia.visibility = View.VISIBLE
                printIfNotNull(formatSocialMediaURL(printSetup.facebook), headerBinding.tvFacebookId)
                printIfNotNull(
                    formatSocialMediaURL(printSetup.instagram),
                    headerBinding.tvInstagramId,
                )
                printIfNotNull(formatSocialMediaURL(printSetup.linkedin), headerBinding.tvLinkedinId)
            }
        } else {
            headerBinding.containerSocialMedia.visibility = View.GONE
        }
        if (printSetup.printTaxReg == 1) {
            if (printSetup.taxRegistrationNumber.isNullOrEmpty() == false) {
                if (!printSetup.taxRegistrationTitle.isNullOrEmpty()) {
                    printIfNotNull(
                        "${printSetup.taxRegistrationTitle}: ${printSetup.taxRegistrationNumber}",
                        headerBinding.tvTaxRegNo,
                    )
                } else {
                    headerBinding.containerTaxRegNo.visibility = View.GONE
                }
            } else {
                headerBinding.containerTaxRegNo.visibility = View.GONE
            }
        } else {
            headerBinding.containerTaxRegNo.visibility = View.GONE
        }


        // Footer
        printIfNotNull(printSetup.additionalText, footerBinding.tvAdditionalText)
        printIfNotNull(printSetup.greetingText, footerBinding.tvGreetings)
    }

    /**
     * Gives the container a fixed pixel width when the size is 2, with height WRAP_CONTENT. Any
     * other size leaves the inflated layout params untouched.
     */
    private fun handleReceiptSize(
        context: Context,
        receiptSize: Int,
        view: LinearLayout,
    ) {
        if (receiptSize == 2) {
            // The value is 68 millimetres. COMPLEX_UNIT_MM converts it with the display's xdpi: at
            // xdpi 320, 68 × 320 / 25.4 ≈ 856.7, which toInt truncates to 856 px.
            val sizeInDp = 68f
            val sizeInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_MM,
                sizeInDp,
                context.resources.displayMetrics
            )
            val layoutParams = LinearLayout.LayoutParams(
                sizeInPixels.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Replaces the container's layout params wholesale, so any margins or weight declared
            // in the layout are dropped.
            view.layoutParams = layoutParams
        }
    }

    private fun setTextValue(
        textView: TextView,
        value: String?,
        fontScale: Float,
    ) {
        textView.text = value
    }

    /**
     * Hides the view for null, empty or whitespace-only text and shows it otherwise. It sets
     * VISIBLE explicitly, so a layout that starts GONE is revealed when the value has content.
     */
    private fun hideViewIfRequired(
        value: String?,
        textView: View,
    ) {
        if (value.isNullOrBlank()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Treats zero and negative amounts alike: 0.0 or −5.0 hide the view, and 0.01 shows it.
     */
    private fun hideViewIfRequired(
        value: Double,
        textView: View,
    ) {
        if (value <= 0.0) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * The Int variant is used for counts such as completed orders and diners: 0 or less hides, 1
     * or more shows.
     */
    private fun hideViewIfRequired(
        value: Int,
        textView: View,
    ) {
        if (value <= 0) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Sets an absolute pixel size equal to the base plus the factor. For example, base 20 and
     * factor 4 give 24 px. COMPLEX_UNIT_PX applies no density or font scaling.
     */
    private fun setAdjustedTextSize(
        textView: TextView,
        scaleFactor: Int,
        baseTextSize: Int,
    ) {
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            baseTextSize + scaleFactor.toFloat(),
        )
    }

    /**
     * With both checks joined by &&, the view is hidden only for null or empty strings. A
     * whitespace-only value such as "  " is still shown.
     */
    private fun printIfNotNull(value: String?, textView: TextView) {
        if (value.isNullOrBlank() && value.isNullOrEmpty()) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = value
    }

    /**
     * Removes each occurrence of the https scheme prefix so only the rest of the address prints. A
     * null input becomes an empty string, which printIfNotNull then hides.
     */
    private fun formatSocialMediaURL(url: String?): String {
        if (url != null) {
            return url.replace("https://", "")
        }
        return ""
    }

    /**
     * With a stored shift sale date, it converts that date from yyyy-MM-dd to dd/MM/yyyy through
     * DateTimeUtils. Without one, it formats the current date as dd/MM/yyyy in the default locale.
     */
    private fun getFormattedDate(): String {
        return if (!AppData.getInstance().currentShiftSaleDate.isNullOrEmpty()) {
            DateTimeUtils.convertDateToFormat(
                AppData.getInstance().currentShiftSaleDate,
                "yyyy-MM-dd",
                "dd/MM/yyyy",
            )
        } else {
            val format = "dd/MM/yyyy"
            val date = Date()
            val format1 = SimpleDateFormat(format, Locale.getDefault())
            format1.format(date)
        }
    }

    /**
     * Sizes the bitmap from the view's laid-out width and height, so the view must already have
     * been measured and laid out. A zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException. ARGB_8888 uses 4 bytes per pixel, so 700 × 2000 px needs 5.6 MB.
     */
    fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    interface BitmapCreateListener {
        fun onBitmapCreated()
    }
}
