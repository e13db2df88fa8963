/*
 * Groups small listener interfaces, each receiving the result of one asynchronous request: service
 * lists, payment modes, closing a multi-mode payment, applying a discount, shop categories and
 * items, and marking items as wastage. The enclosing class holds no state and only serves as a
 * namespace for the nested interfaces.
 */
package com.syvinor.restaurants.interfaces;

import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Responses.ResponseMenuCategory;
import com.syvinor.restaurants.models.Responses.ResponsePayment;
import com.syvinor.restaurants.models.Service;

import java.util.List;

public class INetworkCallbacks {
    public interface ServiceListFetchListener {
        void onSuccess(List<Service> services);

        void onFailure(String errorMessage);
    }

    public interface PaymentModeFetchListener {
        void onSuccess(List<ResponsePayment.PaymentMode> paymentModes);

        void onFailure(String errorMessage);
    }

    /**
     * Besides success and failure it has a separate onOrderDeleted outcome, so an implementer must
     * handle three results.
     */
    public interface MultiplePaymentModeCloseListener {
        void onSuccess();

        void onOrderDeleted();

        void onFailure(String errorMessage);
    }

    public interface OnDiscountApplied {
        void onDiscountApplied();

        void onDiscountUnApplicable();
    }

    public interface OnShopCategoriesReceived {
        void onShopCategoriesReceived(List<ResponseMenuCategory> menuCategories);
    }

    public interface OnShopItemsReceived {
        void onShopItemsReceived(List<MenuListItem> items);
    }

    public interface OnMarkingAsWastage {
        void onSuccess();

        void onFailure(String errorMessage);
    }
}
