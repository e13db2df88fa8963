/*
 * Binds each order to a card showing a status badge, shift session details, operator, service
 * type, payment modes, a breakdown of charges, delivery details and a nested list of the order's
 * dishes. onCreateViewHolder inflates the card binding. onBindViewHolder fills every view from one
 * Order and uses the private helpers to pick colours and visibility. Because holders are recycled,
 * each optional view is set to VISIBLE or GONE on every bind rather than only hidden. A tap on the
 * card passes the bound Order to the OrderCardClickListener given at construction.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.R
import com.syvinor.restaurants.databinding.ItemOrderInfoBinding
import com.syvinor.restaurants.models.Order
import com.syvinor.restaurants.utils.Utils

class PreviousOrderAdapter(
    private val context: Context,
    private val orderCardClickListener: OrderCardClickListener,
    private var orders: List<Order>
) : RecyclerView.Adapter<PreviousOrderAdapter.ViewHolder>() {

    /**
     * Callback the host implements to react to a tapped card; it receives the full Order bound to
     * that card.
     */
    interface OrderCardClickListener {
        fun onOrderClick(order: Order)
    }

    /**
     * Keeps the generated binding so binding code can reach every view of the card directly.
     */
    class ViewHolder(var binding: ItemOrderInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]
        // A new inner adapter is built from this order's items on every bind, so a recycled card
        // never keeps the dishes of the order it showed before.
        val adapter = OrderDishListAdapter(orders[position].orderItemList)
        holder.binding.rvDishList.adapter = adapter




        // The inner list gets its own vertical layout manager. Suppressing layout right after that
        // stops the list's scrolling and further layout passes while the suppression lasts.
        holder.binding.rvDishList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        holder.binding.rvDishList.suppressLayout(true)


        //build ui
        holder.binding.containerOrderCard.setBackgroundColor(getBackGroundColor(position))
        holder.binding.tvOrderStatus.text = "  " + order.orderStatusText + "  "
        holder.binding.tvOrderStatus.background = getStatusBadgeColor(order.orderStatus)
        // Prefixes the order number with a hash, so orderNo 1042 shows as "# 1042".
        holder.binding.tvOrderNo.text = String.format("# %s", order.orderNo)
        val userShiftSession = order.userShiftSession
        // Without a shift session, all three session views are hidden. With one, each of shift,
        // terminal and sale date is shown only when its text is non-empty.
        if (userShiftSession != null) {
            val tempShift = userShiftSession.shift
            val tempTerminal = userShiftSession.terminal
            val tempSaleDate = userShiftSession.saleDate


            if (tempShift != null) {
                if (!tempShift.title.isNullOrEmpty()) {
                    holder.binding.tvOrderShift.text = tempShift.title
                    holder.binding.tvOrderShift.visibility = View.VISIBLE
                } else {
                    holder.binding.tvOrderShift.visibility = View.GONE
                }
            } else {
                holder.binding.tvOrderShift.visibility = View.GONE
            }


            if (tempTerminal != null) {
                if (!tempTerminal.title.isNullOrEmpty()) {
                    holder.binding.tvOrderTerminal.text = tempTerminal.title
                    holder.binding.tvOrderTerminal.visibility = View.VISIBLE
                } else {
                    holder.binding.tvOrderTerminal.visibility = View.GONE
                }
            } else {
                holder.binding.tvOrderTerminal.visibility = View.GONE
            }

            if (!tempSaleDate.isNullOrEmpty()) {
                holder.binding.tvSaleDate.text = tempSaleDate
                holder.binding.tvSaleDate.visibility = View.VISIBLE
            } else {
                holder.binding.tvSaleDate.visibility = View.GONE
            }

        } else {
            holder.binding.tvOrderShift.visibility = View.GONE
            holder.binding.tvOrderTerminal.visibility = View.GONE
            holder.binding.tvSaleDate.visibility = View.GONE
        }


        holder.binding.tvPlacedBy.text = order.operator.name
        holder.binding.tvServiceType.text = order.serviceType


        // build payment info section
        val tempPaymentModeKey = order.transactionList.map { it.shopPaymentModeKey }
        // Puts one line per transaction: keys CASH and CARD give a two-line text, and an order
        // with no transactions gives an empty string.
        val paymentModeKey = tempPaymentModeKey.joinToString("\n")
        holder.binding.tvPaymentModeTitle.text = paymentModeKey
        holder.binding.tvTotalAmt.text = order.userNetPayableFormatted
        holder.binding.tvOrderTime.text = Utils.formatTime(order.purchaseDate)


        //build order info section
        holder.binding.tvDiscountAmt.text = order.totalDiscountFormatted
        holder.binding.tvDeliveryCharge.text = order.deliveryChargeAmountFormatted
        if (!order.shop.salesTaxTitle.isNullOrEmpty()) holder.binding.tvSalesTaxTitle.text = order.shop.salesTaxTitle
        holder.binding.tvSalesTaxAmt.text = order.salesTaxFormatted

        //Sd
        holder.binding.tvSdAmount.text = order.supplementaryDutyFormatted

        holder.binding.tvServiceChargeAmt.text = order.serviceChargeAmountFormatted
        holder.binding.tvCustomerFee.text = order.customerPaymentChargeFormatted
        holder.binding.tvTotalAmt.text = order.totalCollectionFormatted
        holder.binding.tvTotalAmt2.text = order.totalCollectionFormatted

        // The delivery block is hidden explicitly when there are no delivery details, so a
        // recycled card does not show another order's address.
        if (order.deliveryDetails != null) {
            holder.binding.containerDeliveryDetails.visibility = View.VISIBLE

            //contact details
            val tempContact = order.deliveryDetails.contactNo.toString()
            // When a contact name is present, it follows the number after a tab and a space;
            // otherwise only the number is shown.
            val finalContact = if (!order.deliveryDetails.contactName.isNullOrEmpty()) tempContact + "\t " + order.deliveryDetails.contactName else tempContact
            holder.binding.tvContactDetails.text = finalContact
            holder.binding.tvDeliveryAddress.text = order.deliveryDetails.deliveryAddress
        } else {
            holder.binding.containerDeliveryDetails.visibility = View.GONE
        }


        //order item click listener
        holder.binding.containerOrderCard.setOnClickListener {
            orderCardClickListener.onOrderClick(order)
        }

        // Each charge row is hidden only when its amount is exactly 0.0. Any other value, negative
        // values included, keeps the row visible, so a discount of 0.001 is still shown.
        hideViewIfRequired(order.totalDiscount, holder.binding.containerDiscount)
        hideViewIfRequired(order.deliveryChargeAmount, holder.binding.containerDeliveryCharge)
        hideViewIfRequired(order.salesTax, holder.binding.containerSalesTax)
        hideViewIfRequired(order.serviceChargeAmount, holder.binding.containerServiceCharge)
        hideViewIfRequired(order.customerPaymentCharge, holder.binding.containerCustomerFee)
        hideViewIfRequired(order.supplementaryDuty, holder.binding.containerSdOrderInfo)


    }

    private fun hideViewIfRequired(totalDiscount: Double, view: View) {
        if (totalDiscount == 0.0) view.visibility = View.GONE
        else view.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Counting rows from one, the second, fourth and later even rows (positions 1, 3, …) get
     * order_card_bg_even, while position 0 gets order_card_bg_odd.
     */
    private fun getBackGroundColor(position: Int): Int {
        return if ((position % 2) == 1) {
            ContextCompat.getColor(context, R.color.order_card_bg_even)
        } else {
            ContextCompat.getColor(context, R.color.order_card_bg_odd)
        }
    }

    /**
     * Status 1, 2 and 3 get the completed, deleted and wastage badges. Any other value, 0
     * included, returns null, which clears the badge background.
     */
    private fun getStatusBadgeColor(orderStatus: Int): Drawable? {
        return when (orderStatus) {
            //Pending(0),
            //Completed(1),
            //Deleted(2),
            //Wastage(3);
            1 -> ContextCompat.getDrawable(context, R.drawable.bg_order_status_completed)
            2 -> ContextCompat.getDrawable(context, R.drawable.bg_order_status_deleted)
            3 -> ContextCompat.getDrawable(context, R.drawable.bg_order_status_wastage)

            else -> null
        }
    }

    fun PreviousOrderAdapter() {}

}
