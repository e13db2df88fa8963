/*
 * Runs the screen shown after an order is paid, where staff pick what to do with the receipt
 * (print, email, share as a downloaded file, or none) before going back to MainActivity.
 * initialize reads the intent extras to show the cash, charge and change amounts. It then shows
 * either the receipt actions or a plain Done button, depending on the shop's pay-first setting or
 * a completed online payment, and wires every button. The chosen action is held in
 * selectionAction, set from the adapter's click callback and read by handleOrderDone. Sharing goes
 * through DownloadManager: downloadReceipt keeps the request id, the registered receiver matches
 * it on completion, and onFileDownloaded hands the file to a share chooser through the
 * FileProvider. All order data is read from the shared AppData.cart.
 */
package com.syvinor.restaurants.screens.order_close_success

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvinor.restaurants.R
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager
import com.syvinor.restaurants.databinding.ActivityOrderCloseSuccessBinding
import com.syvinor.restaurants.models.Cart
import com.syvinor.restaurants.models.Dish
import com.syvinor.restaurants.models.Order
import com.syvinor.restaurants.models.ShopPromotion
import com.syvinor.restaurants.network.ApiController
import com.syvinor.restaurants.receipt.PrintHelper
import com.syvinor.restaurants.retrofit.ApiClient
import com.syvinor.restaurants.screens.cash_change.CashChangeActivity
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.Utils
import com.syvinor.restaurants.utils.toPrettyDouble
import es.dmoral.toasty.Toasty
import java.io.File
import java.net.URLConnection

class OrderCloseSuccessActivity : AppCompatActivity(), CompletedOrderActionListAdapter.ActionClickListener {
  private val binding by lazy { ActivityOrderCloseSuccessBinding.inflate(layoutInflater) }
  private val progressDialog by lazy { ProgressDialog(this) }

  private lateinit var adapter: CompletedOrderActionListAdapter

  private var lastClickedOrder: Order? = null
  private lateinit var onDownloadComplete: BroadcastReceiver
  /**
   * Id returned by DownloadManager.enqueue; the completion receiver compares each broadcast
   * against it so only this screen's receipt download leads to sharing.
   */
  private var downloadRequestID: Long = 0
  private val FILE_PROVIDER_AUTHORITY = "com.syvinor.restaurants.fileprovider"
  /**
   * These ids match the actionId of the CompletedOrderAction entries built in initialize and are
   * the cases checked in handleOrderDone.
   */
  private val PRINT_RECEIPT = 0x01
  private val EMAIL_RECEIPT = 0x02
  private val SHARE_RECEIPT = 0x03
  private val NO_RECEIPT = 0x04
  /**
   * Starts at -1, which no case in handleOrderDone matches, so Done with no selection just moves
   * to MainActivity.
   */
  private val selectionAction = MutableLiveData<Int>(-1)
  private lateinit var shiftEndReceiverManager: ShiftEndReceiverManager
  private val shopTitle by lazy {
    SharedPrefUtil.getInstance().getShopName(this)
  }

  /**
   * Filled from the intent extras in handleIntent; both stay 0.0 when the screen is opened without
   * extras.
   */
  var cashReceived = 0.0
  var customerChange = 0.0

  lateinit var context: Context
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    shiftEndReceiverManager = ShiftEndReceiverManager.getInstance()
    Utils.handleOrientation(this)
    setContentView(binding.root)

