/*
 * Holds app-wide constant codes shared by the rest of the app: toast kinds, staff roles,
 * dining-spot kinds, and status codes for dishes, service types, orders, reservations and payment
 * models. It also maps each service-type code to the drawable resource for its icon.
 */
package com.syvinor.restaurants;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Constants {
    public static final int TOAST_ERROR = 1;
    public static final int TOAST_SUCCESS = 0;
    public static final int TOAST_INFO = 2;

    public static final String SHIFT_END_ACTION = "com.syvinor.restaurants.END_SHIFT";
    public static final int deviceType = 1;
    public static final int appType = 1;

    public static final int MANAGER = 1;
    public static final int WAITER = 2;

    /*true if the dining spot is a table, false if it is a token*/
    public static final boolean TYPE_TABLE = true;
    public static final boolean TYPE_TOKEN = false;

    /**
     * These int codes are a separate scheme from the boolean TYPE_TABLE/TYPE_TOKEN pair above, so
     * a dining spot's kind can be stored either way and the two must not be mixed.
     */
    public static final int TYPE_TOKEN_AUTO = 1;
    public static final int TYPE_TOKEN_MANUAL = 2;
    public static final int TYPE__TABLE = 3;

    /**
     * Not final, so any code can reassign this and the change is seen everywhere it is read
     * afterwards.
     */
    public static Locale DEFAULT_LOCALE = Locale.US;

    public class DISH_CHANGE_STATE {
        public static final int REMOVED = 0;
        public static final int ADDED = 1;
        public static final int INCREASED = 2;
        public static final int DECREASED = 3;
    }

    public static class ServiceType {
        public static final int DINE_IN = 1;
        public static final int TAKEAWAY = 2;
        public static final int DELIVERY = 3;
        public static final int FOOD_DELIVERY_SERVICE = 4;
    }

    /**
     * The enum's numbers match the ServiceType int codes one for one, so changing one set of
     * values means changing the other.
     */
    public enum SERVICE_TYPE {
        DINE_IN(1),
        TAKEAWAY(2),
        DELIVERY(3),
        FOOD_DELIVERY_SERVICE(4);
        private int type;

        private SERVICE_TYPE(int type) {
            this.type = type;
        }
    }

    public static class ORDER_STATUS {
        /**
         * The values do not follow the order of declaration: BILLED is 0 and COMPLETED is 1, so
         * the order of these numbers says nothing about the order of statuses.
         */
        public static final int COMPLETED = 1;
        public static final int BILLED = 0;
        public static final int DELETED = 2;
        public static final int WASTAGE = 3;
    }

    public static class RESERVATION_STATUS {
        public static final int PENDING = 0;
        public static final int RUNNING = 1;
        public static final int COMPLETED = 2;
        public static final int CANCELLED = 3;
    }

    public static class BUSINESS_OPERATION_MODEL {
        public static final int PAY_LATER = 0;
        public static final int PAY_FIRST = 1;
    }

    /**
     * Keyed by the ServiceType int codes. Looking up any other code returns null. The double-brace
     * initializer builds an anonymous HashMap subclass, and since the field is neither final nor
     * wrapped as unmodifiable, callers can replace or change it.
     */
    public static Map<Integer, Integer> SERVICE_TYPE_DRAWABLES = new HashMap<Integer, Integer>() {{
        put(ServiceType.DINE_IN, R.drawable.ic_dine_in);
        put(ServiceType.TAKEAWAY, R.drawable.ic_take_away);
        put(ServiceType.DELIVERY, R.drawable.ic_restaurant_delivery);
        put(ServiceType.FOOD_DELIVERY_SERVICE, R.drawable.ic_delivery_service);
    }};

}
