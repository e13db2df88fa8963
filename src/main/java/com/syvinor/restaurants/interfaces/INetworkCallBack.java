/*
 * Declares the callbacks through which network work reports its results to an implementer: login
 * success and failure, connectivity errors, order processing and finishing, new temporary order
 * ids, and received shop items, categories and cart contents.
 */
package com.syvinor.restaurants.interfaces;

import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Responses.LoginResponse;
import com.syvinor.restaurants.models.Responses.ResponseMenuCategory;
import com.syvinor.restaurants.models.Responses.ResponseTempOrderId;

import java.util.List;

public interface INetworkCallBack {
    void OnLoginSuccessful(LoginResponse loginResponse);
    /**
     * The failure callback also receives the LoginResponse, so the implementer can read details
     * from the failed response.
     */
    void OnLoginFailed(LoginResponse loginResponse);
    void OnConnectivityError();
    void OnOrderProcessSuccess(boolean isGoingBack);
    void OnOrderProcessFailed(String message);
    void OnOrderFinishSuccess();
    void OnOrderFinishFailed();

    void OnNewOrderCreated(ResponseTempOrderId responseTempOrderId,boolean test);

    void OnShopItemsReceived(List<MenuListItem> menuListItems);

    void OnShopCategoryReceived(List<ResponseMenuCategory> categories);

    void OnCartItemsReceived(Cart cart);

    void onSendToKitchen();

    void onOrderComplete();
}
