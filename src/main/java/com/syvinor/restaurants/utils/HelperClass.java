/*
 * Wraps calls on ApiClient for login, shifts, menus, carts, orders, payments, reservations,
 * feedback and reports. Each call is queued asynchronously through Retrofit, and its result goes
 * to a listener interface, to a cast of the calling Context, or onto the EventBus. Shared session
 * state lives in the static fields of AppData (tempOrderId, cart, queryProcessOrder, menu and
 * payment data) and in SharedPrefUtil, which supplies the API token for most requests. Many
 * responses carrying status -1 end the session through forceLogout or logoutFromServer.
 * Cart-changing calls rebuild AppData.cart through getUpdatedCart or getCartItems, which append
 * promotion free dishes before posting the cart. Network failures map to three fixed messages, and
 * caught exceptions are also sent to the server through saveErrorLog.
 */
package com.syvinor.restaurants.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonSyntaxException;
import com.syvinor.restaurants.activities.LoginActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.SearchActivity;
import com.syvinor.restaurants.activities.TokenSelectionActivity;
import com.syvinor.restaurants.customWidget.DeletedOrderDialog;
import com.syvinor.restaurants.customWidget.ShiftSalesSummaryBottomSheet;
import com.syvinor.restaurants.customWidget.ShiftSummaryPrinterListener;
import com.syvinor.restaurants.fragments.ManualTokenSelectionFragment;
import com.syvinor.restaurants.fragments.TableSelectionFragment;
import com.syvinor.restaurants.interfaces.INetworkCallBack;
import com.syvinor.restaurants.interfaces.INetworkCallbacks;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.DeviceInfo;
import com.syvinor.restaurants.models.Discount;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.FreeDishItem;
import com.syvinor.restaurants.models.FreeItem;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.Requests.ApplyPromo;
import com.syvinor.restaurants.models.Requests.QueryAddBillItemToCart;
import com.syvinor.restaurants.models.Requests.QueryAddFreeItem;
import com.syvinor.restaurants.models.Requests.QueryAddFreeItemsToCart;
import com.syvinor.restaurants.models.Requests.QueryAddToCart;
import com.syvinor.restaurants.models.Requests.QueryProcessOrder;
import com.syvinor.restaurants.models.Requests.RequestCalculateAnyDiscount;
import com.syvinor.restaurants.models.Requests.RequestCustomDiscount;
import com.syvinor.restaurants.models.Requests.RequestCustomerFeedBack;
import com.syvinor.restaurants.models.Requests.RequestCustomerInfo;
import com.syvinor.restaurants.models.Requests.RequestDeclineOrder;
import com.syvinor.restaurants.models.Requests.RequestErrorLog;
import com.syvinor.restaurants.models.Requests.RequestFinishOrder;
import com.syvinor.restaurants.models.Requests.RequestGenerateBill;
import com.syvinor.restaurants.models.Requests.RequestLogin;
import com.syvinor.restaurants.models.Requests.RequestOrderSummary;
import com.syvinor.restaurants.models.Requests.RequestProceedCart;
import com.syvinor.restaurants.models.Requests.RequestSplitOrder;
import com.syvinor.restaurants.models.Requests.RequestStartShift;
import com.syvinor.restaurants.models.Requests.RequestUpdateCartItem;
import com.syvinor.restaurants.models.Reservation;
import com.syvinor.restaurants.models.Responses.LoginResponse;
import com.syvinor.restaurants.models.Responses.PostResponse;
import com.syvinor.restaurants.models.Responses.ResponseAddBillItemToCart;
import com.syvinor.restaurants.models.Responses.ResponseAddCustomerFeedback;
import com.syvinor.restaurants.models.Responses.ResponseAddFreeItemToCart;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateReservation;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateToCart;
import com.syvinor.restaurants.models.Responses.ResponseCalculateAnyDiscount;
import com.syvinor.restaurants.models.Responses.ResponseCategoryWiseItemSales;
import com.syvinor.restaurants.models.Responses.ResponseCloseOrder;
import com.syvinor.restaurants.models.Responses.ResponseCloseShift;
import com.syvinor.restaurants.models.Responses.ResponseCompleteMultipleOrder;
import com.syvinor.restaurants.models.Responses.ResponseCustomDiscount;
import com.syvinor.restaurants.models.Responses.ResponseCustomerInfo;
import com.syvinor.restaurants.models.Responses.ResponseGenerateBill;
import com.syvinor.restaurants.models.Responses.ResponseGetCustomerFeedback;
import com.syvinor.restaurants.models.Responses.ResponseGetMenu;
import com.syvinor.restaurants.models.Responses.ResponseGetReservation;
import com.syvinor.restaurants.models.Responses.ResponseKitchenLog;
import com.syvinor.restaurants.models.Responses.ResponseMarkAsWastage;
import com.syvinor.restaurants.models.Responses.ResponseMenuCategory;
import com.syvinor.restaurants.models.Responses.ResponseMergeOrder;
import com.syvinor.restaurants.models.Responses.ResponseOrderSummary;
import com.syvinor.restaurants.models.Responses.ResponsePayment;
import com.syvinor.restaurants.models.Responses.ResponsePendingCart;
import com.syvinor.restaurants.models.Responses.ResponsePrintSetup;
import com.syvinor.restaurants.models.Responses.ResponseProceedCart;
import com.syvinor.restaurants.models.Responses.ResponseRedeemAndProceed;
import com.syvinor.restaurants.models.Responses.ResponseRemoveCartItem;
import com.syvinor.restaurants.models.Responses.ResponseReservationList;
import com.syvinor.restaurants.models.Responses.ResponseSalesStatus;
import com.syvinor.restaurants.models.Responses.ResponseService;
import com.syvinor.restaurants.models.Responses.ResponseShopInfo;
import com.syvinor.restaurants.models.Responses.ResponseShopMenu;
import com.syvinor.restaurants.models.Responses.ResponseStartShift;
import com.syvinor.restaurants.models.Responses.ResponseTableList;
import com.syvinor.restaurants.models.Responses.ResponseTempOrderId;
import com.syvinor.restaurants.models.Responses.ResponseTokenList;
import com.syvinor.restaurants.models.Responses.ResponseUpdateCart;
import com.syvinor.restaurants.models.Responses.ResponseUpdateInfo;
import com.syvinor.restaurants.models.Responses.ResponseUserShiftTerminalList;
import com.syvinor.restaurants.models.Responses.ResponseUserShopData;
import com.syvinor.restaurants.models.ShopPromotion;
import com.syvinor.restaurants.retrofit.ApiClient;

import es.dmoral.toasty.Toasty;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stateless apart from the lazily created singleton and constant strings. Every outcome is
 * delivered through callbacks or EventBus, never through return values, except the small
 * synchronous helpers such as getDeviceID and buildLoginRequestPayload.
 */
public class HelperClass {
    public static final int REQUEST_OPTION_ACTIVITY = 100;

    private static final String TAG = "HelperClass";
    /**
     * Filled on the first getInstance call and returned by every later call. Inner callbacks reach
     * the same object through getInstance() or HelperClass.getInstance().
     */
    private static HelperClass helperInstance;
    /**
     * Compared against the integer status of many responses. UNSUCCESSFUL (-1) is the value that
     * sends many handlers into forceLogout or logoutFromServer instead of calling their listener.
     */
    private static final int SUCCESSFUL = 1, UNSUCCESSFUL = -1;
    private final String PREF_INFO = "TMO";
    private final String PREF_CRED = "TMO_CRED";

    /**
     * These three messages are the only texts handleResponseFailure hands to listeners. Several
     * other handlers also reuse SOMETHING_WENT_WRONG when the body is null or an exception is
     * caught.
     */
    private final String SOMETHING_WENT_WRONG = "Something went wrong! Please try again";
    private final String CONNECTIVITY_ERROR = "No Internet Connection !";
    private final String TIMEOUT = "Connection Timed out!";

    private HelperClass() {

    }

    public static HelperClass getInstance() {
        // Lazy creation: the first caller builds the instance and later callers receive the same
        // object from the static field.
        if (helperInstance == null) {
            helperInstance = new HelperClass();
        }
        return helperInstance;
    }

