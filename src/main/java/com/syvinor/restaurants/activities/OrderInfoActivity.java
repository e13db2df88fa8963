/*
 * Lets the user pick how an order is served (dine-in, take-away, restaurant delivery or
 * food-delivery service) and passes that choice on. Creation reads the "setServiceTypeMandatory"
 * extra: when true the enabled services come from a server call, otherwise from the shop held in
 * the shared AppData cart. Both paths hide chips for disabled services, build the pager adapter
 * with a delivery charge, link the chip group to the pager pages and preselect one chip. Listener
 * callbacks each build a QueryProcessOrder carrying AppData.tempOrderId and hand it to
 * updateServiceType, which opens MainActivity either directly or after a server update succeeds.
 */
package com.syvinor.restaurants.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.OrderInfoPagerAdapter;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager;
import com.syvinor.restaurants.databinding.ActivityOrderInfoBinding;
import com.syvinor.restaurants.interfaces.IOrderInfo;
import com.syvinor.restaurants.models.DeliveryDetails;
import com.syvinor.restaurants.models.Requests.QueryProcessOrder;
import com.syvinor.restaurants.models.Responses.ResponseService;
import com.syvinor.restaurants.models.Service;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

public class OrderInfoActivity extends AppCompatActivity implements IOrderInfo.OnOrderInfoFragmentInterAction.AutoTokenFragmentInteractionListener, IOrderInfo.OnOrderInfoFragmentInterAction.ManualTokenInteractionListener, IOrderInfo.OnOrderInfoFragmentInterAction.TableFragmentInteractionListener, IOrderInfo.OnOrderInfoFragmentInterAction.TakeAwayFragmentInteractionListener, IOrderInfo.OnOrderInfoFragmentInterAction.DeliveryFragmentInteractionListener, IOrderInfo.OnOrderInfoFragmentInterAction.FoodDeliveryServiceInteractionListener {

    /**
     * Pager page indexes; the chip listener and the preselect methods map each chip to the page at
     * its index here.
     */
    public static final int FRAGMENT_DINE_IN = 0;
    public static final int FRAGMENT_TAKE_AWAY = 1;
    public static final int FRAGMENT_DELIVERY = 2;
    public static final int FRAGMENT_FOOD_DELIVERY = 3;
    //region variables
    private Context context;
    private ActivityOrderInfoBinding binding;
    private OrderInfoPagerAdapter adapter;
    /**
     * Copied from the intent extra with default false; it picks the data source in
     * handleOrderInfoData and how updateServiceType finishes.
     */
    private boolean setServiceTypeMandatory;

    private ShiftEndReceiverManager shiftEndReceiverManager;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Shared instance; the activity only registers and unregisters with it, in onResume and
        // onPause.
        shiftEndReceiverManager = ShiftEndReceiverManager.getInstance();


        // init sets the context field, which onResume reads through Utils.handleOrientation, so it
        // has to run here in onCreate.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.handleOrientation(context);
        // Paired with the unregister in onPause, so the receiver is only registered while the
        // activity is in the foreground.
        shiftEndReceiverManager.registerShiftEndReceiver(OrderInfoActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        shiftEndReceiverManager.unregisterShiftEndReceiver(OrderInfoActivity.this);
    }

