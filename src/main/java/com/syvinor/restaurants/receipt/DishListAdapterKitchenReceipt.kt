/*
 * Builds the dish rows of a kitchen receipt, with text sizes grown by a font scale factor read
 * from SharedPrefUtil on each bind. When isChangeList is set, each row also shows a state marker
 * from dish.state: an add icon, an up arrow or a down arrow, or strike-through text with a blank
 * spacer in place of the icon. Both the marker icon and the spacer are sized from the same scale
 * factor by adjustDishStateIconSize. Details text is shown with its prices removed by
 * Utils.removePricesFromDetails.
 */
package com.syvinor.restaurants.receipt

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.R
import com.syvinor.restaurants.databinding.RvItemKitchenReceiptDishBinding
import com.syvinor.restaurants.models.Dish
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.Utils

class DishListAdapterKitchenReceipt(
    val context: Context?, val dishes: List<Dish>, val isChangeList: Boolean
) : RecyclerView.Adapter<DishListAdapterKitchenReceipt.ViewHolder>() {

    class ViewHolder(var binding: RvItemKitchenReceiptDishBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvItemKitchenReceiptDishBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dish = dishes[position]

        // The same factor is added to each base pixel size below. For example, a factor of 8 turns
        // the 38px title into 46px and the 32px description into 40px.
        val scaleFactor: Int = SharedPrefUtil.getInstance().getFontScaleFactor(context)

        setAdjustedTextSize(holder.binding.tvDishQuantity, scaleFactor, 38)
        setAdjustedTextSize(holder.binding.tvDishTitle, scaleFactor, 38)
        setAdjustedTextSize(holder.binding.tvDishDescription, scaleFactor, 32)

        holder.binding.tvDishQuantity.text = "${dish.quantity}x"
        holder.binding.tvDishTitle.text = dish.title


        // Holders are recycled, so every bind first restores the icon, hides the spacer and clears
        // strike-through with an AND of the inverted flag. Without this, a row last bound to a
        // state-0 dish would stay struck through.
        if (isChangeList) {
            holder.binding.ivDishState.visibility = View.VISIBLE
            holder.binding.blankView.visibility = View.GONE
            holder.binding.tvDishQuantity.paintFlags =
                holder.binding.tvDishQuantity.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.binding.tvDishTitle.paintFlags =
                holder.binding.tvDishTitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            adjustDishStateIconSize(holder.binding.ivDishState, scaleFactor)
            // With no context, no drawable is loaded and the icon keeps the image it already has.
            if (context != null) {
                if (dish.state == 1) { // plus icon
                    holder.binding.ivDishState.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.change_list_add
                        )
                    )
                } else if (dish.state == 2) { // up arrow
                    holder.binding.ivDishState.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.dish_arrow_up
                        )
                    )
                } else if (dish.state == 3) { // down arrow
                    holder.binding.ivDishState.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.arrow_down
                        )
                    )
                } else if (dish.state == 0) {// strike through
                    // The spacer is sized like the icon so that the struck-through text lines up
                    // with the rows that show an icon.
                    val blankView = holder.binding.blankView
                    adjustDishStateIconSize(blankView, scaleFactor)
                    holder.binding.ivDishState.visibility = View.GONE
                    holder.binding.blankView.visibility = View.VISIBLE

                    holder.binding.tvDishQuantity.paintFlags =
                        holder.binding.tvDishQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.binding.tvDishQuantity.text = "${dish.quantity}x"
                    holder.binding.tvDishTitle.paintFlags =
                        holder.binding.tvDishTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.binding.tvDishTitle.text = dish.title
                }
            }
        }

        // Null or empty details hide the description; otherwise its prices are removed before
        // display.
        if (dish.details != null && dish.details!!.isNotEmpty()) {
            holder.binding.tvDishDescription.text =
                Utils.removePricesFromDetails(dish.details)
            holder.binding.tvDishDescription.visibility = View.VISIBLE
        } else {
            holder.binding.tvDishDescription.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int = dishes.size

    private fun adjustDishStateIconSize(theView: View?, scaleFactor: Int) {
        // Integer division means that only every fourth step of the factor adds one dp. For
        // example, a factor of 8 gives 32 + 2 = 34 dp, and factors 0 to 3 stay at 32 dp. Unlike
        // the text sizes, this value is in dp and is converted to pixels with the display metrics.
        val scaledSize = 32 + (scaleFactor / 4) // Adjust the scaling factor as needed
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            scaledSize.toFloat(),
            context?.resources?.displayMetrics
        )

        // Set the layout size
        val layoutParams: ViewGroup.LayoutParams? = theView?.layoutParams
        // The size is truncated to whole pixels and set as both width and height, so the view is
        // square.
        layoutParams?.width = px.toInt()
        layoutParams?.height = px.toInt()
        theView?.requestLayout() // Request a layout update
    }

    /**
     * The result is in raw pixels: the base size plus the factor, with no density conversion.
     */
    private fun setAdjustedTextSize(textView: TextView, scaleFactor: Int, originalSize: Int) {
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, (originalSize + scaleFactor).toFloat()
        )
    }



}
