/*
 * Shows a sales summary for the current shift in a bottom sheet that opens fully expanded, and
 * lets the user print it. The secondary constructor stores the context, sales response and
 * listener. initViewsAndListeners, run from onViewCreated once the binding exists, reads those
 * fields and AppData to fill the views. The print button picks a text-only route or a bitmap route
 * from a saved preference. A successful print and a cancel both call onShiftClosed on the
 * listener.
 */
package com.syvinor.restaurants.customWidget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.restaurants.R
import com.syvinor.restaurants.adapters.ShiftSalesCollectionSummaryAdapter
import com.syvinor.restaurants.databinding.LayoutSalesStatusBottomsheetBinding
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus
import com.syvinor.restaurants.receipt.PrintHelper
import com.syvinor.restaurants.receipt.ReceiptBuilder
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.DateTimeUtils
import com.syvinor.restaurants.utils.SharedPrefUtil
import es.dmoral.toasty.Toasty

/**
 * Only the secondary constructor sets the three lateinit fields; the no-argument one leaves them
 * unset, and any read of them before assignment throws UninitializedPropertyAccessException.
 */
class ShiftSalesSummaryBottomSheet () : BottomSheetDialogFragment() {
    private lateinit var viewContext: Context
    private lateinit var salesStatus: ResponseSalesStatus
    private lateinit var listener: ShiftSummaryPrinterListener

    constructor(viewContext: Context, salesStatus: ResponseSalesStatus, listener: ShiftSummaryPrinterListener) : this() {
        this.viewContext = viewContext
        this.salesStatus = salesStatus
        this.listener = listener
    }

