/*
 * Shows a two-pane ordering screen: when the view is created it puts a MenuListFragment in the
 * first pane and a CartFragment in the second, through the child fragment manager, and builds a
 * custom-discount bottom sheet for later use. The options menu is chosen from the shared cart
 * state in AppData and from cash-counter and pay-first flags read from preferences in onCreate.
 * Menu selections send feedback, search, discount, custom-item, wastage and clear-cart actions to
 * HelperClass, to the host MainActivity or to dialogs. While a bill is generated, the cart-editing
 * actions only show a locked toast. The host activity must be a MainActivity, because several
 * paths cast to it.
 */
package com.syvinor.restaurants.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.SearchActivity;
import com.syvinor.restaurants.customWidget.CustomDiscountBottomSheetNew;
import com.syvinor.restaurants.customWidget.CustomItemBottomSheet;
import com.syvinor.restaurants.customWidget.FeedbackBottomSheet;
import com.syvinor.restaurants.customWidget.WastageDialog;
import com.syvinor.restaurants.models.CustomerFeedBack;
import com.syvinor.restaurants.models.Responses.ResponseGetCustomerFeedback;
import com.syvinor.restaurants.models.Responses.ResponseShopInfo;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

public class LandScapeFragment extends Fragment {
    /**
     * Set in onAttach and used both as a plain Context and, by casting, as the host MainActivity
     * or FragmentActivity.
     */
    private Context context;
    /**
     * True only when the shop's business operation model is 1; it picks between the two billed
     * menus.
     */
    private boolean isPayFirst;
    /**
     * Built in onViewCreated, so it exists before the custom-discount action can show it.
     */
    private CustomDiscountBottomSheetNew customDiscountBottomSheet;
    private int businessOperationModel;
    private boolean isCashCounter;

