package com.syvinor.restaurants.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syvinor.restaurants.models.Others.KitchenChangeListParser;
import com.syvinor.restaurants.models.Others.KitchenListDataParser;
import com.syvinor.restaurants.models.Responses.KitchenChangeList;
import com.syvinor.restaurants.models.Responses.KitchenItemList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client for ApiInterface. Every call passes its own Authorization header.
 */
public class ApiClient {

    // Ends with '/': the relative paths of ApiInterface and "download-invoice/" are appended to it.
    public static String API_URL = "http://test-server.example/";

    private static ApiInterface apiInterface;

    public static ApiInterface getInstance() {
        if (apiInterface == null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(KitchenItemList.class, new KitchenListDataParser())
                    .registerTypeAdapter(KitchenChangeList.class, new KitchenChangeListParser())
                    .create();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            apiInterface = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // Callbacks run on the main thread, as Retrofit does on a device.
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * Points every later call at baseUrl (which ends with '/').
     */
    public static void overrideClient(String baseUrl) {
        API_URL = baseUrl;
        apiInterface = null;
    }
}