    context = this
    initialize()
  }

  override fun onResume() {
    super.onResume()
    Utils.handleOrientation(context)
    // The shift-end receiver is registered only while the screen is in the foreground and released
    // again in onPause.
    shiftEndReceiverManager.registerShiftEndReceiver(this)
  }

  override fun onPause() {
    super.onPause()
    shiftEndReceiverManager.unregisterShiftEndReceiver(this)
  }

  private fun initialize() {
    handleIntent()

    onDownloadComplete = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // The dialog is hidden for any completed download, but only a broadcast whose id equals
        // downloadRequestID goes on to share the file.
        hideProgressDialog()
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (id == downloadRequestID) {
          onFileDownloaded(lastClickedOrder)
        }
      }
    }

    // Registered here, before any download can be enqueued, so the completion broadcast for a
    // later downloadReceipt call is not missed.
    registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

    // Both flags must be true; an online order whose payment has not completed takes the
    // Done-button branch unless the shop is pay-first.
    val paidByOnline = AppData.cart.items.isOnlineOrder
          && AppData.cart.items.isOnlinePaymentCompleted


    if (Utils.getInstance().isShopPayFirst(context) || paidByOnline) {
      binding.btnDone.visibility = View.GONE
      binding.containerCloseOrderActions.visibility = View.VISIBLE
      // Print is preselected on this branch, so tapping Done without picking anything prints the
      // receipt.
      selectionAction.postValue(PRINT_RECEIPT)

      // handle kitchen setting

      handleKitchenSetting(AppData.cart)
    } else {
      binding.btnDone.visibility = View.VISIBLE
      binding.containerCloseOrderActions.visibility = View.GONE
      // With only the Done button visible, NO_RECEIPT makes handleOrderDone go straight to
      // MainActivity.
      selectionAction.postValue(NO_RECEIPT)
    }

    val paymentTitle = Utils.getPaymentTitle(AppData.cart.items.transactionList)
    val currency = AppData.shopCurrency
    val formatted = "$currency ${AppData.cart.items.userNetPayable.toPrettyDouble()}"
    binding.tvTotal.text = formatted

    // The paid-by row is hidden when no payment title can be built from the cart's transactions.
    if (paymentTitle.isNullOrEmpty()) {
      binding.containerPaidBy.visibility = View.GONE
    }
    else {
      binding.containerPaidBy.visibility = View.VISIBLE
      binding.tvPaidBy.text = paymentTitle
    }
    val actions = listOf(
      CompletedOrderAction(PRINT_RECEIPT, "Print Receipt"),
      CompletedOrderAction(EMAIL_RECEIPT, "Email Receipt"),
      CompletedOrderAction(SHARE_RECEIPT, "Share Receipt"),
      CompletedOrderAction(NO_RECEIPT, "No Receipt"),
    )

    adapter = CompletedOrderActionListAdapter(this, actions, this, paidByOnline)
    binding.rvOrderCompleteActions.adapter = adapter
    binding.rvOrderCompleteActions.layoutManager = LinearLayoutManager(this)

    // The email field is shown only while Email Receipt is the current selection, so
    // handleEmailReceiptSelected always reads a field the user could see.
    selectionAction.observe(this) {
      if (selectionAction.value != EMAIL_RECEIPT) {
        binding.tilEmail.visibility = View.GONE
      } else {
        binding.tilEmail.visibility = View.VISIBLE
      }
    }

    binding.btnOrderDone.setOnClickListener {
      handleOrderDone()
    }

    binding.btnCloseOrder.setOnClickListener {
      val orderId = AppData.cart.items.temporaryOrderId
      HelperClass.getInstance().completeOrder(context, orderId, CompleteOrderResponseListener(this))
    }

    binding.btnSendKitchen.setOnClickListener {
      val apiToken = SharedPrefUtil.getInstance().getApiToken(context)
      val orderId = AppData.cart.items.temporaryOrderId

      HelperClass.getInstance().sendToKitchen(apiToken, orderId, SendKitchenResponseListener(this))
    }

    binding.btnKitchenPrint.setOnClickListener {
      Utils.getInstance().handleKitchenLog(context, AppData.cart, null)
    }

    // handle done button click

    binding.btnDone.setOnClickListener {
      handleOrderDone()
    }
  }

  fun handleOrderDone() {
    // Stays true unless a branch needs the screen kept open: an invalid email keeps it for
    // correction, and sharing leaves navigation to shareFile.
    var moveToMain = true

    when(selectionAction.value) {
      NO_RECEIPT -> {
        // do nothing
      }
      EMAIL_RECEIPT -> {
        moveToMain = handleEmailReceiptSelected()
      }
      SHARE_RECEIPT -> {
        moveToMain = false
        handleDownloadReceiptClick(AppData.cart.items)
      }
      PRINT_RECEIPT -> {
        handlePrintReceiptSelected()
      }
    }

    if (moveToMain) {
      moveToMainActivity()
    }
  }

  private fun handleDownloadReceiptClick(order: Order) {
    // Stored so the download receiver can rebuild the same file path once the download finishes.
    lastClickedOrder = order
    val file = File(
      getExternalFilesDir(""),
      getString(R.string.receipt_download_location, shopTitle, order.orderNo)
    )

    // Uses the path shared with downloadReceipt, so a receipt already downloaded for this order is
    // shared again without a new download.
    if (file.exists()) {
      shareFile(file, order.orderNo)
    } else {
      downloadReceipt(order)
    }
  }

  private fun shareFile(
    file: File,
    orderNo: String?
  ) {
    // The FileProvider content URI plus FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
    // the file without access to this app's storage.
    val uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, file)

    val intent = Intent(Intent.ACTION_SEND).apply {
      type = URLConnection.guessContentTypeFromName(file.name)
      putExtra(Intent.EXTRA_STREAM, uri)
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    val subject = String.format("Customer Receipt - Order No: %s", orderNo)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // MainActivity is started first so the chooser opens on top of it, and finishing the share
    // returns to the main screen.
    moveToMainActivity()
    startActivity(Intent.createChooser(intent, "Share Receipt"))
  }

  private fun downloadReceipt(order: Order) {
    showProgressDialog()
    val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
    // Built as API_URL followed by "download-invoice/" and the order id; for example, order id 42
    // gives API_URL + "download-invoice/42".
    val uri = Uri.parse(
      String.format("%s%s/%s", ApiClient.API_URL, "download-invoice", order.orderId)
    )

    val request = DownloadManager.Request(uri).apply {
      val fileName = String.format("%s.pdf", order.orderNo)
      setTitle(fileName)
      setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
      // The destination uses the same string resource as handleDownloadReceiptClick and
      // onFileDownloaded, so all three refer to one file.
      setDestinationInExternalFilesDir(
        this@OrderCloseSuccessActivity,
        "",
        getString(R.string.receipt_download_location, shopTitle, order.orderNo)
      )
    }

    downloadRequestID = downloadManager.enqueue(request)
  }

  private fun showProgressDialog() {
    progressDialog.apply {
      setTitle("Generating Receipt")
      setMessage("Please wait...")
      show()
    }
  }

  fun hideProgressDialog() {
    progressDialog?.apply {
      dismiss()
    }
  }

  /**
   * Rebuilds the path from the order number; if the file is not there, nothing is shared and the
   * screen stays open.
   */
  fun onFileDownloaded(order: Order?) {
    val file = File(
      getExternalFilesDir(""),
      getString(R.string.receipt_download_location, shopTitle, order?.orderNo)
    )

    if (file.exists()) {
      shareFile(file, order?.orderNo)
    }
  }


  private fun handleEmailReceiptSelected(): Boolean {
    val emailText = binding.etEmail.text
    // A null field gives a null trim result, whose toString is the text "null", and that text is
    // what the validator then checks.
    val email = emailText?.trim().toString()
    return if (validateEmail(email)) {
      binding.tilEmail.error = null
      sendReceiptViaEmail(email)
      true
    } else {
      binding.tilEmail.error = "Invalid Email"
      false
    }
  }

  private fun handlePrintReceiptSelected() {
    // Free promotion dishes are added to the order items so they appear on the receipt
    for (promo: ShopPromotion in AppData.cart.items.shopPromotion) {
      if (promo.freeDish != null) {
        for (freeDish in promo.freeDish) {
          // Each free dish is copied into a new Dish and appended to the cart's order items;
          // details is copied only when present.
          val dish: Dish
          if (freeDish != null) {
            dish = Dish()
            dish.title = freeDish.title
            dish.addonCount = freeDish.addonCount
            dish.dishId = freeDish.dishId
            dish.isFreeDish = freeDish.isFreeDish
            dish.customerNote = freeDish.customerNote
            dish.quantity = freeDish.quantity
            if (freeDish.details != null) {
              dish.details = freeDish.details
            }
            AppData.cart.items.orderItemList.add(dish)
          }
        }
      }
    }

    // Printing runs after the free dishes are added, so the printed receipt includes them.
    val printHelper = PrintHelper(context)
    printHelper.printBillOrReceipt(context, AppData.cart, false, null)
  }

  private fun sendReceiptViaEmail(email: String) {
    val apiToken = SharedPrefUtil.getInstance().getApiToken(this)
    // The callbacks use applicationContext, so the toasts still show after this screen has been
    // replaced by MainActivity.
    ApiController.getInstance().emailReceipt(apiToken, AppData.cart.items.orderId, email, object : ApiController.EmailReceiptListener {
      override fun onSuccess() {
        Toasty.success(applicationContext, "Email sent to customer", Toast.LENGTH_SHORT).show()
      }

      override fun onFailure(error: String?) {
        Toasty.error(applicationContext, "Failed to send email", Toast.LENGTH_SHORT).show()
      }
    })
  }

  override fun onActionClick(action: CompletedOrderAction) {
    // postValue applies the value on the main thread later, so selectionAction.value can lag
    // briefly behind the tap.
    selectionAction.postValue(action.actionId)
  }

  private fun handleKitchenSetting(cart: Cart) {
    // A kotType of 1 shows the button that sends the order to the kitchen through the API; any
    // other value shows the local kitchen-print button.
    if (cart.items.shop.salesSettings.kotType == 1) {
      binding.btnSendKitchen.visibility = View.VISIBLE
      binding.btnKitchenPrint.visibility = View.GONE
    } else {
      binding.btnSendKitchen.visibility = View.GONE
      binding.btnKitchenPrint.visibility = View.VISIBLE
    }
  }

  private fun handleIntent() {
    val extras = intent.extras

    if (extras != null) {
      // A missing extra reads as 0.0, and a row is shown only when its amount is greater than
      // zero.
      cashReceived = extras.getDouble(CashChangeActivity.CASH_RECEIVED, 0.0)
      val nonCashReceived = extras.getDouble("non_cash_received", 0.0)
      customerChange = extras.getDouble(CashChangeActivity.CUSTOMER_CHANGE, 0.0)
      val payableWithCharge = extras.getDouble("payable_with_charge", 0.0)


      if (cashReceived > 0.0) {
        binding.containerCashReceived.visibility = View.VISIBLE
        binding.tvCashReceived.text = "${AppData.shopCurrency}${cashReceived.toPrettyDouble()}"
      }

      if (payableWithCharge > 0.0) {
        // When the charged total equals the non-cash amount, the charge row is hidden and that
        // amount is shown in the cash-received row instead; for example, 20.0 and 20.0 shows 20.0
        // as received.
        if (payableWithCharge != nonCashReceived) {
          binding.containerCustomerPaymentWithCharge.visibility = View.VISIBLE
          binding.tvPaymentAmountWithCharge.text = "${AppData.shopCurrency}${payableWithCharge.toPrettyDouble()}"
        } else {
          binding.containerCustomerPaymentWithCharge.visibility = View.GONE
          binding.containerCashReceived.visibility = View.VISIBLE
          binding.tvCashReceived.text = "${AppData.shopCurrency}${nonCashReceived.toPrettyDouble()}"
        }
      } else {
        binding.containerCustomerPaymentWithCharge.visibility = View.GONE
      }

      // A positive change amount hides the charge row even if it was shown above, and marks on the
      // cart that change was given.
      if (customerChange > 0.0) {
        binding.containerCustomerChange.visibility = View.VISIBLE
        binding.containerCustomerPaymentWithCharge.visibility = View.GONE
        binding.tvCustomerChange.text = "${AppData.shopCurrency}${customerChange.toPrettyDouble()}"
        AppData.cart.items.isChangeProvided = true
      }
    }
  }

  private fun validateEmail(email: String): Boolean {
    return Utils.getInstance().isEmailValid(email)
  }

  fun moveToMainActivity() {
    val intent = Intent(this, MainActivity::class.java)
    // Together these flags clear the task, so MainActivity becomes the only activity and this
    // screen cannot be returned to.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
  }

  /**
   * Back is ignored, so the screen can be left only through its buttons or the share flow.
   */
  override fun onBackPressed() {
    // do nothing
  }
}