    public static LandScapeFragment newInstance() {
        return new LandScapeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // onAttach runs before onCreate, so context is already set when preferences are read here.
        this.businessOperationModel = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context);
        isPayFirst = businessOperationModel == 1;
        isCashCounter = SharedPrefUtil.getInstance().isCashCounter(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).initShifts();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        Log.d("ATTACH", "FROM ATTACH LANDSCAPE");
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The cart is checked first: a missing cart or one with no items gives the additional-item
        // menu. With items and a generated bill, a cash counter that is not pay-first gets
        // menu_billed and every other case gets menu_billed_waiter. Without a bill, the
        // cash-counter flag is read again from preferences to choose between the manager and
        // waiter cart menus.
        try {
            if (AppData.cart == null || AppData.cart.getItems().getOrderItemList() == null || AppData.cart.getItems().getOrderItemList().size() == 0)
                inflater.inflate(R.menu.menu_cart_additional_item, menu);
            else if (AppData.isBillGenerated) {
                if (isCashCounter && !isPayFirst)
                    inflater.inflate(R.menu.menu_billed, menu);
                else inflater.inflate(R.menu.menu_billed_waiter, menu);

            } else if (SharedPrefUtil.getInstance().isCashCounter(context))
                inflater.inflate(R.menu.menu_cart_manager, menu);
            else inflater.inflate(R.menu.menu_cart_waiter, menu);
        } catch (Exception e) {
            // Any exception while reading the cart falls back to the additional-item menu, and the
            // exception is logged to Crashlytics.
            inflater.inflate(R.menu.menu_cart_additional_item, menu);
            FirebaseCrashlytics.getInstance().log(e.toString());

        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Every item is forced visible before the default handling runs.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Feedback fetches the existing feedback for the current cart's order id and shows it in a
        // bottom sheet together with the cart items.
        if (item.getItemId() == R.id.action_feedback) {
            System.out.println(AppData.cart.getItems().getOrderId());
            String orderId = String.format("%s", AppData.cart.getItems().getOrderId());

            // The API token stored in preferences authorises the request.
            String oAuthToken = SharedPrefUtil.getInstance().getApiToken(context);

            HelperClass.getInstance().getCustomerFeedback(oAuthToken, orderId, new HelperClass.ResponseListener<ResponseGetCustomerFeedback>() {
                @Override
                public void onSuccess(ResponseGetCustomerFeedback result) {
                    CustomerFeedBack customerFeedBack = result.getFeedBack();
                    FeedbackBottomSheet feedbackBottomSheet = new FeedbackBottomSheet(getActivity(), customerFeedBack, AppData.cart.getItems());
                    feedbackBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), feedbackBottomSheet.getTag());
                }

                @Override
                public void onFailure(String errorMessage) {
                    Toasty.error(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });


        } else if (item.getItemId() == R.id.btn_search) {
            // Search is handled before the bill check, so it works even after billing.
            startActivity(new Intent(getActivity(), SearchActivity.class));
        } else if (!AppData.isBillGenerated) {
            // The cart-editing actions below run only while no bill has been generated.
            if (item.getItemId() == R.id.btn_add_items) {

                // Clears the activity's back stack and then loads the landscape screen again; any
                // exception is only logged to Crashlytics.
                try {
                    ((MainActivity) context).clearFragmentBackStack();
                    ((MainActivity) context).loadLandscapeFragment();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                }
            } else if (item.getItemId() == R.id.action_discount) {
                (((MainActivity) context)).showDiscountDialog();
            } else if (item.getItemId() == R.id.action_custom_discount) {
                try {

                    // The shop flag is a string compared case-insensitively with "true". If the
                    // cart or shop is missing, the exception path shows the "no item in cart"
                    // toast.
                    if (AppData.cart.getItems().getShop().getDiscountAnyAmountApplicable().equalsIgnoreCase("true")) {
                        customDiscountBottomSheet.show(getChildFragmentManager(), "customDiscount");
                    } else
                        Toasty.error(context, "Custom discount is currently disabled !", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Utils.showToastCenter(context, "You don't have any item in cart");
                    e.printStackTrace();
                }
            } else if (item.getItemId() == R.id.action_on_the_fly_item) {
                // With an empty or missing cart, one of the branches below always calls
                // createNewOrderForCustomItem, whatever the value of tempOrderId. The shop for the
                // custom item sheet is then fetched from the shop-info API, because no cart is
                // available to supply it.
                if (AppData.cart == null || AppData.cart.getItems().getOrderItemList() == null || AppData.cart.getItems().getOrderItemList().size() == 0) {
                    if (AppData.tempOrderId == -1)
                        HelperClass.getInstance().createNewOrderForCustomItem(context);
                    else if (AppData.cart == null && (AppData.tempOrderId != 0 && AppData.tempOrderId != -1))
                        HelperClass.getInstance().createNewOrderForCustomItem(context);
                    else if (AppData.cart != null && (AppData.cart.getItems().getOrderItemList() == null || AppData.cart.getItems().getOrderItemList().size() == 0))
                        HelperClass.getInstance().createNewOrderForCustomItem(context);
                    else if (AppData.cart == null && AppData.tempOrderId == 0)
                        HelperClass.getInstance().createNewOrderForCustomItem(context);
                    else HelperClass.getInstance().createNewOrderForCustomItem(context);


                    String OAUTHTOKEN = SharedPrefUtil.getInstance().getApiToken(context);
                    HelperClass.getInstance().getShopInfo(OAUTHTOKEN, new HelperClass.ResponseListener<ResponseShopInfo>() {
                        @Override
                        public void onSuccess(ResponseShopInfo result) {
                            // The sheet is built from the shop returned by the API and shown
                            // through the activity's fragment manager.
                            CustomItemBottomSheet customItemBottomSheet = new CustomItemBottomSheet(context, result.getData().getShop());
                            customItemBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), customItemBottomSheet.getTag());
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            Toasty.error(context, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // With items in the cart, the shop is taken straight from the cart, so no
                    // network call is made.
                    CustomItemBottomSheet customItemBottomSheet = new CustomItemBottomSheet(context, AppData.cart.getItems().getShop());
                    customItemBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), customItemBottomSheet.getTag());
                }
            } else if (item.getItemId() == R.id.action_wastage) {
                WastageDialog wastageDialog = new WastageDialog(context);
                wastageDialog.show();
            } else if (item.getItemId() == R.id.action_clear_cart) {
                // Clears the cart of the order held in AppData.tempOrderId.
                HelperClass.getInstance().clearCart(context, AppData.tempOrderId);
            }
        } else {
            // Any other item chosen after billing, apart from feedback and search, shows the
            // locked toast.
            Utils.showLockedToast(context);
        }

        // Returns true for every item, so each selection counts as handled here.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must provide pane_container_1 and pane_container_2, the targets of the
        // transactions in onViewCreated.
        return inflater.inflate(R.layout.fragment_land_scape, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each pane is filled by its own transaction and added to the back stack under the name
        // "menu" or "cart". Only the menu pane fades in.
        MenuListFragment leftFragment = MenuListFragment.newInstance(context);
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        transaction1.setCustomAnimations(android.R.animator.fade_in, android.R.anim.fade_out);
        transaction1.replace(R.id.pane_container_1, leftFragment, "menu");
        transaction1.addToBackStack("menu");
        transaction1.commit();

        CartFragment rightFragment = CartFragment.newInstance();
        FragmentTransaction transaction2 = getChildFragmentManager().beginTransaction();
        transaction2.replace(R.id.pane_container_2, rightFragment, "cart");
        transaction2.addToBackStack("cart");
        transaction2.commit();

        // Created once per view; the custom-discount action shows this same instance.
        customDiscountBottomSheet = CustomDiscountBottomSheetNew.newInstance(context);
    }

}
