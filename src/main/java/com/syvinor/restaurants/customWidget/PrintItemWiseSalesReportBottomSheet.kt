/*
 * A bottom sheet that prints the category-wise item sales list given to its secondary constructor.
 * The print button picks a path from the text-only preference. One path sends the raw list to
 * PrintHelper.handleItemWiseSalesReportPrinting. The other builds a receipt with ReceiptBuilder
 * and passes it to PrintHelper.handlePrinting. Either way the sheet then closes. In landscape mode
 * the sheet opens fully expanded.
 */
package com.syvinor.restaurants.customWidget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.restaurants.R
import com.syvinor.restaurants.databinding.LayoutPrintItemwiseSalesBottomsheetBinding
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem
import com.syvinor.restaurants.receipt.PrintHelper
import com.syvinor.restaurants.receipt.ReceiptBuilder
import com.syvinor.restaurants.utils.SharedPrefUtil

class PrintItemWiseSalesReportBottomSheet() : BottomSheetDialogFragment() {
    lateinit var viewContext: Context
    lateinit var categoryWiseItemSalesList: List<CategoryWiseItemSaleListItem>

    /**
     * Only this constructor sets both lateinit fields. A sheet made with the no-argument
     * constructor would throw when either field is read.
     */
    constructor(viewContext: Context, categoryWiseItemSalesList: List<CategoryWiseItemSaleListItem>) : this() {
        this.viewContext = viewContext
        this.categoryWiseItemSalesList = categoryWiseItemSalesList
    }

    private lateinit var binding: LayoutPrintItemwiseSalesBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutPrintItemwiseSalesBottomsheetBinding.inflate(layoutInflater)

        return binding.root.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because binding is only set once onCreateView has run.
        initListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The landscape preference is read on each dialog creation, and only landscape mode
        // changes the sheet's behaviour.
        return if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            // The expanded state is applied each time the dialog shows, so the whole sheet is
            // visible instead of its peek height.
            dialog.setOnShowListener {
                val view =
                    (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(view)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            dialog
        } else {
            super.onCreateDialog(savedInstanceState)
        }

    }

    private fun initListeners(){
        binding.btnPrintItemwiseSales.setOnClickListener {
            // The text-only preference decides whether the list goes to the printer directly or is
            // first turned into a built receipt.
            if (SharedPrefUtil.getInstance().getTextOnlyPrintPreference(viewContext)){
                PrintHelper(viewContext)
                    .handleItemWiseSalesReportPrinting(
                        5,
                        categoryWiseItemSalesList,
                        null
                    )
            }else{
                // If getInstance() returns null, salesReport is null and handlePrinting receives
                // null.
                val salesReport = ReceiptBuilder.getInstance()?.getItemWiseSalesReport(
                    viewContext, categoryWiseItemSalesList)
                PrintHelper(viewContext)
                    .handlePrinting(5, salesReport, null)
            }
            // The sheet closes right after printing is started, on either path.
            dismiss()
        }
    }
}
