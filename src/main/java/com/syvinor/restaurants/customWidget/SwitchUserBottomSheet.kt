/*
 * Lets a signed-in user switch to another account from a bottom sheet: it reads an email and
 * password, asks for confirmation, gets a Firebase messaging token and sends a login request
 * through HelperClass.switchUser. On success, storeShiftDate writes shift and terminal data into
 * AppData, and storeUserAndShopData saves the token, shop and user settings to SharedPrefUtil and
 * AppData. switchToHome then restarts MainActivity in a new task. viewContext must be set through
 * the secondary constructor before the dialog is built. storeShiftDate must run before
 * switchToHome, because it sets the isShiftAssigned value that switchToHome sends.
 */
package com.syvinor.restaurants.customWidget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.syvinor.restaurants.R
import com.syvinor.restaurants.activities.MainActivity
import com.syvinor.restaurants.databinding.LayoutSwitchUserBottomsheetBinding
import com.syvinor.restaurants.models.LoginResponseData
import com.syvinor.restaurants.models.Responses.LoginResponse
import com.syvinor.restaurants.utils.AppData
import com.syvinor.restaurants.utils.HelperClass
import com.syvinor.restaurants.utils.SharedPrefUtil
import es.dmoral.toasty.Toasty

class SwitchUserBottomSheet() : BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor, so a sheet built with the no-argument constructor
     * must not reach any code that reads it.
     */
    private lateinit var viewContext: Context

    constructor(viewContext: Context) : this() {
        this.viewContext = viewContext
    }

    /**
     * Written by storeShiftDate from the login response and sent to MainActivity as the
     * "isShiftAssigned" extra.
     */
    private var isShiftAssigned = false
    private lateinit var binding: LayoutSwitchUserBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LayoutSwitchUserBottomsheetBinding.inflate(layoutInflater)
        return binding.root.rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The landscape setting comes from saved preferences, not from the current screen
        // orientation.
        if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(viewContext)) {
            val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            // In landscape the sheet opens fully expanded
            bottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // design_bottom_sheet is the Material container that holds the sheet content. Its
                // behaviour is forced to expanded each time the dialog is shown.
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            return bottomSheetDialog
        } else {
            return super.onCreateDialog(savedInstanceState)
        }
    }

	override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

		binding.btnSwtichUser.setOnClickListener {
			val username = binding.etSwitchUserEmail.text.toString()
			val password = binding.etSwitchUserPwd.text.toString()

			if (username != SharedPrefUtil.getInstance().getEmail(context)) {
				if (username.isNotEmpty() && password.isNotEmpty()) {
					// "No" closes the whole sheet. "Yes" starts the token lookup and leaves the
					// sheet open while the request runs.
					AlertDialog.Builder(viewContext)
						.setTitle("Confirmation")
						.setMessage(resources.getString(R.string.switch_user_warning))
						.setNegativeButton("No") { _: DialogInterface?, _: Int ->
							dismiss()
						}
						.setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
							getFCMToken(username, password)
						}
						.show()
				} else {
					// The two checks are independent, so if both fields are empty, two toasts
					// appear.
					if (username.isEmpty()) {
						Toasty.info(viewContext, "Username is required").show()
					}
					if (password.isEmpty()) {
						Toasty.info(
							viewContext,
							"Password is required"
						).show()
					}
				}
			} else {
				Toasty.error(
					viewContext,
					"You cannot switch into your own account!"
				).show()
			}
		}
        // When the toggle is checked, a null transformation shows the password as plain text. When
        // it is unchecked, the masking is restored.
        binding.pwdToggle.setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
            if (b) binding.etSwitchUserPwd.transformationMethod =
                null
            else binding.etSwitchUserPwd.transformationMethod =
                PasswordTransformationMethod()

            // Moves the cursor back to the end of the text after the display mode changes.
            binding.etSwitchUserPwd.setSelection(
                binding.etSwitchUserPwd.text!!.length
            )
        }
    }

    /**
     * Builds the login payload and calls switchUser once the token task completes, or at once if
     * asking for it throws. fcmToken keeps its empty value unless the
     * Firebase task yields a non-empty result. Exceptions from the token lookup are dropped.
     */
    fun getFCMToken(username: String, password: String) {
        // Stays empty unless the Firebase task returns a non-empty token. The login request is
        // sent either way.
        var fcmToken: String = ""
        // A local function that reads fcmToken when it is called, so it picks up any token the
        // listener assigned just before.
        fun switchWithToken() {
            val request = HelperClass.getInstance().buildLoginRequestPayload(
                viewContext, username, password,
                "", fcmToken
            )

            HelperClass.getInstance().switchUser(object: HelperClass.LoginInteractionListener {
                override fun onLoginSuccess(loginResponse: LoginResponse?) {
                    // A null response is dropped: nothing is stored and the screen does not
                    // change.
                    if (loginResponse != null) {
                        val responseData = loginResponse.data
                        // Called first so that isShiftAssigned is set before switchToHome reads
                        // it.
                        storeShiftDate(responseData)
                        storeUserAndShopData(responseData)
                        switchToHome()
                    }
                }

                override fun onLoginFailed(error: String?, fromLoginActivity: Boolean) {
                    if (error != null) {
                        Toasty.error(viewContext, error).show()
                    }
                }
            }, request, viewContext)
        }
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
                val isSuccessful = task.isSuccessful
                try {
                    // On a failed task, reading result throws. The catch below swallows that, so
                    // fcmToken stays empty.
                    if (task.result != null && !task.result!!.isEmpty()) {
                        fcmToken = task.result!!
                    }
                } catch (e: Exception) {
                }
                switchWithToken()
            }
        } catch (e: Exception) {
            // If getting the token task throws right away, the switch goes ahead at once with an
            // empty token.
            switchWithToken()
        }
    }

    fun storeShiftDate(info: LoginResponseData) {
        isShiftAssigned = info.isShiftAssigned
        AppData.getInstance().currentTerminal = (info.terminal)

        AppData.getInstance().currentShift = info.shift
        AppData.getInstance().terminals = info.terminals
        AppData.getInstance().currentShiftSaleDate = (info.saleDate)
        // Sets the flag only for a cash-counter user with no assigned shift. For example,
        // isShiftAssigned=false with isCashCounter=true sets it to true. In every other case the
        // flag keeps its previous value and is not reset.
        if (!isShiftAssigned && info.isCashCounter) {
            AppData.getInstance().isCashCounterChangedToHost = true
        }
    }

    fun storeUserAndShopData(info: LoginResponseData) {
        // Adds the scheme to the raw token, so "abc" becomes "Bearer abc". The same string goes to
        // preferences and to AppData.token.
        val authToken = "Bearer " + info.token
        SharedPrefUtil.getInstance().setApiToken(context, authToken)

        SharedPrefUtil.getInstance().setShopAddress(context, info.address)
        SharedPrefUtil.getInstance().setShopName(context, info.shopTitle)

        SharedPrefUtil.getInstance().setShopLogo(context, info.logo)

        SharedPrefUtil.getInstance().setUserName(context, info.user.name)
        SharedPrefUtil.getInstance().setEmail(context, info.user.email)
        SharedPrefUtil.getInstance().setUserProfileImagePath(
            context, info.user.profileImage
        )
        SharedPrefUtil.getInstance().setCashCounter(context, info.isCashCounter)
        SharedPrefUtil.getInstance().setShouldPrintLogo(context, info.isReceiptLogoEnabled)

        SharedPrefUtil.getInstance().setShopBusinessOperationModel(
            context, info.businessOperationModel
        )

        SharedPrefUtil.getInstance()
            .setKitchenWisePrinterList(context, info.kitchenList)

        //update table option
        SharedPrefUtil.getInstance()
            .saveOrderIdentificationTypeTable(context, info.isTableTypeEnabled)

        // Copies the same values into the in-memory AppData fields, so current code can use them
        // without reading preferences again.
        AppData.shopAddress = (info.address)
        AppData.shopName = (info.shopTitle)
        AppData.token = (authToken)
    }

    fun switchToHome() {
        val loginPage = Intent(context, MainActivity::class.java)
        // "fromLogin" marks this start for MainActivity in the same way a normal login would.
        loginPage.putExtra("isShiftAssigned", isShiftAssigned)
        loginPage.putExtra("fromLogin", true)

        // NEW_TASK together with CLEAR_TASK removes the existing activities, so MainActivity
        // starts alone in a fresh task under the new user.
        loginPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        loginPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        loginPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        viewContext.startActivity(loginPage)
    }

}
