/*
 * Sends three authenticated backend requests asynchronously with Retrofit: fetching a discount,
 * applying a discount to a temporary order, and emailing an order receipt. Each outcome becomes a
 * call on a small listener interface. Every method builds its request, enqueues it on ApiClient's
 * service and returns at once, and the result arrives later through the listener.
 */
package com.syvinor.restaurants.network;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syvinor.restaurants.models.Discount;
import com.syvinor.restaurants.models.Requests.RequestEmailReceipt;
import com.syvinor.restaurants.models.Responses.ResponseEmailReceipt;
import com.syvinor.restaurants.models.Responses.ResponseUpdateCart;
import com.syvinor.restaurants.retrofit.ApiClient;
import com.syvinor.restaurants.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiController {

    private static ApiController apiController;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static ApiController getInstance() {
        if(apiController == null) apiController = new ApiController();
        return apiController;
    }

    public interface DiscountListListener {
        void onSuccess(Discount discount);
        void onFailure(String errorMessage);
    }

    public interface DiscountApplicationListener {
        void onSuccess();
        void onFailure(String errorMessage);
    }

    /**
     * Failures reach the listener as text: the HTTP reason phrase for a non-2xx response, or the
     * converted exception message when the call itself fails.
     */
    public void getDiscountList(String authToken,DiscountListListener listener) {
        Call<Discount> call = ApiClient.getInstance().getDiscountList(authToken);
        call.enqueue(new Callback<Discount>() {
            @Override
            public void onResponse(Call<Discount> call, Response<Discount> response) {
                // Retrofit leaves body() null for a non-2xx response, so such responses are
                // reported as failures.
                Discount discount = response.body();
                if(response.isSuccessful()) listener.onSuccess(discount);
                else listener.onFailure(response.message());
            }

            @Override
            public void onFailure(Call<Discount> call, Throwable t) {
                // Retrofit calls this for transport errors and for bodies it cannot convert, so
                // Utils turns the throwable into a readable message.
                listener.onFailure(Utils.getInstance().ExceptionToMessage(t));
            }
        });
    }

    public void applyDiscount(String authToken,int orderId,int discountId,DiscountApplicationListener listener) {
        // The server receives the discount id and the temporary order id under these two keys,
        // both as integers.
        HashMap<String,Integer> body = new HashMap<>();
        body.put("discountId",discountId);
        body.put("temporaryOrderId",orderId);
        Call<ResponseUpdateCart> call = ApiClient.getInstance().applyDiscount(authToken,body);
        call.enqueue(new Callback<ResponseUpdateCart>() {
            @Override
            public void onResponse(Call<ResponseUpdateCart> call, Response<ResponseUpdateCart> response) {
               // Success needs a body whose status is exactly 1, and any other status or any
               // exception here gives the same message. A non-2xx response has a null body, so
               // getStatus throws and that case also ends in the catch after being logged to
               // Crashlytics.
               try {
                   boolean status = response.body().getStatus()==1;
                   if(status) {
                       listener.onSuccess();
                   }
                   else listener.onFailure("Discount Inapplicable");
               }
               catch (Exception e) {
                   FirebaseCrashlytics.getInstance().log(e.toString());
                   listener.onFailure("Discount Inapplicable");
               }
            }

            @Override
            public void onFailure(Call<ResponseUpdateCart> call, Throwable t) {
                listener.onFailure(Utils.getInstance().ExceptionToMessage(t));
            }
        });
    }

    public interface EmailReceiptListener {
        void onSuccess();
        void onFailure(String errorMessage);
    }

    public void emailReceipt(String authToken,int orderId, String customerEmail, EmailReceiptListener emailReceiptListener) {
        // The request object carries the receipt's destination address and the order it belongs
        // to.
        RequestEmailReceipt requestEmailReceipt = new RequestEmailReceipt();
        requestEmailReceipt.setContactEmail(customerEmail);
        requestEmailReceipt.setOrderId(orderId);

        Call<ResponseEmailReceipt> call = ApiClient.getInstance().emailReceipt(authToken, requestEmailReceipt);
        call.enqueue(new Callback<ResponseEmailReceipt>() {
            @Override
            public void onResponse(Call<ResponseEmailReceipt> call, Response<ResponseEmailReceipt> response) {
                // onSuccess fires only for a 2xx response whose status is 1. Other responses are
                // reported through onFailure.
                if(response.isSuccessful()) {
                    if(response.body().getStatus() == 1) {
                        emailReceiptListener.onSuccess();
                    }
                    else emailReceiptListener.onFailure("");
                }
                else emailReceiptListener.onFailure(response.message());
            }

            @Override
            public void onFailure(Call<ResponseEmailReceipt> call, Throwable t) {
                    // Transport failures also report an empty message, unlike the two methods
                    // above, which convert the throwable.
                    emailReceiptListener.onFailure("");
            }
        });
    }
}
