/*
 * Lets the user pick dishes and quantities from an order and asks the server to split them off.
 * The order arrives as JSON in the "cartJson" extra. Free dishes are dropped before the list
 * reaches SplitOrderAdapter, whose callbacks keep dishInfoList as the current selection of index
 * and quantity. The split button sends that selection, together with the order's temporary id,
 * through HelperClass. On success the screen either goes back or returns RESULT_OK, depending on
 * the "fromCartScreen" extra. A shift-end receiver is registered only while the screen is resumed.
 */
package com.syvinor.restaurants.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.syvinor.restaurants.adapters.SplitOrderAdapter;
import com.syvinor.restaurants.broadcastReceivers.ShiftEndReceiverManager;
import com.syvinor.restaurants.databinding.ActivitySplitOrderBinding;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.DishInfo;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.Requests.RequestSplitOrder;
import com.syvinor.restaurants.models.Responses.ResponseMergeOrder;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SplitOrderActivity extends AppCompatActivity {

    private List<DishInfo> dishInfoList;
    private ActivitySplitOrderBinding binding;
    private SplitOrderAdapter adapter;
    private Order cart;
    private boolean fromCartScreen;
    private Context context;
    private ShiftEndReceiverManager shiftEndReceiverManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Starts empty; only the adapter callbacks add or remove entries.
        dishInfoList = new ArrayList<>();
        Utils.handleOrientation(context);
        shiftEndReceiverManager = ShiftEndReceiverManager.getInstance();

        binding = ActivitySplitOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        shiftEndReceiverManager.registerShiftEndReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        shiftEndReceiverManager.unregisterShiftEndReceiver(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // super.onBackPressed bypasses this class's override. So the home arrow closes the screen
        // without setting RESULT_OK, even when the screen was not opened from the cart.
        if(item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        Intent intent = getIntent();
        String cartJson = intent.getStringExtra("cartJson");
        // true means the screen closes with an ordinary back. false means it finishes with
        // RESULT_OK, even on a back press.
        fromCartScreen = intent.getBooleanExtra("fromCartScreen", false);

        System.out.println(cartJson);

        // Without cartJson no adapter is set, so nothing can be selected. The button then always
        // shows the empty-selection prompt, and the null cart is never read.
        if (cartJson != null) {
            cart = new Gson().fromJson(cartJson, Order.class);
            List<Dish> orderItemList = cart.getOrderItemList();
            List<Dish> orderItemListClone = new ArrayList<>();

            for (Dish dish : orderItemList) {
                // Only dishes whose free flag is 0 are offered for splitting.
                if (dish.getIsFreeDish() == 0) {
                    orderItemListClone.add(dish);
                }
            }

            adapter = new SplitOrderAdapter(context, orderItemListClone, new SplitOrderAdapter.DishListInteractionListener() {
                @Override
                public void onDishSelected(boolean isSelected, int index, int quantity) {
                    // Deselection removes the first entry with that index. Selection appends a new
                    // entry without looking for an existing one with the same index.
                    if (!isSelected) {
                        // Find and remove the DishInfo object with the provided index from dishInfoList
                        DishInfo dishInfoToRemove = null;
                        for (DishInfo dishInfo : dishInfoList) {
                            if (dishInfo.getIndex() == index) {
                                dishInfoToRemove = dishInfo;
                                break;
                            }
                        }
                        if (dishInfoToRemove != null) {
                            dishInfoList.remove(dishInfoToRemove);
                        }
                    } else {
                        DishInfo dishInfo = new DishInfo(index, quantity);
                        dishInfoList.add(dishInfo);
                    }
                }

                @Override
                public void onDishQuantityChanged(int index, int quantity) {
                    // Updates only the first entry with a matching index; a change for a dish that
                    // is not selected is ignored.
                    for (DishInfo dishInfo : dishInfoList) {
                        if (dishInfo.getIndex() == index) {
                            dishInfo.setQuantity(quantity);
                            break;
                        }
                    }
                }
            });


            binding.rvSplitOrder.setAdapter(adapter);
            binding.rvSplitOrder.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

        binding.btnSplitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection never reaches the server; the user is prompted instead.
                if (dishInfoList.isEmpty()) {
                    Toasty.info(context, "Please Select at least One Dish to Split", Toasty.LENGTH_SHORT).show();
                } else {
                    try {
                        // The button is hidden while the request runs, so it cannot be pressed
                        // again until a response or an exception brings it back.
                        showProgressBar();
                        RequestSplitOrder requestSplitOrder = new RequestSplitOrder();
                        requestSplitOrder.setTemporaryOrderId(cart.getTemporaryOrderId());
                        requestSplitOrder.setDishInfoList(dishInfoList);
                        HelperClass.getInstance().splitOrder(
                                context,
                                requestSplitOrder,
                                new HelperClass.ResponseListener<ResponseMergeOrder>() {
                                    @Override
                                    public void onSuccess(ResponseMergeOrder response) {
                                        hideProgressBar();
                                        // From the cart, this goes through the onBackPressed
                                        // override to a plain back. Otherwise the screen finishes
                                        // with RESULT_OK.
                                        if (fromCartScreen) {
                                            onBackPressed();
                                        } else {
                                            startResultIntent();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        hideProgressBar();
                                        Toasty.error(context, message, Toasty.LENGTH_SHORT).show();
                                    }
                                }
                        );
                    } catch (Exception e) {
                        hideProgressBar();
                        Toasty.info(context, "Failed to split order", Toasty.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void showProgressBar(){
        binding.pbSplitOrder.setVisibility(View.VISIBLE);
        binding.btnSplitOrder.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        binding.pbSplitOrder.setVisibility(View.GONE);
        binding.btnSplitOrder.setVisibility(View.VISIBLE);
    }

    private void startResultIntent(){
        Intent returnIntent = new Intent();
        // The result carries no extras, so the caller learns only that the screen ended this way.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from a non-cart launch also finishes with RESULT_OK, so the caller gets the same
        // result whether or not a split was made.
        if(fromCartScreen)
            super.onBackPressed();
        else
            startResultIntent();
    }
}
