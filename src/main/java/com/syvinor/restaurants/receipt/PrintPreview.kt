/*
 * Shows a preview image of the current cart's receipt and prints that same bitmap when the print
 * button is tapped. The PRINT_TYPE intent extra picks between the customer receipt from Utils and
 * the kitchen receipt from ReceiptBuilder.
 */
package com.syvinor.restaurants.receipt

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvinor.restaurants.databinding.ActivityPrintPreviewBinding
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.Utils

class PrintPreview : AppCompatActivity() {

    /**
     * These receipt-type codes are also compared by DishListAdapterCustomerReceipt.
     */
    companion object {
        val CUSTOMER_RECEIPT = 1
        val KITCHEN_RECEIPT = 2
    }

    private lateinit var binding: ActivityPrintPreviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrintPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only PRINT_TYPE equal to CUSTOMER_RECEIPT builds the customer receipt. Any other value,
        // including a missing extra (which reads as -1), falls through to the kitchen receipt.
        val bitmap: Bitmap?

        if (intent.getIntExtra(
                "PRINT_TYPE", -1
            ) == CUSTOMER_RECEIPT
        ) {
            bitmap = Utils.getInstance().handleReceiptPreview(
                applicationContext, false, AppData.cart
            )
        } else {
            // The safe call leaves bitmap null if ReceiptBuilder has no instance.
            bitmap = ReceiptBuilder.getInstance()?.getKitchenReceipt(
                applicationContext, AppData.cart, null, null
            )
        }

        binding.ivReceipt.setImageBitmap(bitmap)
        binding.btnPrint.setOnClickListener {
            // The bitmap sent to the printer is the same one shown in the preview, so the receipt
            // is not rebuilt here.
            PrintHelper(this).handlePrinting(8, bitmap, null)
        }
    }
}
