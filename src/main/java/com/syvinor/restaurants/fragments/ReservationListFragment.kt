/*
 * Shows one day's reservations in a list that can be refreshed by swiping or switched to another
 * day through a date picker. After the view is created, init wires the date selector and swipe
 * refresh, then getReservations fetches today's list through HelperClass, and its callback either
 * shows the empty state or hands the list to bindDataToView. currentDate is the shared state: the
 * picker overwrites it, and both the refresh and the cancel callback fetch again with it. Each
 * time it resumes, it also asks the hosting MainActivity to initShifts.
 */
package com.syvinor.restaurants.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.adapters.ReservationListAdapter
import com.syvinor.restaurants.customWidget.ReservationActionsBottomSheet
import com.syvinor.restaurants.databinding.FragmentReservationListBinding
import com.syvinor.restaurants.models.Reservation
import com.syvinor.restaurants.models.Responses.ResponseReservationList
import com.syvinor.restaurants.utils.HelperClass
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReservationListFragment() : Fragment() {
    /**
     * Set either by the secondary constructor or in onAttach; the fetch, toasts, adapter and
     * picker all use it, so reading it before either has run throws.
     */
    private lateinit var viewContext: Context

    constructor(viewContext: Context) : this() {
        this.viewContext = viewContext
    }

    // One that the system rebuilds gets the activity it attaches to.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewContext = context
    }

    private lateinit var binding: FragmentReservationListBinding

    private lateinit var adapter: ReservationListAdapter

    /**
     * Always held as dd-MM-yyyy, with day and month padded to two digits, whether it comes from
     * getTodayDate or from the picker.
     */
    private lateinit var currentDate: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentReservationListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // init runs first, but its listeners only fire on user action, by which time currentDate
        // is set.
        currentDate = getTodayDate()
        getReservations(currentDate)
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host is not a MainActivity; that case is caught and only logged.
        try {
            (requireActivity() as MainActivity).initShifts()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun init() {
        binding.containerDateSelector.setOnClickListener {
            Log.d("PICKER","showing picker")
            showDatePicker()
        }
        binding.swipeRefreshReservation.setOnRefreshListener {
            getReservations(currentDate)
        }
    }

    private fun getReservations(date: String){
        // The spinner stays on until one of the callbacks below clears it.
        binding.swipeRefreshReservation.isRefreshing = true
        HelperClass.getInstance().getReservations(viewContext,date, object : HelperClass.ResponseListener<ResponseReservationList>{
            override fun onSuccess(response: ResponseReservationList?) {
                // A null response goes straight to the empty state; a non-null one still reaches
                // the empty state through bindDataToView if its list is empty.
                if (response != null) {
                    showDataState()
                    bindDataToView(response.reservationList)
                } else {
                    showEmptyState()
                }
                binding.swipeRefreshReservation.isRefreshing = false
            }

            override fun onFailure(error: String?) {
                // On failure the list stays visible with whatever adapter was last bound.
                showDataState()
                binding.swipeRefreshReservation.isRefreshing = false
                Toasty.error(viewContext, error!!, Toast.LENGTH_SHORT).show()
            }

        })


    }

    fun bindDataToView(reservationList: List<Reservation>) {
        if (reservationList.isEmpty()) {
            showEmptyState()
        } else {
            showDataState()
            // A new adapter is built on every non-empty fetch; its cancel listener fetches
            // currentDate again so the cancelled entry drops out of the list.
            adapter = ReservationListAdapter(viewContext, reservationList, object : ReservationActionsBottomSheet.ReservationCancelListener {
                override fun onReservationCancelled() {
                    Toasty.error(viewContext,"Reservation cancelled",Toast.LENGTH_SHORT).show()
                    getReservations(currentDate)
                }

            })
            binding.rvReservation.adapter =
                adapter
            binding.rvReservation.layoutManager =
                LinearLayoutManager(viewContext, LinearLayoutManager.VERTICAL, false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(viewContext: Context) =
            ReservationListFragment(viewContext)
    }

    private fun getTodayDate(): String {
        val c = Calendar.getInstance()
        return getFormattedDate(c.time)
    }

    private fun getFormattedDate(date: Date): String{
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        return df.format(date)
    }

    private fun showDatePicker() {
        // The picker always opens on today, not on the day in currentDate.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(
            viewContext,
            { _, selectedYear, selectedMonth, selectedDay ->
                // Display Selected date in textbox

                currentDate = "${if (selectedDay < 10) "0${selectedDay}" else selectedDay}-${if (selectedMonth < 9) "0${selectedMonth+1}" else selectedMonth+1}-$selectedYear"
                getReservations(currentDate)
                // The label only changes through the picker, so on first load it keeps its layout
                // text.
                binding.tvSelectedDate.text = currentDate
            },
            year,
            month,
            day
        )
        dpd.show()
    }

    /**
     * showEmptyState and showDataState switch between the list and the no-reservation container,
     * so only one of them is visible.
     */
    fun showEmptyState() {
        binding.rvReservation.visibility = View.GONE
        binding.containerNoReservation.visibility = View.VISIBLE
    }

    fun showDataState() {
        binding.rvReservation.visibility = View.VISIBLE
        binding.containerNoReservation.visibility = View.GONE

    }
}
