/*
 * Fills one ongoing-order row from an Order. bind chooses the background, fills id, operator,
 * total, note and time, attaches a new nested dish list, then hands reference, billing, kitchen
 * and service display to private helpers. Views that a branch may hide or tint are reset during
 * bind, because RecyclerView reuses holders. Choosing the background reads the shared
 * AppData.isNotificationClicked flag and clears it, so only the first row bound after the flag is
 * set gets the notification styling.
 */
package com.syvinor.restaurants.viewholders

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.R
import com.syvinor.restaurants.adapters.OngoingItemDishListAdapter
import com.syvinor.restaurants.databinding.OngoingRowBinding
import com.syvinor.restaurants.models.Order
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.Utils

open class OngoingRowViewHolder(
    viewContext: Context,
    binding: OngoingRowBinding
) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    val binding: OngoingRowBinding
    private val viewContext: Context

    init {
        this.binding = binding
        this.viewContext = viewContext
    }

    fun bind(position: Int, order: Order, isItemActivated: Boolean) {
        // Rows are counted from one for striping, so position 1 counts as even and position 0 as
        // odd.
        val isEven = (position + 1) % 2 == 0
        // Only a service value of 3 in the first row qualifies, and the highlight applies only in
        // the notification branch of setBackGroundColor.
        val shouldHighlightOnlineOrder = order.service == 3 && position == 0
        setBackGroundColor(binding, isEven, shouldHighlightOnlineOrder, isItemActivated)
        // For example, temporaryOrderId 42 shows as #42.
        binding.tvKotId.text = java.lang.String.format("#%d", order.temporaryOrderId)

        // Visibility is set in both branches so a reused holder does not keep the previous order's
        // operator.
        if(order.operator!=null){
            binding.tvOperatorName.visibility = View.VISIBLE
            binding.tvOperatorName.text = order.operator.name
        }else{
            binding.tvOperatorName.visibility = View.GONE
        }

        binding.tvTotalAmt.text = order.userNetPayableFormatted
        // A new nested adapter and layout manager are created on every bind. suppressLayout(true)
        // then stops layout and scroll calls on the inner list.
        val adapter = OngoingItemDishListAdapter(
            viewContext,
            order.orderItemList
        )
        binding.rvDishList.setAdapter(adapter)
        binding.rvDishList
            .setLayoutManager(LinearLayoutManager(viewContext, LinearLayoutManager.VERTICAL, false))
        binding.rvDishList.suppressLayout(true)

        /* set reference(Table-Token type) type details*/handleReferenceType(binding, order)

        handleBilledStatus(binding, order)
        handleKitchenStatus(binding, order)
        handleServiceType(binding, order)

        // A null note shows a single space, so the previous row's note is still overwritten.
        binding.tvComments.text = order.orderNote?:" "
        binding.tvTime.text = Utils.formatTime(order.temporaryOrderCreationDate)
    }

    /**
     * Accepted but unbilled orders hide the badge with INVISIBLE, which keeps its space.
     * Otherwise, unaccepted orders show Queued even when billed. Accepted, billed orders show
     * orderStatusText, coloured order_paid when the business operation model is 1 and order_billed
     * otherwise.
     */
    private fun handleBilledStatus(binding: OngoingRowBinding, order: Order) {
        if (!order.isBillGenerated && order.isOrderAccepted) binding.cardBilled.setVisibility(View.INVISIBLE)
        else {
            if (!order.isOrderAccepted) {
                binding.tvOrderStatus.setBackgroundColor(viewContext.resources.getColor(R.color.order_queued))
                binding.tvOrderStatus.text = "Queued"
            }
            else if (order.isBillGenerated) {
                binding.tvOrderStatus.text = order.orderStatusText
               if(SharedPrefUtil.getInstance().getShopBusinessOperationModel(viewContext)==1){
                   binding.tvOrderStatus.setBackgroundColor(viewContext.resources.getColor(R.color.order_paid))
               }else {
                   binding.tvOrderStatus.setBackgroundColor(viewContext.resources.getColor(R.color.order_billed))
               }
            }
            binding.cardBilled.setVisibility(View.VISIBLE)
        }
    }

    fun setBackGroundColor(
        binding: OngoingRowBinding,
        isEvenIndex: Boolean,
        shouldHighlightOnlineOrder: Boolean,
        isActivated: Boolean
    ) {
        // Both borders are hidden first so that only the highlight case shows them on a recycled
        // row.
        binding.orderTopBorder.setVisibility(View.GONE)
        binding.orderBottomBorder.setVisibility(View.GONE)
        // This branch ignores isActivated and clears the flag, so later binds fall through to the
        // selected drawable or the stripe colours.
        if (AppData.isNotificationClicked) {
            if (shouldHighlightOnlineOrder) {
                binding.containerMain.setBackgroundColor(viewContext.resources.getColor(R.color.order_card_bg_restaurant_delivery))
                binding.orderTopBorder.setVisibility(View.VISIBLE)
                binding.orderBottomBorder.setVisibility(View.VISIBLE)
            } else if (isEvenIndex) binding.containerMain.setBackgroundColor(viewContext.resources.getColor(R.color.order_card_bg_even))
            else binding.containerMain.setBackgroundColor(viewContext.resources.getColor(R.color.order_card_bg_odd))
            AppData.isNotificationClicked = false
        } else if (isActivated) binding.containerMain.setBackground(
            ResourcesCompat.getDrawable(
                viewContext.resources,
                R.drawable.bg_selected,
                null
            )
        ) else if (isEvenIndex) binding.containerMain.setBackgroundColor(viewContext.resources.getColor(R.color.order_card_bg_even))
        else binding.containerMain.setBackgroundColor(viewContext.resources.getColor(R.color.order_card_bg_odd))
    }

    private fun handleServiceType(binding: OngoingRowBinding, order: Order) {
      val serviceTypeStr =  order.serviceType
        binding.tvServiceType.text = serviceTypeStr
    }

    private fun handleKitchenStatus(binding: OngoingRowBinding, order: Order) {
        // Status 0 hides the block. Status 1 uses the pending colour and any other value uses the
        // done colour. The pending string is shown when kitchenStatusText is null.
        if (order.kitchenStatus != 0) {
            if (order.kitchenStatusText == null) binding.tvKitchenStatus.text =
                viewContext.resources.getText(R.string.pending)
            else binding.tvKitchenStatus.text = order.kitchenStatusText
            binding.containerKitchenStatus.setVisibility(View.VISIBLE)
            if (order.kitchenStatus == 1) binding.tvKitchenStatus.setTextColor(
                viewContext.resources.getColor(
                    R.color.kitchen_status_pending
                )
            ) else binding.tvKitchenStatus.setTextColor(viewContext.resources.getColor(R.color.kitchen_status_done))
        } else binding.containerKitchenStatus.setVisibility(View.GONE)
    }

    private fun handleReferenceType(binding: OngoingRowBinding, order: Order) {
        // The icon and label are made visible and the tint is cleared first, because the manual
        // setters may hide or tint them and a reused holder would keep that state.
        binding.ivServiceType.setVisibility(View.VISIBLE)
        binding.tvTableTokenNo.setVisibility(View.VISIBLE)
        binding.ivServiceType.clearColorFilter()
        if (order.shop.isAutoGeneratedTokenStatus) setAutoToken(
            binding,
            order.temporaryOrderId
        ) else {
            if (order.shop.isTableOrTokenType == 1) setManualTable(
                binding,
                order.tableNo
            ) else setManualToken(binding, order.tokenNo)
        }
    }

    /**
     * A null table hides both the icon and the label. Otherwise the dine-in icon is tinted
     * primaryTitle.
     */
    private fun setManualTable(binding: OngoingRowBinding, table: String?) {
        if (table != null) {
            val tableStr = "" + table
            binding.tvTableTokenNo.text = tableStr
            binding.ivServiceType.setColorFilter(viewContext.resources.getColor(R.color.primaryTitle))
            binding.ivServiceType.setImageResource(R.drawable.ic_dine_in)
        } else {
            binding.ivServiceType.setVisibility(View.GONE)
            binding.tvTableTokenNo.setVisibility(View.GONE)
        }
    }

    /**
     * A null token hides both views. Otherwise token 7, for example, shows as #7 with the untinted
     * token icon.
     */
    private fun setManualToken(binding: OngoingRowBinding, token: String?) {
        if (token != null) {
            val tokenStr = "#$token"
            binding.tvTableTokenNo.text = tokenStr
            binding.ivServiceType.setImageResource(R.drawable.ic_token)
        } else {
            binding.ivServiceType.setVisibility(View.GONE)
            binding.tvTableTokenNo.setVisibility(View.GONE)
        }
    }

    /**
     * The label comes from temporaryOrderId with a space after the mark, so 42 shows as # 42.
     */
    private fun setAutoToken(binding: OngoingRowBinding, token: Int) {
        binding.ivServiceType.setImageResource(R.drawable.ic_token)
        binding.tvTableTokenNo.text = String.format("# %d", token)
    }
}
