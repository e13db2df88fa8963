/*
 * Drives a form that creates a new reservation or edits an existing one. In edit mode init fetches
 * the reservation behind a shimmer, bindReservationDataToForm fills the views and only then loads
 * the payment modes; in create mode the modes load at once. Pickers and text watchers write their
 * results straight into the shared reservation object, keeping 12-hour text in the views and
 * "H:M:00" strings for parsing. On save, handleClick copies the remaining text fields into
 * reservation, validateForm checks and completes it, and the result goes to HelperClass before
 * MainActivity.loadReservationFragment is posted, optionally after a receipt prints.
 */
package com.syvinor.restaurants.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.R
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.adapters.AdvancePaymentModeAdapter
import com.syvinor.restaurants.customWidget.ItemMarginDecoration
import com.syvinor.restaurants.databinding.FragmentNewReservationBinding
import com.syvinor.restaurants.interfaces.INetworkCallbacks
import com.syvinor.restaurants.models.Reservation
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateReservation
import com.syvinor.restaurants.models.Responses.ResponseGetReservation
import com.syvinor.restaurants.models.Responses.ResponsePayment
import com.syvinor.restaurants.receipt.PrintHelper
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.Utils
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NewReservationFragment() : Fragment() {
    /**
     * Set either by the secondary constructor or by onAttach, which runs before onCreate, so
     * onCreate and later code can read it.
     */
    private lateinit var viewContext: Context
    /**
     * Both flags are only set by the secondary constructor and are not kept in arguments, so an
     * instance built through the no-argument constructor starts with false and -1 and runs in
     * create mode.
     */
    private var isEditMode = false
    private var reservationId = -1

    constructor(viewContext: Context, isEditMode: Boolean, reservationId: Int) : this() {
        this.viewContext = viewContext
        this.isEditMode = isEditMode
        this.reservationId = reservationId
    }

    // One that the system rebuilds gets the activity it attaches to.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewContext = context
    }

    lateinit var binding: FragmentNewReservationBinding
    /**
     * Holds the date as "dd-MM-yyyy", written by the date picker and reread from the view by
     * validateForm.
     */
    private var reservationDate: String = ""
    /**
     * Id of the chosen payment mode key, with -1 meaning none; validateForm refuses a payment
     * amount while it is still -1.
     */
    private var selectedPaymentMode: Int = -1
    /**
     * Single object that every picker, watcher and handleClick writes into; replaced by the
     * fetched one in edit mode.
     */
    lateinit var reservation: Reservation

    companion object {
        /**
         * Passes the arguments through the secondary constructor, so they live only in fields of
         * this instance.
         */
        @JvmStatic
        fun newInstance(context: Context, isEditMode: Boolean, reservationId: Int) =
            NewReservationFragment(context, isEditMode, reservationId)
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so viewContext is the host activity here; a host with no framework
        // action bar leaves the title unchanged.
        if (isEditMode) {
            (viewContext as Activity).actionBar?.title = "Edit Reservation"
        }
        // A fresh empty reservation for create mode; in edit mode init replaces it once the fetch
        // succeeds.
        reservation = Reservation()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        binding = FragmentNewReservationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // The cast fails with ClassCastException when the host is not MainActivity; the catch only
        // prints the trace so resuming never crashes.
        try {
            (requireActivity() as MainActivity).initShifts()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun init() {
        // An edit without a positive id skips the fetch and, since payment modes load only on the
        // create path or after binding, leaves the payment list empty.
        if (isEditMode && reservationId > 0) {
            startShimmer()
            HelperClass.getInstance()
                .getReservation(
                    viewContext,
                    reservationId,
                    object : HelperClass.ResponseListener<ResponseGetReservation> {
                        override fun onSuccess(response: ResponseGetReservation?) {
                            // A null response just reveals the empty form;
                            // bindReservationDataToForm is skipped, so the payment modes are not
                            // loaded either.
                            if (response != null) {
                                reservation = response.reservation
                                bindReservationDataToForm(reservation)
                                stopShimmer()
                            } else {
                                stopShimmer()
                            }
                        }

                        override fun onFailure(error: String?) {
                            stopShimmer()
                            // Throws if the error string is null.
                            Toasty.error(viewContext, error!!, Toast.LENGTH_SHORT).show()

                        }
                    })
        }

        // Each pick overwrites both the visible text and reservation.reservationDate with the same
        // "dd-MM-yyyy" string.
        binding.tvReservationDate.setOnClickListener {
            showDatePicker() { _: DatePicker?, year: Int, month: Int, day: Int ->
                reservationDate = getFormattedDate(day, month, year)
                binding.tvReservationDate.setText(reservationDate)
                reservation.reservationDate = reservationDate
            }
        }



        binding.tvReservationStartTime.setOnClickListener {
            showTimePicker { _, hour, minute ->
                setReservationTime(hour, minute, false)
            }
        }

        // The reminder field only makes sense relative to a start time, so it appears once the
        // start text is non-empty, including when binding sets it in edit mode.
        binding.tvReservationStartTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.tvReservationStartTime.text.toString().isNotEmpty()) {
                    binding.ilNotifyMe.visibility = View.VISIBLE
                } else {
                    binding.ilNotifyMe.visibility = View.GONE
                }
            }
        })

        // Both strings are reset on every click, then a date picker opens and its callback opens a
        // time picker; nothing is stored if either dialog is dismissed.
        binding.tvNotifyMe.setOnClickListener {
            var dateTime = ""
            var displayDateTime = ""
            showDateTimePicker { _, year, month, day ->
                dateTime += getFormattedDate(day, month, year)
                displayDateTime += getFormattedDate(day, month, year)
                showTimePicker { _, selectedHour, selectedMinute ->
                    val time = getFormattedTime(selectedHour, selectedMinute)
                    // Stored value is "dd-MM-yyyy H:M:00" without zero padding, for example 9 and
                    // 5 give "9:5:00", while the view shows "9:05 AM" from getFormattedTime.
                    var dt = "$selectedHour:$selectedMinute:00"
                    dateTime = "$dateTime $dt"
                    displayDateTime = "$displayDateTime $time"
                    binding.tvNotifyMe.setText(displayDateTime)
                    reservation.notificationTime = dateTime
                }
            }
        }

        binding.tvReservationEndTime.setOnClickListener {
            showTimePicker { _, hour, minute ->
                setReservationTime(hour, minute, true)
            }
        }

        // Any change re-evaluates the print button: "50" shows it, "0" or blank hides it, and text
        // like "abc" makes toInt throw so the catch also hides the payment mode list.
        binding.tvPaymentAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    if (s.toString().isNotEmpty() && s.toString().isNotBlank()) {
                        if (s.toString().toInt() > 0) {
                            binding.btnPrintReservation.visibility = View.VISIBLE
                        } else {
                            binding.btnPrintReservation.visibility = View.GONE
                        }
                    } else {
                        binding.btnPrintReservation.visibility = View.GONE
                    }
                    // Re-shows the mode list after an earlier parse failure hid it, but only once
                    // getPaymentModes has attached an adapter.
                    if (binding.rvSubPayment.adapter != null) {
                        binding.rvSubPayment.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    binding.rvSubPayment.visibility = View.GONE
                    binding.btnPrintReservation.visibility = View.GONE
                }
            }
        })

        // In create mode the payment modes load at once. In edit mode they load only after the
        // reservation is bound.
        if (!isEditMode) {
            getPaymentModes(-1)
        }

        binding.btnAddReservation.setOnClickListener {
            handleClick(false)
        }

        binding.btnPrintReservation.setOnClickListener {
            handleClick(true)
        }
    }

    private fun getPaymentModes(paymentModeId: Int) {
        // Token comes from shared preferences and is passed unchanged to the fetch.
        val token = SharedPrefUtil.getInstance().getApiToken(viewContext)
        HelperClass.getInstance().getPaymentModes(
            viewContext,
            token,
            object : INetworkCallbacks.PaymentModeFetchListener {
                override fun onSuccess(paymentModeList: List<ResponsePayment.PaymentMode>?) {
                    // A null or empty list does nothing, leaving the payment section as it was.
                    if (paymentModeList != null && paymentModeList.isNotEmpty()) {
                        val paymentModes = arrayListOf<ResponsePayment.PaymentMode.ModeKey>()
                        for (mode in paymentModeList) {
                            // Drop due keys through the iterator so the list can be modified while walking it
                            val keyIterator = mode.modeKeyList.iterator()
                            while (keyIterator.hasNext()) {
                                val key = keyIterator.next()
                                if (key.isDue == 1) {
                                    keyIterator.remove()
                                }
                                // Each key gets its parent mode's type name so the flat list still
                                // knows which mode it came from.
                                key.modeTypeName = mode.modeTypeName
                            }
                            paymentModes.addAll(mode.modeKeyList)
                        }
                        binding.rvSubPayment.visibility = View.VISIBLE
                        // Defaults the choice to the first remaining key, or -1 when every key was
                        // a due key; the form then needs an explicit pick only in that empty case.
                        selectedPaymentMode = paymentModes.firstOrNull()?.id ?: -1

                        val adapter = AdvancePaymentModeAdapter(
                            viewContext,
                            paymentModes
                        ) { key: ResponsePayment.PaymentMode.ModeKey? ->
                            if (key != null) {
                                selectedPaymentMode = key.id
                            }

                        }

                        // In edit mode the key whose id matches the stored payment mode is
                        // highlighted and selected.
                        if (isEditMode) {
                            // If several keys share the stored id, the last match wins for both
                            // the highlight and selectedPaymentMode; no match keeps the first-key
                            // default.
                            for (key in paymentModes) {
                                if (key.id == paymentModeId) {
                                    adapter.setSelectedIndex(paymentModes.indexOf(key))
                                    selectedPaymentMode = key.id
                                }
                            }
                        }

                        binding.rvSubPayment.adapter = adapter
                        binding.rvSubPayment.layoutManager =
                            LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
                        val spaceWidth = viewContext.resources.getDimensionPixelSize(R.dimen.item_space_size)
                        val itemMarginDecoration = ItemMarginDecoration(spaceWidth)
                        // Adds a fresh decoration on each call, spacing items by the
                        // item_space_size dimension.
                        binding.rvSubPayment.addItemDecoration(itemMarginDecoration)
                    }
                }

                override fun onFailure(error: String?) {
                    // Throws if the error string is null; otherwise the whole payment container is
                    // hidden so no amount can be entered.
                    Toasty.error(viewContext, error!!, Toast.LENGTH_SHORT).show()
                    binding.containerPayment.visibility = View.GONE
                }
            })
    }

    private fun handleClick(shouldPrint: Boolean) {
        showProgressBar()
        // Empty fields are skipped rather than cleared, so in edit mode an emptied field keeps the
        // value loaded from the server.
        if (!binding.tvCustomerAddress.text.isNullOrEmpty()) {
            reservation.customerAddress = binding.tvCustomerAddress.text.toString()
        }
        if (!binding.tvCustomerNo.text.isNullOrEmpty()) {
            reservation.customerPhoneNo = binding.tvCustomerNo.text.toString()
        }
        if (!binding.tvRestaurantArea.text.isNullOrEmpty()) {
            reservation.restaurantArea = binding.tvRestaurantArea.text.toString()
        }
        if (!binding.tvTableNo.text.isNullOrEmpty()) {
            reservation.tableNumbers = binding.tvTableNo.text.toString()
        }
        if (!binding.tvPeopleNo.text.isNullOrEmpty()) {
            // Converted with toInt before validation, so the people count must parse as an integer
            // here.
            reservation.noOfPeople = binding.tvPeopleNo.text.toString().toInt()
        }
        if (!binding.tvNote.text.isNullOrEmpty()) {
            reservation.note = binding.tvNote.text.toString()
        }


        // validateForm also fills customerName, paymentMode and advancePayment, so the request
        // must be sent only after it returns true.
        if (validateForm()) {
            showProgressBar()
            HelperClass.getInstance()
                .createOrUpdateReservation(
                    viewContext,
                    isEditMode,
                    reservation,
                    object : HelperClass.ResponseListener<ResponseAddUpdateReservation> {
                        override fun onSuccess(response: ResponseAddUpdateReservation?) {
                            if (response != null) {
                                val msg =
                                    if (isEditMode) "Reservation updated successfully" else "Reservation created successfully"
                                Toasty.success(viewContext, msg, Toast.LENGTH_SHORT).show()

                                // With printing, navigation waits for the print callback; when the
                                // response carries no reservation it navigates straight away.
                                if (shouldPrint) {
                                    if (response.reservation != null) {
                                        val printHelper = PrintHelper(viewContext)
                                        val receiptSize =
                                            SharedPrefUtil.getInstance().getReceiptSize(viewContext)
                                        printHelper.printReservationReceipt(
                                            viewContext,
                                            response.reservation,
                                            receiptSize
                                        ) {
                                            // The print callback is routed onto the main looper
                                            // before the host activity swaps fragments.
                                            Handler(Looper.getMainLooper()).post {
                                                (viewContext as MainActivity).loadReservationFragment();
                                            }
                                        }
                                    } else {
                                        Handler(Looper.getMainLooper()).post {
                                            (viewContext as MainActivity).loadReservationFragment();
                                        }
                                    }
                                } else {
                                    Handler(Looper.getMainLooper()).post {
                                        (viewContext as MainActivity).loadReservationFragment();
                                    }
                                }


                            } else {
                                // The progress bar is hidden only on failure paths; on success the
                                // screen is left by navigation instead.
                                hideProgressBar()
                                Handler(Looper.getMainLooper()).post {
                                    Toasty.error(viewContext, "SOMETHING WENT WRONG", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }

                        override fun onFailure(error: String?) {
                            hideProgressBar()
                            Handler(Looper.getMainLooper()).post {
                                Toasty.error(viewContext, error!!, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                )
        } else {
            hideProgressBar()
            Log.d("NEW_RESERVATION", "Error in form")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindReservationDataToForm(reservation: Reservation) {
        // Copies id into reservationId on the same object held by the reservation field, which is
        // what createOrUpdateReservation later receives.
        reservation.reservationId = reservation.id
        bindValueToView(reservation.customerName, binding.tvCustomerName)
        bindValueToView(reservation.reservationDate, binding.tvReservationDate)
        bindValueToView(
            reservation.reservationStartTimeFormatted,
            binding.tvReservationStartTime
        )
        bindValueToView(
            reservation.reservationEndTimeFormatted,
            binding.tvReservationEndTime
        )
        bindValueToView(reservation.customerPhoneNo, binding.tvCustomerNo)
        bindValueToView(reservation.customerAddress, binding.tvCustomerAddress)
        bindValueToView(reservation.restaurantArea, binding.tvRestaurantArea)
        bindValueToView(reservation.tableNumbers, binding.tvTableNo)
        bindValueToView(reservation.note, binding.tvNote)

        // Visibility follows the stored 24-hour start time rather than the formatted text set just
        // above.
        if (reservation.reservationStartTime != null) {
            binding.ilNotifyMe.visibility = View.VISIBLE
            bindValueToView(reservation.notificationTimeFormatted, binding.tvNotifyMe)
        } else {
            binding.ilNotifyMe.visibility = View.GONE
        }

        if (reservation.advancePayment > 0) {
            // Setting this text fires the amount watcher, so a positive amount shows the print
            // button.
            bindValueToView(reservation.advancePayment.toString(), binding.tvPaymentAmount)
        }

        if (reservation.noOfPeople > 0) {
            bindValueToView(reservation.noOfPeople.toString(), binding.tvPeopleNo)
        }

        // Zero or a negative mode is treated as none and passed on as -1, so the first key stays
        // selected.
        if (reservation.paymentMode > 0) {
            getPaymentModes(reservation.paymentMode)
        } else {
            getPaymentModes(-1)
        }
    }


    /**
     * Null values leave whatever the view already shows rather than clearing it.
     */
    private fun bindValueToView(value: String?, view: TextView) {
        if (value != null) {
            view.text = value
        }
    }

    private fun showDatePicker(listener: DatePickerDialog.OnDateSetListener) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // Opens at today's date; the listener receives a zero-based month.
        val picker = DatePickerDialog(viewContext, listener, year, month, day)
        picker.show()
    }

    private fun showTimePicker(listener: TimePickerDialog.OnTimeSetListener) {
        val cal = Calendar.getInstance()
        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]
        // The false flag shows a 12-hour dialog, but the listener still gets a 24-hour hour value.
        val timePicker = TimePickerDialog(viewContext, listener, hour, minute, false)
        timePicker.show()
    }


    /**
     * Same as showDatePicker, used for the first half of the reminder picker.
     */
    private fun showDateTimePicker(reservationDateSetListener: DatePickerDialog.OnDateSetListener) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val picker = DatePickerDialog(viewContext, reservationDateSetListener, year, month, day)
        picker.show()
    }

    private fun validateForm(): Boolean {
        val name = binding.tvCustomerName.text.toString()
        // Rereads the date from the view, so text set by binding in edit mode is validated too.
        reservationDate = binding.tvReservationDate.text.toString()
        // Both errors are set before returning so the user sees every missing field at once.
        if (reservationDate.isEmpty() || name.isEmpty()) {
            if (reservationDate.isEmpty()) {
                binding.ilReservationDate.error = "Please set a valid date"
            }
            if (name.isEmpty()) {
                binding.ilCustomerName.error = "Please enter a name"
            }
            return false
        } else {
            try {
                // Only checks that the text parses as "dd-MM-yyyy" in the default locale; the
                // parsed value is discarded.
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.getDefault()
                ).parse(reservationDate)
            } catch (e: Exception) {
                binding.ilReservationDate.error = "Please set a valid date"
                return false
            }
        }
        reservation.customerName = name
        val startTime = binding.tvReservationStartTime.text.toString()
        val endTime = binding.tvReservationEndTime.text.toString()
        val notifyTime = binding.tvNotifyMe.text.toString()

        // The range is checked only when both times are filled; either one alone is accepted
        // without comparison.
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            // Joins the date with the stored "H:M:00" time, for example "05-01-" plus year plus "
            // 14:5:00", which parses against "dd-MM-yyyy HH:mm:ss".
            val startDateFormatted = "$reservationDate ${reservation.reservationStartTime}"
            val endDateFormatted = "$reservationDate ${reservation.reservationEndTime}"

            var startDate: Date
            var endDate: Date
            try {
                startDate = SimpleDateFormat(
                    "dd-MM-yyyy HH:mm:ss",
                    Locale.ENGLISH
                ).parse(startDateFormatted)
            } catch (e: Exception) {
                binding.ilReservationStartTime.error = "Please set a valid time"
                return false
            }

            try {
                endDate = SimpleDateFormat(
                    "dd-MM-yyyy HH:mm:ss",
                    Locale.ENGLISH
                ).parse(endDateFormatted)
            } catch (e: Exception) {
                binding.ilReservationEndTime.error = "Please set a valid time"
                return false
            }
            if (!validateDateRange(startDate, endDate)) {
                Utils.showToastCenter(viewContext, "Please set a valid starting and ending time")
                return false
            }

        }

        // The reminder is compared with the start time using the same date, requiring notification
        // time not later than start.
        if (startTime.isNotEmpty() && notifyTime.isNotEmpty()) {
            val startDateFormatted = "$reservationDate ${reservation.reservationStartTime}"
            // Taken from the reservation, not the view, so it is the full "dd-MM-yyyy H:M:00"
            // string built by the reminder pickers.
            val notifyDateFormatted: String = reservation.notificationTime

            var startDate: Date
            var notifyDate: Date
            try {
                notifyDate = SimpleDateFormat(
                    "dd-MM-yyyy HH:mm:ss",
                    Locale.ENGLISH
                ).parse(notifyDateFormatted)
            } catch (e: Exception) {
                binding.ilNotifyMe.error = "Please set a valid time"
                return false
            }

            try {
                startDate = SimpleDateFormat(
                    "dd-MM-yyyy HH:mm:ss",
                    Locale.ENGLISH
                ).parse(startDateFormatted)
            } catch (e: Exception) {
                binding.ilReservationStartTime.error = "Please set a valid time"
                return false
            }
            // Argument order makes the reminder the earlier bound: a 13:00 reminder against a
            // 14:00 start passes, 15:00 fails.
            if (!validateDateRange(notifyDate, startDate)) {
                Utils.showToastCenter(viewContext, "Date and time for reminder must be set earlier to the start time")
                return false
            }
        }

        val payment = binding.tvPaymentAmount.text.toString()
        // An empty amount skips payment checks entirely and leaves paymentMode and advancePayment
        // unchanged.
        if (payment.isNotEmpty()) {
            try {
                // Only whole numbers parse; "12.5" throws NumberFormatException and is shown as an
                // invalid amount.
                val paymentAmount = payment.toInt()
                if (paymentAmount < 0) {
                    binding.ilPayment.error = "Please enter a valid amount"
                    return false
                } else if (selectedPaymentMode == -1) {
                    Toasty.error(viewContext, "Please select a Payment Mode", Toast.LENGTH_SHORT).show()
                    return false
                } else {
                    reservation.paymentMode = selectedPaymentMode
                    reservation.advancePayment = paymentAmount
                }
            } catch (e: NumberFormatException) {
                binding.ilPayment.error = "Please enter a valid amount"
                return false
            }
        }

        return true
    }

    /**
     * Month arrives zero-based from the picker, so month 0 becomes "01" and month 8 becomes "09";
     * day 5 and month 0 yield "05-01-" followed by the year.
     */
    private fun getFormattedDate(day: Int, month: Int, year: Int): String {
        var date = if (day < 10) "0${day}" else day.toString()
        date += "-"
        date += if (month < 9) "0${month + 1}" else (month + 1).toString()
        date += "-${year}"
        return date
    }

    /**
     * Converts a 24-hour hour to 12-hour text: 0 gives "12:.. AM", 12 gives "12:.. PM", 13 gives
     * "1:.. PM", and 9 with minute 5 gives "9:05 AM"; hours are not padded.
     */
    private fun getFormattedTime(selectedHour: Int, selectedMinute: Int): String {
        val hh: String?
        var mm: String?
        var amPmTag: String?
        if (selectedHour == 0) {
            hh = (selectedHour + 12).toString()
            amPmTag = "AM"
        } else if (selectedHour == 12) {
            hh = selectedHour.toString()
            amPmTag = "PM"
        } else if (selectedHour > 12) {
            hh = (selectedHour - 12).toString()
            amPmTag = "PM"
        } else {
            hh = selectedHour.toString()
            amPmTag = "AM"
        }
        mm = if (selectedMinute < 10) {
            "0${selectedMinute}"
        } else {
            selectedMinute.toString()
        }

        return "$hh:$mm $amPmTag"
    }

    /**
     * Keeps two forms of the same time: padded 12-hour text for display and an unpadded "H:M:00"
     * string that validateForm parses.
     */
    private fun setReservationTime(selectedHour: Int, selectedMinute: Int, isEndTime: Boolean) {
        val time = getFormattedTime(selectedHour, selectedMinute)
        val timeForDate = "$selectedHour:$selectedMinute:00"
        if (isEndTime) {
            binding.tvReservationEndTime.setText(time)
            reservation.reservationEndTime = timeForDate
        } else {
            binding.tvReservationStartTime.setText(time)
            reservation.reservationStartTime = timeForDate
        }
    }

    /**
     * Returns true when the end is not before the start, so equal times pass; a start of 14:00 and
     * end of 13:00 give a negative difference and fail.
     */
    private fun validateDateRange(startDate: Date, endDate: Date): Boolean {
        return try {
            val diff = endDate.time - startDate.time
            diff >= 0
        } catch (e: Exception) {
            binding.ilReservationEndTime.error = "Invalid Time Range"
            false
        }
    }

    private fun showProgressBar() {
        // Posted to the main looper so network callbacks can call it; the action buttons are
        // hidden to block a second submit while it shows.
        Handler(Looper.getMainLooper()).post {
            binding.pbarAddReservation.visibility = View.VISIBLE
            binding.containerReservationActions.visibility = View.GONE
        }
    }

    private fun hideProgressBar() {
        // Posted like showProgressBar, bringing the action buttons back so the form can be
        // submitted again.
        Handler(Looper.getMainLooper()).post {
            binding.pbarAddReservation.visibility = View.GONE
            binding.containerReservationActions.visibility = View.VISIBLE
        }
    }


    /**
     * Hides the form while the edit-mode fetch runs so half-filled fields are not shown.
     */
    private fun startShimmer() {
        binding.containerLoading.visibility = View.VISIBLE
        binding.containerReservationForm.visibility = View.GONE
        binding.containerLoading.startShimmer()
    }

    /**
     * Called on every fetch outcome so the form is never left hidden behind the placeholder.
     */
    private fun stopShimmer() {
        binding.containerLoading.visibility = View.GONE
        binding.containerReservationForm.visibility = View.VISIBLE
        binding.containerLoading.stopShimmer()
    }
}
