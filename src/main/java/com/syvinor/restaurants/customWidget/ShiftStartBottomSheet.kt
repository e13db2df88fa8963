/*
 * Shows a bottom sheet that starts a given shift on a terminal the user picks, or lets the user
 * carry on as host without one. The constructor supplies the shift, terminals and listener. The
 * init block creates the request, onCreate copies the shift id into it, and the terminal buttons
 * keep its terminal id and selectedTerminal in step with the checked choice. startShift sends that
 * request. On success it stores the shift, terminal and sale date in AppData, then dismisses and
 * calls onShiftStarted. Cancelling, a failed request and continuing as host all call
 * onShiftStartFailed.
 */
package com.syvinor.restaurants.customWidget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.restaurants.R
import com.syvinor.restaurants.databinding.LayoutShiftBottomshiftBinding
import com.syvinor.restaurants.models.Requests.RequestStartShift
import com.syvinor.restaurants.models.Responses.ResponseStartShift
import com.syvinor.restaurants.models.Shift
import com.syvinor.restaurants.models.Terminal
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.ShiftManager
import com.wefika.flowlayout.FlowLayout

import es.dmoral.toasty.Toasty

class ShiftStartBottomSheet(
    viewContext: Context? = null,
    private val shift: Shift? = null,
    private val terminals: List<Terminal>? = null,
    private val listener: ShiftStartListener? = null
) : BottomSheetDialogFragment() {
    /**
     * Assigned only in init, and only when the constructor got a non-null context.
     */
    private lateinit var viewContext: Context
    /**
     * Filled in two steps before it is sent: shiftId in onCreate, terminalId from the terminal
     * selection.
     */
    private val requestStartShift: RequestStartShift
    private lateinit var binding: LayoutShiftBottomshiftBinding
    private var shiftStarted = false
    /**
     * Assigned only by setupTerminals, which runs only when there is a shift and a non-empty
     * terminal list, the only case where the start button is shown.
     */
    private lateinit var selectedTerminal: Terminal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss()
        // Blocks dismissal by back press or outside touch, so the user leaves through starting the
        // shift or continuing as host.
        isCancelable = false
        if (shift != null)
            requestStartShift.shiftId = shift.id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutShiftBottomshiftBinding.inflate(layoutInflater)
        // Before the view is attached, rootView of the inflated root is that root itself.
        return binding.root.rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // In landscape the sheet is forced fully expanded once shown, rather than opening in the
        // behavior's default state.
        if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            dialog.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
            return dialog
        } else {
            return super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewsAndListeners()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onShiftStartFailed()
    }

    private fun initViewsAndListeners() {
        // Needs both a shift and at least one terminal; otherwise only the message and the
        // continue-as-host button remain.
        if (shift != null && !terminals.isNullOrEmpty()) {
            binding.tvShiftName.text = shift.title
            binding.tvShiftTime.text = String.format(
                "%s - %s", shift.getStartTimeFormatted(), shift.getEndTimeFormatted()
            )
            setupTerminals(terminals)
            binding.tvShiftName.visibility = View.VISIBLE
            binding.tvShiftTime.visibility = View.VISIBLE
            binding.rgSelectTerminalContainer.visibility = View.VISIBLE
            binding.btnStartShift.visibility = View.VISIBLE
        } else {
            binding.tvShiftName.visibility = View.GONE
            binding.tvShiftTime.visibility = View.GONE
            binding.rgSelectTerminalContainer.visibility = View.GONE
            binding.btnStartShift.visibility = View.GONE
            binding.tvShiftInstructions.text = "No shift or terminal is available at the moment!"
        }
        binding.btnStartShift.setOnClickListener { startShift() }
        // Continuing as host stores the flag and reports failure, so the caller goes on without an
        // active shift.
        binding.btnContinueAsHost.setOnClickListener {
            SharedPrefUtil.getInstance().saveContinuedAsHost(context, true)
            listener?.onShiftStartFailed()
            this@ShiftStartBottomSheet.dismiss()
        }

        // After the user has chosen host once, the option stays hidden until a successful start
        // clears the flag.
        if (SharedPrefUtil.getInstance().hasContinuedAsHost(viewContext)) {
            binding.btnContinueAsHost.visibility = View.GONE
        }
    }

    private fun startShift() {
        HelperClass.getInstance().startShiftSession(
            viewContext,
            requestStartShift,
            object :
                HelperClass.ResponseListener<ResponseStartShift?> {
                override fun onSuccess(responseStartShift: ResponseStartShift?) {
                    // A null response does nothing: the sheet stays open and the listener is not
                    // called.
                    if (responseStartShift != null) {
                        Toasty.success(viewContext, responseStartShift.message).show()
                        AppData.getInstance().setCurrentShift(shift)
                        ShiftManager.setAlarmForShift(viewContext, shift)
                        AppData.getInstance().setCurrentTerminal(selectedTerminal)
                        AppData.getInstance().setCurrentShiftSaleDate(responseStartShift.saleDate)
                        SharedPrefUtil.getInstance().saveContinuedAsHost(viewContext, false)
                        // The sheet is dismissed before the listener hears of the new shift.
                        this@ShiftStartBottomSheet.dismiss()
                        listener?.onShiftStarted()
                    }
                }

                // The sheet stays open after a failure, so the start button can be pressed again.
                override fun onFailure(errorMessage: String) {
                    Toasty.error(viewContext, errorMessage).show()
                    listener?.onShiftStartFailed()
                }
            })
    }

    private fun setupTerminals(listTerminals: List<Terminal>?) {
        if (!listTerminals.isNullOrEmpty()) {
            try {
                // Each button's id is its list index, used to look the terminal up again, and its
                // tag is the terminal id sent in the request. For terminals [A id 17, B id 42],
                // checking the second button sets terminalId to 42 and selectedTerminal to B.
                for ((position, terminal) in listTerminals.withIndex()) {
                    val b = RadioButton(activity)
                    b.text = " ${terminal.title} "
                    b.id = position
                    b.tag = terminal.id

                    setRadioButtonStyle(b)
                    // The first terminal is preselected, so the request already has a terminal if
                    // the user presses start straight away.
                    if (position == 0) {
                        b.isChecked = true
                        requestStartShift.terminalId = terminal.id
                        selectedTerminal = listTerminals[0]
                    }

                    b.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            // The other buttons are unchecked by hand here, so only one stays
                            // checked.
                            for (i in 0 until binding.rgSelectTerminal.childCount) {
                                val rb = binding.rgSelectTerminal.getChildAt(i) as RadioButton
                                if (rb.id != b.id) {
                                    rb.isChecked = false
                                }
                            }
                            requestStartShift.terminalId = b.tag as Int
                            selectedTerminal = listTerminals[b.id]
                        }
                    }
                    binding.rgSelectTerminal.addView(b)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


    private fun setRadioButtonStyle(radioButton: RadioButton) {
        // Apply the custom style to the RadioButton
        radioButton.setBackgroundResource(R.drawable.custom_radio_button)

        // Remove the button bg/drawable (circular radio button)
        radioButton.buttonDrawable =
            ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)
        radioButton.typeface = ResourcesCompat.getFont(viewContext, R.font.titillium_web)
        radioButton.setTextColor(
            ResourcesCompat.getColorStateList(
                resources,
                R.color.custom_radio_text,
                null
            )
        )
        // Converts 4dp to pixels, rounded. At density 2.0 this gives 4 × 2 + 0.5 = 8.5, which
        // becomes 8px.
        val margin = (4 * resources.displayMetrics.density + 0.5f).toInt()
        val layoutParams = FlowLayout.LayoutParams(
            FlowLayout.LayoutParams.WRAP_CONTENT,
            FlowLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(margin, margin, margin, margin)
        radioButton.layoutParams = layoutParams
    }

    // Skips saving the fragment's state
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Runs with the constructor arguments, before any lifecycle callback uses the request or
     * context.
     */
    init {
        requestStartShift = RequestStartShift()
        if (viewContext != null) this.viewContext = viewContext
    }
}
