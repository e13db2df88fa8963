/*
 * Shows the cart for the order whose id is in AppData.tempOrderId and moves it through bill
 * generation, payment and completion. onResume and pull-to-refresh ask HelperClass for the cart
 * items, and the result comes back as a Cart event over EventBus, which is registered only between
 * onStart and onStop. OnCartItemsReceived then fills the totals, shows or hides each charge row,
 * rebuilds the list adapter and picks the before-bill or after-bill button panel. Static AppData
 * fields (cart, isBillGenerated, tempOrderId, isModified) are shared with the rest of the app and
 * drive both the layout and the options menu. Role flags read in onAttach choose the layout, the
 * menu resource and which buttons appear.
 */
package com.syvinor.restaurants.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.CustomerInfoActivity;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.OrderInfoActivity;
import com.syvinor.restaurants.activities.PaymentMethodSelectionActivity;
import com.syvinor.restaurants.activities.SplitOrderActivity;
import com.syvinor.restaurants.adapters.OrderListAdapter;
import com.syvinor.restaurants.customWidget.CommentBottomSheet;
import com.syvinor.restaurants.customWidget.CustomDiscountBottomSheetNew;
import com.syvinor.restaurants.customWidget.CustomItemBottomSheet;
import com.syvinor.restaurants.customWidget.FeedbackBottomSheet;
import com.syvinor.restaurants.customWidget.WastageDialog;
import com.syvinor.restaurants.interfaces.INetworkCallBack;
import com.syvinor.restaurants.interfaces.PaymentModeSelectionListener;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.CustomerFeedBack;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.Responses.ResponseCloseOrder;
import com.syvinor.restaurants.models.Responses.ResponseGenerateBill;
import com.syvinor.restaurants.models.Responses.ResponseGetCustomerFeedback;
import com.syvinor.restaurants.models.Responses.ResponsePayment;
import com.syvinor.restaurants.models.Responses.ResponseShopInfo;
import com.syvinor.restaurants.models.TransactionItem;
import com.syvinor.restaurants.receipt.PrintHelper;
import com.syvinor.restaurants.screens.order_close_success.OrderCloseSuccessActivity;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As a PaymentModeSelectionListener it only records the chosen mode in selectedPaymentMode; the
 * cart screen itself is driven by EventBus events and button listeners.
 */
public class CartFragment extends Fragment implements PaymentModeSelectionListener {
    /**
     * Compared with the shop's business operation model in onAttach to derive isPayFirst;
     * showStateBeforeBill compares against the literal 1 instead, so the two must agree if this
     * value changes.
     */
    private static final int ENABLED = 1;
    /**
     * Intent extra keys read by OrderCloseSuccessActivity, filled in moveToOrderCloseActivity with
     * the net payable and the payable plus uncovered payment charges.
     */
    public static final String NON_CASH_RECEIVED = "non_cash_received";
    public static final String PAYABLE_WITH_CHARGE = "payable_with_charge";

    public static final int SPLIT_ORDER = 5;
    /**
     * Written only by onPaymentModeSelected.
     */
    private ResponsePayment.PaymentMode.ModeKey selectedPaymentMode;

    private int REQUEST_ASSIGN_TABLE = 502;

    Unbinder unbinder;

    @BindView(R.id.btn_add_items)
    CardView btnAddItems;

    @BindView(R.id.cart_parent)
    RelativeLayout cartParent;

    @BindView(R.id.btn_complete_order)
    AppCompatButton btnCompleteOrder;

    @BindView(R.id.btn_receipt_actions)
    AppCompatButton btnReceiptActions;

    @BindView(R.id.btn_send_to_queue)
    AppCompatButton btnSendToQueue;

    @BindView(R.id.btn_generate_bill)
    AppCompatButton btnGenerateBill;

    @BindView(R.id.btn_proceed_payment)
    AppCompatButton btnProceedPayment;

    @BindView(R.id.btn_close_order)
    AppCompatButton btnCloseOrder;

    @BindView(R.id.btn_print_bill)
    AppCompatButton btnPrintBill;

    @BindView(R.id.btn_kitchen_print)
    AppCompatButton btnKitchenPrint;

    @BindView(R.id.btn_kitchen_send)
    AppCompatButton btnKitchenSend;

    @BindView(R.id.btn_send_to_queue_paid)
    AppCompatButton btnSendToQueuePaid;

    @BindView(R.id.btn_send_to_queue2)
    AppCompatButton btnSendToQueue2;

    /**
     * The three action panels: the before-lock panel is shown until a bill exists; after billing,
     * either the after-lock panel (unpaid) or the after-paid panel (pay-first shop or completed
     * online payment) is shown, chosen in showStateAfterBill.
     */
    @BindView(R.id.container_before_lock)
    LinearLayout containerBeforeLock;

    @BindView(R.id.container_after_lock)
    LinearLayout containerAfterLock;

    @BindView(R.id.container_after_paid)
    LinearLayout containerAfterPaid;

    @BindView(R.id.container_data)
    LinearLayout containerData;

    @BindView(R.id.container_remaining_amt)
    LinearLayout containerRemaining;

    @BindView(R.id.container_advance)
    LinearLayout containerAdvance;

    @BindView(R.id.container_cart_actions)
    LinearLayout containerCartActions;

    @BindView(R.id.container_cart_items)
    NestedScrollView containerCartItems;

