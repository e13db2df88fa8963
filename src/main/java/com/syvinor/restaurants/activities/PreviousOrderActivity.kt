/*
 * Shows the server's list of past orders and lets staff narrow it with service and payment-mode
 * chips, load further pages on scroll, and act on a single order. onCreate runs init, which starts
 * a loading shimmer and fires three independent requests: services, payment modes and the first
 * page of orders. The first two build chip groups whose check listeners edit selectedServiceList
 * or selectedPaymentModeList and re-run the first-page fetch with those lists. Tapping an order
 * opens an action sheet: print, email, share the receipt PDF (downloaded through DownloadManager
 * and passed back through onDownloadComplete and lastClickedOrder), or feedback. The download
 * receiver is registered in init and unregistered in onDestroy, so init must run first.
 */
package com.syvinor.restaurants.activities

import android.app.AlertDialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.syvinor.restaurants.R
import com.syvinor.restaurants.adapters.PreviousOrderAdapter
import com.syvinor.restaurants.adapters.customAdapters.EndlessRecyclerViewScrollListener
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiver
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager
import com.syvinor.restaurants.customWidget.FeedbackBottomSheet
import com.syvinor.restaurants.customWidget.PreviousOrderActionBottomsheet
import com.syvinor.restaurants.databinding.ActivityPreviousOrdersBinding
import com.syvinor.restaurants.interfaces.INetworkCallbacks
import com.syvinor.restaurants.models.Cart
import com.syvinor.restaurants.models.Order
import com.syvinor.restaurants.models.Requests.RequestOrderSummary
import com.syvinor.restaurants.models.Responses.ResponseGetCustomerFeedback
import com.syvinor.restaurants.models.Responses.ResponseOrderSummary
import com.syvinor.restaurants.models.Responses.ResponsePayment
import com.syvinor.restaurants.models.Responses.ResponseService
import com.syvinor.restaurants.models.Service
import com.syvinor.restaurants.network.ApiController
import com.syvinor.restaurants.receipt.PrintHelper
import com.syvinor.restaurants.retrofit.ApiClient
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.DateTimeUtils
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.ImagePicker
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.Utils
import es.dmoral.toasty.Toasty
import java.io.File
import java.net.URLConnection

