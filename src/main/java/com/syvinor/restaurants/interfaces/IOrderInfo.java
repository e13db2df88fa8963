/*
 * Nests one listener interface per order-info fragment. Each has a single done callback that the
 * host implements to receive that fragment's result, such as a table name with a service id or a
 * delivery price with details.
 */
package com.syvinor.restaurants.interfaces;

import com.syvinor.restaurants.models.DeliveryDetails;

public class IOrderInfo {
    public static class OnOrderInfoFragmentInterAction {
        public interface DeliveryFragmentInteractionListener {
            void onDeliveryDoneClick(double price, DeliveryDetails deliveryDetails);
        }

        public interface FoodDeliveryServiceInteractionListener {
            void onFoodServiceDoneClick();
        }

        public interface ManualTokenInteractionListener {
            void onManualTokenDoneClick(String tokenInfo, int tokenType);

        }


        public interface AutoTokenFragmentInteractionListener {

            void onAutoTokenDoneClick(int tokenType);
        }

        /**
         * TableSelectionFragment casts its host context to this type in onAttach and calls it from
         * handleDoneClick.
         */
        public interface TableFragmentInteractionListener {
            void onTableDoneClick(String tableName, int serviceId);
        }

        public interface TakeAwayFragmentInteractionListener {
            void onTakeAwayDoneClick();
        }
    }
}
