/*
 * Shows a bottom sheet that loads the available discounts from the API, lets the user pick one,
 * and asks the API to apply it to the order in AppData.tempOrderId. onViewCreated starts in the
 * loading state, wires the buttons and requests the list. Its success callback stores the Discount
 * in a field, then either fills the RecyclerView and shows the data state or shows the no-data
 * state. handleApplyClick later looks up the adapter's selected index in that same stored list, so
 * it depends on a fetch having succeeded first. Each show*State method makes exactly one of the
 * loading, data and no-data containers visible.
 */
package com.syvinor.restaurants.customWidget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.adapters.DiscountListAdapter;
import com.syvinor.restaurants.models.Discount;
import com.syvinor.restaurants.models.DiscountListItem;
import com.syvinor.restaurants.network.ApiController;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;

import es.dmoral.toasty.Toasty;

public class DiscountDialogNew extends BottomSheetDialogFragment {

    @BindView(R.id.rv_discount_list)
    RecyclerView rvDiscountList;
    @BindView(R.id.btn_close)
    AppCompatImageView btnClose;
    @BindView(R.id.container_title)
    CardView containerTitle;
    @BindView(R.id.btn_apply)
    AppCompatButton btnApply;
    @BindView(R.id.btn_cancel)
    AppCompatButton btnCancel;
    @BindView(R.id.container_actions)
    LinearLayout containerActions;
    @BindView(R.id.container_data)
    RelativeLayout containerData;
    @BindView(R.id.container_loading)
    RelativeLayout containerLoading;
    @BindView(R.id.iv_no_offer)
    AppCompatImageView ivNoOffer;
    @BindView(R.id.container_no_data)
    RelativeLayout containerNoData;
    /**
     * Used for the token lookup, the toasts and the layout manager; it comes from the constructor
     * when one is given, otherwise from onAttach.
     */
    private Context context;
    /**
     * The last result of getDiscountList; handleApplyClick indexes into its list with the
     * adapter's selection, so it stays null until a fetch succeeds.
     */
    private Discount discount;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public DiscountDialogNew() {
    }

    /**
     * Stores the caller's context ahead of attachment; onAttach keeps it rather than replacing it.
     */
    public DiscountDialogNew(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fills context only when no constructor value was given, so an explicitly passed context
        // takes precedence over the host's.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // While loading, back press and outside touches can't close the sheet; showNoDataState and
        // both failure paths turn this back on.
        setCancelable(false);
        // Once shown, the sheet is forced fully open through the material library's
        // design_bottom_sheet container instead of starting at its collapsed peek height.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            View sheetContainer = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(sheetContainer).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        View view = inflater.inflate(R.layout.discount_selection_dialog, container, false);
        // ButterKnife.bind fills the @BindView fields here, which must happen before onViewCreated
        // touches any of them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unbinding when onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading is shown before the request is sent, and it stays until one of the callbacks
        // switches the state.
        showLoadingState();
        btnApply.setOnClickListener(view1 -> handleApplyClick());
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        String token = SharedPrefUtil.getInstance().getApiToken(context);
        ApiController.getInstance().getDiscountList(token, new ApiController.DiscountListListener() {
            @Override
            public void onSuccess(Discount discount) {
                try {
                    DiscountDialogNew.this.discount = discount;
                    // An empty list leads to the no-data state, where the sheet becomes cancelable
                    // again. A non-empty one gets an adapter and a vertical LinearLayoutManager
                    // before the data state is shown.
                    if (discount.getDiscountList().size() > 0) {
                        rvDiscountList.setAdapter(new DiscountListAdapter(discount.getDiscountList()));
                        rvDiscountList.setLayoutManager(new LinearLayoutManager(context));
                        showDataState();
                    } else {
                        showNoDataState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setCancelable(true);
                }
            }

            @Override
            public void onFailure(String message) {
                // The API message is toasted and the sheet becomes cancelable; the loading
                // container stays visible.
                Toasty.error(context, message).show();
                setCancelable(true);
            }
        });
    }

    private void showNoDataState() {
        setCancelable(true);
        containerLoading.setVisibility(View.GONE);
        containerData.setVisibility(View.GONE);
        containerNoData.setVisibility(View.VISIBLE);
    }

    private void showLoadingState() {
        containerData.setVisibility(View.GONE);
        containerNoData.setVisibility(View.GONE);
        containerLoading.setVisibility(View.VISIBLE);
    }

    private void showDataState() {
        containerNoData.setVisibility(View.GONE);
        containerLoading.setVisibility(View.GONE);
        containerData.setVisibility(View.VISIBLE);
    }

    /**
     * The UNSELECTED sentinel shakes the list instead of sending a request. With a selection, say
     * index 2, the discount id of the third item in the stored list is sent along with the order
     * id in AppData.tempOrderId.
     */
    private void handleApplyClick() {
        try {
            int selected = ((DiscountListAdapter) rvDiscountList.getAdapter()).getSelectedIndex();
            if (selected != DiscountListAdapter.UNSELECTED) {
                DiscountListItem listItem = discount.getDiscountList().get(selected);
                ApiController.getInstance().applyDiscount(
                        SharedPrefUtil.getInstance().getApiToken(context),
                        AppData.tempOrderId,
                        listItem.getDiscountId(),
                        new ApiController.DiscountApplicationListener() {
                            @Override
                            public void onSuccess() {
                                Toasty.success(context, "Discount Applied").show();
                                HelperClass.getInstance().getCartItems(context, AppData.tempOrderId);
                            }

                            @Override
                            public void onFailure(String message) {
                                Toasty.error(context, "Couldn't Apply Discount").show();
                            }
                        }
                );

                // The sheet closes right after the request is sent, without waiting for its
                // result; the callbacks then only toast and reload the cart items for the same
                // order.
                dismiss();
            } else {
                Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                rvDiscountList.startAnimation(shake);
            }
        } catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
    }
}
