/*
 * Shows completion actions as rows, marking the row whose id equals checkedActionId with ic_check
 * and every other row with ic_circle_border. Tapping a row stores that action's id, redraws all
 * rows so the mark moves, and then passes the action to the ActionClickListener. The first checked
 * id depends on the shop setting and the online-paid flag given at construction.
 */
package com.syvinor.restaurants.screens.order_close_success

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.R
import com.syvinor.restaurants.databinding.ItemOrderCompleteActionBinding
import com.syvinor.restaurants.utils.Utils

class CompletedOrderActionListAdapter(
    private val context: Context,
    private val actions: List<CompletedOrderAction>,
    private val listener: ActionClickListener,
   private val isPaidOnlineOrder:Boolean
) : RecyclerView.Adapter<CompletedOrderActionListAdapter.ViewHolder>() {

    /**
     * Action 4 starts checked; pay-first shops and online-paid orders preselect action 1.
     */
    private var checkedActionId =
        if (Utils.getInstance().isShopPayFirst(context) || isPaidOnlineOrder) 1 else 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderCompleteActionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each bind attaches a new click listener that captures this row's action.
     * notifyDataSetChanged is needed because the row that was checked before must also redraw. If
     * ids repeat, every row with the checked id shows the mark, and if no action has that id, no
     * row does.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = actions[position]
        holder.binding.tvActionName.text = action.action
        holder.binding.root.setOnClickListener {
            checkedActionId = action.actionId
            this.notifyDataSetChanged()
            listener.onActionClick(action)
        }
        if (action.actionId == checkedActionId) {
            holder.binding.ivActionStatus.setImageResource(R.drawable.ic_check)
        } else {
            holder.binding.ivActionStatus.setImageResource(R.drawable.ic_circle_border)
        }
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    class ViewHolder(val binding: ItemOrderCompleteActionBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ActionClickListener {
        fun onActionClick(action: CompletedOrderAction)
    }
}