    /**
     * Get device id of the device
     *
     * @param context
     * @return uniques device id
     */
    public String getDeviceID(Context context) {
        // Reads the platform ANDROID_ID through the content resolver on every call. Nothing is
        // cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Get the android os version of the device
     *
     * @return android version of the device
     */
    public String getDeviceOSVersion() {
        // For example, a device whose Build.VERSION.RELEASE is "13" yields "Android 13". The same
        // string is sent as device info by both buildLoginRequestPayload and saveErrorLog.
        String deviceOSVersion = String.format("Android %s", Build.VERSION.RELEASE);
        return deviceOSVersion;
    }

    /**
     * Get the version name of the app build
     *
     * @param context
     * @return VersionName string
     */
    public String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        // Returned unchanged when the package lookup throws NameNotFoundException. Callers
        // therefore always get a string, never null, unless the manifest's versionName is itself
        // null.
        String versionName = "-";
        try {
            versionName = manager.getPackageInfo(context.getPackageName(), 1).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Get the current network connection type as string
     *
     * @param context
     * @return network connection type in string
     */
    public String getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. That case yields an empty
        // string instead of a type name.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) return "";
        // Only three transport types are named. Any other type, such as Ethernet, falls through to
        // the final empty string, just like having no network.
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) return "GSM";
        else if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) return "VPN";
        else return "";
    }

    /**
     * fetch application update information from server
     *
     * @param listener
     */
    public void getUpdateInfo(ResponseListener<ResponseUpdateInfo> listener) {
        // Update info needs no API token. A 2xx reply passes the body straight to onSuccess, even
        // when the body is null, and any other HTTP code reports SOMETHING_WENT_WRONG.
        ApiClient.getInstance().getUpdateInfo().enqueue(new Callback<ResponseUpdateInfo>() {
            @Override
            public void onResponse(Call<ResponseUpdateInfo> call, Response<ResponseUpdateInfo> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateInfo> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Retrieves the shop list available to that user credentials
     *
     * @param listener
     * @param username username of user
     * @param password password of user
     */
    public void getShops(RetrieveShopListListener listener, String username, String password) {
        // The credentials travel as a plain map with the keys "username" and "password". Both
        // values go exactly as given, so null values are put into the map as null.
        HashMap<String, String> hm = new HashMap<>();
        hm.put("username", username);
        hm.put("password", password);
        ApiClient.getInstance().getShopList(hm).enqueue(new Callback<ResponseUserShopData>() {
            @Override
            public void onResponse(Call<ResponseUserShopData> call, Response<ResponseUserShopData> response) {
                // Logs the HTTP status code before any body checks, so non-2xx replies still leave
                // a trace in logcat.
                Log.d(TAG, Integer.toString(response.code()));
                ResponseUserShopData responseUserShopData = response.body();
                // A null body covers non-2xx replies and bodies that could not be parsed. Both
                // cases end in the generic failure message at the bottom of this branch.
                if (responseUserShopData != null) {
                    // Status here is a String compared with "true", not an integer. A shop list
                    // that is null inside a successful reply is reported as an access problem
                    // rather than as success.
                    if (responseUserShopData.getStatus().equals("true")) {
                        if (responseUserShopData.getData().getShops() != null) {
                            listener.onSuccess(responseUserShopData);
                        } else {
                            listener.onFailure("You do not have any access");
                        }
                    } else {
                        listener.onFailure(responseUserShopData.getMessage());
                    }
                } else {
                    listener.onFailure("Something went wrong! Please try again");
                }
            }

            @Override
            public void onFailure(Call<ResponseUserShopData> call, Throwable t) {
                // Failure mapping is written out inline because RetrieveShopListListener is not a
                // ResponseListener, so handleResponseFailure(Throwable, ResponseListener) cannot
                // be used here. The mapping itself matches it.
                Log.d(TAG, String.valueOf(t.getMessage()));
                if (t instanceof UnknownHostException) {
                    listener.onFailure(CONNECTIVITY_ERROR);
                } else if (t instanceof SocketTimeoutException) {
                    listener.onFailure(TIMEOUT);
                } else {
                    listener.onFailure("Something went wrong! Please try again");
                }
            }
        });
    }

    /**
     * Builds the request body for login API
     *
     * @param username username of user
     * @param password password of user
     * @param shopId   shop id
     * @param fcmToken fcm registration token
     * @return RequestLogin request payload for server
     */
    public RequestLogin buildLoginRequestPayload(Context context, String username, String password, String shopId, String fcmToken) {
        /* Build Request for login */
        RequestLogin request = new RequestLogin();
        // Username and password are always set. The optional fields below are left unset on
        // RequestLogin when their inputs are missing.
        request.setUsername(username);
        request.setPassword(password);

        // Both null and empty shopId leave the field unset. For example, "" and null produce the
        // same payload.
        if (shopId != null && !shopId.isEmpty()) {
            request.setShopId(shopId);
        }

        // The login overload without a token passes null here, so its payload never carries an fcm
        // token.
        if (fcmToken != null && !fcmToken.isEmpty()) {
            request.setFcmToken(fcmToken);
        }

        // Device metadata is built fresh for every login from the helpers above. Connection type
        // can therefore be "" when no network is active at build time.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceOS(getDeviceOSVersion());
        deviceInfo.setAppType(1);
        deviceInfo.setConnectionType(getConnectionType(context));
        deviceInfo.setAppVersion(getVersionName(context));
        deviceInfo.setDeviceType(1);

        request.setDeviceInfo(deviceInfo);
        return request;
    }

    /**
     * Calls switch user API and returns the response through callback
     *
     * @param listener interaction interface for getting success and the failure callback
     * @param request  login request payload
     * @param context  current context
     */
    public void switchUser(LoginInteractionListener listener, RequestLogin request, Context context) {
        Log.d(TAG, "authenticating with token");
        // Unlike authenticate, switchUser sends the stored API token of the current session
        // together with a RequestLogin that the caller built, typically through
        // buildLoginRequestPayload.
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);

        ApiClient.getInstance().switchUser(apiToken, request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                Log.d(TAG, "onResponse reached");

                // When the body is null, for example on a non-2xx reply, neither listener method
                // runs.
                if (loginResponse != null) {
                    try {
                        Log.d(TAG, "Response is not null");
                        // Success is decided by the string status "true". Any other status passes
                        // the server's message to onLoginFailed, always with fromSignIn false.
                        if (loginResponse.getStatus().equals("true")) {
                            Log.d(TAG, "Response success");
                            listener.onLoginSuccess(loginResponse);
                        } else {
                            listener.onLoginFailed(loginResponse.getMessage(), false);
                        }
                    } catch (Exception e) {
                        listener.onLoginFailed(SOMETHING_WENT_WRONG, false);
                        // Caught exceptions are recorded twice: once in the Crashlytics log and
                        // once on the server through saveExceptionToErrorLog.
                        FirebaseCrashlytics.getInstance().log(e.toString());
                        saveExceptionToErrorLog(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Only UnknownHostException gets a separate message. Timeouts and every other
                // throwable get SOMETHING_WENT_WRONG, and each failure is also sent to the error
                // log server.
                if (t instanceof UnknownHostException) {
                    listener.onLoginFailed(CONNECTIVITY_ERROR, false);
                } else {
                    listener.onLoginFailed(SOMETHING_WENT_WRONG, false);
                }
                saveHttpRequestFailureToLog(t);
            }
        });

    }

    /**
     * Calls login API and returns the response through callback
     *
     * @param listener   interaction interface for getting success and the failure callback
     * @param username   username of user
     * @param password   password of user
     * @param shopId     shop id
     * @param fcmToken   fcm token for the device
     * @param fromSignIn if token verification is from login screen pass this parameter true else pass false
     */
    public void authenticate(LoginInteractionListener listener, String username, String password, String shopId, String fcmToken, boolean fromSignIn, Context context) {
        Log.d(TAG, "authenticating with token");
        // The payload carries the fcm token when it is non-empty. The fromSignIn flag is not sent
        // to the server; it is only echoed back to the listener on failure.
        RequestLogin request = buildLoginRequestPayload(context, username, password, shopId, fcmToken);

        ApiClient.getInstance().getLoginStatus(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                Log.d(TAG, "onResponse reached");

                if (loginResponse != null) {
                    try {
                        Log.d(TAG, "Response is not null");
                        // Same decision rule as switchUser: the string status "true" means
                        // success, and anything else forwards the server message.
                        if (loginResponse.getStatus().equals("true")) {
                            Log.d(TAG, "Response success");
                            listener.onLoginSuccess(loginResponse);
                        } else {
                            listener.onLoginFailed(loginResponse.getMessage(), fromSignIn);
                        }
                    } catch (Exception e) {
                        listener.onLoginFailed(SOMETHING_WENT_WRONG, fromSignIn);
                        FirebaseCrashlytics.getInstance().log(e.toString());
                        saveExceptionToErrorLog(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    listener.onLoginFailed(CONNECTIVITY_ERROR, fromSignIn);
                } else {
                    listener.onLoginFailed(SOMETHING_WENT_WRONG, fromSignIn);
                }
                saveHttpRequestFailureToLog(t);
            }
        });
    }

    /**
     * Calls login API and returns the response through callback
     *
     * @param listener interaction interface for getting success and the failure callback
     * @param username username of user
     * @param password password of user
     * @param shopId   shop id
     */
    public void authenticate(LoginInteractionListener listener, String username, String password, String shopId, boolean fromSignIn, Context context) {
        Log.d(TAG, "authenticating without token");
        // A null fcm token means buildLoginRequestPayload leaves that field unset in this
        // overload.
        RequestLogin request = buildLoginRequestPayload(context, username, password, shopId, null);

        ApiClient.getInstance().getLoginStatus(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();

                if (loginResponse != null) {
                    try {
                        // This overload decides success by an exact, case-sensitive match on the
                        // message text rather than on status. A differently worded success message
                        // from the server is therefore reported through onLoginFailed.
                        if (loginResponse.getMessage().equals("logged in successfully.")) {
                            listener.onLoginSuccess(loginResponse);
                        } else {
                            listener.onLoginFailed(loginResponse.getMessage(), fromSignIn);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onLoginFailed(SOMETHING_WENT_WRONG, fromSignIn);
                        FirebaseCrashlytics.getInstance().log(e.toString());
                        saveExceptionToErrorLog(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Prints the failure message to standard output before mapping it to a user
                // message. The full throwable is then sent to the error log server.
                System.out.println(t.getMessage());
                if (t instanceof UnknownHostException) {
                    listener.onLoginFailed(CONNECTIVITY_ERROR, fromSignIn);
                } else {
                    listener.onLoginFailed(SOMETHING_WENT_WRONG, fromSignIn);
                }
                saveHttpRequestFailureToLog(t);
            }
        });
    }

    /**
     * Fetch the terminals available for the current shop and the active shift status
     *
     * @param context  current context
     * @param listener result listener
     */
    public void getUserShiftAndTerminalLists(Context context, ResponseListener<ResponseUserShiftTerminalList> listener) {
        // The token comes from SharedPrefUtil, so this call only works after a login has stored
        // it.
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApiClient.getInstance().getUserShiftAndTerminalList(apiToken).enqueue(new Callback<ResponseUserShiftTerminalList>() {
            @Override
            public void onResponse(Call<ResponseUserShiftTerminalList> call, Response<ResponseUserShiftTerminalList> response) {
                // A null body and any status other than 1 both produce the same generic failure.
                // The server's own message is not forwarded here.
                if (response != null && response.body() != null) {
                    ResponseUserShiftTerminalList responseTerminalList = response.body();
                    // The status must be 1 for success.
                    if(responseTerminalList.getStatus() == 1){
                        listener.onSuccess(responseTerminalList);
                    } else {
                        listener.onFailure(SOMETHING_WENT_WRONG);
                    }
                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseUserShiftTerminalList> call, Throwable t) {
               handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Start shift on the given terminal
     *
     * @param context       current context
     * @param requestStartShift start of the shift session parameters
     * @param listener      result listener
     */
    public void startShiftSession(Context context, RequestStartShift requestStartShift, ResponseListener<ResponseStartShift> listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApiClient.getInstance().startShift(apiToken, requestStartShift).enqueue(new Callback<ResponseStartShift>() {
            @Override
            public void onResponse(Call<ResponseStartShift> call, Response<ResponseStartShift> response) {
               // Everything, including the listener calls, runs inside the try. An exception
               // thrown by onSuccess is therefore turned into an onFailure call.
               try{
                   ResponseStartShift startShift = response.body();
                   if(startShift != null){
                       // Status is read as a public field on ResponseStartShift. Any value other
                       // than 1 forwards the server's message to onFailure.
                       if(startShift.status == 1){
                           listener.onSuccess(startShift);
                       } else {
                           listener.onFailure(startShift.getMessage());
                       }
                   } else {
                       listener.onFailure(SOMETHING_WENT_WRONG);
                   }
               } catch (Exception ex){
                   ex.printStackTrace();
                   listener.onFailure(SOMETHING_WENT_WRONG);
               }
            }

            @Override
            public void onFailure(Call<ResponseStartShift> call, Throwable t) {
               handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Closing active shift
     *
     * @param context  activity context
     * @param listener result listener
     */
    public void closeShiftSession(Context context, ResponseListener<ResponseCloseShift> listener) {
        // The same token is used both to end the shift and, after that, to fetch that shift's
        // sales status for the summary sheet.
        String token = SharedPrefUtil.getInstance().getApiToken(context);

        Call<ResponseCloseShift> call = ApiClient.getInstance().endShift(token);
        // Created on the calling thread but bound to the main looper. The delayed closing steps
        // below post to it so ShiftManager.closeShift and onSuccess run on the main thread.
        final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        call.enqueue(new Callback<ResponseCloseShift>() {
            @Override
            public void onResponse(Call<ResponseCloseShift> call, Response<ResponseCloseShift> response) {
                try {
                    if (response.body() != null) {
                        ResponseCloseShift postResponse = response.body();
                        // Status 1 means the server has ended the shift. Every path inside this
                        // branch ends by calling ShiftManager.closeShift and then
                        // listener.onSuccess with the same response.
                        if (postResponse.status == 1) {
                            String sessionId = postResponse.sessionId;
                            // A non-empty sessionId triggers a summary fetch for that session. A
                            // null or empty sessionId skips the summary and closes at once.
                            if(sessionId != null && !sessionId.isEmpty()){
                             try{
                                 // The four-argument getSalesStatus is used so the summary covers
                                 // the session that just ended, not whatever session is currently
                                 // active.
                                 getInstance().getSalesStatus(context, token, postResponse.sessionId, new ResponseListener<ResponseSalesStatus>() {
                                     @Override
                                     public void onSuccess(ResponseSalesStatus salesStatus) {
                                         // With the summary available, the caller's onSuccess is
                                         // deferred. It runs only when the bottom sheet reports
                                         // onShiftClosed, so it never fires if the sheet is never
                                         // completed.
                                         ShiftSalesSummaryBottomSheet shiftSalesSummaryBottomSheet = new ShiftSalesSummaryBottomSheet(context, salesStatus, new ShiftSummaryPrinterListener() {
                                             @Override
                                             public void onShiftClosed() {
                                                 mainThreadHandler.post(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         ShiftManager.closeShift();
                                                         listener.onSuccess(postResponse);
                                                     }
                                                 });
                                             }
                                         });
                                         // The context must be a FragmentActivity to supply the
                                         // fragment manager that shows the sheet.
                                         shiftSalesSummaryBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), shiftSalesSummaryBottomSheet.getTag());
                                     }

                                     @Override
                                     public void onFailure(String message) {
                                         // A failed summary fetch does not undo the close. The
                                         // local shift is still closed and the caller still gets
                                         // onSuccess, just without a sheet.
                                         mainThreadHandler.post(new Runnable() {
                                             @Override
                                             public void run() {
                                                 ShiftManager.closeShift();
                                                 listener.onSuccess(postResponse);
                                             }
                                         });
                                     }
                                 });
                             } catch (Exception ex){
                                 // Covers exceptions thrown while starting the summary request.
                                 // The close still completes through the main-thread handler.
                                 mainThreadHandler.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         ShiftManager.closeShift();
                                         listener.onSuccess(postResponse);
                                     }
                                 });
                             }
                            } else {
                                // With no session id there is nothing to summarise, so the local
                                // shift closes and the caller is told directly inside the Retrofit
                                // callback.
                                ShiftManager.closeShift();
                                listener.onSuccess(postResponse);
                            }
                        }
                        else {
                            // Any status other than 1 leaves the local shift untouched and
                            // forwards the server's message.
                            listener.onFailure(postResponse.getMessage());
                        }
                    } else {
                        listener.onFailure(SOMETHING_WENT_WRONG);
                    }
                } catch (Exception e) {
                    // Exceptions are printed, sent to the error log server and reported as the
                    // generic message. This includes exceptions raised by the nested listener
                    // calls above.
                    e.printStackTrace();
                    saveExceptionToErrorLog(e);
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseCloseShift> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Get the list of pending-carts
     *
     * @param context  activity context
     * @param listener result listener
     */
    public void getPendingCarts(Context context, ResponseListener<ResponsePendingCart> listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApiClient.getInstance().getPendingCarts(apiToken).enqueue(new Callback<ResponsePendingCart>() {
            @Override
            public void onResponse(Call<ResponsePendingCart> call, Response<ResponsePendingCart> response) {
                // A null body makes the status check below throw. The catch then turns that into
                // onFailure.
                ResponsePendingCart responsePendingCart = response.body();
                try {
                    // Status -1 ends the session with forceLogout and does not call the listener.
                    // Every other status, including unexpected ones, is treated as success.
                    if (responsePendingCart.getStatus() == UNSUCCESSFUL) {

                        forceLogout(context);
                    } else {
                        listener.onSuccess(responsePendingCart);
                    }
                } catch (Exception e) {
                    // JSON parse problems are not sent to Crashlytics or the error server. Other
                    // exceptions are sent to both, and every caught exception still reaches
                    // onFailure.
                    if (!(e instanceof JsonSyntaxException)) {
                        FirebaseCrashlytics.getInstance().log(e.toString());
                        saveExceptionToErrorLog(e);
                    }
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponsePendingCart> call, Throwable t) {
                // After the user-facing mapping, the throwable is also sent to the error log
                // server.
                handleResponseFailure(t, listener);
                saveHttpRequestFailureToLog(t);
            }
        });
    }

    /**
     * Request to get shop menu
     *
     * @param listener
     */
    public void getMenu(Context context, ResponseListener<ResponseGetMenu> listener) {
        // Unlike most calls here, the token comes from AppData.token in memory rather than from
        // SharedPrefUtil.
        String token = AppData.token;
        HashMap<String, Object> timeStampRequest = new HashMap<>();
        String lastUpdatedTimestamp = SharedPrefUtil.getInstance().getMenuLastUpdated(context);

        // The timestamp is sent only when a non-empty value is stored. A first fetch therefore
        // sends an empty map.
        if (lastUpdatedTimestamp != null && !lastUpdatedTimestamp.equals("")) {
            timeStampRequest.put("lastUpdatedTimeStamp", lastUpdatedTimestamp);
        }

        ApiClient.getInstance().getMenu(token, timeStampRequest).enqueue(new Callback<ResponseGetMenu>() {
            @Override
            public void onResponse(Call<ResponseGetMenu> call, Response<ResponseGetMenu> response) {
                // Only 2xx replies are handled. Other HTTP codes call neither listener method.
                if (response.isSuccessful()) {
                    ResponseGetMenu responseGetMenu = response.body();
                    // Status -1 ends the session without notifying the listener. Any other status
                    // passes the whole response on.
                    if(responseGetMenu.getStatus() == -1){
                        HelperClass.getInstance().forceLogout(context);
                    } else {
                        listener.onSuccess(responseGetMenu);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGetMenu> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Adds the menu item listed in the shop menu to cart
     *
     * @param context
     * @param menuListItem
     * @param quantity
     */
    public void addOrUpdateToCart(Context context, MenuListItem menuListItem, int quantity, boolean setServiceType) {
        // Builds the cart query from the menu item. Null id lists are replaced with empty lists so
        // the request always carries arrays. The order id comes from AppData.tempOrderId.
        QueryAddToCart cart = new QueryAddToCart();
        cart.setTemporaryOrderId(AppData.tempOrderId);
        cart.setQuantity(quantity);
        cart.setDishId(menuListItem.getDishId());
        cart.setAddonGroupChoiceIds(menuListItem.getAddonGroupChoiceIds() != null ? menuListItem.getAddonGroupChoiceIds() : new ArrayList<>());
        cart.setAddonIds(menuListItem.getAddonIds() != null ? menuListItem.getAddonIds() : new ArrayList<>());
        cart.setOptionsChoiceIds(menuListItem.getOptionsChoiceIds() != null ? menuListItem.getOptionsChoiceIds() : new ArrayList<>());

        // No debounce event and no listener: the outcome is seen only through the cart update
        // posted on the EventBus or through toasts.
        addOrUpdateCartToServer(context, cart, false, setServiceType, null);
    }

    /**
     * Updates an order item of the cart
     *
     * @param context
     * @param quantity
     */
    public void updateOrderItem(Context context, Dish dish, int quantity, ResponseListener<ResponseAddUpdateToCart> listener) {
        QueryAddToCart cart = new QueryAddToCart();
        cart.setTemporaryOrderId(AppData.tempOrderId);
        cart.setQuantity(quantity);
        cart.setDishId(dish.getDishId());
        // Unlike the menu-item overloads, the Dish lists are passed as-is, so null lists stay null
        // in the query.
        cart.setAddonGroupChoiceIds(dish.getAddonGroupChoiceIds());
        cart.setAddonIds(dish.getAddonIds());
        cart.setOptionsChoiceIds(dish.getOptionsChoiceIds());

        // Service type is never updated from this path; the quantity change goes straight to
        // addOrUpdateCartToServer.
        addOrUpdateCartToServer(context, cart, false, false, listener);
    }

    /**
     * Adds the menu item listed in the shop menu to cart
     *
     * @param context
     * @param menuListItem
     * @param quantity
     * @param hasDebouncer
     */
    public void addOrUpdateToCart(Context context, MenuListItem menuListItem, int quantity, boolean hasDebouncer, boolean setServiceType, ResponseListener<ResponseAddUpdateToCart> listener) {
        // Same query building as the shorter overload, but the caller chooses the debounce flag
        // and can receive the raw response.
        QueryAddToCart cart = new QueryAddToCart();
        cart.setTemporaryOrderId(AppData.tempOrderId);
        cart.setQuantity(quantity);
        cart.setDishId(menuListItem.getDishId());
        cart.setAddonGroupChoiceIds(menuListItem.getAddonGroupChoiceIds() != null ? menuListItem.getAddonGroupChoiceIds() : new ArrayList<>());
        cart.setAddonIds(menuListItem.getAddonIds() != null ? menuListItem.getAddonIds() : new ArrayList<>());
        cart.setOptionsChoiceIds(menuListItem.getOptionsChoiceIds() != null ? menuListItem.getOptionsChoiceIds() : new ArrayList<>());

        // The listener, when given, is handed the response body by addOrUpdateCartToServer before
        // any status handling.
        addOrUpdateCartToServer(context, cart, hasDebouncer, setServiceType, listener);
    }

    /**
     * Add or update the cart based on existing temporaryOrderId
     *
     * @param context      context
     * @param cart         Cart Query
     * @param hasDebouncer
     */


    public void addOrUpdateCartToServer(Context context, QueryAddToCart cart, boolean hasDebouncer, boolean setServiceType, ResponseListener<ResponseAddUpdateToCart> listener) {
        // Sends the query as built by the caller. The AppData.tempOrderId read on the next line is
        // used only in the debug log.
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        int tempOrderId = AppData.tempOrderId;
        Call<ResponseAddUpdateToCart> call = ApiClient.getInstance().addUpdateToCart(apiToken, cart);
        Log.d("DEBUG1221", cart.toString() + "\n" + tempOrderId);
        call.enqueue(new Callback<ResponseAddUpdateToCart>() {
            @Override
            public void onResponse(Call<ResponseAddUpdateToCart> call, Response<ResponseAddUpdateToCart> response) {
                try {

                    // An optional listener receives the raw body first, whatever the status and
                    // even when it is null. The shared handling below then still runs.
                    if (listener != null)
                        listener.onSuccess(response.body());
                    ResponseAddUpdateToCart responseAddUpdateToCart = response.body();
                    // On success the cart object is created if missing, because getUpdatedCart
                    // writes into AppData.cart rather than replacing it.
                    if (responseAddUpdateToCart.getStatusCode() == SUCCESSFUL) {
                        if (AppData.cart == null) AppData.cart = new Cart();
                        // When the caller asks for it and a service-type query is pending, that
                        // query is sent to the server. updateServiceType then refreshes the cart
                        // from its own response instead of this one, and the debounce flag is not
                        // applied on that path.
                        if (setServiceType && AppData.queryProcessOrder != null) {
                            HelperClass.getInstance().updateServiceType(context, AppData.queryProcessOrder, new ServiceTypeUpdateListener() {
                                @Override
                                public void onSuccess() {
                                    // Clearing the pending query after the server accepts it means
                                    // the service type is sent only once. A failed update leaves
                                    // it in place for the next add.
                                    AppData.queryProcessOrder = null;
                                }

                                @Override
                                public void onFailure(String message) {

                                }
                            });
                        } else {
                            getInstance().getUpdatedCart(responseAddUpdateToCart.getItems(), responseAddUpdateToCart.getStatusCode(), responseAddUpdateToCart.getFreeItems(), hasDebouncer);
                        }
                    } else if (response.body().getStatusCode() == 2) {
                        // Status 2 shows the locked toast, -2 opens DeletedOrderDialog, and any
                        // other non-success status shows the generic add-to-cart error.
                        Utils.showLockedToast(context);
                    } else if (response.body().getStatusCode() == -2) {
                        new DeletedOrderDialog(context).show();
                    } else {
                        Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.d("DEBUG1101", e.toString());
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();

                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseAddUpdateToCart> call, Throwable t) {
                // A JSON parse failure is handled as an empty cart. handleEmptyCart requests a
                // fresh temporary order id and posts an empty Cart.
                if (t instanceof JsonSyntaxException) {
                    HelperClass.getInstance().handleEmptyCart(context);
                } else if (t instanceof UnknownHostException) {
                    Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Adds the free items listed in the shop menu to cart
     *
     * @param context
     * @param queryAddFreeItemsToCart
     */


    public void addFreeItemToCart(Context context, QueryAddFreeItemsToCart queryAddFreeItemsToCart) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // The request body is built entirely by the caller. This method only sends it and applies
        // the result.
        Call<ResponseAddFreeItemToCart> freeItemToCart = ApiClient.getInstance().addFreeItemToCart(apiToken, queryAddFreeItemsToCart);
        freeItemToCart.enqueue(new Callback<ResponseAddFreeItemToCart>() {
            @Override
            public void onResponse(Call<ResponseAddFreeItemToCart> call, Response<ResponseAddFreeItemToCart> response) {
                try {
                    ResponseAddFreeItemToCart addFreeItemToCart = response.body();

                    // On success, the debounce event is always posted: getUpdatedCart is called
                    // with hasDebouncer true.
                    if (addFreeItemToCart.getStatusCode() == SUCCESSFUL) {
                        Toasty.success(context, "Added to cart", Toast.LENGTH_SHORT).show();
                        getInstance().getUpdatedCart(addFreeItemToCart.getItems(), addFreeItemToCart.getStatusCode(), addFreeItemToCart.getFreeItems(), true);
                    } else if (response.body().getStatusCode() == 2) {
                        // Status 2 shows the locked toast. Any other non-success status shows the
                        // generic error.
                        Utils.showLockedToast(context);
                    } else {
                        Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.d("DEBUG1101", e.toString());
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseAddFreeItemToCart> call, Throwable t) {
                // Unlike handleEmptyCart, this clears the cart locally without asking the server
                // for a new order id. It posts an empty Cart and an EventTransport carrying 101.
                if (t instanceof JsonSyntaxException) {
                    AppData.cart = null;
                    EventBus.getDefault().post(new Cart());
                    EventBus.getDefault().post(new EventTransport(101));
                } else if (t instanceof UnknownHostException) {
                    Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Adds a bill item; the service-type decision comes from Utils.shouldSetServiceType() instead
     * of a parameter.
     */
    public void addBillItemToCart(Context context, QueryAddBillItemToCart query) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);

        int tempOrderId = AppData.tempOrderId;
        Call<ResponseAddBillItemToCart> call = ApiClient.getInstance().addBillItemToCart(apiToken, query);

        call.enqueue(new Callback<ResponseAddBillItemToCart>() {
            @Override
            public void onResponse(Call<ResponseAddBillItemToCart> call, Response<ResponseAddBillItemToCart> response) {
                try {

                    ResponseAddBillItemToCart responseAddBillItemToCart = response.body();
                    // The HTTP code is checked before the body status. A non-2xx reply shows the
                    // generic error without reading the body.
                    if (response.isSuccessful()) {
                        if (responseAddBillItemToCart.getStatusCode() == SUCCESSFUL) {
                            Toasty.success(context, "Added to cart", Toast.LENGTH_SHORT).show();
                            // The cart object is created before either branch because both
                            // updateServiceType and getUpdatedCart write into the existing
                            // AppData.cart.
                            if (AppData.cart == null) AppData.cart = new Cart();
                            if (Utils.shouldSetServiceType() && AppData.queryProcessOrder != null) {
                                HelperClass.getInstance().updateServiceType(context, AppData.queryProcessOrder, new ServiceTypeUpdateListener() {
                                    @Override
                                    public void onSuccess() {
                                        AppData.queryProcessOrder = null;
                                    }

                                    @Override
                                    public void onFailure(String message) {

                                    }
                                });
                            } else {
                                // The debounce event is never posted from this path.
                                getInstance().getUpdatedCart(responseAddBillItemToCart.getItems(), responseAddBillItemToCart.getStatusCode(), responseAddBillItemToCart.getFreeItems(), false);
                            }
                        } else if (response.body().getStatusCode() == 2) {
                            Utils.showLockedToast(context);
                        } else {
                            Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Exceptions are only sent to the error log server; no toast is shown.
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseAddBillItemToCart> call, Throwable t) {
                if (t instanceof JsonSyntaxException) {
                    AppData.cart = null;
                    EventBus.getDefault().post(new Cart());
                    EventBus.getDefault().post(new EventTransport(101));
                } else if (t instanceof UnknownHostException) {
                    Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Builds an update for the cart line at index. The unit price is derived from the line's
     * current total, then multiplied by the stored quantity plus one. For example, a line at 25.00
     * for 2 gives a unit price of 12.50 and a sent price of 37.50.
     */
    public void increaseQuantity(Context context, Dish orderItem, int index, int quantity) {
        RequestUpdateCartItem request = new RequestUpdateCartItem();
        request.setIndex(index);
        // Dividing by the stored quantity means a line whose quantity is 0 yields an infinite or
        // NaN unit price.
        double priceOfSingleUnit = HelperClass.getInstance().roundTwoDecimals(orderItem.getPrice() / (double) orderItem.getQuantity());
        double updatedCartPrice = (double) (orderItem.getQuantity() + 1) * priceOfSingleUnit;
        request.setPrice(updatedCartPrice);
        // The quantity sent is the argument as given, while the price above assumes one more than
        // the stored quantity.
        request.setQuantity(quantity);
        request.setTemporaryOrderId(AppData.tempOrderId);
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);

        Call<ResponseUpdateCart> call = ApiClient.getInstance().updateCartItem(apiToken, request);
        call.enqueue(new Callback<ResponseUpdateCart>() {
            @Override
            public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
                ResponseUpdateCart responseUpdateCart = response.body();
                try {
                    // Status 1 refetches the whole cart through getCartItems instead of patching
                    // it locally. Status 2 shows the locked toast, and other statuses do nothing.
                    if (responseUpdateCart.getStatus() == 1) {
                        HelperClass.getInstance().getCartItems(context, request.getTemporaryOrderId());
                    } else if (responseUpdateCart.getStatus() == 2) {
                        Utils.showLockedToast(context);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateCart> call, Throwable t) {
                // Every transport failure, whatever its type, is shown as a connectivity toast.
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void decreaseQuantity(Context context, Dish orderItem, int index) {
        RequestUpdateCartItem request = new RequestUpdateCartItem();
        request.setIndex(index);
        double priceOfSingleUnit = HelperClass.getInstance().roundTwoDecimals(orderItem.getPrice() / (double) orderItem.getQuantity());
        // Removes one unit. For example, a line at 30.00 for 3 gives a unit price of 10.00, so it
        // sends quantity 2 and price 20.00. A line with quantity 1 sends quantity 0 and price 0.
        double updatedCartPrice = (double) (orderItem.getQuantity() - 1) * priceOfSingleUnit;
        request.setPrice(updatedCartPrice);
        request.setQuantity(orderItem.getQuantity() - 1);
        request.setTemporaryOrderId(AppData.tempOrderId);
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        Call<ResponseUpdateCart> call = ApiClient.getInstance().updateCartItem(apiToken, request);
        call.enqueue(new Callback<ResponseUpdateCart>() {
            @Override
            public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
                ResponseUpdateCart responseUpdateCart = response.body();
                try {
                    // Only status 1 has an effect, by refetching the cart. This method has no
                    // branch for status 2.
                    if (responseUpdateCart.getStatus() == 1) {
                        HelperClass.getInstance().getCartItems(context, request.getTemporaryOrderId());
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateCart> call, Throwable t) {
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void updateQuantity(Context context, Dish orderItem, int index, int quantity) {
        RequestUpdateCartItem request = new RequestUpdateCartItem();
        request.setIndex(index);
        double priceOfSingleUnit = HelperClass.getInstance().roundTwoDecimals(orderItem.getPrice() / (double) orderItem.getQuantity());
        // Sets an absolute quantity. For example, a line at 7.50 for 3 gives a unit price of 2.50,
        // so a new quantity of 5 sends price 12.50.
        double updatedCartPrice = (double) quantity * priceOfSingleUnit;
        request.setPrice(updatedCartPrice);
        request.setQuantity(quantity);
        request.setTemporaryOrderId(AppData.tempOrderId);

        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        Call<ResponseUpdateCart> call = ApiClient.getInstance().updateCartItem(apiToken, request);
        call.enqueue(new Callback<ResponseUpdateCart>() {
            @Override
            public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
                ResponseUpdateCart responseUpdateCart = response.body();
                try {
                    // As in the other quantity updates, success refetches the full cart and other
                    // statuses are ignored.
                    if (responseUpdateCart.getStatus() == 1) {
                        HelperClass.getInstance().getCartItems(context, request.getTemporaryOrderId());
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateCart> call, Throwable t) {
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Returns true as soon as the request is queued. The boolean says nothing about whether the
     * delete succeeds; the real result arrives later through the EventBus.
     */
    public boolean deleteFromCart(Context context, int index, int temporaryOrderId) {
        HashMap<String, Integer> deleteRequest = new HashMap<>();
        deleteRequest.put("index", index);
        // The order id sent is read from AppData.tempOrderId.
        deleteRequest.put("temporaryOrderId", AppData.tempOrderId);
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);

        Call<ResponseRemoveCartItem> call = ApiClient.getInstance().deleteFromCart(apiToken, deleteRequest);
        call.enqueue(new Callback<ResponseRemoveCartItem>() {
            @Override
            public void onResponse(Call<ResponseRemoveCartItem> call, Response<ResponseRemoveCartItem> response) {
                try {
                    ResponseRemoveCartItem removeCartItem = response.body();
                    if (removeCartItem != null) {
                        // Status 2 shows the server's message as an info toast. Status 1 patches
                        // the existing AppData.cart with the returned items, status and free
                        // items, then appends free dishes and posts it.
                        if (removeCartItem.getStatus() == 2) {
                            Toasty.info(context, removeCartItem.getMsg()).show();
                        } else if (removeCartItem.getStatus() == 1) {
                            AppData.cart.setItems(removeCartItem.getItems());
                            AppData.cart.setStatus(removeCartItem.getStatus());
                            AppData.cart.setFreeItems(removeCartItem.getFreeItemList());
                            HelperClass.getInstance().addFreeItemsToOrderList(AppData.cart);
                            EventBus.getDefault().post(AppData.cart);
                        }
                    }
                } catch (Exception e) {
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseRemoveCartItem> call, Throwable t) {
                // Shares the failure mapping of the add-to-cart calls, including the empty-cart
                // handling for JSON parse errors.
                if (t instanceof JsonSyntaxException) {
                    HelperClass.getInstance().handleEmptyCart(context);
                } else if (t instanceof UnknownHostException) {
                    Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                }
            }
        });
        return true;
    }

    /**
     * Updates order, freeItems and status in the cart
     *
     * @param items
     * @param statusCode
     */
    public void getUpdatedCart(Order items, int statusCode, List<FreeItem> freeItems, boolean hasDebouncer) {
        // Requires AppData.cart to be non-null; callers create it when needed. The fields are set
        // before addFreeItemsToOrderList because that method reads cart.getItems().
        AppData.cart.setItems(items);
        AppData.cart.setFreeItems(freeItems);
        AppData.cart.setStatus(statusCode);
        addFreeItemsToOrderList(AppData.cart);

        // The cart is always posted. The extra EventTransport carrying 101 follows only when
        // hasDebouncer is true.
        EventBus.getDefault().post(AppData.cart);

        if (hasDebouncer) {
            EventBus.getDefault().post(new EventTransport(101));
        }
    }

    public void getCartItems(Context context, int temporaryOrderId) {

        HashMap<String, Integer> tempOrderIdRequest = new HashMap<>();
        // The id sent is AppData.tempOrderId, read when the call is made.
        tempOrderIdRequest.put("temporaryOrderId", AppData.tempOrderId);
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        Call<Cart> call = ApiClient.getInstance().getCartItems(apiToken, tempOrderIdRequest);
        call.enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                Cart cart = response.body();
                try {
                    // Status -1 forces logout, status -2 shows DeletedOrderDialog, and anything
                    // else refreshes the shop currency and bill flag and appends free dishes.
                    if (cart.getStatus() == UNSUCCESSFUL) {
                        HelperClass.getInstance().forceLogout(context);
                    } else if (cart.getStatus() == -2) {
                        new DeletedOrderDialog(context).show();
                    } else {
                        // Html.fromHtml turns the shop's HTML currency code into display text,
                        // which is then kept in AppData.shopCurrency.
                        AppData.shopCurrency = Html.fromHtml(cart.getItems().getShop().getCurrencyHtmlCode()).toString();
                        AppData.isBillGenerated = cart.getItems().isBillGenerated();
                        HelperClass.getInstance().addFreeItemsToOrderList(cart);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
                // This second block runs whatever the first block did, even after forceLogout or
                // the deleted-order dialog. The returned cart is therefore always stored and
                // posted, preceded by an EventTransport carrying 101.
                try {
                    AppData.cart = cart;
                    Log.d("Cart1101", "onResponse: " + cart.toString());
                    EventBus.getDefault().post(new EventTransport(101));
                    EventBus.getDefault().post(cart);
                    // SearchActivity is notified directly as well as through the EventBus.
                    if (context instanceof SearchActivity) {
                        SearchActivity activity = (SearchActivity) context;
                        activity.OnCartReceived();
                    }

                } catch (Exception e) {
                    // A null body makes cart.toString throw a NullPointerException. That is not a
                    // JsonSyntaxException, so it shows the retrieve-cart toast and is sent to the
                    // error server.
                    if (e instanceof JsonSyntaxException) {
                        FirebaseCrashlytics.getInstance().log(e.toString());
                    } else {
                        Toasty.error(context, "Failed to retrieve cart", Toast.LENGTH_SHORT).show();
                        String message = e.getMessage() + " " + e.getStackTrace()[0];
                        getInstance().saveErrorLog(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
                // Transport-level JSON errors are treated as an empty cart, and other failures are
                // logged to Crashlytics before the toast.
                if (t instanceof JsonSyntaxException) {
                    HelperClass.getInstance().handleEmptyCart(context);
                } else if (t instanceof UnknownHostException) {
                    Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                } else {
                    FirebaseCrashlytics.getInstance().log(t.toString());
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void getCartItems(Context context, int temporaryOrderId, CartListener cartListener) {

        HashMap<String, Integer> tempOrderIdRequest = new HashMap<>();
        tempOrderIdRequest.put("temporaryOrderId", AppData.tempOrderId);
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        Call<Cart> call = ApiClient.getInstance().getCartItems(apiToken, tempOrderIdRequest);
        call.enqueue(new Callback<Cart>() {
            @Override
            public void onResponse(Call<Cart> call, Response<Cart> response) {
                Cart cart = response.body();
                try {
                    // Unlike the overload without a listener, status -2 resets AppData.tempOrderId
                    // to -1 and calls onDeleted instead of showing a dialog.
                    if (cart.getStatus() == UNSUCCESSFUL) {
                        HelperClass.getInstance().forceLogout(context);
                    } else if (cart.getStatus() == -2) {
                        AppData.tempOrderId = -1;
                        cartListener.onDeleted();
                    } else {
                        System.out.println(response.body().toString());
                        // Status values other than -1 and -2 refresh the currency text and bill
                        // flag, and the free dishes are appended before the cart is stored.
                        AppData.shopCurrency = Html.fromHtml(cart.getItems().getShop().getCurrencyHtmlCode()).toString();
                        AppData.isBillGenerated = cart.getItems().isBillGenerated();
                        HelperClass.getInstance().addFreeItemsToOrderList(cart);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
                // Runs after every branch above, so OnCartReceived can follow forceLogout or
                // onDeleted, and AppData.cart takes the returned cart in every case.
                try {
                    AppData.cart = cart;
                    Log.d("Cart1101", "onResponse: " + cart.toString());
                    EventBus.getDefault().post(new EventTransport(101));

                    // The cart is posted on the EventBus only when the context is MainActivity.
                    // SearchActivity gets a direct call, and every context gets OnCartReceived
                    // afterwards.
                    if (context instanceof SearchActivity) {
                        SearchActivity activity = (SearchActivity) context;
                        activity.OnCartReceived();
                    } else if (context instanceof MainActivity) {
                        EventBus.getDefault().post(cart);
                    }

                    cartListener.OnCartReceived(cart);
                } catch (Exception e) {
                    if (e instanceof JsonSyntaxException) {
                        FirebaseCrashlytics.getInstance().log(e.toString());
                    } else {
                        String message = e.getMessage() + " " + e.getStackTrace()[0];
                        getInstance().saveErrorLog(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<Cart> call, Throwable t) {
                if (t instanceof JsonSyntaxException) {
                    HelperClass.getInstance().handleEmptyCart(context);
                } else if (t instanceof UnknownHostException) {
                    Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                } else {
                    FirebaseCrashlytics.getInstance().log(t.toString());
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Turns each promotion's free dishes into Dish rows priced 0.0 and flagged with isFreeDish 1,
     * appended to the order's item list. Both getShopPromotion() and getOrderItemList() must be
     * non-null. Entries are appended without checking for earlier ones, so two calls on the same
     * Order add the free dishes twice.
     */
    private void addFreeItemsToOrderList(Cart cart) {
        List<FreeDishItem> freeDishItems;
        Dish dish;
        for (ShopPromotion shopPromotion : cart.getItems().getShopPromotion()) {
            freeDishItems = shopPromotion.getFreeDish();
            // A promotion with a null free-dish list adds nothing.
            if (freeDishItems != null) {
                for (int i = 0; i < freeDishItems.size(); i++) {
                    // A null entry stops this promotion's remaining free dishes. The break leaves
                    // only the inner loop, so later promotions are still processed.
                    if (freeDishItems.get(i) != null) {
                        dish = new Dish();
                        dish.setDishId(freeDishItems.get(i).getDishId());
                        dish.setTitle(freeDishItems.get(i).getTitle());
                        dish.setQuantity(freeDishItems.get(i).getQuantity());
                        String details = freeDishItems.get(i).getDetails();
                        // Details are copied only when present; otherwise the new Dish keeps its
                        // default.
                        if (details != null) {
                            dish.setDetails(details);
                        }
                        dish.setPrice(0.0);
                        dish.setIsFreeDish(1);
                        cart.getItems().getOrderItemList().add(dish);
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Converts a free item into a QueryAddFreeItem and appends it to the shared AppData.freeItems
     * list, which must already exist. Nothing is sent to the server here.
     */
    public void FreeItemToQuery(FreeItem freeItem) {
        QueryAddFreeItem queryAddFreeItem = new QueryAddFreeItem();
        queryAddFreeItem.setQuantity(freeItem.getQuantity());
        queryAddFreeItem.setDishId(freeItem.getDishId());
        queryAddFreeItem.setAddonGroupChoiceIds(freeItem.getAddonGroupChoiceIds());
        queryAddFreeItem.setOptionsChoiceIds(freeItem.getOptionsChoiceIds());
        queryAddFreeItem.setAddonIds(freeItem.getAddonIds());
        AppData.freeItems.add(queryAddFreeItem);
    }

    /**
     * accept the order from the pending process
     *
     * @param tempOrderId
     */
    public void acceptOrder(Context context, int tempOrderId, ResponseListener<PostResponse> listener) {
        // Accepts a pending order by its temporary id. The token comes from the stored session.
        String token = SharedPrefUtil.getInstance().getApiToken(context);
        HashMap<String, Integer> hm = new HashMap<>();
        hm.put("temporaryOrderId", tempOrderId);
        ApiClient.getInstance().acceptOrder(token, hm).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                PostResponse postResponse = response.body();
                // A null body is reported as the generic failure, status -3 forwards the server
                // message, status -1 forces logout without a callback, and every other status
                // counts as success.
                if (postResponse == null) {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                } else if (postResponse.getStatus() == -3) {
                    listener.onFailure(postResponse.getMessage());
                } else if (postResponse.getStatus() == UNSUCCESSFUL) {
                    forceLogout(context);
                } else {
                    listener.onSuccess(postResponse);
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * decline the order by providing the decline reason
     *
     * @param context
     */
    public void declineOrder(Context context, RequestDeclineOrder requestDeclineOrder, ResponseListener<PostResponse> listener) {
        String token = SharedPrefUtil.getInstance().getApiToken(context);
        // The caller supplies the decline request with its reason. The same status mapping as
        // acceptOrder applies, but without the null-body branch.
        ApiClient.getInstance().declineOrder(token, requestDeclineOrder).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                PostResponse postResponse = response.body();
                if (postResponse.getStatus() == -3) {
                    listener.onFailure(postResponse.getMessage());
                } else if (postResponse.getStatus() == UNSUCCESSFUL) {
                    forceLogout(context);
                } else {
                    listener.onSuccess(postResponse);
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * fetch reservations for the given date
     *
     * @param context
     * @param filterDate
     * @param listener
     */
    public void getReservations(Context context, String filterDate, ResponseListener<ResponseReservationList> listener) {
        String token = SharedPrefUtil.getInstance().getApiToken(context);
        HashMap<String, String> params = new HashMap<>();
        // The date string is sent exactly as given; its format is set by the caller.
        params.put("reservationDate", filterDate);

        ApiClient.getInstance().getReservations(token, params).enqueue(new Callback<ResponseReservationList>() {
            @Override
            public void onResponse(Call<ResponseReservationList> call, Response<ResponseReservationList> response) {
                if (response.body() != null) {
                    ResponseReservationList responseReservationList = response.body();
                    // Status 1 succeeds and -1 forces logout. Any other status calls neither
                    // listener method.
                    if (responseReservationList.getStatus() == 1) {
                        listener.onSuccess(responseReservationList);
                    } else if (responseReservationList.getStatus() == UNSUCCESSFUL) {
                        forceLogout(context);
                    }

                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseReservationList> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * fetch reservation detail
     *
     * @param context
     * @param reservationId
     * @param listener
     */
    public void getReservation(Context context, int reservationId, ResponseListener<ResponseGetReservation> listener) {
        String token = SharedPrefUtil.getInstance().getApiToken(context);
        // Status -1 forces logout and status 1 succeeds. Other statuses call no listener method,
        // and a null body reports the generic failure.
        ApiClient.getInstance().getReservation(token, reservationId).enqueue(new Callback<ResponseGetReservation>() {
            @Override
            public void onResponse(Call<ResponseGetReservation> call, Response<ResponseGetReservation> response) {
                if (response.body() != null) {
                    ResponseGetReservation responseGetReservation = response.body();
                    if (responseGetReservation.getStatus() == UNSUCCESSFUL) {
                        forceLogout(context);
                    } else if(responseGetReservation.getStatus() == 1){
                        listener.onSuccess(responseGetReservation);
                    }

                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }

            }

            @Override
            public void onFailure(Call<ResponseGetReservation> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Creates a new reservation or updates an existing one
     *
     * @param context
     * @param reservation
     * @param listener    result listener
     */
    public void createOrUpdateReservation(Context context, boolean update, Reservation reservation, ResponseListener<ResponseAddUpdateReservation> listener) {
        String token = SharedPrefUtil.getInstance().getApiToken(context);

        // The update flag only picks the endpoint. The same Reservation object is sent either way,
        // and both replies go through the same handling below.
        Call<ResponseAddUpdateReservation> call = update ? ApiClient.getInstance().updateReservation(token, reservation) : ApiClient.getInstance().newReservation(token, reservation);
        call.enqueue(new Callback<ResponseAddUpdateReservation>() {
            @Override
            public void onResponse(Call<ResponseAddUpdateReservation> call, Response<ResponseAddUpdateReservation> response) {
                if (response.body() != null) {
                    ResponseAddUpdateReservation responseAddUpdateReservation = response.body();
                    // Status -1 forces logout and status 1 succeeds. Other statuses call no
                    // listener method.
                    if (responseAddUpdateReservation.getStatus() == UNSUCCESSFUL) {
                        forceLogout(context);
                    } else if(responseAddUpdateReservation.getStatus() == 1){
                        listener.onSuccess(responseAddUpdateReservation);
                    }

                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }

            }

            @Override
            public void onFailure(Call<ResponseAddUpdateReservation> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Cancel the reservation
     *
     * @param context
     * @param reservationId
     * @param listener
     */
    public void cancelReservation(Context context, int reservationId, ResponseListener<PostResponse> listener) {
        String token = SharedPrefUtil.getInstance().getApiToken(context);
        HashMap<String, Integer> params = new HashMap<>();
        // The id is sent only when it is positive. For example, 0 or -1 sends an empty map.
        if (reservationId > 0) {
            params.put("reservationId", reservationId);
        }
        ApiClient.getInstance().cancelReservation(token, params).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.body() != null) {
                    PostResponse postResponse = response.body();
                    // Status -1 forces logout and status 1 succeeds. Other statuses call no
                    // listener method.
                    if (postResponse.getStatus() == UNSUCCESSFUL) {
                        forceLogout(context);
                    } else if(postResponse.getStatus() == 1){
                        listener.onSuccess(postResponse);
                    }
                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    public void getShopItems(Context context, INetworkCallbacks.OnShopItemsReceived onShopItemsReceived) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // Stores the shop menu in AppData.menuListItems, then hands the same list to the callback.
        ApiClient.getInstance().getShopMenus(apiToken).enqueue(new Callback<ResponseShopMenu>() {
            @Override
            public void onResponse(Call<ResponseShopMenu> call, Response<ResponseShopMenu> response) {
                ResponseShopMenu responseShopMenu = response.body();

                // A null body throws inside this try. The error is logged and the callback is not
                // called.
                try {
                    List<MenuListItem> menuListItems = responseShopMenu.getMenuList();
                    AppData.menuListItems = responseShopMenu.getMenuList();
                    onShopItemsReceived.onShopItemsReceived(menuListItems);
                    // After the menu arrives, SearchActivity is also told through OnCartReceived.
                    if (context instanceof SearchActivity) {
                        SearchActivity activity = (SearchActivity) context;
                        activity.OnCartReceived();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseShopMenu> call, Throwable t) {
                // Every transport failure is shown as a connectivity toast.
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getShopCategories(Context context, INetworkCallbacks.OnShopCategoriesReceived onShopCategoriesReceived) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApiClient.getInstance().getShopMenuCategory(apiToken).enqueue(new Callback<List<ResponseMenuCategory>>() {
            @Override
            public void onResponse(Call<List<ResponseMenuCategory>> call, Response<List<ResponseMenuCategory>> response) {
                // The body goes to the callback unchecked, so a non-2xx reply delivers null.
                List<ResponseMenuCategory> responseMenuCategory = response.body();
                onShopCategoriesReceived.onShopCategoriesReceived(responseMenuCategory);
            }

            @Override
            public void onFailure(Call<List<ResponseMenuCategory>> call, Throwable t) {
                Log.d("DEBUG#2", "onFailure: " + t.toString());
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void processOrder(Context context, int temporaryOrderId, String comments, boolean fromDialog) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // Comments are sent with cartInfoNeeded false; the response is read only for its status.
        HashMap<String, Object> request = new HashMap<>();
        request.put("temporaryOrderId", temporaryOrderId);
        request.put("comments", comments);
        request.put("cartInfoNeeded", false);
        ApiClient.getInstance().processOrder(apiToken, request).enqueue(new Callback<ResponseRemoveCartItem>() {
            @Override
            public void onResponse(Call<ResponseRemoveCartItem> call, Response<ResponseRemoveCartItem> response) {
                try {
                    // The context must implement INetworkCallBack. Status 1 clears the stored and
                    // in-memory order id only when fromDialog is true, then reports success with
                    // that flag. Status -2 opens DeletedOrderDialog, and other statuses do
                    // nothing.
                    if (response.body().getStatus() == 1) {
                        if (fromDialog) {
                            SharedPrefUtil.getInstance().setTempOrderId(context, -1);
                            AppData.tempOrderId = -1;
                        }
                        ((INetworkCallBack) context).OnOrderProcessSuccess(fromDialog);
                    } else if (response.body().getStatus() == -2) {

                        new DeletedOrderDialog(context).show();
                    }
                } catch (Exception e) {
                    ((INetworkCallBack) context).OnOrderProcessFailed("Couldn't connect to internet !");
                    // Reached on a null body or a failed cast as well as on listener exceptions.
                    // The user-facing callback above always says "Couldn't connect to internet !".
                    Log.d("DEBUG100", e.toString());
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseRemoveCartItem> call, Throwable t) {
                // The cast happens before the type check, so a context that does not implement
                // INetworkCallBack throws here.
                INetworkCallBack iNetworkCallBack = ((INetworkCallBack) context);
                if (t instanceof UnknownHostException) {
                    iNetworkCallBack.OnOrderProcessFailed("Couldn't connect to internet !");
                } else {
                    iNetworkCallBack.OnOrderProcessFailed("Couldn't place order");
                }
            }
        });
    }

    /**
     * @param context
     * @param requestProcessOrder request info
     * @param listener
     */
    public void updateServiceType(Context context, QueryProcessOrder requestProcessOrder, ServiceTypeUpdateListener listener) {
        // Sends the pending service-type query through the same processOrder endpoint used to
        // place orders. A status-1 reply carries the updated cart.
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApiClient.getInstance().processOrder(apiToken, requestProcessOrder).enqueue(new Callback<ResponseRemoveCartItem>() {
            @Override
            public void onResponse(Call<ResponseRemoveCartItem> call, Response<ResponseRemoveCartItem> response) {
                try {
                    // On status 1 the cart is refreshed from this response without the debounce
                    // event, then the listener is told. Other statuses call neither listener
                    // method.
                    if (response.body().getStatus() == 1) {
                        getInstance().getUpdatedCart(response.body().getItems(), response.body().getStatus(), response.body().getFreeItemList(), false);
                        listener.onSuccess();
                    }
                } catch (Exception e) {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                    Log.d("DEBUG100", e.toString());
                    FirebaseCrashlytics.getInstance().log(e.toString());

                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseRemoveCartItem> call, Throwable t) {
                listener.onFailure(SOMETHING_WENT_WRONG);
            }
        });
    }

    /**
     * @param context activity context
     */
    public void createRegularOrder(Context context) {
        // -1 means no reservation, so createNewOrder sends an empty request.
        createNewOrder(context, false, -1);
    }

    /**
     * @param context
     */
    public void createNewOrderForReservation(Context context, int reservationId) {
        // Links the new order to the given reservation. Ids below 1 are dropped by createNewOrder.
        createNewOrder(context, false, reservationId);
    }


    /**
     * @param context activity context
     */
    public void createNewOrderForCustomItem(Context context) {
        // Marks the new order as started from a custom item, which MainActivity receives through
        // OnNewOrderCreated.
        createNewOrder(context, true, -1);
    }

    /**
     * Creates a new order by requesting server for a new order id
     *
     * @param context activity context
     */
    private void createNewOrder(Context context, boolean fromCustomItem, int reservationId) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        HashMap<String, Integer> hashMap = new HashMap<>();
        /* passing reservationId to create from reservation */
        if (reservationId >= 1) {
            hashMap.put("reservationId", reservationId);
        }
        ApiClient.getInstance().getTempOrderId(apiToken, hashMap).enqueue(new Callback<ResponseTempOrderId>() {
            @Override
            public void onResponse(Call<ResponseTempOrderId> call, Response<ResponseTempOrderId> response) {
                ResponseTempOrderId responseTempOrderId = response.body();
                // A null body shows the generic toast, status -1 forces logout, and any other
                // status passes the new id to MainActivity.
                if (responseTempOrderId == null) {
                    Toasty.error(context, SOMETHING_WENT_WRONG, Toast.LENGTH_SHORT).show();
                } else if (responseTempOrderId.getStatus() == UNSUCCESSFUL) {

                    forceLogout(context);
                } else {
                    try {
                        // The context must be a MainActivity. Otherwise the ClassCastException is
                        // caught and logged, and the user sees nothing.
                        MainActivity activity = (MainActivity) context;
                        activity.OnNewOrderCreated(responseTempOrderId, fromCustomItem);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(e.toString());
                        String message = e.getMessage() + " " + e.getStackTrace()[0];
                        getInstance().saveErrorLog(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseTempOrderId> call, Throwable t) {
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Merge Order with given order id
     *
     * @param context activity context
     * @param request request id
     */
    public void mergeOrder(Context context, HashMap<String, Integer> request, ResponseListener<ResponseMergeOrder> listener) {
        // The caller builds the merge request map itself; this method only adds the token.
        String token = SharedPrefUtil.getInstance().getApiToken(context);

        ApiClient.getInstance().mergeOrder(token, request).enqueue(new Callback<ResponseMergeOrder>() {
            @Override
            public void onResponse(Call<ResponseMergeOrder> call, Response<ResponseMergeOrder> response) {
                if (response.isSuccessful()) {
                    ResponseMergeOrder responseMergeOrder = response.body();
                    // Status 1 succeeds, -1 logs out on the server and then locally, and -3 gives
                    // a fixed refusal message. Other statuses call no listener method.
                    if (responseMergeOrder.getStatus() == 1) {
                        listener.onSuccess(responseMergeOrder);
                    } else if (responseMergeOrder.getStatus() == UNSUCCESSFUL) {
                        logoutFromServer(context, token);
                    } else if(responseMergeOrder.getStatus() == -3){
                        listener.onFailure("You can not Merge this Order");
                    }
                } else {
                    listener.onFailure("Failed to merge Order");
                }
            }

            @Override
            public void onFailure(Call<ResponseMergeOrder> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * @param context activity context
     * @param request request info
     */
    public void splitOrder(Context context, RequestSplitOrder request, ResponseListener<ResponseMergeOrder> listener) {
        // Same status handling as mergeOrder, with split-specific messages.
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);

        ApiClient.getInstance().splitOrder(apiToken, request).enqueue(new Callback<ResponseMergeOrder>() {
            @Override
            public void onResponse(Call<ResponseMergeOrder> call, Response<ResponseMergeOrder> response) {

                if (response.isSuccessful()) {
                    ResponseMergeOrder responseMergeOrder = response.body();
                    // Status 1 succeeds, -1 logs out on the server and then locally, and -3 gives
                    // a fixed refusal message. Other statuses call no listener method.
                    if (responseMergeOrder.getStatus() == 1) {
                        listener.onSuccess(responseMergeOrder);
                    } else if (responseMergeOrder.getStatus() == UNSUCCESSFUL) {

                        logoutFromServer(context, apiToken);
                    } else if(responseMergeOrder.getStatus() == -3){
                        listener.onFailure("You can't Split this Order");
                    }
                } else {
                    listener.onFailure("Failed to Split Order");
                }
            }

            @Override
            public void onFailure(Call<ResponseMergeOrder> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    public void closeOrder(Context context, int temporaryOrderId) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        RequestFinishOrder requestFinishOrder = new RequestFinishOrder();
        // This overload always uses the closeOrder endpoint, whatever the shop's business model.
        requestFinishOrder.setTemporaryOrderId(temporaryOrderId);
        ApiClient.getInstance().closeOrder(apiToken, requestFinishOrder).enqueue(new Callback<ResponseCloseOrder>() {
            @Override
            public void onResponse(Call<ResponseCloseOrder> call, Response<ResponseCloseOrder> response) {
                try {
                    // Status 1 clears the order id in both SharedPrefs and AppData before the
                    // INetworkCallBack is told. Status -2 opens DeletedOrderDialog.
                    if (response.body().getStatus() == 1) {
                        SharedPrefUtil.getInstance().setTempOrderId(context, -1);
                        AppData.tempOrderId = -1;
                        ((INetworkCallBack) context).OnOrderFinishSuccess();
                    } else if (response.body().getStatus() == -2) {
                        new DeletedOrderDialog(context).show();
                    }
                } catch (Exception e) {
                    // A null body or a context that is not an INetworkCallBack both end here with
                    // the place-order toast.
                    Toasty.error(context, "Couldn't place order !", Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseCloseOrder> call, Throwable t) {
                // Transport failures also need the context to implement INetworkCallBack.
                INetworkCallBack iNetworkCallBack = (INetworkCallBack) context;
                iNetworkCallBack.OnOrderFinishFailed();
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                Log.d("DEBUG#4", t.toString());
            }
        });
    }

    public void closeOrder(Context context, int temporaryOrderId, OrderCloseListener listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        RequestFinishOrder requestFinishOrder = new RequestFinishOrder();
        requestFinishOrder.setTemporaryOrderId(temporaryOrderId);

        // A business model value of 0 selects closeOrder; any other value selects makePayment. For
        // example, 1 sends the request to makePayment.
        boolean cashMode = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context) == 0;
        Call<ResponseCloseOrder> call = cashMode ? ApiClient.getInstance().closeOrder(apiToken, requestFinishOrder) : ApiClient.getInstance().makePayment(apiToken, requestFinishOrder);
        call.enqueue(new Callback<ResponseCloseOrder>() {
            @Override
            public void onResponse(Call<ResponseCloseOrder> call, Response<ResponseCloseOrder> response) {
                try {
                    if (response.body().getStatus() == 1) {
                        SharedPrefUtil.getInstance().setTempOrderId(context, -1);
                        AppData.tempOrderId = -1;
                        // Writes the returned order into the existing AppData.cart, which must be
                        // non-null, before onSuccess.
                        AppData.cart.setItems(response.body().getOrder());
                        listener.onSuccess();
                    } else if (response.body().getStatus() == -2) {
                        // Status -2 calls onDeleted. Other statuses call no listener method.
                        listener.onDeleted();
                    }
                } catch (Exception e) {
                    Toasty.error(context, "Couldn't place order !", Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    listener.onFailure("Couldn't place order !");
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseCloseOrder> call, Throwable t) {
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();

                listener.onFailure("Couldn't connect to internet !");
            }
        });
    }

    public void closeOrderWithPaymentMode(Context context, int temporaryOrderId, int paymentModeId, String details) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        RequestFinishOrder requestFinishOrder = new RequestFinishOrder();
        requestFinishOrder.setTemporaryOrderId(temporaryOrderId);
        // The payment mode id and free-text details go with the order id.
        requestFinishOrder.setDetails(details);
        requestFinishOrder.setModeId(paymentModeId);

        // A business model value of 0 selects closeOrder; any other value selects makePayment.
        boolean cashMode = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context) == 0;
        Call<ResponseCloseOrder> call = cashMode ? ApiClient.getInstance().closeOrder(apiToken, requestFinishOrder) : ApiClient.getInstance().makePayment(apiToken, requestFinishOrder);
        call.enqueue(new Callback<ResponseCloseOrder>() {
            @Override
            public void onResponse(Call<ResponseCloseOrder> call, Response<ResponseCloseOrder> response) {
                try {
                    if (response.body().getStatus() == 1) {
                        SharedPrefUtil.getInstance().setTempOrderId(context, -1);
                        AppData.tempOrderId = -1;
                        // Replaces AppData.cart with a new Cart holding only the returned order,
                        // so it does not depend on an existing cart object.
                        Cart cart = new Cart();
                        cart.setItems(response.body().getOrder());
                        AppData.cart = cart;
                        ((INetworkCallBack) context).OnOrderFinishSuccess();

                    } else if (response.body().getStatus() == -2) {
                        // Status -2 opens DeletedOrderDialog. Other non-1 statuses do nothing.
                        new DeletedOrderDialog(context).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(context, "Couldn't place order !", Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseCloseOrder> call, Throwable t) {
                // The context must implement INetworkCallBack to receive the failure.
                INetworkCallBack iNetworkCallBack = (INetworkCallBack) context;
                iNetworkCallBack.OnOrderFinishFailed();
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                Log.d("DEBUG#4", t.toString());
            }
        });
    }


    public void closeOrderWithPaymentMode(Context context, int temporaryOrderId, int paymentModeId, String details, OrderCloseListener listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        RequestFinishOrder requestFinishOrder = new RequestFinishOrder();
        requestFinishOrder.setTemporaryOrderId(temporaryOrderId);
        requestFinishOrder.setDetails(details);
        requestFinishOrder.setModeId(paymentModeId);

        // Here a business model value of 1 selects makePayment, and any other value selects
        // closeOrder.
        boolean paymentMode = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context) == 1;
        Call<ResponseCloseOrder> call = paymentMode ? ApiClient.getInstance().makePayment(apiToken, requestFinishOrder) : ApiClient.getInstance().closeOrder(apiToken, requestFinishOrder);
        call.enqueue(new Callback<ResponseCloseOrder>() {
            @Override
            public void onResponse(Call<ResponseCloseOrder> call, Response<ResponseCloseOrder> response) {
                try {
                    if (response.body().getStatus() == 1) {
                        SharedPrefUtil.getInstance().setTempOrderId(context, -1);
                        AppData.tempOrderId = -1;
                        // On success the stored and in-memory order ids become -1 and a fresh Cart
                        // holds the returned order before onSuccess.
                        Cart cart = new Cart();
                        cart.setItems(response.body().getOrder());
                        AppData.cart = cart;
                        listener.onSuccess();
                    } else if (response.body().getStatus() == -2) {
                        // Status -2 calls onDeleted. Other statuses call no listener method.
                        listener.onDeleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(context, "Couldn't place order !", Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    listener.onFailure("Couldn't place order !");
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseCloseOrder> call, Throwable t) {
                // Transport failures toast, notify the listener and also go to the error log
                // server.
                Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                listener.onFailure("Couldn't connect to internet !");
                Log.d("DEBUG#4", t.toString());
                String message = t.toString();
                getInstance().saveErrorLog(message);
            }
        });
    }

    /**
     * The caller passes both the token and the fully built request, which holds the split payment
     * details.
     */
    public void closeOrderWithSplitPaymentMode(Context context, String apiToken, RequestFinishOrder requestFinishOrder, INetworkCallbacks.MultiplePaymentModeCloseListener listener) {
        // A business model value of 0 selects closeOrder; any other value selects makePayment.
        boolean cashMode = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context) == 0;
        Call<ResponseCloseOrder> call = cashMode ? ApiClient.getInstance().closeOrder(apiToken, requestFinishOrder) : ApiClient.getInstance().makePayment(apiToken, requestFinishOrder);
        call.enqueue(new Callback<ResponseCloseOrder>() {
            @Override
            public void onResponse(Call<ResponseCloseOrder> call, Response<ResponseCloseOrder> response) {
                try {
                    ResponseCloseOrder responseCloseOrder = response.body();
                    // Success needs both a 2xx reply and status 1. It clears the order id
                    // everywhere and stores a fresh Cart with the returned order.
                    if (response.isSuccessful() && responseCloseOrder.getStatus() == 1) {
                        SharedPrefUtil.getInstance().setTempOrderId(context, -1);
                        AppData.tempOrderId = -1;
                        Cart cart = new Cart();
                        cart.setItems(response.body().getOrder());
                        AppData.cart = cart;
                        listener.onSuccess();
                    } else if (responseCloseOrder.getStatus() == UNSUCCESSFUL) {
                        listener.onFailure(responseCloseOrder.getMessage());
                    }
                } catch (Exception e) {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseCloseOrder> call, Throwable t) {
                listener.onFailure(SOMETHING_WENT_WRONG);
                Log.d("DEBUG#4", t.toString());
                String message = t.toString();
                getInstance().saveErrorLog(message);
            }
        });
    }

    /**
     * closes provided order id
     *
     * @param context          activity context
     * @param temporaryOrderId order id
     */
    public void completeOrder(Context context, int temporaryOrderId, ResponseListener<ResponseCloseOrder> listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        HashMap<String, Integer> requestCloseOrder = new HashMap<>();
        // -1 omits the order id and sends an empty map.
        if (temporaryOrderId != -1) {
            requestCloseOrder.put("temporaryOrderId", temporaryOrderId);
        }
        ApiClient.getInstance().completeOrder(apiToken, requestCloseOrder).enqueue(new Callback<ResponseCloseOrder>() {
            @Override
            public void onResponse(Call<ResponseCloseOrder> call, Response<ResponseCloseOrder> response) {
                if (response.isSuccessful()) {
                    ResponseCloseOrder responseCloseOrder = response.body();
                    // Status 1 replaces AppData.cart with the returned order before onSuccess.
                    // Status 2 opens DeletedOrderDialog, and other statuses call no listener
                    // method.
                    if (responseCloseOrder.getStatus() == 1) {
                        Cart cart = new Cart();
                        cart.setItems(response.body().getOrder());
                        AppData.cart = cart;
                        listener.onSuccess(responseCloseOrder);
                    } else if (responseCloseOrder.getStatus() == 2) {
                        new DeletedOrderDialog(context).show();
                    }
                } else {
                    // Non-2xx replies forward the HTTP reason phrase from response.message().
                    listener.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseCloseOrder> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    public void completeMultipleOrders(Context context, List<Integer> temporaryOrderId, ResponseListener<ResponseCompleteMultipleOrder> listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        HashMap<String, List<Integer>> requestCloseOrder = new HashMap<>();
        // The whole id list goes under the single key "temporaryOrderIds".
        requestCloseOrder.put("temporaryOrderIds", temporaryOrderId);
        ApiClient.getInstance().completeMultipleOrder(apiToken, requestCloseOrder).enqueue(new Callback<ResponseCompleteMultipleOrder>() {
            @Override
            public void onResponse(Call<ResponseCompleteMultipleOrder> call, Response<ResponseCompleteMultipleOrder> response) {
                if (response.isSuccessful()) {
                    ResponseCompleteMultipleOrder responseCloseOrder = response.body();
                    if (responseCloseOrder != null) {
                        // Status -1 forces logout. Every other status, including unexpected ones,
                        // is treated as success.
                        if (responseCloseOrder.getStatus() == -1) {
                            HelperClass.getInstance().forceLogout(context);
                        } else {
                            listener.onSuccess(responseCloseOrder);
                        }
                    } else {
                        listener.onFailure(SOMETHING_WENT_WRONG);
                    }
                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseCompleteMultipleOrder> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }


    public void getDiscountList(Context context) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // Discounts are fetched with the stored token and handed to MainActivity rather than to a
        // listener.
        Call<Discount> call = ApiClient.getInstance().getDiscountList(apiToken);
        call.enqueue(new Callback<Discount>() {
            @Override
            public void onResponse(Call<Discount> call, Response<Discount> response) {
                Discount discount = response.body();
                try {
                    // The context must be a MainActivity. The body is passed on unchecked, so a
                    // null body reaches OnDiscountListReceived.
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.OnDiscountListReceived(discount);
                } catch (Exception e) {
                    Log.e("#DEBUG202", e.toString());
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);

                }
            }

            @Override
            public void onFailure(Call<Discount> call, Throwable t) {
                // Transport failures are only sent to the error log server; the user sees nothing.
                String message = t.toString();
                getInstance().saveErrorLog(message);

            }
        });
    }

    public void applyDiscount(Context context, int discountId, int temporaryOrderId) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        HashMap<String, Integer> request = new HashMap<>();
        // The discount id and order id are both sent as integers in one map.
        request.put("discountId", discountId);
        request.put("temporaryOrderId", temporaryOrderId);
        Call<ResponseUpdateCart> call = ApiClient.getInstance().applyDiscount(apiToken, request);
        call.enqueue(new Callback<ResponseUpdateCart>() {
            @Override
            public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
                try {
                    // Status 1 patches the existing AppData.cart with the returned items, appends
                    // free dishes, then posts EventTransport(101) before the cart. Any other
                    // status shows an info toast.
                    if (response.body().getStatus() == 1) {
                        Toasty.success(context, "Discount Applied", Toast.LENGTH_SHORT).show();
                        AppData.cart.setItems(response.body().getItems());
                        HelperClass.getInstance().addFreeItemsToOrderList(AppData.cart);
                        EventBus.getDefault().post(new EventTransport(101));
                        EventBus.getDefault().post(AppData.cart);
                    } else {
                        Toasty.info(context, "Discount Inapplicable", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    // A null body lands here and is shown as an inapplicable discount.
                    Toasty.info(context, "Discount Inapplicable", Toast.LENGTH_SHORT).show();
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);


                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateCart> call, Throwable t) {
                String message = t.toString();
                getInstance().saveErrorLog(message);

            }
        });
    }

    public void applyCustomDiscount(Context context, RequestCustomDiscount requestCustomDiscount, INetworkCallbacks.OnDiscountApplied onDiscountApplied) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // The caller builds the custom discount request; this method adds the token and applies
        // the result.
        Call<ResponseCustomDiscount> call = ApiClient.getInstance().applyCustomDiscount(apiToken, requestCustomDiscount);
        call.enqueue(new Callback<ResponseCustomDiscount>() {
            @Override
            public void onResponse(Call<ResponseCustomDiscount> call, Response<ResponseCustomDiscount> response) {
                ResponseCustomDiscount responseCustomDiscount = response.body();
                try {
                    // On status 1 the callback runs before the cart is patched and posted. An
                    // exception in onDiscountApplied therefore leaves AppData.cart unchanged.
                    // Status 3 shows the server's message.
                    if (responseCustomDiscount.getStatus() == 1) {
                        Toasty.success(context, "Discount Applied", Toast.LENGTH_SHORT).show();
                        onDiscountApplied.onDiscountApplied();
                        AppData.cart.setItems(responseCustomDiscount.getItems());
                        HelperClass.getInstance().addFreeItemsToOrderList(AppData.cart);
                        EventBus.getDefault().post(new EventTransport(101));
                        EventBus.getDefault().post(AppData.cart);
                    } else if (responseCustomDiscount.getStatus() == 3) {
                        Toasty.error(context, responseCustomDiscount.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toasty.error(context, "Failed to apply discount !", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseCustomDiscount> call, Throwable t) {
                // Same handling as addFreeItemToCart: a JSON parse failure clears the cart locally
                // and posts an empty Cart.
                if (t instanceof JsonSyntaxException) {
                    AppData.cart = null;
                    EventBus.getDefault().post(new Cart());
                    EventBus.getDefault().post(new EventTransport(101));
                } else if (t instanceof UnknownHostException) {
                    Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void applyPromo(Context context, String code, int temporaryOrderId) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApplyPromo applyPromo = new ApplyPromo();
        // The promo code text is sent exactly as entered, with the given order id.
        applyPromo.setPromoCode(code);
        applyPromo.setTemporaryOrderId(temporaryOrderId);
        Call<ResponseUpdateCart> call = ApiClient.getInstance().applyPromo(apiToken, applyPromo);
        call.enqueue(new Callback<ResponseUpdateCart>() {
            @Override
            public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
                try {
                    // A valid promo refetches the whole cart with getCartItems rather than reading
                    // items from this response.
                    if (response.body().getStatus() == 1) {
                        Toasty.success(context, "Promo Applied", Toast.LENGTH_SHORT).show();
                        HelperClass.getInstance().getCartItems(context, AppData.tempOrderId);
                    } else {
                        Toasty.error(context, "Invalid Promo Code !", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                    String message = e.getMessage() + " " + e.getStackTrace()[0];
                    getInstance().saveErrorLog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateCart> call, Throwable t) {

            }
        });
    }

    public void clearCart(Context context, int temporaryOrderId) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        HashMap<String, Integer> hmReq = new HashMap<>();
        // The given order id is sent, and the same id is used for the refetch on success.
        hmReq.put("temporaryOrderId", temporaryOrderId);

        Call<ResponseUpdateCart> call = ApiClient.getInstance().clearCart(apiToken, hmReq);
        call.enqueue(new Callback<ResponseUpdateCart>() {
            @Override
            public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
                try {
                    // Status 1 refetches the cart; any other status shows the clear-cart error
                    // toast.
                    if (response.body().getStatus() == 1) {
                        HelperClass.getInstance().getCartItems(context, temporaryOrderId);
                    } else Toasty.error(context, "Can't clear the cart").show();
                } catch (Exception e) {
                    // Exceptions here, including a null body, only go to Crashlytics.
                    FirebaseCrashlytics.getInstance().log(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateCart> call, Throwable t) {
                if (t instanceof JsonSyntaxException) {
                    HelperClass.getInstance().handleEmptyCart(context);
                } else if (t instanceof UnknownHostException) {
                    Toasty.error(context, "Couldn't connect to internet !", Toast.LENGTH_SHORT).show();
                } else {
                    Toasty.error(context, "Failed to add to cart", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Recovers from an unreadable cart by asking for a fresh temporary order id. The request is an
     * empty map, so it carries no reservation.
     */
    public void handleEmptyCart(Context context) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApiClient.getInstance().getTempOrderId(apiToken, new HashMap<>()).enqueue(new Callback<ResponseTempOrderId>() {
            @Override
            public void onResponse(Call<ResponseTempOrderId> call, Response<ResponseTempOrderId> response) {
                if (response.isSuccessful()) {
                    // Status -1 logs out on the server and then locally. Non-2xx replies do
                    // nothing.
                    if (response.body().getStatus() == UNSUCCESSFUL) {
                        logoutFromServer(context, apiToken);
                    } else {
                        // The new id is stored only in AppData, not in SharedPrefs. The cart is
                        // then emptied and an empty Cart is posted with EventTransport(101).
                        AppData.tempOrderId = response.body().getTemporaryOrderId();
                        AppData.cart = null;
                        EventBus.getDefault().post(new Cart());
                        EventBus.getDefault().post(new EventTransport(101));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseTempOrderId> call, Throwable t) {

            }
        });
    }

    public void getPaymentModes(Context context) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        Call<ResponsePayment> call = ApiClient.getInstance().getPaymentModes(apiToken);
        call.enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                // Caches the payment modes in AppData.responsePayment before posting the same
                // object, so subscribers and later readers see the same data.
                AppData.responsePayment = response.body();
                EventBus.getDefault().post(AppData.responsePayment);
            }

            @Override
            public void onFailure(Call<ResponsePayment> call, Throwable t) {

            }
        });
    }

    public void getPaymentModes(Context context, String apiToken, INetworkCallbacks.PaymentModeFetchListener listener) {
        // The caller supplies the token, so this overload does not read SharedPrefs.
        ApiClient.getInstance().getPaymentModes(apiToken).enqueue(new Callback<ResponsePayment>() {
            @Override
            public void onResponse(Call<ResponsePayment> call, Response<ResponsePayment> response) {
                if (response.isSuccessful()) {
                    ResponsePayment responsePayment = response.body();
                    // Status -1 forces logout without calling the listener. Any other status
                    // passes the payment mode list.
                    if (responsePayment.getStatus() == -1) {
                        forceLogout(context);
                    } else {
                        listener.onSuccess(responsePayment.getPaymentModeList());
                    }
                } else {
                    listener.onFailure("Failed getting payment modes :(");
                }
            }

            @Override
            public void onFailure(Call<ResponsePayment> call, Throwable t) {
                listener.onFailure("Failed getting payment modes :(");
            }
        });
    }

    public double roundTwoDecimals(double d) {
        // Delegates to Utils.roundTwoDecimals so all cart price maths in this class shares one
        // rounding rule.
        return Utils.roundTwoDecimals(d);
    }

    public void logoutRequest(String apiToken) {
        // The request is queued and its result ignored, so the local logout that follows does not
        // wait for it.
        Call<Object> call = ApiClient.getInstance().logout(apiToken);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * Unlike addOrUpdateToCart, null id lists are copied through as null. The query is only
     * returned, never sent.
     */
    public QueryAddToCart MenuItemToQuery(MenuListItem menuListItem, int temporaryOrderId, int quantity) {
        QueryAddToCart query = new QueryAddToCart();
        query.setDishId(menuListItem.getDishId());
        query.setQuantity(quantity);
        query.setTemporaryOrderId(temporaryOrderId);
        query.setOptionsChoiceIds(menuListItem.getOptionsChoiceIds());
        query.setAddonIds(menuListItem.getAddonIds());
        query.setAddonGroupChoiceIds(menuListItem.getAddonGroupChoiceIds());
        return query;
    }

    /* Performs force session termination */
    public void forceLogout(Context context) {
        // Order matters: stored prefs, including the token, are wiped first, then in-memory
        // session data, and only then is LoginActivity started. The server is not told;
        // logoutFromServer adds that.
        SharedPrefUtil.getInstance().deleteAllSharedPrefs(context);
        clearAllAppData();
        sendToLogin(context);
    }


    public void logoutFromServer(Context context, String apiToken) {
        // The server logout is queued with the token passed in, before forceLogout wipes the
        // stored token from SharedPrefs.
        logoutRequest(apiToken);
        forceLogout(context);
    }

    /**
     * takes the user back to login activity
     *
     * @param context
     */
    public void sendToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK allows starting from a non-activity context. Combined with CLEAR_TASK it
        // removes the existing activities, so Back cannot return to the logged-out screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * delete all session data
     */
    public void clearAllAppData() {
        AppData.token = null;
        AppData.categories = null;
        AppData.menuListItems = null;
        AppData.cart = null;
        AppData.selected_tab = 0;
        // -1 is the same no-order value that the close and process paths write after finishing an
        // order.
        AppData.tempOrderId = -1;
        AppData.shopAddress = null;
        AppData.shopName = null;
        // The scheduled PendingIntent is cancelled before destroyAppDataInstance runs, while the
        // current instance still holds it.
        if (AppData.getInstance().getSchedulerPendingIntent() != null)
            AppData.getInstance().getSchedulerPendingIntent().cancel();
        AppData.destroyAppDataInstance();
    }

    /**
     * Generate bill for currently selected order id
     *
     * @param context
     * @param temporaryOrderId
     * @param comments
     * @param tableNo
     */
    public void generateBill(Context context, int temporaryOrderId, String comments, String tableNo) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // Comments, table number and order id go in one RequestGenerateBill.
        RequestGenerateBill request = new RequestGenerateBill();
        request.setComments(comments);
        request.setTableNo(tableNo);
        request.setTemporaryOrderId(temporaryOrderId);

        Call<ResponseGenerateBill> call = ApiClient.getInstance().generateBill(apiToken, request);
        call.enqueue(new Callback<ResponseGenerateBill>() {
            @Override
            public void onResponse(Call<ResponseGenerateBill> call, Response<ResponseGenerateBill> response) {
                ResponseGenerateBill responseGenerateBill = response.body();
                // Results go to EventBus subscribers, not to a listener. A null body posts
                // nothing.
                if (responseGenerateBill != null) {
                    EventBus.getDefault().post(responseGenerateBill);
                }
            }

            @Override
            public void onFailure(Call<ResponseGenerateBill> call, Throwable t) {
                // On transport failure an empty ResponseGenerateBill is posted, so subscribers
                // still receive an event and can treat it as the failure case.
                EventBus.getDefault().post(new ResponseGenerateBill());
            }
        });
    }

    public void markOrderAsWastage(Context context, int orderId, INetworkCallbacks.OnMarkingAsWastage listener) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        // The order id is sent under the key "temporaryOrderId".
        hashMap.put("temporaryOrderId", orderId);
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApiClient.getInstance().markOrderAsWastage(apiToken, hashMap).enqueue(new Callback<ResponseMarkAsWastage>() {
            @Override
            public void onResponse(Call<ResponseMarkAsWastage> call, Response<ResponseMarkAsWastage> response) {
                ResponseMarkAsWastage body = response.body();
                try {
                    // Status 1 succeeds; other statuses forward the server message. A null body
                    // falls into the catch with a fixed message.
                    if (body.getStatus() == 1) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure(body.getMessage());
                    }
                } catch (Exception ex) {
                    listener.onFailure("Couldn't mark as wastage");
                }
            }

            @Override
            public void onFailure(Call<ResponseMarkAsWastage> call, Throwable t) {
                // The raw throwable message is forwarded and can be null.
                listener.onFailure(t.getMessage());
            }
        });
    }

    public void getTokenList(Context context, ManualTokenSelectionFragment.TokenListFetchListener listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        ApiClient.getInstance().getTokenList(apiToken).enqueue(new Callback<ResponseTokenList>() {
            @Override
            public void onResponse(Call<ResponseTokenList> call, Response<ResponseTokenList> response) {
                // The body is passed on unchecked, so non-2xx replies deliver null to onSuccess.
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ResponseTokenList> call, Throwable t) {

            }
        });

    }

    public void assignToken(Context context, String selectedToken, TokenSelectionActivity.TokenAssignListener listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // Reuses the processOrder endpoint with only the current order id and the chosen token
        // number set.
        QueryProcessOrder query = new QueryProcessOrder();
        query.setTemporaryOrderId(AppData.tempOrderId);
        query.setTokenNo(selectedToken);
        ApiClient.getInstance().processOrder(apiToken, query).enqueue(new Callback<ResponseRemoveCartItem>() {
            @Override
            public void onResponse(Call<ResponseRemoveCartItem> call, Response<ResponseRemoveCartItem> response) {
                // Success needs a 2xx reply with status 1. A non-1 status calls neither listener
                // method; only transport failures call onFailure.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<ResponseRemoveCartItem> call, Throwable t) {
                listener.onFailure();
            }
        });

    }

    public void getTableList(Context context, TableSelectionFragment.TableListFetchListener listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // The current AppData.tempOrderId is sent alongside the token when listing tables.
        ApiClient.getInstance().getTableList(apiToken,AppData.tempOrderId).enqueue(new Callback<ResponseTableList>() {
            @Override
            public void onResponse(Call<ResponseTableList> call, Response<ResponseTableList> response) {
                // A null body reports the generic failure. Otherwise only the table list, not the
                // whole response, reaches the listener.
                if (response.body() != null) {
                    listener.onSuccess(response.body().getTableList());
                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseTableList> call, Throwable t) {
                listener.onFailure(t.getMessage());
            }
        });
    }

    public void assignTable(Context context, String selectedTable, TableSelectionFragment.TableAssignListener listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // Reuses the processOrder endpoint with only the current order id and the chosen table
        // set.
        QueryProcessOrder query = new QueryProcessOrder();
        query.setTemporaryOrderId(AppData.tempOrderId);
        query.setTableNo(selectedTable);
        ApiClient.getInstance().processOrder(apiToken, query).enqueue(new Callback<ResponseRemoveCartItem>() {
            @Override
            public void onResponse(Call<ResponseRemoveCartItem> call, Response<ResponseRemoveCartItem> response) {
                // Same rule as assignToken: a 2xx reply with status 1 calls onSuccess, and other
                // replies call neither method.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<ResponseRemoveCartItem> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    /**
     * Invoked to add customer feedback request to server
     *
     * @param token    API token from server
     * @param request  payload body
     * @param listener result listener for addCustomerFeedback
     */

    public void addCustomerFeedback(String token, RequestCustomerFeedBack request, ResponseListener<ResponseAddCustomerFeedback> listener) {
        // Builds a multipart form. The order id and experience rating are always sent, the rating
        // converted from int to text. For example, experience 4 is sent as "4".
        RequestBody orderId = RequestBody.create(MediaType.parse("multipart/form-data"), request.getOrderId());
        RequestBody exp = RequestBody.create(MediaType.parse("multipart/form-data"), Integer.toString(request.getExperience()));

        Map<String, RequestBody> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("experience", exp);

        // The feedback text part is added only when the text is non-null.
        if (request.getFeedback_text() != null)
            map.put("feedback_text", RequestBody.create(MediaType.parse("multipart/form-data"), request.getFeedback_text()));

        // The file part stays null unless a feedback file is set, in which case Utils builds it
        // under the part name "feedback_file".
        MultipartBody.Part file = null;
        if (request.getFeedback_file() != null)
            file = Utils.getInstance().createMultipartBodyForFile(request.getFeedback_file(), "feedback_file");

        ApiClient.getInstance().addCustomerFeedback(token, map, file).enqueue(new Callback<ResponseAddCustomerFeedback>() {
            @Override
            public void onResponse(Call<ResponseAddCustomerFeedback> call, Response<ResponseAddCustomerFeedback> response) {
                // Status code 1 succeeds and any other forwards the server message. Non-2xx
                // replies call neither listener method.
                if (response.isSuccessful()) {
                    if (response.body().getStatusCode() == 1)
                        listener.onSuccess(response.body());
                    else listener.onFailure(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseAddCustomerFeedback> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * invoked to get customer feedback stored on server
     *
     * @param token    API token from server
     * @param path     server id
     * @param listener resulting into listener
     */
    public void getCustomerFeedback(String token, String path, ResponseListener<ResponseGetCustomerFeedback> listener) {
        // The path argument is passed to the API together with the token.
        ApiClient.getInstance().getCustomerFeedback(token, path).enqueue(new Callback<ResponseGetCustomerFeedback>() {
            @Override
            public void onResponse(Call<ResponseGetCustomerFeedback> call, Response<ResponseGetCustomerFeedback> response) {
                // Status code 1 succeeds and any other gives the generic failure. Non-2xx replies
                // call neither listener method.
                if (response.isSuccessful()) {
                    if (response.body().getStatusCode() == 1)
                        listener.onSuccess(response.body());
                    else listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetCustomerFeedback> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }


    /**
     * Fetch customer info if exists
     *
     * @param token            API token
     * @param customerMobileNo customer mobile number
     * @param tempOrderId      current temp order id
     * @param callback
     */
    public void getCustomerInfo(String token, String customerMobileNo, int tempOrderId, CustomerInfoListener callback) {
        RequestCustomerInfo request = new RequestCustomerInfo();
        // Looks up the customer by contact number for the given order id.
        request.setTemporaryOrderId(tempOrderId);
        request.setContactNo(customerMobileNo);
        ApiClient.getInstance().getCustomerInfo(token, request).enqueue(new Callback<ResponseCustomerInfo>() {
            @Override
            public void onResponse(Call<ResponseCustomerInfo> call, Response<ResponseCustomerInfo> response) {
                if (response.isSuccessful()) {
                    ResponseCustomerInfo responseCustomerInfo = response.body();
                    // Here any status code other than -1 counts as success, including 0. Non-2xx
                    // replies call neither callback method.
                    if (responseCustomerInfo.getStatusCode() != -1)
                        callback.onSuccess(responseCustomerInfo);
                    else callback.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseCustomerInfo> call, Throwable t) {
                callback.onFailure(SOMETHING_WENT_WRONG);
            }
        });
    }

    /**
     * Proceeds the cart
     *
     * @param token      API Token
     * @param cartQuery  cart query to proceed
     * @param listener   proceed cart result listener
     */
    public void proceedCart(String token, RequestProceedCart cartQuery, ProceedCartListener listener) {
        // The caller supplies token and cart query. A 2xx body goes to onSuccess without any
        // status check.
        ApiClient.getInstance().proceedCart(token, cartQuery).enqueue(new Callback<ResponseProceedCart>() {
            @Override
            public void onResponse(Call<ResponseProceedCart> call, Response<ResponseProceedCart> response) {
                // Non-2xx replies call neither listener method; only transport failures reach
                // onFailure.
                if (response.isSuccessful()) {
                    ResponseProceedCart responseProceedCart = response.body();
                    listener.onSuccess(responseProceedCart);
                }
            }

            @Override
            public void onFailure(Call<ResponseProceedCart> call, Throwable t) {
                listener.onFailure(SOMETHING_WENT_WRONG);
            }
        });
    }

    /**
     * Redeem and proceed the cart
     *
     * @param token     API token
     * @param cartQuery proceedCart payload
     * @param listener  redeem and proceed result listener
     */
    public void redeemAndProceed(String token, RequestProceedCart cartQuery, ResponseListener<ResponseRedeemAndProceed> listener) {
        // Same pattern as proceedCart: a 2xx body is passed on unchecked, and transport failures
        // give the generic message.
        ApiClient.getInstance().redeemAndProceed(token, cartQuery).enqueue(new Callback<ResponseRedeemAndProceed>() {
            @Override
            public void onResponse(Call<ResponseRedeemAndProceed> call, Response<ResponseRedeemAndProceed> response) {
                if (response.isSuccessful()) {
                    ResponseRedeemAndProceed responseRedeemAndProceed = response.body();
                    listener.onSuccess(responseRedeemAndProceed);
                }
            }

            @Override
            public void onFailure(Call<ResponseRedeemAndProceed> call, Throwable t) {
                listener.onFailure(SOMETHING_WENT_WRONG);
            }
        });
    }


    /**
     * Sends the cart to kitchen
     *
     * @param token
     * @param temporaryOrderId
     * @param listener
     */
    public void sendToKitchen(String token, int temporaryOrderId, ResponseListener<Boolean> listener) {
        // The order id goes under "temporaryOrderId". The reply body is typed as Object and never
        // read; only the HTTP outcome matters.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("temporaryOrderId", temporaryOrderId);

        ApiClient.getInstance().sendToKitchen(token, map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Only a 2xx reply is reported as success; error codes and network failures are
                // reported as failures.
                if (response.isSuccessful()) {
                    listener.onSuccess(true);
                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });

    }

    /**
     * Fetch the kitchen log of the order from server
     *
     * @param token
     * @param temporaryOrderId
     * @param listener
     */
    public void sendToKitchenLog(String token, int temporaryOrderId, ResponseListener<ResponseKitchenLog> listener) {
        // Fetches the kitchen log for the order using the token passed in by the caller.
        HashMap<String, Integer> map = new HashMap<>();

        map.put("temporaryOrderId", temporaryOrderId);
        ApiClient.getInstance().sendToKitchenLog(token, map).enqueue(new Callback<ResponseKitchenLog>() {
            @Override
            public void onResponse(Call<ResponseKitchenLog> call, Response<ResponseKitchenLog> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    // Non-2xx replies report an empty message string rather than one of the fixed
                    // texts.
                    listener.onFailure("");
                }
            }

            @Override
            public void onFailure(Call<ResponseKitchenLog> call, Throwable t) {
                System.out.println(t.getMessage());
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Fetch shop information from server
     * @param shopId
     * @param listener
     */
    public void getShopInfo(String shopId, ResponseListener<ResponseShopInfo> listener) {
        // Needs no API token; only the shop id is sent. A 2xx body is passed on unchecked.
        ApiClient.getInstance().getShopInfo(shopId).enqueue(new Callback<ResponseShopInfo>() {
            @Override
            public void onResponse(Call<ResponseShopInfo> call, Response<ResponseShopInfo> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseShopInfo> call, Throwable t) {
                // Transport failures forward the throwable's toString, which includes its class
                // name, instead of the mapped messages.
                listener.onFailure(t.toString());
            }
        });
    }

    /**
     * fetch order summary list
     * @param token accessToken
     * @param requestOrderSummary request payload body
     * @param listener fetch result listener
     */
    public void getOrderSummary(Context c,String token, RequestOrderSummary requestOrderSummary, ResponseListener<ResponseOrderSummary> listener) {
        // Uses the caller's token and request payload. Status -1 forces logout, and non-2xx
        // replies call neither listener method.
        ApiClient.getInstance().getOrdersSummary(token, requestOrderSummary).enqueue(new Callback<ResponseOrderSummary>() {
            @Override
            public void onResponse(Call<ResponseOrderSummary> call, Response<ResponseOrderSummary> response) {
                if (response.isSuccessful()) {


                   if(response.body().getStatus() == -1){
                       forceLogout(c);
                   } else {
                       listener.onSuccess(response.body());
                   }
                }
            }

            @Override
            public void onFailure(Call<ResponseOrderSummary> call, Throwable t) {
                System.out.println(t.getMessage());
                listener.onFailure(SOMETHING_WENT_WRONG);
            }
        });
    }

    /**
     * Fetch active session sales status
     * @param token shops accessToken
     * @param listener sales status result listener
     */
    public void getSalesStatus(Context context,String token, ResponseListener<ResponseSalesStatus> listener) {
        // closeShiftSession calls the four-argument form instead, passing the sessionId returned
        // when the shift ends.
        getSalesStatus(context, token, "", listener);
    }

    /**
     * Fetch sales status for the requested sessionId
     *
     * @param context activity context
     * @param listener sales status result listener
     */
    public void getSalesStatus(Context context,String token,String sessionId, ResponseListener<ResponseSalesStatus> listener) {
        // An empty sessionId is passed by the other overload to ask for the active session. Status
        // -1 forces logout without calling the listener, and non-2xx responses are reported as a
        // failure.
        ApiClient.getInstance().getSalesStatus(token,sessionId).enqueue(new Callback<ResponseSalesStatus>() {
            @Override
            public void onResponse(Call<ResponseSalesStatus> call, Response<ResponseSalesStatus> response) {
                if (response.isSuccessful()) {


                    if(response.body().getStatus() == -1){
                        forceLogout(context);
                    } else {
                        ResponseSalesStatus responseSalesStatus = response.body();
                        listener.onSuccess(responseSalesStatus);
                    }
                } else {
                    listener.onFailure(SOMETHING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<ResponseSalesStatus> call, Throwable t) {
               handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * Fetch category wise item sale statistics from server API
     * @param token accessToken
     * @param listener fetch result listener
     */
    public void getCategoryWiseSales(Context context,String token, ResponseListener<ResponseCategoryWiseItemSales> listener) {
        // Status -1 forces logout; other 2xx replies are passed on. Non-2xx replies call neither
        // listener method.
        ApiClient.getInstance().getCategoryWiseSales(token).enqueue(new Callback<ResponseCategoryWiseItemSales>() {
            @Override
            public void onResponse(Call<ResponseCategoryWiseItemSales> call, Response<ResponseCategoryWiseItemSales> response) {
                if (response.isSuccessful()) {
                    if(response.body().getStatus() == -1){
                        forceLogout(context);
                    } else {
                        ResponseCategoryWiseItemSales responseCategoryWiseItemSales = response.body();
                        listener.onSuccess(responseCategoryWiseItemSales);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCategoryWiseItemSales> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }



    /**
     * Fetch the service list from server
     * @param token accessToken
     * @param listener Result listener
     */
    public void getServiceList(String token, ResponseListener<ResponseService> listener) {
        // A 2xx body is passed without any status check. Non-2xx replies call neither method, and
        // transport failures give a fixed message.
        ApiClient.getInstance().getServiceList(token).enqueue(new Callback<ResponseService>() {
            @Override
            public void onResponse(Call<ResponseService> call, Response<ResponseService> response) {
                if (response.isSuccessful()) {
                    ResponseService responseService = response.body();
                    listener.onSuccess(responseService);
                }
            }

            @Override
            public void onFailure(Call<ResponseService> call, Throwable t) {
                listener.onFailure("Failed getting service lists :(");
            }
        });
    }

    /**
     * Fetch Printer info from the server and call result listener
     * @param context activity context
     * @param token accessToken
     * @param listener result listener
     */
    public void getPrintingSetup(Context context, String token, ResponseListener<ResponsePrintSetup> listener) {
        // Status -1 forces logout; other 2xx replies go to onSuccess. Non-2xx replies call neither
        // listener method.
        ApiClient.getInstance().getPrintingSetup(token).enqueue(new Callback<ResponsePrintSetup>() {
            @Override
            public void onResponse(Call<ResponsePrintSetup> call, Response<ResponsePrintSetup> response) {
                if (response.isSuccessful()) {
                    if(response.body().getStatus() == -1){
                        forceLogout(context);
                    } else {
                        listener.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponsePrintSetup> call, Throwable t) {
               handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * save the exception message to the error log server
     * @param e exception instance
     */
    public void saveExceptionToErrorLog(Exception e){
        // Joins the exception message with its first stack frame. A null message becomes the text
        // "null", so a bare NullPointerException sends "null " followed by the frame.
        String message = e.getMessage() + " " + e.getStackTrace()[0];
        saveErrorLog(message);
    }

    /**
     * Save the http request error exception message to server
     * @param t throwable
     */
    public void saveHttpRequestFailureToLog(Throwable t){
        // toString keeps the throwable's class name with its message, so network errors can be
        // told apart on the server.
        String message = t.toString();
        saveErrorLog(message);
    }

    /**
     * Save the error message from the device to error log server
     * @param message error message
     */
    public void saveErrorLog(String message){
        // Sends only the OS version string and the message, with no API token. The reply is
        // ignored, so a failed log upload never triggers further logging.
        RequestErrorLog errorLog = new RequestErrorLog();
        errorLog.setDeviceInfo(getDeviceOSVersion());
        errorLog.setMessage(message);

        ApiClient.getInstance().saveErrorLog(errorLog).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {

            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Calculate the matching discount info using cart query
     * @param context activity context
     * @param requestCalculateAnyDiscount cart query
     * @param listener Discount info Result listener
     */
    public void calculateAnyAmountDiscount(Context context, RequestCalculateAnyDiscount requestCalculateAnyDiscount, ResponseListener<ResponseCalculateAnyDiscount> listener) {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        // The caller's cart query is sent with the stored token to work out a matching discount.
        ApiClient.getInstance().getCalculatedDiscount(apiToken, requestCalculateAnyDiscount).enqueue(new Callback<ResponseCalculateAnyDiscount>() {
            @Override
            public void onResponse(Call<ResponseCalculateAnyDiscount> call, Response<ResponseCalculateAnyDiscount> response) {
                if (response != null) {
                    try {
                        // Status 1 passes the response on and any other forwards the server
                        // message. A null body throws and is caught, giving a fixed message and an
                        // error-log upload.
                        if (response.body().getStatus() == 1) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onFailure(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        listener.onFailure("Failed to calculate discount");
                        saveExceptionToErrorLog(e);
                    }
                } else {
                    listener.onFailure("Failed to calculate discount");
                }
            }

            @Override
            public void onFailure(Call<ResponseCalculateAnyDiscount> call, Throwable t) {
                handleResponseFailure(t, listener);
            }
        });
    }

    /**
     * shows a toast for a retrofit request failure
     * @param context activity context
     * @param t throwable
     */
    public void handleResponseFailure(Context context, Throwable t){
        // Shows the same three-way mapping as the listener version, but as an error toast on the
        // given context.
        if (t instanceof UnknownHostException) {
            Toasty.error(context, CONNECTIVITY_ERROR, Toast.LENGTH_SHORT).show();
        } else if(t instanceof SocketTimeoutException){
            Toasty.error(context, TIMEOUT, Toast.LENGTH_SHORT).show();
        } else {
            Toasty.error(context, SOMETHING_WENT_WRONG, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * internal handler for retrofit request failure
     * @param t throwable
     * @param listener
     */
    public void handleResponseFailure(Throwable t, ResponseListener listener){
        // Maps the failure to one of three fixed messages. Only UnknownHostException and
        // SocketTimeoutException get their own text.
        System.out.println(t.getMessage());
        // The parameter is a raw ResponseListener, so callers holding any ResponseListener<T>
        // share this helper, which only ever calls onFailure.
        if (t instanceof UnknownHostException) {
            listener.onFailure(CONNECTIVITY_ERROR);
        } else if(t instanceof SocketTimeoutException){
            listener.onFailure(TIMEOUT);

        } else {
            listener.onFailure(SOMETHING_WENT_WRONG);
        }
    }

    /**
     * interaction interface for interacting with caller on login process
     */
    public interface LoginInteractionListener {
        void onLoginSuccess(LoginResponse loginResponse);

        /**
         * fromSignIn echoes the flag passed to authenticate. switchUser always reports false.
         */
        void onLoginFailed(String message, boolean fromSignIn);
    }

    public interface RetrieveShopListListener {
        /**
         * Used only by getShops, which needs its own failure mapping because this is not a
         * ResponseListener.
         */
        void onSuccess(ResponseUserShopData responseUserShopData);

        void onFailure(String message);
    }


    public interface CartListener {
        /**
         * The getCartItems overload with a listener calls OnCartReceived after every handled
         * reply. It calls onDeleted when the status is -2.
         */
        void OnCartReceived(Cart cart);

        void onFailure(String message);

        void onDeleted();
    }

    public interface MenuListener {
        void onMenuReceived();
    }

    public interface ServiceTypeUpdateListener {
        /**
         * updateServiceType calls onSuccess only after the cart has been refreshed from the reply.
         */
        void onSuccess();

        void onFailure(String message);
    }


    public interface OrderCloseListener {
        /**
         * Used by the closeOrder and closeOrderWithPaymentMode overloads that take a listener.
         * onDeleted covers status -2.
         */
        void onSuccess();

        void onFailure(String message);

        void onDeleted();
    }


    public interface ResponseListener<T> {
        /**
         * Generic result callback shared by many calls and by handleResponseFailure, which only
         * uses onFailure.
         */
        void onSuccess(T data);

        void onFailure(String errorMsg);
    }

    public interface ProceedCartListener {
        /**
         * proceedCart passes the body without checking its status, so the listener has to check
         * it.
         */
        void onSuccess(ResponseProceedCart proceedCart);

        void onFailure(String errorMsg);
    }

    public interface CustomerInfoListener {
        /**
         * getCustomerInfo treats every status code except -1 as success before calling onSuccess.
         */
        void onSuccess(ResponseCustomerInfo customerInfo);

        void onFailure(String errorMsg);
    }
}
