/*
 * Asks at the end of a shift whether to extend it or end it. onCreate stores today's date as the
 * current shift sale date before any view exists. The extension choices are radio buttons built at
 * runtime in the rgExtendTime container and kept mutually exclusive by their own listeners, which
 * update selectedTime in minutes. Extending passes the current time and those minutes to
 * ShiftManager.extendShift. Cancelling the sheet with back or an outside touch extends by 5
 * minutes instead. Ending the shift calls closeShiftSession, and on success clears the shift
 * preferences and moves MainActivity to its no-shift state.
 */
package com.syvinor.restaurants.customWidget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.restaurants.R
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.databinding.LayoutShiftCloseBottomsheetBinding
import com.syvinor.restaurants.models.Responses.ResponseCloseShift
import com.syvinor.restaurants.models.Shift
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import com.syvinor.restaurants.utils.ShiftManager
import com.wefika.flowlayout.FlowLayout
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Date

class ShiftCloseBottomSheet() : BottomSheetDialogFragment() {
    lateinit var viewContext: Context
    private lateinit var shift: Shift

    constructor(viewContext: Context, shift: Shift) : this() {
        this.viewContext = viewContext
        this.shift = shift
    }

    /**
     * A button's index i maps to 15 * 2^i minutes: 0 gives 15, 1 gives 30, 2 gives 60, matching
     * these labels.
     */
    private val timePeriods = listOf<String>("+15 mins","+30 mins","+60 mins")
    /**
     * 0 means nothing chosen, and the extend button refuses it; setupExtensionTimes sets it to 15
     * for the preselected first button.
     */
    private var selectedTime = 0

    private var dismissedOnTouchOutside = true

    private lateinit var binding: LayoutShiftCloseBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // Formats year-month-day with zero padding in the device's default time zone; the
        // successful end-shift path clears this value back to "".
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = sdf.format(Date())
        SharedPrefUtil.getInstance().setCurrentShiftSaleDate(viewContext, currentDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = LayoutShiftCloseBottomsheetBinding.inflate(layoutInflater)
        return binding.root.rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if(SharedPrefUtil.getInstance().isLandscapeModeEnabled(context)) {
            val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            bottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface ->
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(
                    R.id.design_bottom_sheet) as FrameLayout
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            })
            bottomSheetDialog
        }else{
            return super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewsAndListeners()
    }

    /**
     * Runs only when the dialog is cancelled by the user. The dismiss() calls in the extend and
     * end paths do not cancel, so they never add these 5 minutes.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // 24-hour time with seconds, the same format the extend button passes.
        val currentTime = SimpleDateFormat("HH:mm:ss").format(Date())
        ShiftManager.extendShift(viewContext, currentTime, 5) // Extend shift by default 5 mins
    }

    private fun initViewsAndListeners() {

        setupExtensionTimes()

        binding.btnExtendShift.setOnClickListener {
            // Guards against the 0 "nothing chosen" value.
            if(this.selectedTime > 0) {
                val currentTime = SimpleDateFormat("HH:mm:ss").format(Date())
                ShiftManager.extendShift(viewContext, currentTime, this.selectedTime)
                dismiss()
            } else {
                Toasty.info(viewContext, "Please select an appropriate time period").show()
            }
        }

        binding.btnEndShift.setOnClickListener {

            HelperClass.getInstance().closeShiftSession(viewContext, object : HelperClass.ResponseListener<ResponseCloseShift>{
                override fun onSuccess(response: ResponseCloseShift?) {
                    // A null response shows nothing and leaves the sheet open.
                    response?.let {
                        Toasty.success(viewContext, it.getMessage()).show()

                        // The preference resets and screen changes happen only when viewContext is
                        // a MainActivity; otherwise only the toast and dismissal happen.
                        if(viewContext is MainActivity) {
                            val mainActivity = viewContext as MainActivity

                            AppData.getInstance().setCashCounterChangedToHost(true)
                            // Empty strings clear the stored sale date and last extended time.
                            SharedPrefUtil.getInstance().setCurrentShiftSaleDate(viewContext, "")
                            SharedPrefUtil.getInstance().setLastExtendedTime(viewContext, "")
                            SharedPrefUtil.getInstance().saveContinuedAsHost(viewContext, false)
                            mainActivity.showNoShiftAssignedState()

                            mainActivity.refreshNavigationMenu()
                        }
                        dismiss()
                    }
                }

                override fun onFailure(error: String?) {
                    error?.let {
                        Toasty.error(viewContext, it).show()
                    }
                }
            })
        }
    }

    private fun setupExtensionTimes() {
        // Any exception while building stops the loop without notice, and buttons already added
        // stay.
        try {
            var buttonCount = 0
            for (title in timePeriods) {
                // Create radio button
                val radioButton = RadioButton(activity)
                radioButton.text = " $title "
                // id and tag both hold the index 0 to 2: id lets the listener skip its own button,
                // tag feeds the minutes formula.
                radioButton.id = buttonCount
                radioButton.tag = buttonCount
                setRadioButtonStyle(radioButton)

                // The first button is checked before its listener is attached, so the listener
                // does not fire and selectedTime is set directly.
                if (buttonCount == 0) {
                    // select first rb by default
                    radioButton.isChecked = true
                    selectedTime = 15
                }

                radioButton.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                    if (b) {
                        // reset all radio buttons (to act like radio group)
                        for (i in 0 until binding.rgExtendTime.childCount) {
                            // Assumes every child of rgExtendTime is a RadioButton.
                            val otherBtn = binding.rgExtendTime.getChildAt(i) as RadioButton
                            if (otherBtn.id != radioButton.id) {
                                // Unchecking fires the other button's listener with false, which
                                // that listener ignores.
                                otherBtn.isChecked = false
                            }
                        }
                        val rbIndex = radioButton.tag as Int
                        // For example, tag 2 gives 2^2 = 4, so 4 * 15 = 60 minutes.
                        this.selectedTime = (Math.pow(2.0, rbIndex.toDouble())).toInt() * 15
                    }
                })

                // Add to floating root view
                binding.rgExtendTime.addView(radioButton)
                buttonCount++
            }
        } catch (ignored: Exception) {
        }
    }

    // Method to style a RadioButton
    private fun setRadioButtonStyle(radioButton: RadioButton) {
        // Set custom background and drawable
        radioButton.setBackgroundResource(R.drawable.custom_radio_button)
        // A transparent button drawable hides the default circle, so only the custom background
        // shows the checked state.
        radioButton.buttonDrawable = ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)

        // Set typeface
        radioButton.typeface = ResourcesCompat.getFont(viewContext, R.font.titillium_web)

        // Set text color based on state
        radioButton.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.custom_radio_text, null))

        // 4dp in pixels
        val padding = (4 * resources.displayMetrics.density + 0.5f).toInt()

        // Set margin for spacing between buttons
        val layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The value is 4dp rounded half up to pixels, for example density 2.75 gives 11.5, which
        // becomes 11 px on every side.
        layoutParams.setMargins(padding, padding, padding, padding)
        radioButton.layoutParams = layoutParams
    }

    /**
     * Writes nothing to outState and skips the superclass call, so no dialog or view state is
     * saved for recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }
}
