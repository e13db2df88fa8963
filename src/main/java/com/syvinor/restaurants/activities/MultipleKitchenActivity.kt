/*
 * Lists each kitchen with its assigned printer, loaded from SharedPrefUtil, or shows a no-printer
 * state when that list is empty. When a printer-selection result comes back under request code 18
 * with a row position, the device name and address are wrapped in a Printer and assigned to that
 * kitchen. The row is then refreshed, and the whole kitchen list is written back to shared
 * preferences.
 */
package com.syvinor.restaurants.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvinor.restaurants.adapters.KitchenListAdapter
import com.syvinor.restaurants.databinding.ActivityMultipleKitchenBinding
import com.syvinor.restaurants.models.LoginResponseData
import com.syvinor.restaurants.models.Others.Printer
import com.syvinor.restaurants.utils.SharedPrefUtil

class MultipleKitchenActivity : AppCompatActivity() {
    private val context:Context = this
    private lateinit var  binding: ActivityMultipleKitchenBinding
    private lateinit var kitchenList: List<LoginResponseData.Kitchen>
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private  val getPrinterRequestCode = 18
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultipleKitchenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        // This same list is the one modified and saved again in onActivityResult.
        kitchenList = SharedPrefUtil.getInstance().getKitchenWisePrinterList(context)
        if(kitchenList.isEmpty()){
            showEmptyState()
        }else{
            showDataState()
            binding.rvKitchenList.adapter = KitchenListAdapter(context,kitchenList)
            binding.rvKitchenList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun showDataState() {
        binding.containerDataState.visibility = VISIBLE
        binding.containerNoPrinterState.visibility = GONE
    }

    private fun showEmptyState() {
        binding.containerDataState.visibility = GONE
        binding.containerNoPrinterState.visibility = VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                getPrinterRequestCode -> {
                    if (data != null) {
                        // -1 is the default when the extra is absent, and such results are
                        // ignored; any other value is used directly as an index into kitchenList.
                        val position = data.getIntExtra("position", -1)
                        if (position != -1) {
                            val deviceName = data.getStringExtra("deviceName")
                            val deviceAddressStr = data.getStringExtra("deviceAddress")
                            val device = Printer(deviceAddressStr,deviceName)
                            // The kitchen entry is changed in place, then only that row is redrawn
                            // and the full list is saved, so the assignment is there on the next
                            // load in initView.
                            kitchenList[position].printer = device
                            binding.rvKitchenList.adapter?.notifyItemChanged(position)
                            SharedPrefUtil.getInstance()
                                .setKitchenWisePrinterList(context,kitchenList)
                        }
                    }
                }
            }
        }
    }
}
