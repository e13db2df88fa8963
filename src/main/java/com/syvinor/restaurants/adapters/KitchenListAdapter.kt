/*
 * Lists kitchens with their assigned printer, if any, and opens printer selection when a row is
 * tapped. Each row binds through ViewHolder.bind, which shows the printer block only when the
 * kitchen has a printer. Within that block, the custom device name shows only when one is set. A
 * tap starts PrinterSelectionActivity for a result with request code 18, passing the row index and
 * the kitchen id, so the hosting activity has to handle that result.
 */
package com.syvinor.restaurants.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvinor.restaurants.activities.PrinterSelectionActivity
import com.syvinor.restaurants.databinding.KitchenRowBinding
import com.syvinor.restaurants.models.LoginResponseData

class KitchenListAdapter(private val context: Context, private val kitchenList: List<LoginResponseData.Kitchen>) :
    RecyclerView.Adapter<KitchenListAdapter.ViewHolder>() {
    /**
     * The hosting activity's result handler has to match this request code to recognise results
     * from this launch.
     */
    private val getPrinterRequestCode = 18

    class ViewHolder(var binding: KitchenRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(kitchen: LoginResponseData.Kitchen) {
            binding.apply {
                tvKitchenName.text = kitchen.title
                // Both branches set visibility, because a recycled row may still carry the state
                // of the kitchen it showed before.
                if (kitchen.printer != null) {
                    containerPrinterInfo.visibility = View.VISIBLE
                    tvPrinterAddress.text = kitchen.printer?.macAddress
                    if (kitchen.printer?.customDeviceName != null) {
                        tvPrinterName.text = kitchen.printer?.customDeviceName
                        tvPrinterName.visibility = View.VISIBLE
                    } else {
                        tvPrinterName.visibility = View.GONE
                    }
                } else {
                    containerPrinterInfo.visibility = View.GONE
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            KitchenRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.parentContainerKitchen.setOnClickListener {
            navigateToPrinterSelectionActivity(position)
        }
        holder.bind(kitchenList[position])
    }

    override fun getItemCount(): Int {
        return kitchenList.size
    }

    /**
     * The context passed to the adapter must be an Activity, since it is cast to one to start the
     * screen for a result; any other Context throws ClassCastException here.
     */
    private fun navigateToPrinterSelectionActivity(position: Int) {
        val intent = Intent(context, PrinterSelectionActivity::class.java)
        intent.putExtra("index", position)
        intent.putExtra("kitchenId", kitchenList[position].id)
        (context as Activity).startActivityForResult(intent, getPrinterRequestCode)

    }
}
