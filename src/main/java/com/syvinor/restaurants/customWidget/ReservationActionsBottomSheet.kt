/*
 * Offers the actions available for one reservation: start an order against it, edit it, cancel it,
 * or print a receipt when an advance was paid. The caller supplies the context, the reservation
 * and a listener through the secondary constructor; the empty constructor lets the framework
 * rebuild the fragment, and such a rebuilt sheet closes at once. Each action dismisses the sheet
 * first and then opens its dialog or screen on viewContext instead of the fragment's own context,
 * so that work can continue after the sheet is gone. A successful cancellation is reported back
 * only through listener.onReservationCancelled.
 */
package com.syvinor.restaurants.customWidget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.restaurants.R
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.databinding.ReservationActionsBottomsheetBinding
import com.syvinor.restaurants.models.Reservation
import com.syvinor.restaurants.models.Responses.PostResponse
import com.syvinor.restaurants.receipt.PrintHelper
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import es.dmoral.toasty.Toasty

class ReservationActionsBottomSheet() : BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor; reading these lateinit fields on an instance built
     * through the empty constructor throws, which is why onCreate dismisses rebuilt instances.
     */
    lateinit var viewContext: Context
    private lateinit var reservation: Reservation
    lateinit var listener: ReservationCancelListener

    constructor(viewContext: Context, reservation: Reservation, listener: ReservationCancelListener) : this() {
        this.viewContext = viewContext
        this.reservation = reservation
        this.listener = listener
    }

    private lateinit var binding: ReservationActionsBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and ignores the passed inflater and
        // container.
        this.binding = ReservationActionsBottomsheetBinding.inflate(layoutInflater)
        return binding.root.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewsAndListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // In landscape mode the sheet is forced fully open each time it shows, so every action is
        // visible without dragging it up from its collapsed peek height.
        return if(SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
            val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface ->
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
                    R.id.design_bottom_sheet) as FrameLayout
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            })
            bottomSheetDialog
        }else{
            return super.onCreateDialog(savedInstanceState)
        }
    }

    private fun initViewsAndListeners() {

        val advancePayment = reservation.getAdvancePayment()

        // Zero and negative advances both hide the print option, for example 0 hides it and 250
        // shows it.
        if(advancePayment <= 0) {
            binding.containerPrintReceipt.visibility = View.GONE
        } else {
            binding.containerPrintReceipt.visibility = View.VISIBLE
        }

        binding.containerNewOrder.setOnClickListener {
            // Dismissing before building the dialog is possible because the dialog uses
            // viewContext, not the sheet.
            dismiss()
            AlertDialog.Builder(viewContext)
                .setTitle("Confirmation")
                .setMessage("Do you want to create an order against this reservation?")
                .setPositiveButton("Yes") { dialogInterface: DialogInterface, i: Int ->
                    HelperClass.getInstance().createNewOrderForReservation(viewContext, reservation.getId())
                }
                .setNegativeButton("No", null)
                .show()
        }

        binding.containerEditReservation.setOnClickListener {
            dismiss()
            (viewContext as MainActivity).loadNewReservationFragment(true, reservation.getId())
        }

        binding.containerCancelReservation.setOnClickListener {
            dismiss()
            AlertDialog.Builder(viewContext)
                .setTitle("Confirmation")
                .setMessage("Do you want to cancel this reservation?")
                .setPositiveButton("Yes") { dialogInterface: DialogInterface, i: Int ->
                    HelperClass.getInstance().cancelReservation(viewContext, reservation.getId(),
                            object : HelperClass.ResponseListener<PostResponse>{
                                override fun onSuccess(response: PostResponse?) {
                                    // The response body is ignored, and a null response still
                                    // counts as success.
                                    listener.onReservationCancelled()
                                }

                                override fun onFailure(error: String?) {
                                    // A null error message shows nothing.
                                    error?.let {
                                        Toasty.error(viewContext, it, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            })
                }
                .setNegativeButton("No", null)
                .show()
        }

        binding.containerPrintReceipt.setOnClickListener {
                val printHelper = PrintHelper(viewContext)
                val receiptSize = SharedPrefUtil.getInstance().getReceiptSize(viewContext)
                // The sheet closes only when PrintHelper runs this trailing callback, so it stays
                // open until then.
                printHelper.printReservationReceipt(viewContext, reservation, receiptSize){
                    dismiss()
                }
        }
    }

    /**
     * Implemented by the caller to react once a cancellation has succeeded.
     */
    interface ReservationCancelListener{
        fun onReservationCancelled()
    }
}
