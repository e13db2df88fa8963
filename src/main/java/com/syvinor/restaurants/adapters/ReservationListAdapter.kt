/*
 * Shows reservations as striped cards with the customer, payment mode, advance payment, time
 * range, tables, party size, status badge, note and notification time. onBindViewHolder looks up
 * the reservation, attaches a click handler and then calls ViewHolder.bind. bind uses the context
 * passed to the adapter to resolve colours. Each optional view is shown or hidden on every bind,
 * depending on whether its source field is empty. Tapping a pending reservation opens
 * ReservationActionsBottomSheet with the adapter's listener.
 */
package com.syvinor.restaurants.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.restaurants.R
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.customWidget.ReservationActionsBottomSheet
import com.syvinor.restaurants.databinding.ReservationRowBinding
import com.syvinor.restaurants.models.Reservation

class ReservationListAdapter(
    private val viewContext: Context,
    private val reservations: List<Reservation>,
    private val listener: ReservationActionsBottomSheet.ReservationCancelListener
) :
    RecyclerView.Adapter<ReservationListAdapter.ViewHolder>() {

    /**
     * Fragment manager tag under which the actions bottom sheet is shown.
     */
    private val FRAGMENT_RESERVATION_ACTIONS = "RESERVATION"

    /**
     * Receives the adapter's context, which is used for all colour lookups in bind.
     */
    class ViewHolder(val context: Context, var binding: ReservationRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(reservation: Reservation) {

            // Striping uses the holder's position at bind time. Counting from one, position 1 is
            // the second row and counts as even, while position 0 counts as odd.
            val position = position
            val isEven = (position + 1) % 2 == 0

            binding.tvCustomerName.text = reservation.customerName
            binding.tvCustomerPhone.text = reservation.customerPhoneNo
            hideViewIfRequired(reservation.customerPhoneNo.isNullOrEmpty(), binding.tvCustomerPhone)

            binding.tvPaymentModeTitle.text = reservation.paymentModeKey
            binding.tvCreatedAt.text = "${reservation.createdAt}"

            // The advance payment row appears only for amounts above zero; zero or a negative
            // amount hides it.
            if (reservation.advancePayment > 0) {
                binding.containerAdvancePayment.visibility = View.VISIBLE
                binding.tvAdvancePayment.text = reservation.advancePaymentFormatted
            } else binding.containerAdvancePayment.visibility = View.GONE


            // Shows the start time alone, or "start - end" when a raw end time exists, so 7:00 PM
            // and 9:00 PM give "7:00 PM - 9:00 PM". The raw fields decide emptiness, and the whole
            // time container is hidden when the raw start is empty.
            var dateTime = reservation.reservationStartTimeFormatted
            dateTime =  if (!reservation.reservationEndTime.isNullOrEmpty()) {
                "$dateTime - ${reservation.reservationEndTimeFormatted}"
            }
            else dateTime


            binding.tvReservationTime.text = dateTime
            hideViewIfRequired(reservation.reservationStartTime.isNullOrEmpty(), binding.containerReservationTime)



            binding.tvTableNo.text = reservation.tableNumbers
            hideViewIfRequired(reservation.tableNumbers.isNullOrEmpty(), binding.containerReservationTable)

            binding.tvPeopleNo.text = String.format("%d", reservation.noOfPeople)
            // A party size below one, such as 0, hides the people container, although the text is
            // still set.
            hideViewIfRequired(reservation.noOfPeople < 1, binding.containerReservationPeople)

            handleReservationStatus(reservation.status)

            binding.tvComments.text = reservation.note
            hideViewIfRequired(reservation.note.isNullOrEmpty(), binding.tvComments)


            //notify me
            binding.tvNotification.text = reservation.notificationTimeFormatted
            hideViewIfRequired(reservation.notificationTime.isNullOrEmpty(), binding.containerNotifyMe)



            if (isEven) {
                binding.containerParent.setBackgroundColor(context.resources.getColor(R.color.order_card_bg_even))
            } else {
                binding.containerParent.setBackgroundColor(context.resources.getColor(R.color.order_card_bg_odd))
            }

            // The inner info cards follow the same row parity, using their own even and odd colour
            // pair.
            handleCardBackgroundColor(binding.containerNotifyMe, position)
            handleCardBackgroundColor(binding.containerReservationTable, position)
            handleCardBackgroundColor(binding.containerReservationTime, position)
            handleCardBackgroundColor(binding.containerReservationPeople, position)

        }

        private fun hideViewIfRequired(shouldHide: Boolean, view: View) {
            if (shouldHide) view.visibility = View.GONE
            else view.visibility = View.VISIBLE
        }

        /**
         * Maps status 0 to 3 to Pending, Running, Completed and Cancelled with matching card
         * colours. Any other value leaves the badge text and colour as an earlier bind set them.
         */
        private fun handleReservationStatus(status: Int) {
            when (status) {
                0 -> {
                    binding.cvReservationStatus.setCardBackgroundColor(context.resources.getColor(R.color.reservationPending))
                    binding.tvOrderStatus.text = "Pending"
                }
                1 -> {
                    binding.cvReservationStatus.setCardBackgroundColor(context.resources.getColor(R.color.reservationActive))
                    binding.tvOrderStatus.text = "Running"
                }
                2 -> {
                    binding.cvReservationStatus.setCardBackgroundColor(context.resources.getColor(R.color.bootstrap_success))
                    binding.tvOrderStatus.text = "Completed"
                }
                3 -> {
                    binding.cvReservationStatus.setCardBackgroundColor(context.resources.getColor(R.color.bootstrap_danger))
                    binding.tvOrderStatus.text = "Cancelled"
                }
            }
        }


        private fun handleCardBackgroundColor(cardView: CardView, position: Int) {
            val isEven = (position + 1) % 2 == 0
            if (isEven) {
                cardView.setCardBackgroundColor(context.resources.getColor(R.color.reservationInfoCardEven))
            } else {
                cardView.setCardBackgroundColor(context.resources.getColor(R.color.reservationInfoCardOdd))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ReservationRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(viewContext, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reservation = reservations[position]
        // The handler is reset on every bind with this reservation captured; taps on reservations
        // that are not pending do nothing.
        holder.binding.containerParent.setOnClickListener {
            if (reservation.status == 0) { // only reservations in pending state can be cancelled
                // The cast requires the adapter's context to be a MainActivity; with any other
                // context, tapping a pending reservation throws ClassCastException.
                ReservationActionsBottomSheet(
                    viewContext,
                    reservation,
                    listener
                ).show((viewContext as MainActivity).supportFragmentManager, FRAGMENT_RESERVATION_ACTIONS)
            }

        }
        holder.bind(reservation)

    }

    override fun getItemCount(): Int {
        return reservations.size
    }
}