    //Binding
    private lateinit var binding: LayoutSalesStatusBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and no container, so the root gets no
        // layout params from a parent.
        binding = LayoutSalesStatusBottomsheetBinding.inflate(layoutInflater)
        // The freshly inflated root has no parent yet, so its rootView is the root itself.
        return binding.root.rootView
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or by touching outside reports the shift as closed, the same as
        // a finished print; calls to dismiss() do not pass through here.
        listener.onShiftClosed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Expansion waits for the show event because the sheet container only exists once the
        // dialog is on screen; without this step the sheet opens at peek height.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! throws if the material library's design_bottom_sheet container is not found.
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewsAndListeners()
    }

    private fun initViewsAndListeners() {

        //Hide Shift and Terminal Data in case if it is null
        if (AppData.getInstance().currentShift == null
            || AppData.getInstance().currentTerminal == null
            || AppData.getInstance().currentShiftSaleDate == null
            || AppData.getInstance().currentShiftSaleDate.isEmpty()) {
            // The shift block is hidden if any one of shift, terminal or sale date is missing, or
            // if the date is empty.
            binding.containerShiftData.visibility = View.GONE
        } else {
            val shiftTitle = AppData.getInstance().currentShift.title
            val terminalTitle = AppData.getInstance().currentTerminal.title
            if (shiftTitle.isNullOrEmpty() || terminalTitle.isNullOrEmpty()) {
                binding.containerShiftData.visibility = View.GONE
            } else {

                binding.containerShiftData.visibility = View.VISIBLE
                binding.tvShiftName.text = String.format("%s : %s", shiftTitle, terminalTitle)

                // Rearranges the stored year-month-day string into day/month/year order for
                // display.
                binding.tvSaleDate.text = DateTimeUtils.convertDateToFormat(
                    AppData.getInstance().currentShiftSaleDate, //Input format - yyyy-MM-dd
                    "yyyy-MM-dd",
                    "dd/MM/yyyy"                    //Output format
                )
            }
        }

        binding.tvTotalAmt.text = salesStatus.totalCollectionFormatted
        binding.tvNetSalesAmt.text = salesStatus.netSalesFormatted
        binding.tvServiceChargeAmt.text = salesStatus.totalServiceChargeFormatted
        binding.tvSalesTaxAmt.text = salesStatus.totalSalesTaxFormatted
        binding.tvCustomerFeeAmt.text = salesStatus.totalCustomerFeeFormatted
        binding.tvDeliveryChargeAmt.text = salesStatus.totalDeliveryChargeFormatted
        binding.tvSalesTaxTitle.text = salesStatus.salesTaxTitle
        // When this value is null the view keeps its layout text; its container is still hidden
        // below whenever the duty amount is not above zero.
        if (salesStatus.totalSupplementaryDutyFormatted != null)
            binding.tvSupplementaryDuty.text = salesStatus.totalSupplementaryDutyFormatted

        //Hide Service Charge If it is 0
        hideViewIfRequired(salesStatus.totalServiceCharge, binding.containerServiceCharge)

        //Hide Sales Tax If it is 0
        hideViewIfRequired(salesStatus.totalSalesTax, binding.containerSalesTax)

        //Hide Customer Fee If it is 0
        hideViewIfRequired(salesStatus.totalCustomerFee, binding.containerCustomerFee)

        //Hide Delivery Charge If it is 0
        hideViewIfRequired(salesStatus.totalDeliveryCharge, binding.containerDeliveryCharge)

        //Hide Supplementary Duty If it is 0
        hideViewIfRequired(salesStatus.totalSupplementaryDuty, binding.containerSupplementaryDuty)

        //Fixed to the first four services
        binding.tvService1Title.text = salesStatus.services[0].serviceName
        // Reads indices 0 to 3 directly, so the response needs at least four services; any beyond
        // the fourth are not shown.
        binding.tvService1Count.text = salesStatus.services[0].completedOrders.toString()
        binding.tvService2Title.text = salesStatus.services[1].serviceName
        binding.tvService2Count.text = salesStatus.services[1].completedOrders.toString()
        binding.tvService3Title.text = salesStatus.services[2].serviceName
        binding.tvService3Count.text = salesStatus.services[2].completedOrders.toString()
        binding.tvService4Title.text = salesStatus.services[3].serviceName
        binding.tvService4Count.text = salesStatus.services[3].completedOrders.toString()

        //Collection Summary
        if (salesStatus.collectionSummary.size > 0) {
            binding.containerCollectionSummary.visibility = View.VISIBLE
            val adapter = ShiftSalesCollectionSummaryAdapter(viewContext, salesStatus.collectionSummary)
            binding.rvCollectionSummary.adapter = adapter
            // Vertical and not reversed, so rows appear in list order.
            binding.rvCollectionSummary.layoutManager = LinearLayoutManager(viewContext, LinearLayoutManager.VERTICAL, false)

        } else {
            binding.containerCollectionSummary.visibility = View.GONE
        }

        binding.btnPrintReport.setOnClickListener {
            // Set only on the bitmap route.
            val cmd: Bitmap?

            val printHelper = PrintHelper(viewContext)

            // When the text-only preference is on, the response goes straight to the printer
            // helper; otherwise it is first rendered to a bitmap.
            if (SharedPrefUtil.getInstance().getTextOnlyPrintPreference(viewContext)) {
                // The callback runs after printing and closes the shift before dismissing; the
                // bitmap route below does these two steps in the opposite order.
                printHelper.handleSalesReportPrinting(3, salesStatus) {
                    listener.onShiftClosed()
                    dismiss()
                }

            } else {

                // A null bitmap ends the click with an error toast, leaving the sheet open and the
                // listener uncalled.
                cmd = ReceiptBuilder.getInstance().getSalesReport(viewContext, salesStatus)

                if (cmd != null) {
                    printHelper.handlePrinting(3, cmd) {
                        dismiss()
                        listener.onShiftClosed()
                    }
                } else {
                    Toasty.error(viewContext, "Please Check Your Connection and Try Again", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Any amount at or below zero hides the row, negatives included: 0.0 hides it, 12.5 shows it.
     */
    private fun hideViewIfRequired(amount: Double, view: View) {
        if(amount <= 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}