class PreviousOrderActivity : AppCompatActivity(), PreviousOrderAdapter.OrderCardClickListener {
    /**
     * Alias for the activity, used inside anonymous listeners where this would mean the listener
     * object.
     */
    val context: Context = this
    /**
     * Tag under which the order action bottom sheet is added to the fragment manager.
     */
    private val FRAGMENT_PREVIOUS_ORDER_ACTION = "PREVIOUS_ORDER"
    /**
     * Created on first use, so hideProgressDialog from the download receiver builds a dialog even
     * if none was shown.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }
    /**
     * FileProvider.getUriForFile needs this to match the authority of a provider declared in the
     * manifest, or it throws.
     */
    private val FILE_PROVIDER_AUTHORITY = "com.syvinor.restaurants.fileprovider"
    /**
     * Id returned by DownloadManager.enqueue for the latest receipt download. It is 0 until one is
     * enqueued. The completion receiver ignores broadcasts carrying any other id.
     */
    private var downloadRequestID: Long = 0
    private var downloadedOrderNo = "unknown"
    /**
     * Read from shared preferences once. It becomes part of the receipt file name, so the
     * existence check, the download destination and onFileDownloaded all build the same path.
     */
    private val shopTitle: String by lazy {
        SharedPrefUtil.getInstance().getShopName(this)
    }
    /**
     * Set when the share action is chosen. The download receiver reads it to find the file, and
     * shareFile uses it for the share subject.
     */
    private var lastClickedOrder: Order? = null
    private lateinit var onDownloadComplete: BroadcastReceiver
    /**
     * Ids of checked service chips. Each fetch request sends them, so unchecking all chips sends
     * an empty list.
     */
    private val selectedServiceList: MutableList<Int> = ArrayList()
    private val selectedPaymentModeList: MutableList<Int> = ArrayList()
     /**
      * Replaced by the response list on every first-page bind and appended to by later pages. The
      * adapter is given this same list, which is why appends plus notifyItemRangeInserted show up.
      */
     private var previousOrderList: MutableList<Order> = ArrayList()
    private lateinit var binding: ActivityPreviousOrdersBinding
    private var isExpanded = false
    private var receiver: ShiftEndReceiver = ShiftEndReceiver()
    /**
     * Its receiver is registered in onResume and unregistered in onPause, so it only acts while
     * the screen is in the foreground.
     */
    private lateinit var receiverManager: ShiftEndReceiverManager
    private val REQUEST_CODE_STORAGE = 100
    /**
     * Tracks whether the filter chip area is shown. Starts false to match the GONE set in init.
     */
    private var showFilters: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.handleOrientation(context)
        receiverManager = ShiftEndReceiverManager.getInstance()
        // The binding must be inflated and set before init, because init and every helper reach
        // views through it.
        binding = ActivityPreviousOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        init()
    }

    override fun onResume() {
        super.onResume()
        receiverManager.registerShiftEndReceiver(this)
    }

    override fun onPause() {
        super.onPause()
        receiverManager.unregisterShiftEndReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in init. Since the field is lateinit, this relies
        // on init having run in onCreate.
        unregisterReceiver(onDownloadComplete)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun init() {
        // Orders of calls matter here: the shimmer shows before the fetches start, and only the
        // order-list callbacks stop it, whether they succeed or fail. The service and payment
        // fetches just add chips.
        hideProgressBar()
        startShimmer()
        fetchServiceLists()
        fetchPaymentModes()
        fetchPreviousOrderList()
        onDownloadComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The progress dialog closes on every download-complete broadcast, before the id
                // check.
                hideProgressDialog()
                // -1 is the fallback when the extra is missing. Comparing with downloadRequestID
                // skips completions of downloads this screen did not enqueue last.
                val reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (reference == downloadRequestID) {
                    onFileDownloaded(lastClickedOrder)
                }
            }
        }
        registerReceiver(onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        binding.rvLayout.setVisibility(View.GONE);
        binding.layoutFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (showFilters) {
                    binding.rvLayout.setVisibility(View.GONE);
                    binding.tvFilterText.setText(getResources().getText(R.string.show_filter)
                    )
                    showFilters = false
                } else {
                    binding.rvLayout.setVisibility(View.VISIBLE);
                    binding.tvFilterText.setText( getResources().getText(R.string.hide_filter))
                    showFilters = true
                }
            }
        });
        // A long press on the toolbar forces a logout. Returning false leaves the long click
        // unconsumed.
        binding.toolbar!!.setOnLongClickListener {
            HelperClass.getInstance().forceLogout(context)
            false
        }
    }

    private fun fetchServiceLists() {
        val token = SharedPrefUtil.getInstance().getApiToken(this)
        HelperClass.getInstance().getServiceList(token, object : HelperClass.ResponseListener<ResponseService> {
            override fun onSuccess(response: ResponseService?) {
                // A null response adds no chips. Errors are shown as a toast by showErrorMessage,
                // which drops null messages.
                response?.let {
                    bindServiceListData(response.services)
                }
            }

            override fun onFailure(error: String?) {
                showErrorMessage(error)
            }
        })
    }

    private fun fetchPaymentModes() {
        val token = SharedPrefUtil.getInstance().getApiToken(this)
        HelperClass.getInstance()
            .getPaymentModes(context, token, object : INetworkCallbacks.PaymentModeFetchListener {
                override fun onSuccess(paymentModeList: MutableList<ResponsePayment.PaymentMode>?) {
                    bindPaymentModesData(paymentModeList)
                }

                override fun onFailure(error: String?) {
                    showErrorMessage(error)
                }
            })
    }

    /**
     * Chip ids count up from 1 in list order. Each chip's label is the service type padded with
     * two spaces on each side. The listener trims that padding and matches it back to a
     * serviceType to recover the id. For example, the chip "  Takeaway  " trims to "Takeaway" and
     * picks that service's serviceId.
     */
    private fun bindServiceListData(services: MutableList<Service>?) {
        var count = 0
        // One variable is captured by every chip listener. If no service text matches on a toggle,
        // it keeps the id found on the previous toggle. With duplicate service types, the last
        // match in the list wins.
        var serviceID: Int = 0
        services?.let {
            val filteredServicesList = ArrayList<Service>()
            //only active services get a filter chip
            for (service in services) {
                if (service.status == 1) {
                    val chip = Chip(this)
                    chip.text = String.format("  %s  ", service.serviceType)
                    chip.id = ++count
                    chip.isCheckable = true
                    binding.cgServiceFilter.addView(chip)
                }
            }
            for (i in 0 until binding.cgServiceFilter.childCount) {
                val chip: Chip = binding.cgServiceFilter.getChildAt(i) as Chip
                // Every toggle re-requests the first page using all current selections, so the
                // list always reflects the combined filters.
                chip.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    services?.let {
                        for (service in services) {
                            if (buttonView.text.trim() == service.serviceType) {
                                serviceID = service.serviceId
                            }
                        }
                    }
                    if (isChecked) {
                        selectedServiceList.add(serviceID)
                    } else {
                        // Integer.valueOf makes this remove an element equal to the id, not the
                        // item at that index. An id added twice by repeated checks loses one copy
                        // per uncheck.
                        selectedServiceList.remove(Integer.valueOf(serviceID))
                    }
                    fetchPreviousOrderList()
                }
            }
        }
    }

    /**
     * Builds one chip for every mode key across all payment modes. Ids continue counting across
     * modes. Toggling a chip maps its trimmed label back to the matching key's id, updates
     * selectedPaymentModeList and refetches the first page. Any exception while building shows a
     * generic error toast instead of crashing.
     */
    private fun bindPaymentModesData(paymentModeList: MutableList<ResponsePayment.PaymentMode>?) {
        try {
            paymentModeList?.let {
                // Shared by all payment chip listeners. When two keys share a label, the last one
                // found wins, and when none matches, the previous id is kept.
                var paymentModeID = 0
                var count = 0
                for (paymentMode in paymentModeList) {
                    for (item in paymentMode.modeKeyList) {
                        val chip = Chip(this)
                        chip.text = String.format("  %s  ", item.modeKey)
                        chip.id = ++count
                        chip.isCheckable = true
                        binding.cgPaymentFilter.addView(chip)
                    }
                }
                for (i in 0 until binding.cgPaymentFilter.childCount) {
                    val chip: Chip = binding.cgPaymentFilter.getChildAt(i) as Chip
                    chip.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                        for (paymentMode in paymentModeList) {
                            for (item in paymentMode.modeKeyList) {
                                if (buttonView.text.trim() == item.modeKey) {
                                    paymentModeID = item.id
                                }
                            }
                        }
                        if (isChecked) {
                            selectedPaymentModeList.add(paymentModeID)
                        } else {
                            selectedPaymentModeList.remove(Integer.valueOf(paymentModeID))
                        }
                        fetchPreviousOrderList()
                    }
                }
            }
        } catch (e: Exception) {
            Toasty.error(this, "Something went wrong !", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests the orders that match the selected services and payment modes. No page is set,
     * unlike the paged requests in addMoreOrdersToList. On success the shift header is refreshed,
     * the list is rebound from scratch and the shimmer stops. On failure the shimmer stops and the
     * error is shown.
     */
    private fun fetchPreviousOrderList() {
        val requestOrderSummary = RequestOrderSummary()
        requestOrderSummary.serviceList = selectedServiceList
        requestOrderSummary.paymentList = selectedPaymentModeList
        val token = SharedPrefUtil.getInstance().getApiToken(this)
        HelperClass.getInstance()
            .getOrderSummary(context, token, requestOrderSummary, object : HelperClass.ResponseListener<ResponseOrderSummary> {
                override fun onSuccess(response: ResponseOrderSummary?) {
                    setShiftData()
                    bindData(response)
                    stopShimmer()
                }

                override fun onFailure(error: String?) {
                    stopShimmer()
                    showErrorMessage(error)
                }
            })
    }

    /**
     * A null response or null order list leaves the current list and states untouched. An empty
     * list switches to the empty state. Otherwise a new adapter and layout manager replace the old
     * ones, and a scroll listener starting at page 1 asks addMoreOrdersToList for the pages after
     * it.
     */
    private fun bindData(response: ResponseOrderSummary?) {
        if (response == null) {
            return
        }
        if (response.getOrderList() == null) {
            return
        }
        if (response.getOrderList().isEmpty()) {
            showEmptyState()
        } else {
            showDataState()
            // The response's own list becomes the backing list, so later pages are appended to it
            // directly.
            previousOrderList = response.getOrderList() as MutableList<Order>
            binding.rviewOrderHistory.setAdapter(
                PreviousOrderAdapter(
                    this,
                    this,
                    previousOrderList
                )
            )
            binding.rviewOrderHistory.setLayoutManager(
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            )
            binding.rviewOrderHistory.addOnScrollListener(object : EndlessRecyclerViewScrollListener(
                1,
                (binding.rviewOrderHistory.getLayoutManager() as LinearLayoutManager?)!!
            ) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    addMoreOrdersToList(page)
                }
            })
        }
    }

     /**
      * Page 1 is already shown by bindData, so only later pages are requested, with the same
      * filters plus the page number. New orders go at the end of previousOrderList, and the
      * adapter is told the inserted range. For example, 20 shown plus 10 received gives a size of
      * 30, so the range starts at 30 - 10 = 20 with 10 items. An empty page changes nothing.
      */
     fun addMoreOrdersToList(page: Int) {
        if (page > 1) {
            binding.filterPbar.setVisibility(View.VISIBLE)
            val token = SharedPrefUtil.getInstance().getApiToken(this)
            val requestOrderSummary = RequestOrderSummary()
            requestOrderSummary.serviceList = selectedServiceList
            requestOrderSummary.paymentList = selectedPaymentModeList
            requestOrderSummary.page = page
            HelperClass.getInstance()
                .getOrderSummary(context, token, requestOrderSummary, object : HelperClass.ResponseListener<ResponseOrderSummary> {
                    override fun onSuccess(response: ResponseOrderSummary?) {
                        response?.let {
                            if (response.orderList.isNotEmpty()) {
                                for (order in response.orderList) {
                                    previousOrderList.add(order)
                                }
                                Log.d("ORDERS", String.format("%d", previousOrderList.size))
                                binding.rviewOrderHistory.getAdapter()?.notifyItemRangeInserted(
                                    previousOrderList.size - response.orderList.size, response.orderList.size
                                )
                            }
                        }
                    }

                    override fun onFailure(error: String?) {
                        showErrorMessage(error)
                    }
                })
            binding.filterPbar.setVisibility(View.GONE)
        }
    }

    /**
     * Maps the action sheet's index to the chosen action for the tapped order. Indexes matching
     * none of the four constants do nothing.
     */
    override fun onOrderClick(order: Order) {
        PreviousOrderActionBottomsheet.newInstance(object : PreviousOrderActionBottomsheet.DialogItemClickListener {
            override fun onDialogItemClick(ActionIndex: Int) {
                if (ActionIndex == PreviousOrderActionBottomsheet.ITEM_PRINT_RECEIPT) {
                    prepareAndPrintReceipt(order)
                } else if (ActionIndex == PreviousOrderActionBottomsheet.ITEM_EMAIL_RECEIPT) {
                    showEmailSendDialog(order.orderId)
                } else if (ActionIndex == PreviousOrderActionBottomsheet.ITEM_SHARE_RECEIPT) {
                    handleDownloadReceiptClick(order)
                } else if (ActionIndex == PreviousOrderActionBottomsheet.ITEM_ADD_FEEDBACK) {
                    showFeedBackDialog(order)
                }
            }
        })
            .show(supportFragmentManager, FRAGMENT_PREVIOUS_ORDER_ACTION)
    }

    /**
     * The shift header is shown only when a current shift and terminal exist and the sale date,
     * shift title and terminal title are all non-empty. In any other case the container is hidden
     * and the method returns early. The sale date is reformatted from year-month-day to
     * day/month/year order.
     */
    private fun setShiftData() {
        if ((AppData.getInstance().getCurrentShift() == null) || (AppData.getInstance()
                .getCurrentTerminal() == null)
        ) {
            binding.containerShiftData.setVisibility(View.GONE)
            return
        }
        val shiftSaleDate = AppData.getInstance().currentShiftSaleDate
        if (shiftSaleDate.isNullOrEmpty()) {
            binding.containerShiftData.setVisibility(View.GONE)
            return
        }

        val shiftTitle = AppData.getInstance().currentShift.title
        val terminalTitle = AppData.getInstance().currentTerminal.title

        if (shiftTitle.isNullOrEmpty() || terminalTitle.isNullOrEmpty()) {
            binding.containerShiftData.setVisibility(View.GONE)
            return
        }
        binding.containerShiftData.setVisibility(View.VISIBLE)
        binding.tvShiftTerminalName.text = String.format("%s : %s", shiftTitle, terminalTitle)
        binding.tvSaleDate.text = DateTimeUtils.convertDateToFormat(
            AppData.getInstance().currentShiftSaleDate,
            "yyyy-MM-dd",
            "dd/MM/yyyy"
        )
    }

    /**
     * The filter area is hidden while loading, so chips cannot be toggled before the first result.
     * stopShimmer reverses both views.
     */
    private fun startShimmer() {
        binding.containerLoading.setVisibility(View.VISIBLE)
        binding.containerFilter.setVisibility(View.GONE)
        binding.containerLoading.startShimmer()
    }

    private fun stopShimmer() {
        binding.containerLoading.setVisibility(View.GONE)
        binding.containerFilter.setVisibility(View.VISIBLE)
        binding.containerLoading.stopShimmer()
    }

    private fun showEmptyState() {
        binding.rviewOrderHistory.setVisibility(View.GONE)
        binding.containerNoPreviousOrders.setVisibility(View.VISIBLE)
    }

    private fun showDataState() {
        binding.rviewOrderHistory.setVisibility(View.VISIBLE)
        binding.containerNoPreviousOrders.setVisibility(View.GONE)
    }

    private  fun showProgressBar() {
        binding.filterPbar.setVisibility(View.VISIBLE)
        binding.containerNoPreviousOrders.setVisibility(View.GONE)
        binding.rviewOrderHistory.setVisibility(View.GONE)
    }

    /**
     * Called at the start of init. It makes the list visible before any data arrives, behind the
     * shimmer.
     */
    private fun hideProgressBar() {
        binding.filterPbar.setVisibility(View.GONE)
        binding.rviewOrderHistory.setVisibility(View.VISIBLE)
    }

    /**
     * A null error is dropped silently, so a failure without a message shows no toast.
     */
    private fun showErrorMessage(error: String?) {
        error?.let {
            Toasty.error(
                this,
                error
            ).show()
        }
    }

    /**
     * The path is built from the same string resource used as the download destination. A receipt
     * downloaded earlier is shared at once without another request. The order is stored first, so
     * the download receiver and the share subject can use it.
     */
    private fun handleDownloadReceiptClick(order: Order) {
        lastClickedOrder = order
        val file = File(
            getExternalFilesDir(""), getString(
                R.string.receipt_download_location,
                shopTitle, order.orderNo
            )
        )
        if (file.exists()) {
            shareFile(file)
        } else {
            downloadReceipt(order)
        }
    }

    /**
     * The order is wrapped in a Cart with its customer cleared and stored in the shared
     * AppData.cart before printing. The print call reads the cart from there.
     */
    private fun prepareAndPrintReceipt(orderListItem: Order) {
        val cart = Cart()
        cart.setItems(orderListItem)
        cart.getItems().setCustomer(null)
        AppData.cart = cart
        PrintHelper(context).printBillOrReceipt(context, AppData.cart, false, null)
    }

    /**
     * Enqueues the invoice PDF for this order on a mobile or Wi-Fi network. The URL is API_URL
     * directly followed by download-invoice and the order id, with no separator added after
     * API_URL. So for order id 42 it ends in download-invoice/42, and API_URL must end with a
     * slash. The returned id is kept so onDownloadComplete can recognise this download.
     */
    private fun downloadReceipt(order: Order) {
        showProgressDialog()
        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(
            String.format(
                "%s%s/%s",
                ApiClient.API_URL,
                "download-invoice",
                order.orderId
            )
        )
        val request = DownloadManager.Request(uri)
        request.setTitle(String.format("%s.pdf", order.orderNo))
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_MOBILE
                    or DownloadManager.Request.NETWORK_WIFI
        )
        // Uses the same relative name that handleDownloadReceiptClick and onFileDownloaded check,
        // inside the app's external files directory.
        request.setDestinationInExternalFilesDir(
            this, "", getString(
                R.string.receipt_download_location,
                shopTitle, order.orderNo
            )
        )
        downloadRequestID = manager.enqueue(request)
    }

    private fun showEmailSendDialog(orderId: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Email")
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_send_email, null)
        builder.setView(view)
        // The shown dialog's button takes the click below, so an invalid email keeps it open.
        builder.setPositiveButton("Send", null)
        // The address is validated as typed, then trimmed of leading and trailing characters at or
        // below a space before it is sent. The dialog closes only when the send succeeds. A
        // failure shows a toast and leaves it open for another try.
        val send = DialogInterface.OnClickListener { di, id ->
            val etEmail = view.findViewById<EditText>(R.id.et_email)
            etEmail.hint = "Enter customer email"
            etEmail.setHintTextColor(this.resources.getColor(android.R.color.darker_gray))
            etEmail.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            val email = etEmail.text.toString()
            if (Utils.getInstance().isEmailValid(email)) {
                val token = SharedPrefUtil.getInstance().getApiToken(this)
                val invoice = ApiController.getInstance()
                invoice.emailReceipt(token, orderId, email.trim { it <= ' ' },
                    object : ApiController.EmailReceiptListener {
                        override fun onSuccess() {
                            Toast.makeText(context, "Receipt has been sent to email", Toast.LENGTH_SHORT).show()
                            di.dismiss()
                        }

                        override fun onFailure(error: String?) {
                            Toast.makeText(context, "Failed to send email receipt", Toast.LENGTH_SHORT).show()
                        }
                    })
            } else {
                etEmail.error = "Invalid Email"
            }
        }
        val dialog = builder.create()
        dialog.show()
        // getButton returns the button only after show(), so the click handler can only be
        // attached at this point.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { send.onClick(dialog, AlertDialog.BUTTON_POSITIVE) }
    }

    private fun showProgressDialog() {
        progressDialog.setTitle("Generating Receipt")
        progressDialog.setMessage("Please wait...")
        progressDialog.show()
    }

    fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Rebuilds the receipt path from the order's number and shares it only if the file exists. A
     * completed broadcast without a written file therefore does nothing.
     */
    fun onFileDownloaded(lastClickedOrder: Order?) {
        val file = File(
            getExternalFilesDir(""), getString(
                R.string.receipt_download_location,
                shopTitle, lastClickedOrder?.orderNo
            )
        )
        if (file.exists()) {
            shareFile(file)
        }
    }

    /**
     * Shares through a content URI from the FileProvider, with read permission granted to the
     * receiving app. The MIME type is guessed from the file name's extension. The subject uses
     * lastClickedOrder, which handleDownloadReceiptClick sets before any share.
     */
    private fun shareFile(file: File) {
        val photoURI =
            FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, file)
        val share = Intent(Intent.ACTION_SEND)
        share.type = URLConnection.guessContentTypeFromName(file.name)
        share.putExtra(Intent.EXTRA_STREAM, photoURI)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(
            Intent.EXTRA_SUBJECT,
            String.format("Customer Receipt - Order No: %s", lastClickedOrder?.orderNo)
        )
        startActivity(Intent.createChooser(share, "Share Receipt"))
    }

    /**
     * Fetches any existing feedback for the order before opening the sheet, so the sheet starts
     * with it. A null response opens nothing. A failure shows the error as a toast.
     */
    private fun showFeedBackDialog(order: Order) {
        val orderId: String = order.orderId.toString()
        val authorization: String = SharedPrefUtil.getInstance().getApiToken(context)
        HelperClass.getInstance()
            .getCustomerFeedback(authorization, orderId, object : HelperClass.ResponseListener<ResponseGetCustomerFeedback> {
                override fun onSuccess(response: ResponseGetCustomerFeedback?) {
                    response?.let {
                        val feedback = response.feedBack
                        val bottomsheet = FeedbackBottomSheet.newInstance(context, feedback, order)
                        bottomsheet.show(supportFragmentManager, "FEED_BACK_BOTTOM_SHEET")
                    }
                }

                override fun onFailure(error: String?) {
                    Toasty.error(context, error, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Results with request code 4 are treated as image picks: the picked image's URL is resolved
     * and passed to the feedback sheet instance.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4) {
            val imageUrl = ImagePicker.getInstance().getImageUrl(data, context)
            FeedbackBottomSheet.getInstance().onFileSelected(imageUrl)
        }
    }
}
