/*
 * Declares the HTTP endpoints of a restaurant ordering backend (login, shifts, menus, carts,
 * orders, payments, reservations and customers) as a Retrofit service interface. Retrofit
 * generates the implementation. Each path constant feeds the @GET or @POST annotation of one or
 * more methods. Each method maps its arguments onto an Authorization header, a converted request
 * body, URL path segments or multipart parts. Calling a method only builds a Call, and nothing is
 * sent until the caller runs execute() or enqueue() on it; a Call runs once, so a retry needs
 * clone(). Login, shop list, error log and update info carry no Authorization header.
 */
package com.syvinor.restaurants.retrofit;

import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Discount;
import com.syvinor.restaurants.models.Requests.ApplyPromo;
import com.syvinor.restaurants.models.Requests.QueryAddBillItemToCart;
import com.syvinor.restaurants.models.Requests.QueryAddFreeItemsToCart;
import com.syvinor.restaurants.models.Requests.QueryAddToCart;
import com.syvinor.restaurants.models.Requests.QueryProcessOrder;
import com.syvinor.restaurants.models.Requests.RequestCalculateAnyDiscount;
import com.syvinor.restaurants.models.Requests.RequestCustomDiscount;
import com.syvinor.restaurants.models.Requests.RequestCustomerInfo;
import com.syvinor.restaurants.models.Requests.RequestDeclineOrder;
import com.syvinor.restaurants.models.Requests.RequestEmailReceipt;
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
import com.syvinor.restaurants.models.Responses.ResponseAddToCart;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateReservation;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateToCart;
import com.syvinor.restaurants.models.Responses.ResponseCalculateAnyDiscount;
import com.syvinor.restaurants.models.Responses.ResponseCategoryWiseItemSales;
import com.syvinor.restaurants.models.Responses.ResponseCloseOrder;
import com.syvinor.restaurants.models.Responses.ResponseCloseShift;
import com.syvinor.restaurants.models.Responses.ResponseCompleteMultipleOrder;
import com.syvinor.restaurants.models.Responses.ResponseCustomDiscount;
import com.syvinor.restaurants.models.Responses.ResponseCustomerInfo;
import com.syvinor.restaurants.models.Responses.ResponseEmailReceipt;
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
import com.syvinor.restaurants.models.TodaysOrderList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * Interface fields are implicitly public static final, and annotation arguments must be
     * compile-time constants, so each path is a constant string. None starts with a slash, so
     * Retrofit resolves each against the path of the base URL. Retrofit requires that base URL to
     * end in a slash. Editing a constant moves every method annotated with it.
     */
    String GET_SHOP_MENU = "get-menu";
    String ADD_TO_CART_URL = "add-item-to-cart-v2";
    String REMOVE_CART_ITEM_URL = "remove-cart-item";
    String UPDATE_CART_ITEM = "update-cart-item";
    String GET_PAYMENT_MODE = "get-payment-mode-list";
    String COMPLETE_ORDER = "complete-order";
    String END_ORDER = "place-order";
    String LOGIN_URL = "login";
    String GET_SHOP_INFO = "get-shop-info";
    String ORDER_SUMMARY = "orders-summary";
    String CART_ACTION_URL = "add-update-cart";
    String APPLY_DISCOUNT = "add-discount";
    String APPLY_PROMO = "add-promo";
    String EMAIL_RECEIPT = "email-invoice";
    String DOWNLOAD_RECEIPT = "download-invoice";
    String PENDING_CART_ITEM = "get-pending-cart-item";
    String MERGE_ORDER = "merge-orders";
    String SPLIT_ORDER = "split-order";
    String ACCEPT_ORDER = "accept-order";
    String DECLINE_ORDER = "decline-order";
    String GET_DISCOUNT_LIST = "get-discount-list";
    String CLEAR_CART = "temporary-item-clear-cart";
    String SEND_FCM = "fcm-token";
    String SEND_TO_KITCHEN = "send-to-kitchen";
    String SEND_TO_KITCHEN_LOG = "send-to-kitchen-log";
    String GENERATE_BILL = "generate-bill";
    String GET_PRINTING_SETUP = "get-printing-setup";
    String SHOP_LIST_URL = "get-shop-list";
    String MAKE_PAYMENT = "make-payment";
    String ITEM_WISE_SALES = "item-wise-sales";
    String ERROR_LOG = "save-error-log";
    String CLOSE_ORDER_WITH_MULTIPLE_PAYMENT_MODE = "place-order-multiple-payment";
    String SWITCH_USER = "switch-user";
    String MARK_WASTAGE = "mark-wastage";
    String UPDATE_INFO = "android-app-info";
    String LOGOUT = "logout";
    String COMPLETE_MULTIPLE_ORDERS = "complete-multiple-orders";
    String PROCESS_ORDER = "process-order";
    String CATEGORY_URL = "get-shop-menu-category";
    String GET_CART_ITEMS_URL = "get-cart-item";
    String ITEM_URL = "get-menu-by-shop-n-category";
    String GET_TERMINAL_LISTS = "get-user-shift-n-terminal-list";
    String START_SESSION = "start-user-shift-session";
    String CLOSE_SESSION = "close-user-shift-session";
    String SALES_STATUS = "sales-status/{sessionId}";
    /**
     * This placeholder is filled from an int, which Retrofit turns into text: getTableList(auth,
     * 7) requests get-table-list/7.
     */
    String TABLE_LIST = "get-table-list/{temporaryOrderId}";
    String TOKEN_LIST = "get-token-list";
    String TEMPORARY_ORDER_ID = "get-temporary-order-id";
    String GET_SERVICE_LIST = "get-service-list";
    String ADD_FREE_ITEM_TO_CART_URL = "add-free-item-to-cart";
    String NEW_RESERVATION = "new-reservation";
    String GET_RESERVATIONS = "get-reservation-list";
    /**
     * Filled from the int reservationId of getReservation, in the same way as the other templates,
     * e.g. get-reservation/12.
     */
    String GET_RESERVATION = "get-reservation/{reservationId}";
    String UPDATE_RESERVATION = "update-reservation";
    String CANCEL_RESERVATION = "cancel-reservation";
    String ADD_CUSTOMER_FEEDBACK = "add-customer-feedback";
    /**
     * Filled from a String orderId, so any characters that are not URL-safe are percent-encoded
     * rather than breaking the path.
     */
    String GET_CUSTOMER_FEEDBACK = "get-customer-feedback/{orderId}";
    String ADD_BILL_ITEM_TO_CART = "add-bill-item";
    String GET_CUSTOMER_INFO = "customer";
    String SAVE_CUSTOMER_INFO = "customer/{contactNo}";
    String GET_TODAYS_ORDER = "get-today-orders";
    String CALCULATE_DISCOUNT = "calculate-any-discount";
    /**
     * The embedded slash adds two path segments under the base URL; REDEEM_LOYALTY_POINTS likewise
     * resolves to customer/redeem, beside customer used by getCustomerInfo.
     */
    String PROCEED_CART = "customer/proceed";
    String ADD_ANY_DISCOUNT = "add-any-discount";
    String REDEEM_LOYALTY_POINTS = "customer/redeem";

    /**
     * Takes no Authorization header, unlike most methods. switchUser sends the same RequestLogin
     * body type but with a header, and parses the same LoginResponse.
     */
    @POST(LOGIN_URL)
    Call<LoginResponse> getLoginStatus(@Body RequestLogin requestLogin);

    /**
     * authHeader is sent verbatim as the header value, so any scheme prefix must already be in the
     * string; Retrofit leaves the header out when the value is null.
     */
    @GET(GET_SHOP_INFO)
    Call<ResponseShopInfo> getShopInfo(
            @Header("Authorization") String authHeader
    );

    /**
     * POST with a typed body: the RequestOrderSummary object is turned into the request body by
     * the converter the Retrofit instance was built with.
     */
    @POST(ORDER_SUMMARY)
    Call<ResponseOrderSummary> getOrdersSummary(
            @Header("Authorization") String authHeader,
            @Body RequestOrderSummary body
    );

    /**
     * Sends the same QueryAddToCart body as addToCart, but to add-update-cart, and parses a
     * different response type, so the two are not interchangeable.
     */
    @POST(CART_ACTION_URL)
    Call<ResponseAddUpdateToCart> addUpdateToCart(
            @Header("Authorization") String authHeader,
            @Body QueryAddToCart body
    );

    /**
     * A HashMap body becomes an object whose fields are the map's keys. The interface fixes only
     * the value type, so each caller chooses the key names, and an empty map sends an empty
     * object.
     */
    @POST(APPLY_DISCOUNT)
    Call<ResponseUpdateCart> applyDiscount(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> body
    );

    /**
     * Shares ResponseUpdateCart with applyDiscount, updateCartItem and clearCart, so one parsing
     * path can handle the cart after any of them.
     */
    @POST(APPLY_PROMO)
    Call<ResponseUpdateCart> applyPromo(
            @Header("Authorization") String authHeader,
            @Body ApplyPromo body
    );

    @POST(EMAIL_RECEIPT)
    Call<ResponseEmailReceipt> emailReceipt(
            @Header("Authorization") String authHeader,
            @Body RequestEmailReceipt requestPostTestData
    );

    @POST(PENDING_CART_ITEM)
    Call<ResponsePendingCart> getPendingCarts(
            @Header("Authorization") String authHeader
    );

    /**
     * Returns ResponseMergeOrder, the same type splitOrder returns.
     */
    @POST(MERGE_ORDER)
    Call<ResponseMergeOrder> mergeOrder(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> orderId);

    /**
     * Posts to place-order; makePayment sends the same RequestFinishOrder and parses the same
     * ResponseCloseOrder, differing only in path.
     */
    @POST(END_ORDER)
    Call<ResponseCloseOrder> closeOrder(
            @Header("Authorization") String authHeader,
            @Body RequestFinishOrder requestFinishOrder
    );

    @POST(GET_DISCOUNT_LIST)
    Call<Discount> getDiscountList(
            @Header("Authorization") String authHeader
    );


    @POST(ACCEPT_ORDER)
    Call<PostResponse> acceptOrder(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> orderId
    );

    @POST(DECLINE_ORDER)
    Call<PostResponse> declineOrder(
            @Header("Authorization") String authHeader,
            @Body RequestDeclineOrder order
    );

    @GET(GET_PRINTING_SETUP)
    Call<ResponsePrintSetup> getPrintingSetup(
            @Header("Authorization") String authHeader
    );

    /**
     * No Authorization header; the only input is the string map in the body.
     */
    @POST(SHOP_LIST_URL)
    Call<ResponseUserShopData> getShopList(
            @Body HashMap<String, String> serial
    );

    @POST(SEND_FCM)
    Call<PostResponse> sendFCMServer(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, String> fcm
    );

    /**
     * No Authorization header, so it does not depend on a token being available.
     */
    @POST(ERROR_LOG)
    Call<PostResponse> saveErrorLog(
            @Body RequestErrorLog errorLog
    );

    @POST(REMOVE_CART_ITEM_URL)
    Call<ResponseRemoveCartItem> deleteFromCart(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> cartId
    );

    @POST(CLEAR_CART)
    Call<ResponseUpdateCart> clearCart(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> orderId
    );

    /**
     * The reply is converted to a plain Object, so the caller gets whatever generic structure the
     * converter builds and must inspect it by hand; logout is handled the same way.
     */
    @POST(SEND_TO_KITCHEN)
    Call<Object> sendToKitchen(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> orderId
    );

    @POST(SEND_TO_KITCHEN_LOG)
    Call<ResponseKitchenLog> sendToKitchenLog(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> orderId
    );

    @POST(GENERATE_BILL)
    Call<ResponseGenerateBill> generateBill(
            @Header("Authorization") String authHeader,
            @Body RequestGenerateBill orderId
    );

    /**
     * The body map allows any value type per key, and the converter serializes each value by its
     * runtime type.
     */
    @POST(GET_SHOP_MENU)
    Call<ResponseGetMenu> getMenu(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Object> payload
    );

    /**
     * Expects the reply to be a top-level array; a reply shaped as an object fails conversion and
     * reaches the callback's onFailure rather than onResponse.
     */
    @POST(CATEGORY_URL)
    Call<List<ResponseMenuCategory>> getShopMenuCategory(
            @Header("Authorization") String authHeader
    );

    @POST(ITEM_URL)
    Call<ResponseShopMenu> getShopMenus(
            @Header("Authorization") String authHeader
    );

    @POST(GET_CART_ITEMS_URL)
    Call<Cart> getCartItems(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> orderId
    );

    @POST(GET_PAYMENT_MODE)
    Call<ResponsePayment> getPaymentModes(
            @Header("Authorization") String authHeader
    );

    /**
     * Posts to complete-order yet parses ResponseCloseOrder, as closeOrder and makePayment do.
     */
    @POST(COMPLETE_ORDER)
    Call<ResponseCloseOrder> completeOrder(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> orderId
    );

    @POST(MAKE_PAYMENT)
    Call<ResponseCloseOrder> makePayment(
            @Header("Authorization") String authHeader,
            @Body RequestFinishOrder requestFinishOrder
    );

    @POST(ADD_TO_CART_URL)
    Call<ResponseAddToCart> addToCart(
            @Header("Authorization") String authHeader,
            @Body QueryAddToCart body
    );

    @POST(UPDATE_CART_ITEM)
    Call<ResponseUpdateCart> updateCartItem(
            @Header("Authorization") String authHeader,
            @Body RequestUpdateCartItem body
    );

    /**
     * A GET with only the header, so nothing narrows the sales data sent back.
     */
    @GET(ITEM_WISE_SALES)
    Call<ResponseCategoryWiseItemSales> getCategoryWiseSales(
            @Header("Authorization") String authHeader
    );

    @POST(SWITCH_USER)
    Call<LoginResponse> switchUser(
            @Header("Authorization") String authHeader,
            @Body RequestLogin body
    );

    @POST(MARK_WASTAGE)
    Call<ResponseMarkAsWastage> markOrderAsWastage(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> orderId
    );

    /**
     * Takes no arguments at all: no header, no body.
     */
    @GET(UPDATE_INFO)
    Call<ResponseUpdateInfo> getUpdateInfo();

    @GET(LOGOUT)
    Call<Object> logout(
            @Header("Authorization") String authHeader
    );

    /**
     * Each value is a list, so each key is sent as an array; a key mapped to [3, 5] sends both
     * order ids in one request.
     */
    @POST(COMPLETE_MULTIPLE_ORDERS)
    Call<ResponseCompleteMultipleOrder> completeMultipleOrder(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, List<Integer>> orderId
    );

    /**
     * Both processOrder overloads post to process-order; Java picks one by the static type of the
     * second argument. A bare null argument is ambiguous and does not compile without a cast.
     */
    @POST(PROCESS_ORDER)
    Call<ResponseRemoveCartItem> processOrder(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Object> orderId
    );
    @POST(PROCESS_ORDER)
    Call<ResponseRemoveCartItem> processOrder(
            @Header("Authorization") String authHeader,
            @Body QueryProcessOrder order
    );

    @GET(GET_TERMINAL_LISTS)
    Call<ResponseUserShiftTerminalList> getUserShiftAndTerminalList(
            @Header("Authorization") String authHeader
    );

    /**
     * startShift sends a RequestStartShift body, while endShift below posts with no body.
     */
    @POST(START_SESSION)
    Call<ResponseStartShift> startShift(
            @Header("Authorization") String authHeader,
            @Body RequestStartShift startShift
    );

    @POST(CLOSE_SESSION)
    Call<ResponseCloseShift> endShift(
            @Header("Authorization") String authHeader
    );

    /**
     * sessionId is a String here, while the other path-driven methods take an int except
     * getCustomerFeedback.
     */
    @GET(SALES_STATUS)
    Call<ResponseSalesStatus> getSalesStatus(
            @Header("Authorization") String authHeader,
            @Path("sessionId") String sessionId
    );

    @GET(TABLE_LIST)
    Call<ResponseTableList> getTableList(
            @Header("Authorization") String authHeader,
            @Path("temporaryOrderId") int temporaryOrderId
    );

    @GET(TOKEN_LIST)
    Call<ResponseTokenList> getTokenList(
            @Header("Authorization") String authHeader
    );

    /**
     * The map's integer entries form the body, and the reply is parsed as ResponseTempOrderId.
     */
    @POST(TEMPORARY_ORDER_ID)
    Call<ResponseTempOrderId> getTempOrderId(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> tableId
    );

    @GET(GET_SERVICE_LIST)
    Call<ResponseService> getServiceList(
            @Header("Authorization") String authHeader
    );

    /**
     * Posts to add-free-item-to-cart with its own request and response types, separate from
     * addToCart.
     */
    @POST(ADD_FREE_ITEM_TO_CART_URL)
    Call<ResponseAddFreeItemToCart> addFreeItemToCart(
            @Header("Authorization") String authHeader,
            @Body QueryAddFreeItemsToCart body
    );

    /**
     * Sends a RequestSplitOrder but parses ResponseMergeOrder, the type mergeOrder also returns.
     */
    @POST(SPLIT_ORDER)
    Call<ResponseMergeOrder> splitOrder(
            @Header("Authorization") String authHeader,
            @Body RequestSplitOrder body
    );

    /**
     * newReservation and updateReservation send the same Reservation model and parse the same
     * response type; only the path decides which one runs.
     */
    @POST(NEW_RESERVATION)
    Call<ResponseAddUpdateReservation> newReservation(
            @Header("Authorization") String authHeader,
            @Body Reservation reservation
    );

    /**
     * A POST whose body is a string map, unlike getReservation, which reads a single id from the
     * URL.
     */
    @POST(GET_RESERVATIONS)
    Call<ResponseReservationList> getReservations(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, String> serial
    );

    @GET(GET_RESERVATION)
    Call<ResponseGetReservation> getReservation(
            @Header("Authorization") String authHeader,
            @Path("reservationId") int reservationId
    );

    @POST(UPDATE_RESERVATION)
    Call<ResponseAddUpdateReservation> updateReservation(
            @Header("Authorization") String authHeader,
            @Body Reservation reservation
    );

    @POST(CANCEL_RESERVATION)
    Call<PostResponse> cancelReservation(
            @Header("Authorization") String authHeader,
            @Body HashMap<String, Integer> cartId
    );

    @Multipart
    @POST(ADD_CUSTOMER_FEEDBACK)
    Call<ResponseAddCustomerFeedback> addCustomerFeedback(
            @Header("Authorization") String authHeader,
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part requestBody
    );

    @GET(GET_CUSTOMER_FEEDBACK)
    Call<ResponseGetCustomerFeedback> getCustomerFeedback(
            @Header("Authorization") String authHeader,
            @Path("orderId") String orderId
    );

    /**
     * Posts a QueryAddBillItemToCart to add-bill-item and parses ResponseAddBillItemToCart.
     */
    @POST(ADD_BILL_ITEM_TO_CART)
    Call<ResponseAddBillItemToCart> addBillItemToCart(
            @Header("Authorization") String authHeader,
            @Body QueryAddBillItemToCart queryAddBillItemToCart
    );

    /**
     * A POST to customer with a RequestCustomerInfo body.
     */
    @POST(GET_CUSTOMER_INFO)
    Call<ResponseCustomerInfo> getCustomerInfo(
            @Header("Authorization") String authHeader,
            @Body RequestCustomerInfo customerInfo
    );

    @POST(GET_TODAYS_ORDER)
    Call<TodaysOrderList> getTodaysOrderList(
            @Header("Authorization") String authHeader
    );

    /**
     * Sends a RequestCalculateAnyDiscount and parses the result as ResponseCalculateAnyDiscount.
     */
    @POST(CALCULATE_DISCOUNT)
    Call<ResponseCalculateAnyDiscount> getCalculatedDiscount(
            @Header("Authorization") String authHeader,
            @Body RequestCalculateAnyDiscount body
    );
    /**
     * proceedCart and redeemAndProceed send the same RequestProceedCart type to different paths
     * and parse different responses. One request object fits either call, and only the method
     * chosen decides the endpoint.
     */
    @POST(PROCEED_CART)
    Call<ResponseProceedCart> proceedCart(
                                          @Header("Authorization") String authHeader,
                                          @Body RequestProceedCart body
    );

    /**
     * Sends a RequestCustomDiscount and parses ResponseCustomDiscount, types separate from
     * applyDiscount's map body and ResponseUpdateCart.
     */
    @POST(ADD_ANY_DISCOUNT)
    Call<ResponseCustomDiscount> applyCustomDiscount(
            @Header("Authorization") String authHeader,
            @Body RequestCustomDiscount requestCustomDiscount
    );
    /**
     * Posts to customer/redeem and parses ResponseRedeemAndProceed.
     */
    @POST(REDEEM_LOYALTY_POINTS)
    Call<ResponseRedeemAndProceed> redeemAndProceed(
            @Header("Authorization") String authHeader,
            @Body RequestProceedCart body
    );
}