    @BindView(R.id.container_empty_cart_state)
    LinearLayout containerEmptyCartState;
    /**
     * Shown in place of containerCartActions by showGenerateProgress while a bill or completion
     * request is running; the before-bill and after-bill state methods hide it again.
     */
    @BindView(R.id.pbar_generate_bill)
    ProgressBar pbarGenerateBill;
    /**
     * Starts spinning in initViews and is stopped at the end of OnCartItemsReceived or by
     * showInternetErrorToast.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.orderlist_rview)
    RecyclerView orderlistRview;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_promotion)
    TextView tvPromotion;

    @BindView(R.id.tv_sd)
    TextView tvSupplementaryDuty;

    @BindView(R.id.tv_sdAmt)
    TextView tvSupplementaryDutyAmount;

    @BindView(R.id.tv_loyalty_discount)
    TextView tvLoyaltyDiscount;

    @BindView(R.id.tv_loyalty_discount_amount)
    TextView tvLoyaltyDiscountAmt;

    @BindView(R.id.tv_discountAmt)
    TextView tvDiscountAmt;

    @BindView(R.id.tv_promotionAmt)
    TextView tvPromotionAmt;

    @BindView(R.id.tv_totalAmt)
    TextView tvTotalAmt;

    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;

    @BindView(R.id.tv_net_sales)
    TextView tvNetSales;

    @BindView(R.id.tv_subtotalAmt)
    TextView tvSubtotalAmt;

    @BindView(R.id.tv_net_salesAmt)
    TextView tvNetSalesAmt;

    @BindView(R.id.tv_requirement)
    TextView tvRequirement;

    @BindView(R.id.tv_vat)
    TextView tvVat;

    @BindView(R.id.tv_vatAmt)
    TextView tvVatAmt;

    /**
     * Replaces the VAT amount row when the shop includes VAT in prices and the order carries no
     * separate sales tax.
     */
    @BindView(R.id.tv_vat_inc)
    AppCompatTextView tvVatInc;

    @BindView(R.id.tv_remainingAmt)
    TextView tvRemainingAmount;

    @BindView(R.id.tv_advanceAmt)
    TextView tvAdvanceAmount;

    /**
     * Holds the order note; clicking opens CommentBottomSheet before billing, and each text change
     * is copied into AppData.cart by the watcher in initListeners.
     */
    @BindView(R.id.tv_comments)
    TextView etComments;

    /**
     * Shows the table number or the token number, depending on the reference type computed in
     * handleServiceType.
     */
    @BindView(R.id.tv_assigned_reference)
    AppCompatTextView tvAssignedReference;

    @BindView(R.id.iv_service_type)
    AppCompatImageView ivServiceType;

    @BindView(R.id.tv_service_type)
    AppCompatTextView tvServiceType;

    @BindView(R.id.container_net_sales)
    LinearLayout containerNetSales;

    @BindView(R.id.container_vat)
    LinearLayout containerVat;

    @BindView(R.id.container_sd)
    LinearLayout containerSupplementaryDuty;

    @BindView(R.id.container_discount)
    LinearLayout containerDiscount;

    @BindView(R.id.container_loyalty)
    LinearLayout containerLoyalty;

    @BindView(R.id.container_promotion)
    LinearLayout containerPromotion;

    @BindView(R.id.tv_service_charge)
    AppCompatTextView tvServiceCharge;

    @BindView(R.id.tv_service_charge_amt)
    AppCompatTextView tvServiceChargeAmt;

    @BindView(R.id.tv_delivery_charge)
    AppCompatTextView tvDeliverCharge;

    @BindView(R.id.tv_delivery_charge_amt)
    AppCompatTextView tvDeliveryChargeAmt;

    @BindView(R.id.container_service_charge)
    LinearLayout containerServiceCharge;

    @BindView(R.id.container_delivery_charge)
    LinearLayout containerDeliveryCharge;

    @BindView(R.id.container_reference)
    LinearLayout containerReference;

    @BindView(R.id.container_subtotal)
    LinearLayout containerSubtotal;

    @BindView(R.id.container_parent_cart_actions)
    CardView containerParentCartActions;

    @BindView(R.id.add_items_text)
    AppCompatTextView addItemsText;

    /**
     * Recreated on each click of the note field, with a listener that writes the entered text back
     * to the view and the cart.
     */
    private CommentBottomSheet commentBottomSheet;
    private OrderListAdapter orderListAdapter;
    /**
     * Stored in onAttach and used by async callbacks and casts to MainActivity, FragmentActivity
     * and INetworkCallBack, so those casts require the host activity to implement those types.
     */
    private Context context;
    /**
     * Created once per view in onViewCreated and shown from the custom-discount menu item.
     */
    private CustomDiscountBottomSheetNew customDiscountBottomSheet;
    /**
     * True when the shop's business operation model equals ENABLED; it picks the billed menu for
     * the cash counter and hides two items in onPrepareOptionsMenu.
     */
    private boolean isPayFirst;
    /**
     * Read from shared preferences in onAttach; together with AppData's changed-to-host flag it
     * separates the manager layout, menus and buttons from the waiter ones.
     */
    private boolean isCashCounter;
    /**
     * Read in onAttach and again in onViewCreated, so a preference change between attach and view
     * creation is picked up before the first button panel is shown.
     */
    private int businessOperationModel;

    /**
     * Takes no arguments; all state comes from AppData and shared preferences at runtime.
     */
    public static CartFragment newInstance() {
        return new CartFragment();
    }

