/*
 * Shows the current shift's item sales grouped by category. On creation it fills the shift and
 * terminal header from AppData, then fetches category-wise sales with the stored API token through
 * HelperClass and shows them either in a vertical list or in an empty state. The fetched list is
 * kept in a field that also gates the options menu, so the print action appears only after a
 * non-empty response, and it hands that same list to a print bottom sheet. A shift-end receiver is
 * registered only while the activity is resumed.
 */
package com.syvinor.restaurants.activities

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvinor.restaurants.R
import com.syvinor.restaurants.adapters.SalesSummaryCategoryAdapter
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager
import com.syvinor.restaurants.customWidget.PrintItemWiseSalesReportBottomSheet
import com.syvinor.restaurants.databinding.ActivityAcitivityItemWiseSalesBinding
import com.syvinor.restaurants.models.Responses.CategoryWiseItemSaleListItem
import com.syvinor.restaurants.models.Responses.ResponseCategoryWiseItemSales
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.DateTimeUtils
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.Utils
import es.dmoral.toasty.Toasty

class ActivityItemWiseSales : AppCompatActivity() {
    /**
     * Holds this activity for callbacks and adapters; it is the same object later cast to
     * FragmentActivity to show the print sheet, which works because AppCompatActivity extends
     * FragmentActivity.
     */
    private val context:Context = this
    private lateinit var  binding: ActivityAcitivityItemWiseSalesBinding
    private lateinit var  shiftEndReceiverManager:ShiftEndReceiverManager
    /**
     * Set only by bindDataToView on a non-empty response; until then any read throws, and
     * onCreateOptionsMenu relies on catching that so no menu is inflated.
     */
    private lateinit var  categoryWiseItemSaleList:List<CategoryWiseItemSaleListItem>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.handleOrientation(context)
        binding = ActivityAcitivityItemWiseSalesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Must be obtained here in onCreate, because onResume registers through it.
        shiftEndReceiverManager = ShiftEndReceiverManager.getInstance()
        init()
    }
    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the receiver is active only while this screen
        // is in the foreground.
        shiftEndReceiverManager.registerShiftEndReceiver(this)
    }
    override fun onPause() {
        super.onPause()
        shiftEndReceiverManager.unregisterShiftEndReceiver(this)
    }
    private fun init() {
        val apiToken = SharedPrefUtil.getInstance().getApiToken(this)
        // The header is filled synchronously from AppData before the sales request is sent.
        setShiftData()
        // The result arrives in onSuccess or onFailure; a failure only shows a toast and leaves
        // the list, empty state and menu as they were.
        HelperClass.getInstance().getCategoryWiseSales(context,
            apiToken, object : HelperClass.ResponseListener<ResponseCategoryWiseItemSales> {
                override fun onSuccess(response: ResponseCategoryWiseItemSales?) {
                    bindDataToView(response)
                }

                override fun onFailure(error: String) {
                    Toasty.error(
                        context,
                        error
                    ).show()
                }
            })
        // Long press on the toolbar forces a logout
        binding.toolbar.setOnLongClickListener {
            HelperClass.getInstance().forceLogout(context)
            // Returning false reports the long click as not consumed.
            false
        }
    }

    private fun setShiftData(){
        // The header is hidden when any of shift, terminal or sale date is missing, and hidden
        // again below when either title is blank.
        if (AppData.getInstance().currentShift == null || AppData.getInstance().currentTerminal == null || AppData.getInstance().currentShiftSaleDate.isNullOrEmpty()) {
            binding.containerShiftData.visibility = GONE
        } else {
            val shiftName = AppData.getInstance().currentShift.title
            val terminalName = AppData.getInstance().currentTerminal.title
            if (shiftName.isNullOrEmpty() || terminalName.isNullOrEmpty()) {
                binding.containerShiftData.visibility = GONE
            } else {
                binding.containerShiftData.visibility = VISIBLE
                // For example, shift "Lunch" and terminal "T2" are shown as "Lunch : T2".
                binding.tvShiftTerminalName.text =
                    String.format("%s : %s", shiftName, terminalName)
                // The stored sale date is in yyyy-MM-dd form and is displayed as dd/MM/yyyy.
                binding.tvSaleDate.text = DateTimeUtils.convertDateToFormat(
                    AppData.getInstance().currentShiftSaleDate,
                    "yyyy-MM-dd", "dd/MM/yyyy"
                )
            }
        }
    }

    private fun bindDataToView(response: ResponseCategoryWiseItemSales?) {
        // A null response changes nothing on screen, and the empty state is not shown.
        if(response != null){
            if(response.categoryWiseItemSaleList.isNotEmpty()){
                hideEmptyState()
                categoryWiseItemSaleList = response.categoryWiseItemSaleList
                // The list field is now set, so rebuilding the menu lets onCreateOptionsMenu
                // inflate the print action.
                invalidateOptionsMenu()
                val salesSummaryCategoryAdapter =
                    SalesSummaryCategoryAdapter(context, categoryWiseItemSaleList)
                binding.rvCategoryList.adapter = salesSummaryCategoryAdapter
                binding.rvCategoryList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }else{
                showEmptyState()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater: MenuInflater = menuInflater
        try {
            // Before the first non-empty load this read throws
            // UninitializedPropertyAccessException; the catch swallows it and the menu stays
            // empty.
            if(categoryWiseItemSaleList.isNotEmpty()){
                menuInflater.inflate(R.menu.menu_itemwise_sales, menu)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                super.onBackPressed()
            }
            R.id.print_item_wise_sales -> {
                val printItemWiseSalesReportBottomSheet =
                    PrintItemWiseSalesReportBottomSheet(context,categoryWiseItemSaleList)
                printItemWiseSalesReportBottomSheet.show(
                    (context as FragmentActivity).supportFragmentManager,
                    printItemWiseSalesReportBottomSheet.tag
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showEmptyState(){
        binding.containerItemWiseSalesEmptyState.visibility = VISIBLE
        binding.rvCategoryList.visibility = GONE
    }

    private fun hideEmptyState(){
        binding.containerItemWiseSalesEmptyState.visibility = GONE
        binding.rvCategoryList.visibility = VISIBLE
    }

}
