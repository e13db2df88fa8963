/*
 * Displays orders as thumbnails that show the service type, a table or token number and a status
 * badge, and routes a tap by acceptance state. Tapping an accepted order stores its temporary id
 * in AppData and loads its cart through HelperClass; once the cart arrives, it asks MainActivity
 * to show the cart fragment. Tapping an unaccepted order opens OrderActionsDialog, which reports
 * back through the listener given to the adapter. ViewHolder.bind fills the labels before the
 * click handler is attached.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.R
import com.syvinor.restaurants.customWidget.OrderAcceptDeclineListener
import com.syvinor.restaurants.customWidget.OrderActionsDialog
import com.syvinor.restaurants.databinding.ItemThumbnailBinding
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.models.Cart
import com.syvinor.restaurants.models.Order
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import es.dmoral.toasty.Toasty

class TableTokenListAdapter(
    private val viewContext: Context,
    private val orders: List<Order>,
    private val orderAcceptDeclineListener: OrderAcceptDeclineListener
) : RecyclerView.Adapter<TableTokenListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemThumbnailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(viewContext, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]

        // Acceptance is read when the row is bound, so a later change to the order affects the tap
        // only after the row is bound again.
        val accepted = order.isOrderAccepted
        holder.bind(order)

        holder.binding.root.setOnClickListener {
            if (accepted) {
                // The shared temporary order id is overwritten before the cart request and then
                // passed to it, so it names the most recently tapped accepted order.
                AppData.tempOrderId = order.temporaryOrderId
                HelperClass.getInstance().getCartItems(
                    viewContext,
                    AppData.tempOrderId,
                    object : HelperClass.CartListener {
                        // The cast assumes the adapter was built with a MainActivity as its
                        // context; any other context throws ClassCastException when the cart
                        // arrives.
                        override fun OnCartReceived(cart: Cart) {
                            (viewContext as MainActivity).loadCartFragment()
                        }

                        override fun onDeleted() {}
                        override fun onFailure(error: String) {
                            Toasty.error(viewContext, "Failed to retrieve the cart", Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            } else {
                OrderActionsDialog(
                    viewContext, order.temporaryOrderId, order.tableNo,
                    order.isOnlineOrder, order.isOnlinePaymentCompleted, orderAcceptDeclineListener
                ).show()
            }
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    class ViewHolder(private val viewContext: Context, var binding: ItemThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(order: Order) {
            this.handleServiceType(order)
            this.handleTableTokenType(order)

            this.handleBilledStatus(order)
        }


        private fun handleBilledStatus(order: Order) {
            // The badge shows when the order is not accepted or is already billed. Not accepted is
            // checked first, so an unaccepted order that is billed reads Queued.
            if (order.isBillGenerated || !order.isOrderAccepted) {
                if (!order.isOrderAccepted) {
                    binding.tvOrderStatus.setBackgroundColor(viewContext.resources.getColor(R.color.order_queued))
                    binding.tvOrderStatus.text = "Queued"
                } else if (order.isBillGenerated) {
                    binding.tvOrderStatus.text = order.orderStatusText
                    // With business operation model 1, a billed order is coloured as paid; with
                    // any other value it is coloured as billed. The text comes from the order
                    // either way.
                    if (SharedPrefUtil.getInstance()
                            .getShopBusinessOperationModel(viewContext) == 1
                    ) binding.tvOrderStatus.setBackgroundColor(viewContext.resources.getColor(R.color.order_paid))
                    else binding.tvOrderStatus.setBackgroundColor(viewContext.resources.getColor(R.color.order_billed))
                }
                binding.cardBilled.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so billed and unbilled rows
                // keep the same layout.
                binding.cardBilled.visibility = View.INVISIBLE
            }
        }

        private fun handleServiceType(order: Order) {
            val serviceType = order.serviceType
            binding.tvServiceType.text = serviceType
            binding.tvServiceType.visibility = View.VISIBLE
        }

        private fun handleTableTokenType(order: Order) {
            if (order.shop.isAutoGeneratedTokenStatus) {
                this.setAutoToken(binding, order.temporaryOrderId)
            } else if (order.shop.isTableOrTokenType() == 1) {
                this.setManualTable(binding, order.tableNo)
            } else {
                this.setManualToken(binding, order.tokenNo)
            }
        }

        private fun setManualTable(binding: ItemThumbnailBinding, tableNo: String?) {
            // A null number hides the label with GONE, so no stale text from a recycled row stays
            // visible.
            if (tableNo != null) {
                binding.tvTableNo.text = "" + tableNo
                binding.tvTableNo.visibility = View.VISIBLE
            } else {
                binding.tvTableNo.visibility = View.GONE
            }
        }

        private fun setManualToken(binding: ItemThumbnailBinding, tokenNo: String?) {
            if (tokenNo != null) {
                binding.tvTableNo.text = "" + tokenNo
                binding.tvTableNo.visibility = View.VISIBLE
            } else {
                binding.tvTableNo.visibility = View.GONE
            }
        }

        private fun setAutoToken(binding: ItemThumbnailBinding, tokenNo: Int) {
            // The auto token is the temporary order id with a hash prefix; for example, 42 becomes
            // "# 42".
            binding.tvTableNo.text = String.format("# %d", tokenNo)
            binding.tvTableNo.visibility = View.VISIBLE
        }
    }

}