    /**
     * The options menu is enabled here only when landscape mode is off; OnCartItemsReceived also
     * enables it for an empty cart, whatever the orientation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLandscapeModeEnabled = SharedPrefUtil.getInstance().isLandscapeModeEnabled(getActivity());
        if (!isLandscapeModeEnabled) {
            setHasOptionsMenu(true);
        }
    }

    /**
     * Registration is paired with onStop so the subscriber is registered at most once at a time;
     * EventBus throws when the same subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d("START", "START");
        EventBus.getDefault().register(this);
    }

    /**
     * While stopped, Cart and ResponseGenerateBill events are not delivered here, which is one
     * reason onResume requests the cart again.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Role flags are computed here, before onCreateView, because the layout choice depends on
     * isCashCounter.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        businessOperationModel = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context);
        isPayFirst = businessOperationModel == ENABLED;
        isCashCounter = SharedPrefUtil.getInstance().isCashCounter(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView;
        //for manager
        if (isCashCounter) {
            if (AppData.getInstance().isCashCounterChangedToHost()) {
                rootView = inflater.inflate(R.layout.layout_order_waiter, container, false);
            } else {
                rootView = inflater.inflate(R.layout.layout_order_manager, container, false);
            }
        } else {
            //for waiter
            rootView = inflater.inflate(R.layout.layout_order_waiter, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Resetting AppData.isModified means the "Discount Removed" snackbar in OnCartItemsReceived
     * reflects only changes made after this view was created.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        businessOperationModel = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context);
        initViews(view);
        AppData.isModified = false;
        customDiscountBottomSheet = CustomDiscountBottomSheetNew.newInstance(context);
    }

    /**
     * Each resume triggers a fresh cart request, whose answer arrives as a Cart event in
     * OnCartItemsReceived.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("RESUME", "CART FRAGMENT RESUMED");


        // The cast fails if the host is not MainActivity; the exception is printed and the cart is
        // still requested.
        try {
            ((MainActivity) requireActivity()).initShifts();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HelperClass.getInstance().getCartItems(getActivity(), AppData.tempOrderId);
    }

    /**
     * Runs on the main thread for every Cart event. The first block decides between the empty and
     * data states; the second fills the totals and panels. They are wrapped separately, so a
     * failure while choosing the state still lets the totals render, and the spinner is stopped
     * after both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCartItemsReceived(Cart cart) {
        try {
            getActivity().invalidateOptionsMenu();
            // AppData.cart is checked for null, but the item list is read from the event's cart,
            // so both must be set for a non-empty cart to show data.
            if (AppData.cart == null) {
                showEmptyState();
                setToZero();
                setHasOptionsMenu(true);
            } else {
                if (cart.getItems().getOrderItemList() == null || cart.getItems().getOrderItemList().size() == 0) {
                    showEmptyState();
                    setToZero();
                    setHasOptionsMenu(true);
                } else {
                    showDataState();
                }
            }

        } catch (Exception e) {
            Log.d("5555", "OnCartItemsReceived: " + e.toString());
            FirebaseCrashlytics.getInstance().log(e.toString());
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        }

        try {
            // The shared bill flag, not the event, decides the panel: billed orders get the
            // after-bill panel without animation, others the before-bill panel.
            if (AppData.isBillGenerated) {
                showStateAfterBill(false, cart.getItems());
            } else {
                showStateBeforeBill(cart);
            }

            // On refresh the list scroll position is saved from the layout manager, a new adapter
            // is built from the new cart, and the position is restored, so the user keeps their
            // place. The first load instead creates the layout manager and attaches a
            // left-to-right entry animation.
            if (orderListAdapter != null && orderlistRview.getLayoutManager() != null) {
                Parcelable state = orderlistRview.getLayoutManager().onSaveInstanceState();
                orderListAdapter = new OrderListAdapter(context, cart);
                orderlistRview.setAdapter(orderListAdapter);
                orderlistRview.getLayoutManager().onRestoreInstanceState(state);
            } else {
                orderListAdapter = new OrderListAdapter(context, cart);
                orderlistRview.setAdapter(orderListAdapter);
                orderlistRview.setLayoutManager(new LinearLayoutManager(context));
                int resId = R.anim.layout_animation_from_left_to_right;
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, resId);
                orderlistRview.setLayoutAnimation(animation);
            }

            Order order = cart.getItems();

            // Falls back to "Sales Tax" when the shop has no sales tax title or an empty one.
            String vatTitle = "Sales Tax";
            if (order.getShop().getSalesTaxTitle() != null && !order.getShop().getSalesTaxTitle().isEmpty()) {
                vatTitle = order.getShop().getSalesTaxTitle();
            }
            tvTotalAmt.setText(order.getUserNetPayableFormatted());
            tvSubtotalAmt.setText(order.getTotalAmountFormatted());
            tvNetSalesAmt.setText(order.getUserNetSalesFormatted());
            tvPromotionAmt.setText(order.getPromotionsAmountFormatted());
            tvDiscountAmt.setText(order.getDiscountAnyAmountFormatted());
            tvVat.setText(vatTitle);
            tvVatAmt.setText(order.getSalesTaxFormatted());

            if (order.getSupplementaryDutyFormatted() != null) {
                tvSupplementaryDutyAmount.setText(order.getSupplementaryDutyFormatted());
            }


            tvLoyaltyDiscountAmt.setText(order.getRedeemptionAmountFormatted());
            tvServiceChargeAmt.setText(order.getServiceChargeAmountFormatted());
            tvDeliveryChargeAmt.setText(order.getDeliveryChargeAmountFormatted());
            etComments.setText(cart.getItems().getOrderNote());

            // The advance and remaining rows appear only for strictly positive amounts; zero or
            // negative values hide them.
            if (order.getAdvancePayment() > 0.0) {
                tvAdvanceAmount.setText(order.getAdvancePaymentFormatted());
                containerAdvance.setVisibility(View.VISIBLE);
            } else {
                containerAdvance.setVisibility(View.GONE);
            }
            if (order.getRemainingAmount() > 0.0) {
                tvRemainingAmount.setText(order.getRemainingAmountFormatted());
                containerRemaining.setVisibility(View.VISIBLE);
            } else {
                containerRemaining.setVisibility(View.GONE);
            }
            // The listener is replaced on every event so it captures the current state; after
            // billing the note is locked and only a locked toast is shown.
            etComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppData.isBillGenerated) {
                        commentBottomSheet = new CommentBottomSheet(context, new CommentBottomSheet.KitchenInstructionAddListener() {
                            @Override
                            public void onKitchenInstructionAdded(String message) {
                                etComments.setText(message);
                                AppData.cart.getItems().setOrderNote(message);
                            }
                        });
                        commentBottomSheet.setMessage(etComments.getText().toString());
                        commentBottomSheet.show(getActivity().getSupportFragmentManager(), commentBottomSheet.getTag());
                    } else {
                        Utils.showLockedToast(context);
                    }
                }
            });
            // Only when VAT is included and the tax is exactly 0.0 is the row swapped for a
            // caption; with title "VAT" the caption reads "(VAT Included)" followed by a newline.
            if (order.getShop().getIsVatIncluded() && order.getSalesTax() == 0.0) {
                containerVat.setVisibility(View.GONE);
                tvVatInc.setVisibility(View.VISIBLE);
                tvVatInc.setText(String.format("(%s Included)\n", vatTitle));
            } else {
                containerVat.setVisibility(View.VISIBLE);
                tvVatInc.setVisibility(View.GONE);
            }

            // Supplementary duty is hidden only at exactly 0.0, so a negative value still shows
            // its row, while discount, loyalty, promotion, service charge and delivery charge rows
            // need a value above zero.
            if (order.getSupplementaryDuty() == 0.0) {
                containerSupplementaryDuty.setVisibility(View.GONE);
            } else {
                containerSupplementaryDuty.setVisibility(View.VISIBLE);
            }

            if (order.getDiscountAnyAmount() > 0.0) {
                containerDiscount.setVisibility(View.VISIBLE);
            } else {
                containerDiscount.setVisibility(View.GONE);
            }
            if (order.getRedeemptionAmount() > 0.0) {
                containerLoyalty.setVisibility(View.VISIBLE);
            } else {
                containerLoyalty.setVisibility(View.GONE);
            }
            if (order.getPromotionsAmount() > 0.0) {
                containerPromotion.setVisibility(View.VISIBLE);
            } else {
                containerPromotion.setVisibility(View.GONE);
            }
            if (order.getServiceChargeAmount() > 0.0) {
                containerServiceCharge.setVisibility(View.VISIBLE);
            } else {
                containerServiceCharge.setVisibility(View.GONE);
            }
            if (order.getDeliveryChargeAmount() > 0.0) {
                containerDeliveryCharge.setVisibility(View.VISIBLE);
            } else {
                containerDeliveryCharge.setVisibility(View.GONE);
            }
            handleServiceType(cart);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(e.toString());
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        } finally {
            // The finally block shows the snackbar once and clears the flag even if rendering
            // threw, so the message is not repeated on the next event.
            if (AppData.isModified) {
                AppData.isModified = false;
                Snackbar.make(requireView(), "Discount Removed", Snackbar.LENGTH_SHORT).show();
            }
        }
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Service codes 1 to 4 select the dine-in, take-away, restaurant-delivery and delivery-service
     * icons; any other code leaves whatever icon was set before.
     */
    private void handleServiceType(Cart cart) {
        String serviceTypeName = cart.getItems().getServiceType();
        int serviceType = cart.getItems().getService();
        tvServiceType.setText(serviceTypeName);
        if (serviceType == 1) {
            ivServiceType.setImageResource(R.drawable.ic_dine_in);
        } else if (serviceType == 2) {
            ivServiceType.setImageResource(R.drawable.ic_take_away);
        } else if (serviceType == 3) {
            ivServiceType.setImageResource(R.drawable.ic_restaurant_delivery);
        } else if (serviceType == 4) {
            ivServiceType.setImageResource(R.drawable.ic_delivery_service);
        }

        // Editing the order reference opens OrderInfoActivity only before billing; after billing
        // it shows the locked toast.
        containerReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int serviceType = cart.getItems().getService();
                if (!AppData.isBillGenerated) {
                    startActivity(new Intent(context, OrderInfoActivity.class));
                } else {
                    Utils.showLockedToast(context);
                }
            }
        });
        // Utils decides the reference type from the cart; with type 3 the table number is shown,
        // and with any other type the token number.
        int referenceType = Utils.getInstance().handleReferenceType(cart);
        // reference type 3 shows the table number, otherwise the token number
        if (referenceType == 3) {
            tvAssignedReference.setText(cart.getItems().getTableNo());
        } else {
            tvAssignedReference.setText(cart.getItems().getTokenNo());
        }
    }

    /**
     * Shows the cart's error text as a centred info toast; an empty error string shows nothing,
     * and a null one would throw.
     */
    private void checkIfErrorExists(Cart cart) {
        if (!cart.getError().isEmpty()) {
            Toast infoToast = Toasty.info(context, cart.getError());
            infoToast.setGravity(Gravity.CENTER, 0, 0);
            infoToast.show();
        }
    }

    /**
     * A missing shop currency is replaced by an empty string, so the zeroed labels read just the
     * formatted "0" without a symbol.
     */
    private void setToZero() {
        String currency = AppData.shopCurrency;
        currency = currency == null ? "" : currency;
        setCurrency(currency);
    }

    /**
     * Resets seven amount labels and the note. Promotion, loyalty, supplementary duty, advance and
     * remaining labels are left as they were. Clearing the note fires the text watcher, which
     * writes an empty note into AppData.cart when a cart exists.
     */
    private void setCurrency(String currency) {
        tvDiscountAmt.setText(getString(R.string.currency_with_symbol, currency, "0"));
        tvTotalAmt.setText(getString(R.string.currency_with_symbol, currency, "0"));
        tvSubtotalAmt.setText(getString(R.string.currency_with_symbol, currency, "0"));
        tvVatAmt.setText(getString(R.string.currency_with_symbol, currency, "0"));
        tvNetSalesAmt.setText(getString(R.string.currency_with_symbol, currency, "0"));
        tvServiceChargeAmt.setText(getString(R.string.currency_with_symbol, currency, "0"));
        tvDeliveryChargeAmt.setText(getString(R.string.currency_with_symbol, currency, "0"));
        etComments.setText("");
    }

    /**
     * Nothing is inflated in landscape mode. Otherwise: empty cart gives the additional-item menu;
     * a billed order gives menu_billed only for a cash counter or host that is not pay-first, and
     * the billed-waiter menu otherwise; an unbilled order gives the manager menu only for a cash
     * counter not switched to host. Any exception falls back to the additional-item menu.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        boolean isChangedToHost = AppData.getInstance().isCashCounterChangedToHost();
        boolean isLandscapeModeEnabled = SharedPrefUtil.getInstance().isLandscapeModeEnabled(context);
        if (!isLandscapeModeEnabled) {
            try {
                if (AppData.cart == null || AppData.cart.getItems().getOrderItemList() == null ||
                        AppData.cart.getItems().getOrderItemList().size() == 0) {
                    inflater.inflate(R.menu.menu_cart_additional_item, menu);
                } else if (AppData.isBillGenerated) {
                    if (isCashCounter || isChangedToHost) {
                        if (isPayFirst) {
                            //waiter
                            inflater.inflate(R.menu.menu_billed_waiter, menu);
                        } else {
                            //manager
                            inflater.inflate(R.menu.menu_billed, menu);
                        }
                    } else {
                        //waiter
                        inflater.inflate(R.menu.menu_billed_waiter, menu);
                    }
                } else {
                    if (isCashCounter && !isChangedToHost) {
                        //for manager
                        inflater.inflate(R.menu.menu_cart_manager, menu);
                    } else {
                        //waiter
                        inflater.inflate(R.menu.menu_cart_waiter, menu);
                    }
                }
            } catch (Exception e) {
                inflater.inflate(R.menu.menu_cart_additional_item, menu);
                FirebaseCrashlytics.getInstance().log(e.toString());
            }
        }
    }

    /**
     * The empty check covers a missing cart, order or item list; an exception while checking is
     * logged and the cart is then treated as not empty.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        boolean isChangedToHost = AppData.getInstance().isCashCounterChangedToHost();
        boolean cartEmpty = false;

        try {
            if (AppData.cart == null || AppData.cart.getItems() == null || AppData.cart.getItems().getOrderItemList() == null
                    || AppData.cart.getItems().getOrderItemList().size() == 0) {
                cartEmpty = true;
            }
        } catch (Exception e) {
            HelperClass.getInstance().saveExceptionToErrorLog(e);
        }

        // These conditions match exactly the case where onCreateOptionsMenu inflated
        // menu_cart_manager, so positions 4 and 5 refer to that resource's item order; reordering
        // the menu file changes which items are hidden.
        if (!AppData.isBillGenerated && isCashCounter && !isChangedToHost && isPayFirst && !cartEmpty) {
            //manager, pay first
            menu.getItem(4).setVisible(false);
            menu.getItem(5).setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Dispatches on the item id; every path returns true, including ids handled by no branch.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_feedback) {
            // Feedback is only looked up for a billed order; the numeric order id is sent as a
            // string, and the sheet opens with the returned feedback and the current order.
            if (AppData.isBillGenerated) {
                int orderId = AppData.cart.getItems().getOrderId();
                String strOrderId = String.format("%s", orderId);
                String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
                HelperClass.getInstance().getCustomerFeedback(apiToken, strOrderId, new HelperClass.ResponseListener<ResponseGetCustomerFeedback>() {
                    @Override
                    public void onSuccess(ResponseGetCustomerFeedback response) {
                        CustomerFeedBack feedBack = response.getFeedBack();
                        FeedbackBottomSheet feedbackBottomSheet = new FeedbackBottomSheet(getActivity(), feedBack, AppData.cart.getItems());
                        feedbackBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), feedbackBottomSheet.getTag());
                    }

                    @Override
                    public void onFailure(String message) {
                        Toasty.error(context, message, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else if (item.getItemId() == R.id.btn_add_items) {
            // Clears the back stack before loading the menu fragment so the menu opens as the only
            // screen; failures are logged, not shown.
            try {
                ((MainActivity) context).clearFragmentBackStack();
                ((MainActivity) context).loadMenuFragment();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(e.toString());
            }
        } else if (item.getItemId() == R.id.action_discount) {
            ((MainActivity) context).showDiscountDialog();
        } else if (item.getItemId() == R.id.action_custom_discount) {
            try {
                // The shop flag is a string compared case-insensitively with "true"; with no cart
                // loaded, the resulting exception is shown as an empty-cart message.
                if (AppData.cart.getItems().getShop().getDiscountAnyAmountApplicable().equalsIgnoreCase("true")) {
                    customDiscountBottomSheet.show(getChildFragmentManager(), "customDiscount");
                } else {
                    Toasty.error(context, "Instant discount is currently disabled !", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Utils.showToastCenter(context, "You don't have any item in cart");
                e.printStackTrace();
            }
        } else if (item.getItemId() == R.id.action_wastage) {
            WastageDialog wastageDialog = new WastageDialog(context);
            wastageDialog.show();
        } else if (item.getItemId() == R.id.action_clear_cart) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.confirmation))
                    .setMessage(getString(R.string.confirmation_clear_cart_question))
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HelperClass.getInstance().clearCart(context, AppData.tempOrderId);
                        }
                    }).setNegativeButton("No", null).show();
        } else if (item.getItemId() == R.id.action_on_the_fly_item) {
            // With an empty cart a new order is created when tempOrderId is below 1: the branches
            // cover -1, a missing cart with any other id, and a present cart whose item list is
            // empty. The shop info request is made right after, without waiting for order
            // creation, and its shop fills the custom item sheet. A non-empty cart uses the shop
            // already in the order.
            if (AppData.cart == null || AppData.cart.getItems().getOrderItemList() == null
                    || AppData.cart.getItems().getOrderItemList().size() == 0) {
                //fetch shop info
                if (AppData.tempOrderId < 1) {
                    //new order
                    if (AppData.tempOrderId == -1) {
                        HelperClass.getInstance().createNewOrderForCustomItem(context);
                    } else if (AppData.cart == null && AppData.tempOrderId != 0) {
                        HelperClass.getInstance().createNewOrderForCustomItem(context);
                    } else if (AppData.cart != null && AppData.cart.getItems().getOrderItemList().size() == 0) {
                        HelperClass.getInstance().createNewOrderForCustomItem(context);
                    } else if (AppData.cart == null && AppData.tempOrderId == 0) {
                        HelperClass.getInstance().createNewOrderForCustomItem(context);
                    }
                }
                String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
                HelperClass.getInstance().getShopInfo(apiToken, new HelperClass.ResponseListener<ResponseShopInfo>() {
                    @Override
                    public void onSuccess(ResponseShopInfo response) {
                        CustomItemBottomSheet customItemBottomSheet = new CustomItemBottomSheet(context, response.getData().getShop());
                        customItemBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), customItemBottomSheet.getTag());
                    }

                    @Override
                    public void onFailure(String message) {
                        Toasty.error(context, message, Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                //fetch from order
                CustomItemBottomSheet customItemBottomSheet = new CustomItemBottomSheet(context,
                        AppData.cart.getItems().getShop());
                customItemBottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(),
                        customItemBottomSheet.getTag());
            }
        } else if (item.getItemId() == R.id.action_split_order_cart) {
            // Splitting needs a dine-in or take-away code and an order canSplitOrder accepts; the
            // whole order is passed to SplitOrderActivity as JSON along with a flag marking the
            // cart screen as the source.
            int serviceType = AppData.cart.getItems().getService();
            if (canSplitOrMerge(serviceType)) {
                List<Dish> orders = AppData.cart.getItems().getOrderItemList();
                boolean isMultipleDishes = canSplitOrder(orders);
                if (isMultipleDishes) {
                    Gson gson = new Gson();
                    String cartJson = gson.toJson(AppData.cart.getItems());
                    Intent intent = new Intent(getActivity(), SplitOrderActivity.class);
                    intent.putExtra("cartJson", cartJson);
                    intent.putExtra("fromCartScreen", true);
                    startActivity(intent);
                } else {
                    Toasty.error(context, "You Can Only Split an Order which has Multiple Non-Free Dishes", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toasty.error(context, "You can only split a Dine-in/Takeaway Order", Toast.LENGTH_SHORT).show();
            }

        } else if (item.getItemId() == R.id.action_merge_order_cart) {
            // Merging uses the same service-code rule and opens the ongoing orders fragment for
            // this order's temporary id after refreshing the menu.
            int serviceType = AppData.cart.getItems().getService();
            if (canSplitOrMerge(serviceType)) {
                getActivity().invalidateOptionsMenu();
                ((MainActivity) context).loadOngoingFragment(AppData.cart.getItems().getTemporaryOrderId());
            } else {
                Toasty.error(context, "You can only merge a Dine-in/Takeaway Orders", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.action_order_review_print) {
            new PrintHelper(context).printOrderReview(context, null);
        }
        return true;
    }

    /**
     * Codes 1 and 2 are the ones handleServiceType maps to the dine-in and take-away icons.
     */
    private boolean canSplitOrMerge(int serviceType) {
        return serviceType == 1 || serviceType == 2;
    }


    /**
     * An order can be split when at least two units of non-free dishes exist. Two non-free lines
     * always pass; one non-free line passes only with quantity above 1. Example: a non-free dish
     * with quantity 3 plus one free dish gives 2 - 1 = 1 non-free line, and 3 > 1 returns true. A
     * single line passes only with quantity above 1, whether free or not; an empty list returns
     * false.
     */
    private boolean canSplitOrder(List<Dish> dishList) {
        if (dishList.size() > 1) {

            int freeDishCount = 0;
            for (Dish dish : dishList) {
                if (dish.getIsFreeDish() == 1) {
                    freeDishCount++;
                }
            }

            if (dishList.size() - freeDishCount > 1) {
                return true;
            } else if (dishList.size() - freeDishCount == 1) {
                for (Dish dish : dishList) {
                    if (dish.getIsFreeDish() != 1) {
                        return dish.getQuantity() > 1;
                    }
                }
            }
            return false;
        } else return dishList.size() == 1 && dishList.get(0).getQuantity() > 1;
    }

    /**
     * Starts the refresh spinner so the first load shows progress until the first Cart event stops
     * it.
     */
    private void initViews(View rootView) {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        swipeRefresh.setRefreshing(true);
        initListeners();
    }

    private void initListeners() {
        // A tap only explains the gesture; the bill is generated on long press, because billing
        // locks the order against edits.
        btnGenerateBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showToastCenter(getActivity(), "Press & hold to generate bill \nYour order will be locked after bill generation");
            }
        });
        // Sends the current note with the bill request and swaps the action panel for the progress
        // bar; OnBillGenerated later hides it again through the before-bill or after-bill state
        // methods.
        btnGenerateBill.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    String message = etComments.getText().toString();
                    showGenerateProgress();
                    HelperClass
                            .getInstance()
                            .generateBill(getActivity(), AppData.tempOrderId, message, null);
                } catch (Exception e) {
                    HelperClass.getInstance().saveExceptionToErrorLog(e);
                }
                return true;
            }
        });

        // Proceed-payment and close-order share handleCloseOrderPress, which picks between
        // customer info and payment selection.
        btnProceedPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    handleCloseOrderPress();
                } catch (Exception e) {
                    HelperClass.getInstance().saveExceptionToErrorLog(e);
                }
            }
        });
        btnCloseOrder.setOnClickListener(view -> {
            try {
                handleCloseOrderPress();
            } catch (Exception e) {
                HelperClass.getInstance().saveExceptionToErrorLog(e);
            }
        });
        // On success the temporary order id is reset to -1 both in preferences and in AppData, so
        // the next cart request starts without an order, and the host is told through
        // INetworkCallBack. On both outcomes the progress bar is replaced by the action panel
        // again.
        btnCompleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showGenerateProgress();
                    HelperClass
                            .getInstance()
                            .completeOrder(context, AppData.tempOrderId, new HelperClass.ResponseListener<ResponseCloseOrder>() {
                                @Override
                                public void onSuccess(ResponseCloseOrder response) {
                                    pbarGenerateBill.setVisibility(View.GONE);
                                    containerCartActions.setVisibility(View.VISIBLE);
                                    Toasty.success(context, "Order Completed", Toast.LENGTH_SHORT).show();
                                    SharedPrefUtil.getInstance().setTempOrderId(context, -1);
                                    AppData.tempOrderId = -1;
                                    ((INetworkCallBack) context).onOrderComplete();
                                }

                                @Override
                                public void onFailure(String message) {
                                    pbarGenerateBill.setVisibility(View.GONE);
                                    containerCartActions.setVisibility(View.VISIBLE);
                                    Toasty.error(context, "Failed to complete order", Toast.LENGTH_SHORT).show();
                                }
                            });
                } catch (Exception e) {
                    HelperClass.getInstance().saveExceptionToErrorLog(e);
                }
            }
        });
        btnReceiptActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToOrderCloseActivity(AppData.cart);
            }
        });
        // Pull-to-refresh repeats the request made in onResume; the spinner stops when the Cart
        // event is handled.
        swipeRefresh.setOnRefreshListener(() -> HelperClass.getInstance().getCartItems(getActivity(), AppData.tempOrderId));
        etComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the cart's order note in step with the field, trimmed; with no cart loaded the
            // exception is logged and the text stays only in the view.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    AppData.cart.getItems().setOrderNote(s.toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(e.toString());
                }
            }
        });
        btnPrintBill.setOnClickListener(view -> {
            try {
                printBill(context, AppData.cart);
            } catch (Exception e) {
                HelperClass.getInstance().saveExceptionToErrorLog(e);
            }
        });

        btnKitchenPrint.setOnClickListener(view -> {
            try {
                Utils.getInstance().handleKitchenLog(context, AppData.cart, null);
            } catch (Exception e) {
                HelperClass.getInstance().saveExceptionToErrorLog(e);
            }
        });

        // The three queue buttons share one listener, since each sends the order with the current
        // note through onSentToQueue.
        View.OnClickListener sendToQueueListener = view1 -> onSentToQueue();

        btnSendToQueue.setOnClickListener(sendToQueueListener);
        btnSendToQueue2.setOnClickListener(sendToQueueListener);
        btnSendToQueuePaid.setOnClickListener(sendToQueueListener);

        btnKitchenSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    handleSendToKitchenClick();
                } catch (Exception e) {
                    HelperClass.getInstance().saveExceptionToErrorLog(e);
                }
            }
        });
    }

    /**
     * In portrait the add-items button is shown and creates a regular order when pressed; in
     * landscape only a text hint is shown instead of the button.
     */
    public void showEmptyState() {
        boolean isLandscapeModeEnabled = SharedPrefUtil.getInstance().isLandscapeModeEnabled(getActivity());
        if (!isLandscapeModeEnabled) {
            containerData.setVisibility(View.GONE);
            containerEmptyCartState.setVisibility(View.VISIBLE);
            btnAddItems.setVisibility(View.VISIBLE);
            addItemsText.setVisibility(View.GONE);
            btnAddItems.setOnClickListener(view -> {
                try {
                    HelperClass.getInstance().createRegularOrder(context);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(e.toString());
                }
            });
        } else {
            containerData.setVisibility(View.GONE);
            containerEmptyCartState.setVisibility(View.VISIBLE);
            btnAddItems.setVisibility(View.GONE);
            addItemsText.setVisibility(View.VISIBLE);
        }
    }

    private void showDataState() {
        containerEmptyCartState.setVisibility(View.GONE);
        containerData.setVisibility(View.VISIBLE);
    }

    /**
     * Only stops the refresh spinner so a failed load does not leave it running.
     */
    public void showInternetErrorToast() {
        swipeRefresh.setRefreshing(false);
    }


    /**
     * Does nothing without a cart. With CRM status 1 and a positive net payable, customer details
     * are collected first in CustomerInfoActivity; otherwise payment method selection opens
     * directly.
     */
    private void handleCloseOrderPress() {
        if (AppData.cart != null) {
            boolean isCrmEnabled = AppData.cart.getItems().getShop().getCrmStatus() == 1;
            double userNetPayable = AppData.cart.getItems().getUserNetPayable();
            if ((isCrmEnabled && userNetPayable > 0.00)) {
                startActivity(new Intent(getActivity(), CustomerInfoActivity.class));
            } else {
                moveToPaymentMethodSelection();
            }
        }
    }

    private void moveToPaymentMethodSelection() {
        // Uses the remaining amount unless its formatted value is null or it is negative. Example:
        // net payable 500 with remaining 200 sends 200; with remaining -1 it sends 500; a
        // remaining amount of 0 sends 0.
        double netPayable = AppData.cart.getItems().getRemainingAmountFormatted() == null
                || AppData.cart.getItems().getRemainingAmount() < 0 ?
                AppData.cart.getItems().getUserNetPayable() : AppData.cart.getItems().getRemainingAmount();
        Intent intent = new Intent(getActivity(), PaymentMethodSelectionActivity.class);
        intent.putExtra("netPayable", netPayable);
        startActivity(intent);
    }

    /**
     * Replays the bottom-up layout animation over the current items; it expects an adapter to be
     * set, since it calls notifyDataSetChanged on it.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the Bluetooth enable request, a confirmed result starts the print helper's
        // broadcast listeners; a refusal shows a toast saying permission is required.
        if (requestCode == AppData.RC_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                PrintHelper printHelper = new PrintHelper(getActivity());
                printHelper.initBroadcastListeners();
            } else {
                Toasty.success(getActivity(), "Permission required to print", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void enableProcessOrderBtn() {
        btnSendToQueue.setEnabled(true);
        btnSendToQueue2.setEnabled(true);
    }

    private void disableEndOrderBtn() {
        btnCloseOrder.setEnabled(false);
    }

    private void enableEndOrderBtn() {
        btnCloseOrder.setEnabled(true);
    }

    /**
     * Status 1 means success: the device vibrates for 300 ms, the after-bill panel slides in, the
     * shared bill flag and the returned order number and id are stored, and the menu is rebuilt so
     * the billed menu is inflated. Status 2 shows the server message; -1, 0 and -3 show a generic
     * failure; those failures and any exception restore the before-bill panel. Any other status
     * takes none of the branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBillGenerated(ResponseGenerateBill response) {
        try {
            if (response != null) {
                if (response.getStatus() == 1) {
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(300);
                    //success
                    showStateAfterBill(true, AppData.cart.getItems());
                    Toasty.success(context, "Bill Generated").show();
                    AppData.isBillGenerated = true;
                    AppData.cart.getItems().setOrderNo(String.valueOf(response.getOrderNo()));
                    AppData.cart.getItems().setOrderId(response.getOrderId());
                    getActivity().invalidateOptionsMenu();

                    boolean isAutoPrintEnabled = SharedPrefUtil
                            .getInstance()
                            .isAutoPrintBillEnabled(context);
                    // Auto-print follows the preference but skips service code 4, the code
                    // handleServiceType maps to the delivery-service icon.
                    if (isAutoPrintEnabled) {
                        if (AppData.cart.getItems().getService() != 4) {
                            printBill(context, AppData.cart);
                        }
                    }
                } else if (response.getStatus() == 2) {
                    Toasty.error(context, response.getMessage()).show();
                    showStateBeforeBill(AppData.cart);
                } else if (response.getStatus() == -1 || response.getStatus() == 0 || response.getStatus() == -3) {
                    Toasty.error(context, "Bill Generation Failed").show();
                    showStateBeforeBill(AppData.cart);
                }
            } else {
                Toasty.error(context, "Bill Generation Failed").show();
                showStateBeforeBill(AppData.cart);
            }

        } catch (Exception e) {
            HelperClass.getInstance().saveExceptionToErrorLog(e);
            showStateBeforeBill(AppData.cart);
        }
    }

    void printBill(Context context, Cart cart) {
        new PrintHelper(context).printBillOrReceipt(context, cart, true, null);
    }


    /**
     * KOT type 1 shows the send-to-kitchen button, any other type the kitchen print button. A
     * manager on a shop whose operation model is 1 gets proceed-payment instead of generate-bill;
     * waiters and hosts see neither button.
     */
    private void showStateBeforeBill(Cart cart) {
        containerBeforeLock.setVisibility(View.VISIBLE);
        containerAfterLock.setVisibility(View.GONE);
        pbarGenerateBill.setVisibility(View.GONE);
        containerCartActions.setVisibility(View.VISIBLE);

        if (cart.getItems().getShop().getSalesSettings().getKotType() == 1) {
            btnKitchenPrint.setVisibility(View.GONE);
            btnKitchenSend.setVisibility(View.VISIBLE);
        } else {
            btnKitchenPrint.setVisibility(View.VISIBLE);
            btnKitchenSend.setVisibility(View.GONE);
        }

        if (isCashCounter && !AppData.getInstance().isCashCounterChangedToHost()) {
            //for manager
            if (businessOperationModel == 1) {
                //payfirst
                btnGenerateBill.setVisibility(View.GONE);
                btnProceedPayment.setVisibility(View.VISIBLE);
            } else {
                btnGenerateBill.setVisibility(View.VISIBLE);
                btnProceedPayment.setVisibility(View.GONE);
            }
        } else {
            btnGenerateBill.setVisibility(View.GONE);
            btnProceedPayment.setVisibility(View.GONE);
        }

    }

    private void showStateAfterBill(boolean animate, Order order) {
        pbarGenerateBill.setVisibility(View.GONE);
        // The panel is hidden first and a delayed Slide transition is begun, so making it visible
        // a few lines below animates it in from the bottom over 300 ms.
        if (animate) {
            containerCartActions.setVisibility(View.GONE);
            Transition transition = new Slide(Gravity.BOTTOM);
            transition.setDuration(300);
            transition.addTarget(R.id.container_cart_actions);
            TransitionManager.beginDelayedTransition(cartParent, transition);
        }

        containerBeforeLock.setVisibility(View.GONE);
        containerCartActions.setVisibility(View.VISIBLE);

        // The paid panel is used when the shop is pay-first or an online order has completed its
        // payment; otherwise the locked, unpaid panel is shown.
        if (Utils.getInstance().isShopPayFirst(context) ||
                (order.isOnlineOrder() && order.isOnlinePaymentCompleted())) {
            //payment done
            containerAfterPaid.setVisibility(View.VISIBLE);
            containerAfterLock.setVisibility(View.GONE);
        } else {
            containerAfterLock.setVisibility(View.VISIBLE);
            containerAfterPaid.setVisibility(View.GONE);
        }

        // For waiters, a pay-first shop hides the receipt and complete-order buttons, and any
        // other shop hides close-order.
        if (!isCashCounter && !AppData.getInstance().isCashCounterChangedToHost()) {
            //waiter
            if (Utils.getInstance().isShopPayFirst(context)) {
                btnReceiptActions.setVisibility(View.GONE);
                btnCompleteOrder.setVisibility(View.GONE);
            } else {
                btnCloseOrder.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Unbinding after super releases the bound views; isModified is cleared so no pending snackbar
     * carries over to the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        AppData.isModified = false;
    }

    private void showGenerateProgress() {
        pbarGenerateBill.setVisibility(View.VISIBLE);
        containerCartActions.setVisibility(View.GONE);
    }

    @Override
    public void onPaymentModeSelected(ResponsePayment.PaymentMode.ModeKey selectedPaymentMode) {
        this.selectedPaymentMode = selectedPaymentMode;
    }

    /**
     * Sends the temporary order to the kitchen using the stored API token; success notifies the
     * host through onSentToKitchen, failure shows an error toast.
     */
    void handleSendToKitchenClick() {
        String apiToken = SharedPrefUtil.getInstance().getApiToken(context);
        HelperClass.getInstance().sendToKitchen(apiToken, AppData.tempOrderId, new HelperClass.ResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                onSentToKitchen();
            }

            @Override
            public void onFailure(String message) {
                Toasty.error(getActivity(), "Couldn't send to kitchen").show();
            }
        });
    }


    /**
     * The note is read from the field at press time and sent with the order; the last argument is
     * passed as true.
     */
    void onSentToQueue() {
        String message = etComments.getText().toString();
        HelperClass.getInstance().processOrder(context, AppData.tempOrderId, message, true);
    }

    /**
     * The host is notified through INetworkCallBack; if the host does not implement it, the cast
     * exception is printed and ignored.
     */
    void onSentToKitchen() {
        try {
            ((INetworkCallBack) context).onSendToKitchen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Adds to the net payable each transaction's payment charge that is not already included.
     * Example: net payable 1000 with charges 20 (not included) and 15 (included) gives 1020. The
     * flags clear the task so the success screen starts as the only activity.
     */
    private void moveToOrderCloseActivity(Cart cart) {
        double userNetPayable = cart.getItems().getUserNetPayable();
        double payableWithCharge = 0.00;
        for (TransactionItem transactionItem : cart.getItems().getTransactionList()) {
            if (!transactionItem.isPaymentChargeIncluded()) {
                payableWithCharge += transactionItem.getPaymentCharge();
            }
        }
        payableWithCharge += userNetPayable;
        Intent intent = new Intent(getActivity(), OrderCloseSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NON_CASH_RECEIVED, userNetPayable);
        intent.putExtra(PAYABLE_WITH_CHARGE, payableWithCharge);
        startActivity(intent);
    }

    /**
     * Makes every item in the given menu visible, undoing hides such as those in
     * onPrepareOptionsMenu.
     */
    void setAllMenuItemIsVisible(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(true);
        }
    }


    /**
     * Clears focus from the note field before hiding the keyboard for the given view's window.
     */
    void removeFocus(View view) {
        etComments.clearFocus();
        hideKeyboard(view);
    }
}
