/*
 * Shows a dialog that accepts or declines one temporary order through HelperClass, and all
 * requests report back to one shared response listener. onCreate inflates the layout, wires the
 * buttons in init, and then builds that listener. The listener shows a toast and notifies the
 * OrderAcceptDeclineListener. Declining needs a confirmation first. Online orders then pass
 * through DeclineReasonBottomSheet to collect an optional reason, while other orders are declined
 * at once.
 */
package com.syvinor.restaurants.customWidget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.syvinor.restaurants.R
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.databinding.TableOrderDialogBinding
import com.syvinor.restaurants.models.Requests.RequestDeclineOrder
import com.syvinor.restaurants.models.Responses.PostResponse
import com.syvinor.restaurants.utils.HelperClass

import es.dmoral.toasty.Toasty

/**
 * For online orders, viewContext must be a MainActivity, because the decline path casts it to
 * reach its fragment manager.
 */
class OrderActionsDialog(
    private val viewContext: Context,
    val temporaryOrderId: Int,
    private val tableNo: String?,
    private val isOnlineOrder: Boolean,
    private val onlinePaymentComplete: Boolean,
    private val listener: OrderAcceptDeclineListener
) : Dialog(viewContext) {

    private lateinit var binding: TableOrderDialogBinding

    private lateinit var responseListener: HelperClass.ResponseListener<PostResponse>

    /**
     * Fragment tag used when showing the decline reason sheet.
     */
    private val fragmentDeclineOrderTag = "DECLINE_ORDER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = TableOrderDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

        // This is assigned after init(), but the button handlers read it only on click, which
        // happens after onCreate has returned.
        this.responseListener = object : HelperClass.ResponseListener<PostResponse>{
            override fun onSuccess(response: PostResponse?) {
                // A null response does nothing, so the dialog stays open and the callback is not
                // called.
                if (response != null){
                    // A status of 1 shows a success toast, and any other status shows an info
                    // toast.
                    if (response.status == 1){
                        Toasty.success(viewContext, response.message, Toast.LENGTH_SHORT).show()
                    }else{
                        Toasty.info(viewContext, response.message, Toast.LENGTH_SHORT).show()
                    }

                    // The dialog closes before the caller is notified, so the caller can refresh
                    // without this dialog in the way.
                    dismiss()
                    listener.onOrderAcceptedOrDeclined()
                }
            }

            // On failure the dialog is not dismissed, but the caller is still notified.
            override fun onFailure(error: String?) {
                error?.let { Toasty.error(viewContext, it, Toast.LENGTH_SHORT).show() }

                listener.onOrderAcceptedOrDeclined()
            }

        }
    }

    private fun init() {
        // A null tableNo shows a generic message; otherwise the table number is formatted into
        // R.string.order_action.
        if (tableNo == null) {
            binding.tvOrderActions.text = "You have received a new order"
        } else {
            binding.tvOrderActions.text = String.format(context.getString(R.string.order_action), tableNo)
        }

        binding.btnDeclineOrder.setOnClickListener {
            AlertDialog.Builder(context)
                .setTitle("Confirmation")
                .setMessage("Are you sure you want to decline this order? This action is irreversible!")
                .setPositiveButton("Yes") { _, _ ->
                    if (isOnlineOrder){
                        // Online orders ask for a decline reason first
                        DeclineReasonBottomSheet(viewContext){
                            val requestDeclineOrder = RequestDeclineOrder()
                            requestDeclineOrder.temporaryOrderId = temporaryOrderId

                            // A null reason leaves details unset, so the decline is sent without
                            // one.
                            if (it != null){
                                requestDeclineOrder.details = it
                            }

                            HelperClass.getInstance()
                                .declineOrder(viewContext, requestDeclineOrder, responseListener)

                        }.show((viewContext as MainActivity).supportFragmentManager, fragmentDeclineOrderTag)

                    }else{
                        // Non-online orders skip the reason sheet and send only the order id.
                        val requestDeclineOrder = RequestDeclineOrder()
                        requestDeclineOrder.temporaryOrderId = temporaryOrderId

                        HelperClass.getInstance().declineOrder(viewContext, requestDeclineOrder, responseListener)
                    }
                }
                .setNegativeButton("No", null)
                .show()
        }

        // The decline button is hidden only for online orders that are already paid. For example,
        // online and unpaid leaves it visible.
        if (isOnlineOrder && onlinePaymentComplete){
            binding.btnDeclineOrder.visibility = View.GONE
        }else{
            binding.btnDeclineOrder.visibility = View.VISIBLE
        }

        binding.btnAcceptOrder.setOnClickListener {
            HelperClass.getInstance().acceptOrder(viewContext, temporaryOrderId, responseListener)
            // Accept closes the dialog as soon as the request is sent, unlike decline, which waits
            // for the response. The result still reaches the shared listener.
            dismiss()
        }
    }
}
