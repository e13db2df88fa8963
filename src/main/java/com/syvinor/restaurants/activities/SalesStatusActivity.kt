/*
 * Shows the sales status for the current shift. On creation it reads the API token and fills the
 * shift and terminal header from shared app state. It then requests the sales summary; the
 * response fills the totals, per-service counts and collection list, and is also kept for
 * printing. The print icon opens a bottom sheet built from that kept report, so it can only
 * succeed after a summary has loaded. The shift-end receiver is registered while the screen is
 * resumed and unregistered on pause.
 */
package com.syvinor.restaurants.activities

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvinor.restaurants.adapters.CollectionSummaryAdapter
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager
import com.syvinor.restaurants.customWidget.PrintSalesReportBottomSheet
import com.syvinor.restaurants.databinding.ActivitySalesStatusBinding
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.DateTimeUtils
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.Utils

import es.dmoral.toasty.Toasty

class SalesStatusActivity : AppCompatActivity() {
    private val context: Context = this
    /**
     * Assigned only in onSuccess, and only after binding succeeds. Until then, reading it throws
     * UninitializedPropertyAccessException, which the print click handler catches.
     */
    private lateinit var salesStatusReport:ResponseSalesStatus
    private lateinit var binding:ActivitySalesStatusBinding
    private var printSalesReportBottomSheet:PrintSalesReportBottomSheet? = null
    private lateinit var shiftEndReceiverManager: ShiftEndReceiverManager
    private val activity:SalesStatusActivity = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.handleOrientation(context)
        // Obtained here so it exists before onResume registers this activity with it.
        shiftEndReceiverManager = ShiftEndReceiverManager.getInstance()
        binding = ActivitySalesStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        init()
    }
    override fun onResume() {
        super.onResume()
        shiftEndReceiverManager.registerShiftEndReceiver(this)
    }

    override fun onPause() {
        super.onPause()
        shiftEndReceiverManager.unregisterShiftEndReceiver(this)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts as back, and the call still falls through to the superclass
        // result.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun init() {
        val tocken = SharedPrefUtil.getInstance().getApiToken(context)

        // The header comes from cached state, so it is filled before the network request and does
        // not wait for it.
        setShiftData()

        getCompleteSalesReport(tocken)

        binding.ivPrintSalesReport.setOnClickListener {
            try {
                // Constructing the sheet reads salesStatusReport. If no summary has loaded, this
                // throws, and the first catch shows the connection message.
                printSalesReportBottomSheet = PrintSalesReportBottomSheet(context,salesStatusReport)
                printSalesReportBottomSheet!!.show(activity.supportFragmentManager,printSalesReportBottomSheet!!.tag)
            }catch (e :UninitializedPropertyAccessException){
                Toasty.error(
                    context,
                    "Please Check Your Connection and Try Again",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }catch (e : Exception){
                Toasty.error(
                    context,
                    "Please Try Again",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // A long press on the toolbar forces a logout. Returning false leaves the long click
        // unconsumed.
        binding.toolbar.setOnLongClickListener{
            HelperClass.getInstance().forceLogout(context)
            return@setOnLongClickListener false
        }
    }

    private fun setShiftData() {
        // The header needs a shift, a terminal and a non-empty sale date. If any is missing, the
        // whole container is hidden.
        if (AppData.getInstance().currentShift != null && AppData.getInstance().currentTerminal != null && !AppData.getInstance().currentShiftSaleDate.isNullOrEmpty()) {
            binding.containerShiftData.visibility = View.VISIBLE
            val shiftTitle = AppData.getInstance().currentShift.title
            val terminalTitle = AppData.getInstance().currentTerminal.title
            // Even with shift and terminal present, an empty title on either one hides the header.
            if (!shiftTitle.isNullOrEmpty() && !terminalTitle.isNullOrEmpty()) {
                binding.containerShiftData.visibility = View.VISIBLE
                binding.tvShiftTerminalName.text = String.format("%s : %s", shiftTitle, terminalTitle)
                // The stored sale date uses the yyyy-MM-dd pattern and is shown as dd/MM/yyyy, so
                // its year, month and day order is reversed for display.
                binding.tvSaleDate.text = DateTimeUtils.convertDateToFormat(
                    AppData.getInstance().currentShiftSaleDate,
                    "yyyy-MM-dd",
                    "dd/MM/yyyy"
                )
            } else {
                binding.containerShiftData.visibility = View.GONE
            }
        } else {
            binding.containerShiftData.visibility = View.GONE
        }
    }

    private fun bindSalesSummaryToView(response: ResponseSalesStatus) {
        binding.tvTotalAmt.text = response.totalCollectionFormatted
        binding.tvNetSalesAmt.text = response.netSalesFormatted
        binding.tvServiceChargeAmt.text = response.totalServiceChargeFormatted
        binding.tvSalesTaxAmt.text = response.totalSalesTaxFormatted
        binding.tvCustomerFeeAmt.text = response.totalCustomerFeeFormatted
        binding.tvDeliveryChargeAmt.text = response.totalDeliveryChargeFormatted
        binding.tvSalesTaxTitle.text = response.salesTaxTitle
        // When the formatted duty is null, the label keeps whatever text the layout gave it.
        if (response.totalSupplementaryDutyFormatted != null) {
            binding.tvSupplementaryDuty.text = response.totalSupplementaryDutyFormatted
        }

        // Hide view if required
        hideViewIfRequired(response.totalServiceCharge, binding.containerServiceCharge)
        // Each container is hidden when its raw amount is not positive, independent of the
        // formatted text set above.
        hideViewIfRequired(response.totalSalesTax, binding.containerSalesTax)
        hideViewIfRequired(response.totalCustomerFee, binding.containerCustomerFee)
        hideViewIfRequired(response.totalDeliveryCharge, binding.containerDeliveryCharge)
        hideViewIfRequired(response.totalSupplementaryDuty, binding.containerSupplementaryDuty)

        // Service 1
        binding.tvService1.text = response.services[0].serviceName
        // The services list is read by fixed indexes 0 to 3 here and below. Fewer than four
        // entries throws IndexOutOfBoundsException, which onSuccess catches, and salesStatusReport
        // then stays unset.
        binding.tvDineIntCount.text = response.services[0].completedOrders.toString()

        // Service 2
        binding.tvService2.text = response.services[1].serviceName
        binding.tvTakeawayCount.text = response.services[1].completedOrders.toString()

        // Service 3
        binding.tvService3.text = response.services[2].serviceName
        binding.tvDeliveryCount.text = response.services[2].completedOrders.toString()

        // Service 4
        binding.tvService4.text = response.services[3].serviceName
        binding.tvFoodServiceCount.text = response.services[3].completedOrders.toString()

        // An empty collection summary hides its section. Otherwise a new adapter and vertical
        // layout manager are set each time a summary binds.
        if(response.collectionSummary.size >0){
            binding.containerCollectionSummary.visibility = View.VISIBLE
            val adapter = CollectionSummaryAdapter(context,response.collectionSummary)
            binding.rvCollectionSummary.adapter = adapter
            binding.rvCollectionSummary.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        }else{
            binding.containerCollectionSummary.visibility = View.GONE
        }
    }
    /**
     * Gets the sales summary from the server.
     *
     * @param token The token used for authentication.
     */
    private fun getSalesSummary(token: String) {
        // The result arrives through the listener. On failure, the error text is shown as a toast
        // and the screen is left unchanged.
        HelperClass.getInstance().getSalesStatus(context, token, object :
            HelperClass.ResponseListener<ResponseSalesStatus> {
            override fun onFailure(error: String) {
                Toasty.error(context, error).show()
            }

            override fun onSuccess(response: ResponseSalesStatus?) {
                // A null response does nothing, so neither the views nor the kept report change.
                if (response != null) {
                    try {
                        // Binding runs before the assignment, so the report is kept only when
                        // every view was filled without an exception.
                        bindSalesSummaryToView(response)
                        salesStatusReport = response
                    }
                    catch (e : Exception){
                        Toasty.error(context,"Please Try Again",Toast.LENGTH_SHORT).show()
                    }
                }
            }

        })
    }
    private fun getCompleteSalesReport(token: String) {
        // Currently the only request made; it delegates straight to getSalesSummary.
        getSalesSummary(token)
    }
    private fun hideViewIfRequired(amount: Double, view: View) {
        // Zero or negative amounts hide the row. For example, 0.0 makes it GONE, while 2.5 makes
        // it VISIBLE.
        if (amount <= 0.0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

}
