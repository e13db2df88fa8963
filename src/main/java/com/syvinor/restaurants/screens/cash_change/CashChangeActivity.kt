/*
 * Handles cash payment for the current cart. The cashier enters the cash received with digit
 * buttons, suggestion chips or the clear key, and a text watcher works out the change against the
 * amount owed, which an observer then shows. On Done, both amounts are written back to the shared
 * cart. The screen then either prints a customer receipt and returns to the main screen, or opens
 * the order-close screen with both amounts as extras. The shift-end receiver is registered only
 * while the screen is resumed.
 */
package com.syvinor.restaurants.screens.cash_change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.syvinor.restaurants.R
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager
import com.syvinor.restaurants.databinding.ActivityCashChangeBinding
import com.syvinor.restaurants.receipt.PrintHelper
import com.syvinor.restaurants.receipt.ReceiptBuilder
import com.syvinor.restaurants.screens.order_close_success.OrderCloseSuccessActivity
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.SimpleTextWatcher
import com.syvinor.restaurants.utils.Utils
import com.syvinor.restaurants.utils.toPrettyDouble
import kotlin.math.ceil

class CashChangeActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivityCashChangeBinding.inflate(layoutInflater)
    }

    /**
     * Appends the tapped button's label to the field, so the text watcher runs again and
     * recomputes the change.
     */
    private val digitListener by lazy {
        View.OnClickListener { v ->
            binding.etCashReceived.text = binding.etCashReceived.text?.append((v as TextView).text)
        }
    }

    // managers
    private var backButtonPressedCount = 0
    private lateinit var shiftEndReceiverManager: ShiftEndReceiverManager

    private var cashReceived = MutableLiveData(0.0)
    private var cashChange = MutableLiveData(0.0)
    private val context: Context = this

    /**
     * Read once at construction from userNetPayable; initialize may replace it before anything
     * uses it.
     */
    private var netReceivable = AppData.cart.items.userNetPayable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        shiftEndReceiverManager = ShiftEndReceiverManager.getInstance()

        initialize()

        supportActionBar?.hide()
    }

    /**
     * Registering here and unregistering in onPause keeps each registration paired with one
     * removal.
     */
    override fun onResume() {
        super.onResume()
        Utils.handleOrientation(context)
        shiftEndReceiverManager.registerShiftEndReceiver(context)
    }

    override fun onPause() {
        super.onPause()
        shiftEndReceiverManager.unregisterShiftEndReceiver(context)
    }

    // add listeners here
    private fun initialize() {

        // A positive remainingAmount takes precedence; zero or a negative value keeps
        // userNetPayable.
        if (AppData.cart.items.remainingAmount > 0) {
            netReceivable = AppData.cart.items.remainingAmount
        }

        listOf(
            binding.btn0,
            binding.btn1,
            binding.btn2,
            binding.btn3,
            binding.btn4,
            binding.btn5,
            binding.btn6,
            binding.btn7,
            binding.btn8,
            binding.btn9
        ).forEach {
            it.setOnClickListener(
                digitListener
            )
        }

        // Removes the last character; on an empty field substring(0, -1) throws and the empty
        // catch ignores it, so the button does nothing.
        binding.btnClear.setOnClickListener {
            try {
                binding.etCashReceived.setText(
                    binding.etCashReceived.text.toString().substring(
                        startIndex = 0,
                        endIndex = binding.etCashReceived.text.toString().length - 1
                    )
                )
            } catch (_: Exception) {
            }
        }

        // If any !! throws, isChangeProvided is set to false. It is true only when both amounts
        // are positive, so an exact payment (change 0) leaves it false.
        binding.btnDone.setOnClickListener {
            try {
                AppData.cart.items.cashReceived = cashReceived.value!!
                AppData.cart.items.customerChange = cashChange.value!!
                AppData.cart.items.isChangeProvided = cashReceived.value!! > 0 && cashChange.value!! > 0
            } catch (e: Exception) {
                AppData.cart.items.isChangeProvided = false
            }

            // here we need to print the receipt
            if (SharedPrefUtil.getInstance().isAutoPrintReceiptEnabled(context)) {
                Utils.getInstance().handleReceiptPrinting(context) { printSetup ->
                    val customerReceipt = ReceiptBuilder.getInstance()!!
                        .getCustomerReceipt(context, AppData.cart, printSetup, false)
                    // The print callback goes to the main screen, so this path never opens the
                    // order-close screen.
                    PrintHelper(context).handlePrinting(8, customerReceipt) {
                        moveToMainActivity()
                    }
                }
            } else {
                moveToOrderCloseActionActivity()
            }
        }

        binding.etCashReceived.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text counts as 0.0.
                val enteredCash = try {
                    s.toString().toDouble()
                } catch (e: NumberFormatException) {
                    0.0
                }
                // With 730 owed, entering 1000 gives 270 change, and entering 500 gives -230,
                // which is shown as 0. The received amount is set at once, but the change is
                // posted and reaches the observer later on the main thread.
                val change = enteredCash - netReceivable
                cashReceived.value = enteredCash
                if (change >= 0) {
                    cashChange.postValue(change)
                } else {
                    cashChange.postValue(0.0)
                }
            }
        })

        binding.tvReceiveable.text = "${AppData.shopCurrency} ${netReceivable.toPrettyDouble()}"
        cashChange.observe(this) {
            binding.tvChange.text = "${AppData.shopCurrency} ${it.toPrettyDouble()}"
        }

        // Rounds the amount owed up to the next multiple of 100, 500 and 1000. 730 gives 800, 1000
        // and 1000, and distinct leaves two chips. No chips appear when nothing is owed.
        if (netReceivable > 0) {
            listOf(100, 500, 1000).map {
                ceil(netReceivable / it) * it
            }.distinct().forEach {
                binding.containerChipHolder.addView(getInflatedChip(AppData.shopCurrency, it))
            }
        }
    }

    /**
     * Tapping a chip replaces the field's text, which runs the watcher with that amount.
     */
    private fun getInflatedChip(currency: String, num: Double): TextView {
        return (layoutInflater.inflate(R.layout.chip_cash_received_suggestion, null) as TextView).apply {
            text = "$currency ${num.toPrettyDouble()}"
            setOnClickListener {
                binding.etCashReceived.setText(Utils.getInstance().prettyDouble(num).toString())
            }
        }
    }

    private fun moveToMainActivity() {
        // These flags clear the task, so neither this screen nor earlier ones stay on the back
        // stack.
        startActivity(Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    private fun moveToOrderCloseActionActivity() {
        startActivity(Intent(this, OrderCloseSuccessActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Passes both amounts as Double extras under the companion keys.
            putExtra(CASH_RECEIVED, cashReceived.value)
            putExtra(CUSTOMER_CHANGE, cashChange.value)
        })
    }

    /**
     * Empty, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    companion object {
        val CASH_RECEIVED = "CASH_RECEIVED"
        /**
         * The value of this key is "CUSTOMER_DUE", so code that reads the extra must use this
         * constant rather than its name.
         */
        val CUSTOMER_CHANGE = "CUSTOMER_DUE"
    }

}