    private void init() {
        // Set before handleOrderInfoData because its preference reads and its failure toasts use
        // this field.
        context = this;
        setSupportActionBar(binding.appbar);
        binding.appbar.getMenu().clear();
        setServiceTypeMandatory = getIntent().getBooleanExtra("setServiceTypeMandatory", false);
        handleOrderInfoData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow behaves like back; the call still falls through to super and returns
            // its result.
            onBackPressed();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void handleOrderInfoData() {
        // The chip group and pager stay hidden until service data is in hand, so the user can't
        // choose before the available services are known.
        hideDataState();
        if (setServiceTypeMandatory) {
            String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
            // Asynchronous call; the views stay hidden until onSuccess. A null response or an
            // empty service list leaves them hidden with no message, while onFailure hides them
            // and shows the server message.
            HelperClass.getInstance().getServiceList(apiToken, new HelperClass.ResponseListener<ResponseService>() {
                @Override
                public void onSuccess(ResponseService response) {
                    if (response != null) {
                        if (!response.getServices().isEmpty()) {

                            boolean dineInEnabled = false;
                            boolean takeAwayEnabled = false;
                            boolean deliveryEnabled = false;
                            boolean foodDeliveryEnabled = false;

                            // Service IDs 1 to 4 mean dine-in, take-away, delivery and food
                            // delivery, the same numbering the callbacks and preSelectServiceType
                            // use. Other IDs are ignored and repeated IDs change nothing.
                            for (Service service : response.getServices()) {
                                if (service.getServiceId() == 1)
                                    dineInEnabled = true;
                                else if (service.getServiceId() == 2)
                                    takeAwayEnabled = true;
                                else if (service.getServiceId() == 3)
                                    deliveryEnabled = true;
                                else if (service.getServiceId() == 4)
                                    foodDeliveryEnabled = true;
                            }

                            showDataState();
                            handleServiceTypes(dineInEnabled, takeAwayEnabled, deliveryEnabled, foodDeliveryEnabled);
                            // The adapter is built before preselection, so setCurrentItem in the
                            // preselect helpers has pages to move to.
                            initAdaptersAndListeners(setServiceTypeMandatory, response.getDeliveryCharge());
                            preSelectServiceType(setServiceTypeMandatory, dineInEnabled, takeAwayEnabled, deliveryEnabled, foodDeliveryEnabled);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    hideDataState();
                    Toasty.error(context, message).show();
                }
            });
        } else {
            hideDataState();
            // Reads the shop straight from AppData.cart with no null checks, so this path needs a
            // loaded cart.
            boolean dineInEnabled = AppData.cart.getItems().getShop().isDineInEnabled();
            boolean takeAwayEnabled = AppData.cart.getItems().getShop().isTakeAwayEnabled();
            boolean deliveryEnabled = AppData.cart.getItems().getShop().isDeliveryEnabled();
            boolean foodDeliveryEnabled = AppData.cart.getItems().getShop().isFoodDeliveryEnabled();

            showDataState();
            handleServiceTypes(dineInEnabled, takeAwayEnabled, deliveryEnabled, foodDeliveryEnabled);

            double deliveryCharge = AppData.cart.getItems().getShop().getDeliveryCharge();
            double oldDeliveryCharge = AppData.cart.getItems().getDeliveryChargeAmount();

            // A charge already stored on the cart wins over the shop default: old 40 and shop 50
            // gives 40; old 0 and shop 50 gives 50; both 0 (or negative) gives 0.
            if (oldDeliveryCharge > 0)
                initAdaptersAndListeners(setServiceTypeMandatory, oldDeliveryCharge);
            else if (deliveryCharge > 0)
                initAdaptersAndListeners(setServiceTypeMandatory, deliveryCharge);
            else initAdaptersAndListeners(setServiceTypeMandatory, 0);
            preSelectServiceType(setServiceTypeMandatory, dineInEnabled, takeAwayEnabled, deliveryEnabled, foodDeliveryEnabled);
        }
        // Works because init has already set the toolbar as the action bar; on the server path
        // this runs before the response arrives.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showDataState() {
        binding.cgOrderType.setVisibility(View.VISIBLE);
        binding.vpServiceDescription.setVisibility(View.VISIBLE);
    }

    private void hideDataState() {
        binding.cgOrderType.setVisibility(View.GONE);
        binding.vpServiceDescription.setVisibility(View.GONE);
    }

    private void handleServiceTypes(boolean dineInEnabled,
                                    boolean takeAwayEnabled,
                                    boolean deliveryEnabled,
                                    boolean foodDeliveryEnabled) {

        hideViewIfRequired(!dineInEnabled, binding.cpDineIn);
        hideViewIfRequired(!takeAwayEnabled, binding.cpTakeAway);
        hideViewIfRequired(!deliveryEnabled, binding.cpRestaurantDelivery);
        hideViewIfRequired(!foodDeliveryEnabled, binding.cpDeliveryService);

    }

    /**
     * true gives GONE and false gives VISIBLE, so a chip shown again after being hidden becomes
     * visible rather than staying gone.
     */
    private void hideViewIfRequired(Boolean hide, View viewToBeHide) {
        viewToBeHide.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * A new adapter replaces any earlier one on each call. The listener maps a checked chip ID to
     * its page; any other ID, such as the one reported when no chip is checked, leaves the page
     * unchanged.
     */
    private void initAdaptersAndListeners(boolean setServiceTypeMandatory, double charges) {
        adapter = new OrderInfoPagerAdapter(this, setServiceTypeMandatory, charges);
        binding.vpServiceDescription.setAdapter(adapter);
        binding.cgOrderType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.cp_dine_in)
                binding.vpServiceDescription.setCurrentItem(FRAGMENT_DINE_IN);
            else if (checkedId == R.id.cp_take_away)
                binding.vpServiceDescription.setCurrentItem(FRAGMENT_TAKE_AWAY);
            else if (checkedId == R.id.cp_restaurant_delivery)
                binding.vpServiceDescription.setCurrentItem(FRAGMENT_DELIVERY);
            else if (checkedId == R.id.cp_delivery_service)
                binding.vpServiceDescription.setCurrentItem(FRAGMENT_FOOD_DELIVERY);
        });
        // Swiping is turned off, so the page only changes through the chips or the preselect
        // helpers.
        binding.vpServiceDescription.setUserInputEnabled(false);
    }


    @Override
    public void onAutoTokenDoneClick(int service) {
        QueryProcessOrder queryProcessOrder = new QueryProcessOrder();
        queryProcessOrder.setTemporaryOrderId(AppData.tempOrderId);
        queryProcessOrder.setServiceType(service);

        updateServiceType(queryProcessOrder);
    }

    @Override
    public void onManualTokenDoneClick(String token, int service) {
        QueryProcessOrder queryProcessOrder = new QueryProcessOrder();
        queryProcessOrder.setTemporaryOrderId(AppData.tempOrderId);
        queryProcessOrder.setTokenNo(token);
        queryProcessOrder.setServiceType(service);

        updateServiceType(queryProcessOrder);
    }

    @Override
    public void onTableDoneClick(String token, int service) {
        QueryProcessOrder queryProcessOrder = new QueryProcessOrder();
        queryProcessOrder.setTemporaryOrderId(AppData.tempOrderId);
        queryProcessOrder.setTableNo(token);
        queryProcessOrder.setServiceType(service);

        updateServiceType(queryProcessOrder);
    }

    @Override
    public void onTakeAwayDoneClick() {
        QueryProcessOrder queryProcessOrder = new QueryProcessOrder();
        queryProcessOrder.setTemporaryOrderId(AppData.tempOrderId);
        // 2 is take-away in the same numbering as the service-ID loop above.
        queryProcessOrder.setServiceType(2);

        updateServiceType(queryProcessOrder);
    }

    @Override
    public void onDeliveryDoneClick(double charge, DeliveryDetails deliveryDetails) {
        QueryProcessOrder queryProcessOrder = new QueryProcessOrder();
        queryProcessOrder.setTemporaryOrderId(AppData.tempOrderId);
        // 3 is restaurant delivery; only this path also carries a delivery charge and delivery
        // details.
        queryProcessOrder.setServiceType(3);
        queryProcessOrder.setDeliveryCharge(charge);
        queryProcessOrder.setDeliveryDetails(deliveryDetails);
        queryProcessOrder.setCartInfoNeeded(true);

        updateServiceType(queryProcessOrder);
    }

    @Override
    public void onFoodServiceDoneClick() {
        QueryProcessOrder queryProcessOrder = new QueryProcessOrder();
        queryProcessOrder.setTemporaryOrderId(AppData.tempOrderId);
        // 4 is the food-delivery service in the shared numbering.
        queryProcessOrder.setServiceType(4);

        updateServiceType(queryProcessOrder);
    }

    /**
     * Every query leaves with cart info requested. In the mandatory case no server call happens
     * here: the query is parked in AppData.queryProcessOrder and MainActivity opens with an extra
     * chosen by the landscape preference. Otherwise the update goes through HelperClass; success
     * opens MainActivity's cart fragment, while failure shows a toast and keeps the user on this
     * screen.
     */
    private void updateServiceType(QueryProcessOrder queryProcessOrder) {
        queryProcessOrder.setCartInfoNeeded(true);
        Intent intent = new Intent(OrderInfoActivity.this, MainActivity.class);
        if (setServiceTypeMandatory) {
            AppData.queryProcessOrder = queryProcessOrder;
            if (SharedPrefUtil.getInstance().isLandscapeModeEnabled(OrderInfoActivity.this)) {
                intent.putExtra("loadLandscapeFragment", true);
            } else {
                intent.putExtra("loadMenuFragment", true);
            }
            startActivity(intent);
        } else {
            HelperClass.getInstance().updateServiceType(OrderInfoActivity.this, queryProcessOrder, new HelperClass.ServiceTypeUpdateListener() {
                @Override
                public void onSuccess() {
                    intent.putExtra("loadCartFragment", true);
                    startActivity(intent);
                }

                @Override
                public void onFailure(String message) {
                    Toasty.error(context, message).show();
                }
            });
        }
    }

    /**
     * In the mandatory case the first enabled service wins in the order dine-in, take-away,
     * delivery, food delivery; with dine-in off and take-away on, take-away is checked. Otherwise
     * the cart's stored service is restored, and a value outside 1 to 4 leaves every chip
     * unchecked.
     */
    void preSelectServiceType(boolean setServiceTypeMandatory, boolean dineInEnabled, boolean takeAwayEnabled, boolean deliveryEnabled, boolean foodDeliveryEnabled) {
        if (setServiceTypeMandatory) {
            if (dineInEnabled)
                preSelectDineInService();
            else if (takeAwayEnabled)
                preSelectTakeawayService();
            else if (deliveryEnabled)
                preSelectDeliveryService();
            else if (foodDeliveryEnabled)
                preSelectFoodDeliveryService();
        } else {
            int serviceType = AppData.cart.getItems().getService();

            if (serviceType == 1)
                preSelectDineInService();
            else if (serviceType == 2)
                preSelectTakeawayService();
            else if (serviceType == 3)
                preSelectDeliveryService();
            else if (serviceType == 4)
                preSelectFoodDeliveryService();
        }
    }

    private void preSelectDineInService() {
        // The chip is checked and the page is also set directly, so the visible page matches the
        // chip even if the listener does not move it.
        binding.cpDineIn.setChecked(true);
        binding.vpServiceDescription.setCurrentItem(OrderInfoActivity.FRAGMENT_DINE_IN);
    }

    private void preSelectTakeawayService() {
        binding.cpTakeAway.setChecked(true);
        binding.vpServiceDescription.setCurrentItem(OrderInfoActivity.FRAGMENT_TAKE_AWAY);
    }

    private void preSelectDeliveryService() {
        binding.cpRestaurantDelivery.setChecked(true);
        binding.vpServiceDescription.setCurrentItem(OrderInfoActivity.FRAGMENT_DELIVERY);
    }

    private void preSelectFoodDeliveryService() {
        binding.cpDeliveryService.setChecked(true);
        binding.vpServiceDescription.setCurrentItem(OrderInfoActivity.FRAGMENT_FOOD_DELIVERY);
    }
}
