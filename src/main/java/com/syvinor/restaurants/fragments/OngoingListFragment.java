/*
 * Shows the shop's ongoing orders, fetched from the server, in a pull-to-refresh list, and lets a
 * cash counter select orders to split, merge or complete from the options menu. getPendingCarts is
 * the central path. It clears any selection, fetches the pending carts and appends each
 * promotion's free dishes to its order as zero-priced items. It then binds either a multi-select
 * adapter (cash counter not switched to host) or a plain list adapter. Selection callbacks fill
 * selectedOrders, which onPrepareOptionsMenu reads to decide which actions are visible. After a
 * successful fetch with alerts enabled, a Timer plays an alert sound on the main thread every 30
 * seconds while any fetched order is unaccepted; onPause cancels the timer and releases the
 * player.
 */
package com.syvinor.restaurants.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.SplitOrderActivity;
import com.syvinor.restaurants.adapters.MultiSelectOngoingAdapter;
import com.syvinor.restaurants.adapters.MultiSelectorAdapter;
import com.syvinor.restaurants.adapters.OngoingListAdapter;
import com.syvinor.restaurants.adapters.TableTokenListAdapter;
import com.syvinor.restaurants.customWidget.OrderAcceptDeclineListener;
import com.syvinor.restaurants.customWidget.OrderActionsDialog;
import com.syvinor.restaurants.databinding.OngoingRowBinding;
import com.syvinor.restaurants.interfaces.UICallbacks;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.FreeDishItem;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.Responses.ResponseCompleteMultipleOrder;
import com.syvinor.restaurants.models.Responses.ResponseMergeOrder;
import com.syvinor.restaurants.models.Responses.ResponsePendingCart;
import com.syvinor.restaurants.models.ShopPromotion;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.DateTimeUtils;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.viewholders.OngoingRowViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OngoingListFragment extends Fragment {

    /**
     * Request code for the split screen; onActivityResult reloads the orders only when a result
     * arrives with this code and RESULT_OK.
     */
    public static int SPLIT_ORDER = 5;
    /**
     * Used as both the first delay and the repeat period of the alert timer: 30 × 1000 = 30000 ms,
     * so the first sound comes 30 seconds after a fetch.
     */
    private static final int ALERT_INTERVAL = 30 * 1000; // in ms
    private LinearLayoutCompat containerShiftTerminal;
    private TextView tvShiftTerminalName, tvSaleDate;
    private FloatingActionButton floatingActionButton;
    private RelativeLayout container_no_order;
    private RecyclerView rview_ongoing, rvThumbnailView;
    private UICallbacks fragmentListener;
    /**
     * Replaced by startAlerts and set to null by stopAlerts; a cancelled Timer cannot be scheduled
     * again, so a new one is built for each run of alerts.
     */
    Timer alertTimer;
    OngoingListAdapter listAdapter;
    MultiSelectOngoingAdapter multiSelectAdapter;
    private Context context;
    /**
     * pendingOrders is replaced by each successful fetch, not merged with the previous list;
     * selectedOrders collects the orders picked in the multi-select adapter and is emptied at the
     * start of every fetch.
     */
    private List<Order> pendingOrders, selectedOrders;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * isThumbnailLayout decides which of the two layout menu items is visible; isResumedOnce makes
     * onResume call initShifts only on the first resume.
     */
    private boolean isThumbnailLayout = false, isFirstRefresh = true, isResumedOnce = false;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    /**
     * shouldPlayAlert is read from preferences once in onCreate; isPayLater is true when the
     * shop's business operation model is 0.
     */
    private boolean shouldPlayAlert, isPayLater;
    /**
     * Order id that the pay-later multi-select adapter selects when it is built; set to -1 after a
     * merge or a completion so later rebuilds do not select that order again.
     */
    private int preSelectedOrderId;

    private boolean isCashCounter;
    /**
     * Shared with the adapters and the accept/decline dialog; any accept or decline triggers a
     * full refetch of the pending carts.
     */
    private OrderAcceptDeclineListener listener;


    /**
     * Stores the order id in the arguments bundle; onCreate reads it back with getArguments(), so
     * the fragment expects to be created through this method.
     */
    public static OngoingListFragment newInstance(int temporaryOrderId) {
        Bundle args = new Bundle();
        args.putInt("temporaryOrderId", temporaryOrderId);

        OngoingListFragment fragment = new OngoingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.v("OnCreate", "Ongoing OnCreate Called");
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        context = getActivity();
        pendingOrders = new ArrayList<>();
        isThumbnailLayout = false;
        // These mode flags are read once per fragment instance, so a preference change reaches
        // these fields only when the fragment is recreated.
        isCashCounter = SharedPrefUtil.getInstance().isCashCounter(context);
        isPayLater = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context) == 0;
        shouldPlayAlert = SharedPrefUtil.getInstance().getAlertPreference(context);
        // Falls back to -1 when the argument is absent.
        preSelectedOrderId = getArguments().getInt("temporaryOrderId", -1);
        selectedOrders = new ArrayList<>();
        listener = new OrderAcceptDeclineListener() {
            @Override
            public void onOrderAcceptedOrDeclined() {
                getPendingCarts();
            }
        };

        // initialize the handler for alerts
        handler = new Handler(Looper.getMainLooper());
        // The player created here is released and replaced in onResume, which always follows
        // onCreate before the fragment is shown.
        mediaPlayer = MediaPlayer.create(context, R.raw.alert);
        alertTimer = new Timer();
        isFirstRefresh = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ongoing_list, container, false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_order_actions, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        try {
            // Split and merge are offered for pay-later shops, complete for the others;
            // all three only on a cash counter that has not been switched to host.
            boolean canShowCashCounterFeatures;
            // The cash-counter flag comes from the value cached in onCreate, while the pay-later
            // model is read from preferences again on every menu preparation.
            boolean isHost = isCashCounter;
            boolean isPayLaterModel = SharedPrefUtil.getInstance().getShopBusinessOperationModel(getContext()) == 0;
            boolean isCashCounterChangedToHost = AppData.getInstance().isCashCounterChangedToHost();
            canShowCashCounterFeatures = isHost && !isCashCounterChangedToHost;

            // Visibility follows the selection count: with one selected order index 0 can show,
            // with exactly two index 1, and index 2 for any non-empty selection outside pay-later
            // mode; indexes 3 and 4 swap with the layout mode.
            menu.getItem(0).setVisible(canShowCashCounterFeatures && isPayLaterModel && selectedOrders.size() == 1);
            menu.getItem(1).setVisible(canShowCashCounterFeatures && isPayLaterModel && selectedOrders.size() == 2);
            menu.getItem(2).setVisible(canShowCashCounterFeatures && !isPayLaterModel && selectedOrders.size() > 0);
            menu.getItem(3).setVisible(!isThumbnailLayout);
            menu.getItem(4).setVisible(isThumbnailLayout);
        } catch (Exception ex) {
            // If anything above throws, every item is hidden except index 4.
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(i == 4);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found here before the first fetch, because getPendingCarts uses
        // swipeRefreshLayout and the recycler views.
        initViewsAndListeners(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.v("ACTIVITY_CREATED", "Activity created for Ongoing Fragment");
        // The first fetch of orders happens here, once the view hierarchy exists.
        getPendingCarts();
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // fetch shifts if we have just logged in to the app
        if (!isResumedOnce) {
            Log.d("ON RESUME", "Retrieving shifts");
            ((MainActivity) requireActivity()).initShifts();
            isResumedOnce = true;
        }

        ((MainActivity) requireActivity()).hideKeyboard();
        context = getActivity();
        // Releasing before creating means a player from onCreate or from an earlier resume is
        // never left unreleased when it is replaced.
        releaseMediaPlayer();
        mediaPlayer = MediaPlayer.create(context, R.raw.alert);
        // When no timer exists, the one created here is never scheduled. Alerts start only when a
        // successful fetch calls startAlerts, which replaces it.
        if (alertTimer == null) {
            // No fetch runs on resume, so alerts resume only after the next successful
            // getPendingCarts.
            alertTimer = new Timer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("STOP", "OnStop Called");
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a pause, no alert plays until a fetch calls startAlerts again.
        Log.v("PAUSE", "OnPause Called");
        // release the resource
        releaseMediaPlayer();
        // stop the alert timer
        stopAlerts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("DESTROY", "OnDestroy Called");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPLIT_ORDER) {
            Log.v("ACTIVITY_RESULT", "On Activity Result");
            if (resultCode == Activity.RESULT_OK) {
                // Returning from a successful split goes back to list mode; the refetch hides the
                // thumbnail list through showDataState or showEmptyState.
                isThumbnailLayout = false;
                getPendingCarts();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_split_order) {
            if (selectedOrders.size() == 1) {
                Order selected = selectedOrders.get(0);
                List<Dish> dishList = selected.getOrderItemList();
                // An order is splittable when it has more than one dish line, or a single line
                // with quantity above 1. For example, one dish with quantity 3 opens the split
                // screen, while one dish with quantity 1 shows the error.
                if (dishList.size() > 1 || (dishList.size() == 1 && dishList.get(0).getQuantity() > 1)) {
                    // The whole order is serialised with Gson and passed under "cartJson"; the
                    // result returns through onActivityResult with SPLIT_ORDER.
                    String orderCartJson = new Gson().toJson(selected);
                    Intent splitOrder = new Intent(context, SplitOrderActivity.class);
                    splitOrder.putExtra("cartJson", orderCartJson);
                    startActivityForResult(splitOrder, SPLIT_ORDER);
                } else {
                    Toasty.error(context, "You cannot Split a Single dish", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toasty.info(context, "You can only split a single order", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.action_merge_order) {
            if (selectedOrders.size() == 2) {
                Order order1 = selectedOrders.get(0);
                Order order2 = selectedOrders.get(1);

                // Both orders must share the same bill state, either both billed or both unbilled;
                // a mixed pair is rejected before any request is sent.
                if ((order1.isBillGenerated() && order2.isBillGenerated()) || (!order1.isBillGenerated() && !order2.isBillGenerated())) {
                    HashMap<String, Integer> params = new HashMap<>();
                    // The second selected order is merged into the first, since selectedOrders
                    // keeps the order in which onItemSelected added them.
                    params.put("fromTemporaryOrderId", order2.getTemporaryOrderId());
                    params.put("toTemporaryOrderId", order1.getTemporaryOrderId());

                    HelperClass.getInstance().mergeOrder(getContext(), params, new HelperClass.ResponseListener<ResponseMergeOrder>() {
                        @Override
                        public void onSuccess(ResponseMergeOrder response) {
                            Toasty.success(context, "Orders merged successfully", Toast.LENGTH_SHORT).show();
                            // Clearing the preselected id keeps the rebuilt adapter from selecting
                            // the old order; refreshSelections empties the list before the
                            // refetch.
                            preSelectedOrderId = -1;
                            refreshSelections();
                            getPendingCarts();
                        }

                        @Override
                        public void onFailure(String s) {
                            preSelectedOrderId = -1;
                            refreshSelections();
                            Toasty.info(context, s, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toasty.info(context, "You can not Merge a Billed Orders with an Un-billed Order", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toasty.error(context, "You can only merge 2 orders", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.action_complete_order) {
            if (selectedOrders.size() > 0) {
                if (isPayLater) {
                    // In pay-later mode this action ends without a request; onPrepareOptionsMenu
                    // also shows it only when the model is not pay-later.
                    return true;
                }
                List<Integer> orderIdsToComplete = new ArrayList<>();
                boolean canComplete = true;
                // Collects the ids of billed orders and stops at the first unbilled one. For
                // example, with three selected and the second unbilled, canComplete becomes false
                // and no request is sent.
                for (Order order : selectedOrders) {
                    if (order.isBillGenerated()) {
                        orderIdsToComplete.add(order.getTemporaryOrderId());
                    } else {
                        canComplete = false;
                        break;
                    }
                }
                if (canComplete) {
                    HelperClass.getInstance().completeMultipleOrders(context, orderIdsToComplete, new HelperClass.ResponseListener<ResponseCompleteMultipleOrder>() {
                        @Override
                        public void onSuccess(ResponseCompleteMultipleOrder response) {
                            // On success the refetch itself clears the selection through
                            // refreshSelections, so only the failure path calls it directly.
                            preSelectedOrderId = -1;
                            getPendingCarts();
                            // A status of -3 with a failure message shows that message as info;
                            // any other response shows the server's message as success.
                            if (response.getStatus() == -3 && response.getFailedMessage() != null) {
                                Toasty.info(context, response.getFailedMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toasty.success(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(String s) {
                            preSelectedOrderId = -1;
                            refreshSelections();
                            Toasty.error(context, s, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toasty.info(context, "You can only complete multiple paid orders at a time! You might have selected one or more unpaid order(s)!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toasty.info(context, "Please select at least 1 order to complete", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.action_thumbnail_view) {
            isThumbnailLayout = true;
            // The thumbnail adapter reuses the last fetched list without a new request and
            // receives the same accept/decline listener.
            TableTokenListAdapter thumbnailAdapter = new TableTokenListAdapter(context, pendingOrders, listener);
            rvThumbnailView.setAdapter(thumbnailAdapter);
            rview_ongoing.setVisibility(View.GONE);
            rvThumbnailView.setVisibility(View.VISIBLE);
            getActivity().invalidateOptionsMenu();
        } else if (item.getItemId() == R.id.action_list_view) {
            // Switching back refetches, which rebinds rview_ongoing and makes it visible again.
            isThumbnailLayout = false;
            rvThumbnailView.setVisibility(View.GONE);
            getActivity().invalidateOptionsMenu();
            getPendingCarts();
        }
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.v("ATTACH", "Ongoing List Fragment attached");
        // fragmentListener is set only when the host is MainActivity; otherwise it stays null and
        // the swipe refresh skips the callback.
        if (context instanceof MainActivity) {
            fragmentListener = (UICallbacks) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.v("DESTROY", "Ongoing List Fragment destroyed");
    }


    public void initViewsAndListeners(@NonNull View view) {
        // initialize the recycler view from the xml file
        rview_ongoing = view.findViewById(R.id.rview_ongoing);
        rvThumbnailView = view.findViewById(R.id.rv_thumbnail_view);
        // the relative layout which shows up if there are no orders
        container_no_order = view.findViewById(R.id.container_no_order);

        // initialize the pull-to-refresh layout
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // initialize terminal and shift info views
        tvShiftTerminalName = view.findViewById(R.id.tv_current_shift);
        tvSaleDate = view.findViewById(R.id.tv_current_sale_date);
        containerShiftTerminal = view.findViewById(R.id.container_shift_terminal);
        floatingActionButton = view.findViewById(R.id.fab_new_order);

        // The click handler casts the stored context to MainActivity to start a new order.
        floatingActionButton.setOnClickListener(v -> ((MainActivity) context).handleOrderClick());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The timer is cancelled before fetching; a successful fetch restarts it if alerts
                // are enabled, and a failed one leaves alerts off.
                stopAlerts();
                getPendingCarts();
                if (fragmentListener != null) {
                    fragmentListener.OnOngoingOrdersRefreshed();
                }
            }
        });

    }


    /**
     * Each call clears the selection, shows the spinner, requests the pending carts and rebinds
     * the list on success; the spinner is turned off on both success and failure.
     */
    public void getPendingCarts() {

        // hide previous selections
        refreshSelections();

        // show the loading indicator
        swipeRefreshLayout.setRefreshing(true);

        // get the incoming orders from the server
        HelperClass.getInstance().getPendingCarts(context, new HelperClass.ResponseListener<ResponsePendingCart>() {
            @Override
            public void onSuccess(ResponsePendingCart response) {
                // get the list of orders
                List<Order> pendingOrderList = response.getItems();
                // refresh views and bind the orders
                pendingOrders = pendingOrderList;
                // Alerts restart with the new list, so the timer checks only this latest snapshot;
                // a null list is replaced with an empty one, which never triggers a sound.
                if (shouldPlayAlert) {
                    // start the alert timer again
                    startAlerts(pendingOrders != null ? pendingOrders : new ArrayList<Order>());
                }
                // A null or empty result shows the empty-state container and skips the adapter
                // setup entirely.
                if (pendingOrderList == null || pendingOrderList.size() == 0) {
                    showEmptyState();
                } else {
                    showDataState();
                    // Only the first order's shop is read; its HTML currency code is decoded to
                    // text and stored globally in AppData.
                    AppData.shopCurrency = Html.fromHtml(response.getItems().get(0).getShop().getCurrencyHtmlCode()).toString();

                    /*
                     * Setup Free Dish.
                     * */
                    for (Order order : pendingOrderList) {
                        // Each free dish becomes a Dish with price 0.0 and isFreeDish 1, appended
                        // to the order's item list. A null entry stops the rest of that
                        // promotion's list. Any exception, such as a null promotion list, is
                        // logged to Crashlytics and skips the remaining promotions of that order
                        // only.
                        try {
                            for (ShopPromotion shopPromotion : order.getShopPromotion()) {
                                List<FreeDishItem> freeDishItems = shopPromotion.getFreeDish();
                                if (freeDishItems != null) {
                                    for (int i = 0; i < freeDishItems.size(); i++) {
                                        if (freeDishItems.get(i) == null) {
                                            break;
                                        }
                                        Dish dish = new Dish();
                                        dish.setTitle(freeDishItems.get(i).getTitle());
                                        dish.setQuantity(freeDishItems.get(i).getQuantity());
                                        dish.setDetails(freeDishItems.get(i).getDetails());
                                        dish.setPrice(0.0);
                                        dish.setIsFreeDish(1);
                                        order.getOrderItemList().add(dish);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().log(e.toString());
                        }
                    }

                    /*
                     * Setting up Adapter
                     * */

                    // If we have a cash counter , setup the multi select adapter
                    if (isCashCounter && !AppData.getInstance().isCashCounterChangedToHost()) {
                        // A new adapter is built on every fetch either way; the null check only
                        // decides whether the layout animation is applied, which happens on the
                        // first bind alone.
                        if (multiSelectAdapter == null) {
                            setMultiSelectAdapter(pendingOrderList, multiSelectAdapter, true, isPayLater);
                        } else {
                            setMultiSelectAdapter(pendingOrderList, multiSelectAdapter, false, isPayLater);
                        }
                    } else {
                        if (listAdapter == null) {
                            setDefaultAdapter(listAdapter, pendingOrderList, isPayLater, true);
                        } else {
                            setDefaultAdapter(listAdapter, pendingOrderList, isPayLater, false);
                        }
                    }
                }
                // Also reached after the empty state, so the spinner stops whether or not any
                // orders were bound.
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onFailure(String s) {
                // On failure the empty state is shown and alerts are not restarted.
                showEmptyState();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a new adapter on each call and stores it in the field; in pay-later mode the adapter
     * also receives the accept/decline listener.
     */
    private void setDefaultAdapter(OngoingListAdapter listAdapter, List<Order> pendingOrders, boolean isPayLater, boolean isFirstRun) {
        if (isPayLater) {
            listAdapter = new OngoingListAdapter(context, pendingOrders, this.listener);
        } else {
            listAdapter = new OngoingListAdapter(context, pendingOrders);
        }
        this.listAdapter = listAdapter;
        rview_ongoing.setAdapter(listAdapter);
        // A new LinearLayoutManager is set on each bind together with the new adapter.
        rview_ongoing.setLayoutManager(new LinearLayoutManager(context));
        if (isFirstRun) {
            setAnimation(rview_ongoing);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void setMultiSelectAdapter(List<Order> pendingOrders, MultiSelectOngoingAdapter multiSelectAdapter, boolean isFirstRun, boolean isPayLater) {
        MultiSelectorAdapter.DefaultClickAction<Order> clickAction = setDefaultClickAction(!isPayLater);
        MultiSelectorAdapter.ItemInteractionListener<Order> itemInteractionListener = getItemInteractionListener();
        MultiSelectorAdapter.PreselectionConditions<Order> preSelectionConditions = getPreSelectionConditions();
        MultiSelectorAdapter.SelectionConditions<Order> selectionConditions = getSelectionConditions(isPayLater);
        MultiSelectorAdapter.AdapterViewBinder<Order> viewBinder = getViewBinder();
        // build() returns a base type that is cast back to MultiSelectOngoingAdapter. In pay-later
        // mode the adapter is built again with preselection and a limit of two selections, the
        // number the merge action needs.
        multiSelectAdapter = (MultiSelectOngoingAdapter) new MultiSelectOngoingAdapter(context, pendingOrders)
                .withDefaultClickAction(clickAction)
                .withItemInteractionListener(itemInteractionListener)
                .withSelectionConditions(selectionConditions)
                .withViewBinder(viewBinder)
                .build();
        if (isPayLater) {
            multiSelectAdapter = (MultiSelectOngoingAdapter) multiSelectAdapter.withPreSelectionConditions(preSelectionConditions)
                    .withSelectionLimit(2)
                    .build();
        }
        // The field is updated with the last built adapter so getPendingCarts can tell a first
        // bind from later ones.
        this.multiSelectAdapter = multiSelectAdapter;
        rview_ongoing.setAdapter(multiSelectAdapter);
        rview_ongoing.setLayoutManager(new LinearLayoutManager(context));
        if (isFirstRun) {
            setAnimation(rview_ongoing);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A single click on an accepted order stores its id in AppData.tempOrderId, loads its cart and
     * opens the cart screen once the cart arrives. An unaccepted order opens the accept/decline
     * dialog, whose listener refetches the list.
     */
    private MultiSelectorAdapter.DefaultClickAction<Order> setDefaultClickAction(boolean isPayNow) {
        return new MultiSelectorAdapter.DefaultClickAction<Order>() {
            @Override
            public void onDefaultSingleClick(Order data) {
                if (data.isOrderAccepted()) {
                    AppData.tempOrderId = data.getTemporaryOrderId();
                    HelperClass.getInstance().getCartItems(context, AppData.tempOrderId, new HelperClass.CartListener() {
                        @Override
                        public void OnCartReceived(Cart cart) {
                            ((MainActivity) context).loadCartFragment();
                        }

                        @Override
                        public void onFailure(String s) {
                            Toasty.error(context, "Failed to retrieve the cart", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onDeleted() {

                        }
                    });
                } else {
                    // Ask for acceptance or decline
                    OrderActionsDialog dialog = new OrderActionsDialog(context, data.getTemporaryOrderId(), data.getTableNo(), data.isOnlineOrder(), data.isOnlinePaymentCompleted(), listener);
                    dialog.show();
                }
            }
        };
    }

    private MultiSelectorAdapter.ItemInteractionListener<Order> getItemInteractionListener() {
        return new MultiSelectorAdapter.ItemInteractionListener<Order>() {
            @Override
            public void onItemSelected(Order item) {
                // Each selection change updates the title count and prepares the menu again;
                // removal uses List.remove(Object), which drops the first element equal to the
                // item.
                selectedOrders.add(item);
                refreshActionBar();
            }

            @Override
            public void onItemUnselected(Order item) {
                selectedOrders.remove(item);
                refreshActionBar();
            }
        };
    }

    private MultiSelectorAdapter.PreselectionConditions<Order> getPreSelectionConditions() {
        return new MultiSelectorAdapter.PreselectionConditions<Order>() {
            @Override
            public boolean canPreSelectItem(@NonNull Order item) {
                // Only the order whose temporary id equals preSelectedOrderId starts out selected.
                return item.getTemporaryOrderId() == preSelectedOrderId;
            }
        };
    }

    private MultiSelectorAdapter.SelectionConditions<Order> getSelectionConditions(boolean isPayLater) {
        // Pay-later mode accepts only accepted orders whose service value is 1 or 2, and shows the
        // same message for every rejection. The other mode accepts only orders with a generated
        // bill.
        if (isPayLater) {
            return new MultiSelectorAdapter.SelectionConditions<Order>() {
                @Override
                public boolean canSelectItem(@NonNull Order item) {
                    if (!item.isOrderAccepted()) {
                        Toasty.info(context, "You can only merge Accepted/Dine-in/Takeaway Orders", Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        if (item.getService() == 1 || item.getService() == 2) {
                            return true;
                        }
                    }
                    Toasty.info(context, "You can only merge Accepted/Dine-in/Takeaway Orders", Toast.LENGTH_SHORT).show();
                    return false;
                }
            };
        } else {
            return new MultiSelectorAdapter.SelectionConditions<Order>() {
                @Override
                public boolean canSelectItem(@NonNull Order item) {
                    if (item.isBillGenerated()) {
                        return true;
                    } else {
                        Toasty.info(context, "You can only select Paid Orders", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            };
        }
    }

    private MultiSelectorAdapter.AdapterViewBinder<Order> getViewBinder() {
        return new MultiSelectorAdapter.AdapterViewBinder<Order>() {
            @Override
            public void bindDataToView(@NonNull ViewBinding binding, int position, Order data, boolean isChecked) {
                // A new view holder wraps the given binding on every bind, so the binding must be
                // an OngoingRowBinding.
                OngoingRowViewHolder viewHolder = new OngoingRowViewHolder(context, (OngoingRowBinding) binding);
                viewHolder.bind(position, data, isChecked);
            }
        };
    }

    private void setAnimation(RecyclerView recyclerView) {
        // The animation is set on the RecyclerView and takes effect on its next layout.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);
        recyclerView.setLayoutAnimation(animation);
    }

    private void showEmptyState() {
        container_no_order.setVisibility(View.VISIBLE);
        // The thumbnail list is hidden in both this state and the data state, so every completed
        // fetch leaves the thumbnail layout on screen.
        rvThumbnailView.setVisibility(View.GONE);
        rview_ongoing.setVisibility(View.INVISIBLE);
    }

    private void showDataState() {
        container_no_order.setVisibility(View.INVISIBLE);
        rvThumbnailView.setVisibility(View.GONE);
        rview_ongoing.setVisibility(View.VISIBLE);
    }

    private void refreshActionBar() {
        // With two selected orders the title reads "2 Order(s) selected"; with none it returns to
        // "Ongoing".
        String selectionsText = selectedOrders.size() > 0 ? String.format("%d Order(s) selected", selectedOrders.size()) : "Ongoing";
        setActionBarTitle(selectionsText);
        // Any selection change forces list mode in the flag, so the menu shows index 3 rather than
        // index 4 afterwards.
        isThumbnailLayout = false;
        getActivity().invalidateOptionsMenu();
    }

    private void setActionBarTitle(String title) {
        ((MainActivity) getContext()).getSupportActionBar().setTitle(title);
    }

    private void refreshSelections() {
        selectedOrders.clear();
        refreshActionBar();
    }

    /**
     * Returns true as soon as one order is unaccepted; an empty list returns false, so no sound
     * plays.
     */
    private boolean isOrderQueued(List<Order> orderList) {
        for (Order order : orderList) {
            if (!order.isOrderAccepted()) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("DefaultLocale")
    public void setShiftTerminalName() {
        try {
            // All three AppData values must be present, otherwise the container is left as it was.
            // The sale date is converted from "yyyy-MM-dd" to "dd-MM-yyyy", and an empty title or
            // date hides the container.
            if (AppData.getInstance().getCurrentShift() != null && AppData.getInstance().getCurrentTerminal() != null && AppData.getInstance().getCurrentShiftSaleDate() != null) {
                String shiftTitle = AppData.getInstance().getCurrentShift().getTitle();
                String terminalTitle = AppData.getInstance().getCurrentTerminal().getTitle();
                String saleDate = DateTimeUtils.convertDateToFormat(AppData.getInstance().getCurrentShiftSaleDate(), "yyyy-MM-dd", "dd-MM-yyyy");
                if (containerShiftTerminal != null) {
                    if (tvShiftTerminalName != null && tvSaleDate != null && !shiftTitle.isEmpty() && !terminalTitle.isEmpty() && !saleDate.isEmpty()) {

                        tvShiftTerminalName.setText(String.format("%s : %s", shiftTitle, terminalTitle));
                        tvSaleDate.setText(saleDate);
                        containerShiftTerminal.setVisibility(View.VISIBLE);
                    } else {
                        containerShiftTerminal.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a failed date conversion, is only printed, and the container
            // keeps its previous state.
            ex.printStackTrace();
        }
    }

    public void removeShiftTerminalName() {
        if (containerShiftTerminal != null) {
            containerShiftTerminal.setVisibility(View.GONE);
        }
    }


    /**
     * The TimerTask runs on the timer's own thread and posts each check to the main-looper
     * handler, so the MediaPlayer and the list are touched on the main thread. orderList is the
     * snapshot passed in by the last fetch.
     */
    public void startAlerts(final List<Order> orderList) {
        // cancel previous timer, if any
        stopAlerts();
        // initialize the timer
        alertTimer = new Timer();
        alertTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers a tick that was already posted when onPause
                        // released the player.
                        if (mediaPlayer != null && isOrderQueued(orderList)) {
                            mediaPlayer.start();
                            Log.d("SOUND", "PLAYING SOUND");
                        } else {
                            Log.d("SOUND", "NOT PLAYING SOUND");
                        }
                    }
                });
            }
        }, ALERT_INTERVAL, ALERT_INTERVAL);
    }

    /**
     * Cancels and clears the timer; a second call finds null and does nothing, so callers may call
     * it unconditionally.
     */
    public void stopAlerts() {
        if (alertTimer != null) {
            alertTimer.cancel();
            alertTimer = null;
        }
    }

    /**
     * Releases the player and clears the field; when no player exists the call does nothing, and a
     * new one is created only in onResume.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
