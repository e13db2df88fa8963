/*
 * Runs the login flow. onLogin fetches the Firebase messaging token, then authenticates through
 * HelperClass with the stored email and password, with or without that token. HelperClass reports
 * back through onLoginSuccess or onLoginFailed. On success the login data goes into SharedPrefUtil
 * and AppData, the shift and terminal data are stored, and the receipt logo is optionally
 * downloaded with Glide. Only then is MainActivity opened. onImageDownloaded is the single place
 * that navigates, reached after the logo is saved, after it fails to load, or when there is no
 * logo URL. It reads the isShiftAssigned value that storeShiftDate set.
 */
package com.syvinor.restaurants.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessaging;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.models.LoginResponseData;
import com.syvinor.restaurants.models.Responses.LoginResponse;

import es.dmoral.toasty.Toasty;

public class LoginHelper implements HelperClass.LoginInteractionListener {
    private static final String TAG = "LoginHelper";
    private Context context;
    private boolean isShiftAssigned;
    private ProgressBar progressBar;
    private RelativeLayout loginFieldContainer;

    public LoginHelper(Context context) {
        this.context = context;
    }

    /**
     * onLoginFailed uses these views for biometric logins, so biometric flows need this
     * constructor; the other constructor leaves them null.
     */
    public LoginHelper(Context context, ProgressBar progressBar, RelativeLayout loginFieldContainer) {
        this.context = context;
        this.progressBar = progressBar;
        this.loginFieldContainer = loginFieldContainer;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void onLogin(String code, boolean isBiometricLogin) {
        Log.d(TAG, "Logging in ");
        try {
            // A failed token task, or an exception while reading its result, falls back to the
            // tokenless login. The outer catch covers exceptions thrown before a listener is
            // attached.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    handleLogin(code, isBiometricLogin);
                    return;
                }

                try {
                    String fcmToken = task.getResult();
                    handleLogin(fcmToken, code, isBiometricLogin);
                } catch (Exception e) {
                    handleLogin(code, isBiometricLogin);
                }
            });
        } catch (Exception e) {
            handleLogin(code, isBiometricLogin);
        }
    }

    /**
     * Credentials come from SharedPrefUtil. When either is missing, this overload shows an error
     * toast.
     */
    private void handleLogin(String token, String code, boolean isBiometric) {
        Log.d(TAG, "Logging in with token");
        String email = SharedPrefUtil.getInstance().getEmail(context);
        String password = SharedPrefUtil.getInstance().getPassword(context);
        if (email != null && password != null) {
            HelperClass.getInstance().authenticate(this, email, password, code, token,
                    isBiometric, context);
        } else {
            Toasty.error(context, "Something is wrong", Toasty.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the token overload, this one does nothing when credentials are missing, so the user
     * gets no feedback.
     */
    private void handleLogin(String code, boolean isBiometric) {
        Log.d(TAG, "Logging in without token");
        String email = SharedPrefUtil.getInstance().getEmail(context);
        String password = SharedPrefUtil.getInstance().getPassword(context);
        if (email != null && password != null) {
            HelperClass.getInstance().authenticate(this, email, password, code,
                    isBiometric, context);
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        Log.d(TAG, "Success");
        // storeShiftDate must run before the logo step, because onImageDownloaded may run right
        // away and reads isShiftAssigned.
        storeUserAndShopData(response.getData());
        storeShiftDate(response.getData());

        String logoImagePath = response.getData().getReceiptLogoUrl();
        if (logoImagePath != null) {
            storeShopReceiptLogo(logoImagePath);
        } else {
            onImageDownloaded();
        }
    }

    void storeShiftDate(LoginResponseData responseData) {
        isShiftAssigned = responseData.isShiftAssigned();

        AppData.getInstance().setCurrentTerminal(responseData.getTerminal());
        AppData.getInstance().setCurrentShift(responseData.getShift());
        AppData.getInstance().setTerminals(responseData.getTerminals());
        AppData.getInstance().setCurrentShiftSaleDate(responseData.getSaleDate());


        // A cash counter without an assigned shift is flagged in AppData as changed to host.
        if (!isShiftAssigned && responseData.isCashCounter()) {
            AppData.getInstance().setCashCounterChangedToHost(true);
        }
    }

    void storeUserAndShopData(LoginResponseData responseData) {
        // The saved token already carries the Bearer authorization scheme prefix.
        String token = "Bearer " + responseData.getToken();

        SharedPrefUtil.getInstance().setApiToken(context, token);
        SharedPrefUtil.getInstance().setShopAddress(context, responseData.getAddress());
        SharedPrefUtil.getInstance().setShopName(context, responseData.getShopTitle());
        SharedPrefUtil.getInstance().setShopLogo(context, responseData.getLogo());
        SharedPrefUtil.getInstance().setUserName(context, responseData.getUser().getName());
        SharedPrefUtil.getInstance().setUserProfileImagePath(context,
                responseData.getUser().getProfileImage());
        SharedPrefUtil.getInstance().setCashCounter(context, responseData.isCashCounter());
        SharedPrefUtil.getInstance().setShouldPrintLogo(context, responseData.isReceiptLogoEnabled());
        SharedPrefUtil.getInstance().setShopBusinessOperationModel(context,
                responseData.getBusinessOperationModel());
        SharedPrefUtil.getInstance().setKitchenWisePrinterList(context,
                responseData.getKitchenList());
        SharedPrefUtil.getInstance().saveOrderIdentificationTypeTable(context,
                responseData.isTableTypeEnabled());

        AppData.shopAddress = responseData.getAddress();
        AppData.shopName = responseData.getShopTitle();
        AppData.token = token;
    }


    private void storeShopReceiptLogo(String path) {
        // Glide loads asynchronously, and every path that opens the home screen ends in
        // onImageDownloaded.
        Glide.with(context).load(path).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource,
                                        @Nullable Transition<? super Drawable> transition) {
                // The downloaded logo is written to local storage and its path saved, so receipts
                // can use the local copy.
                String logoImagePath = Utils.getInstance().saveShopLogoToStorage(context, resource);
                SharedPrefUtil.getInstance().setShopLogoLocalPath(context, logoImagePath);
                onImageDownloaded();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed logo download still completes the login, just without a local logo
                // path.
                onImageDownloaded();
            }
        });
    }


    void goToHome(Context context, boolean isShiftAssigned) {
        Log.d(TAG, "Switching to Main Activity");
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isShiftAssigned", isShiftAssigned);
        intent.putExtra("fromLogin", true);
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onImageDownloaded() {
        Toasty.success(context, "Logging in", Toasty.LENGTH_SHORT).show();
        goToHome(context, isShiftAssigned);
    }


    @Override
    public void onLoginFailed(String errorMessage, boolean isBiometric) {
        Toasty.error(context, errorMessage, Toasty.LENGTH_LONG).show();

        // Only a biometric failure swaps the progress bar back for the login fields. A null view
        // here would throw.
        if (isBiometric) {
            progressBar.setVisibility(View.GONE);
            loginFieldContainer.setVisibility(View.VISIBLE);
        }
    }
}
