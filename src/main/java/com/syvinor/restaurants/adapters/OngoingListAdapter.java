/*
 * Lists orders and turns a row tap into either opening that order's cart or showing the
 * accept/decline dialog. The cart opens for an accepted order, or for any order when
 * SharedPrefUtil's business operation model equals 1. In that case the tap sets
 * AppData.tempOrderId and fetches the cart through HelperClass, then MainActivity loads the cart
 * fragment. Other orders open OrderActionsDialog with the accept/decline listener given to the
 * constructor. Row content is drawn by OngoingRowViewHolder.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.customWidget.OrderAcceptDeclineListener;
import com.syvinor.restaurants.customWidget.OrderActionsDialog;
import com.syvinor.restaurants.databinding.OngoingRowBinding;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.SharedPrefUtil;
import com.syvinor.restaurants.viewholders.OngoingRowViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class OngoingListAdapter extends RecyclerView.Adapter<OngoingListAdapter.ViewHolder> {

    private List<Order> carts;
    Context context;
    private OrderAcceptDeclineListener orderAcceptDeclineListener;

    public class ViewHolder extends OngoingRowViewHolder {
        public ViewHolder(@NonNull Context context, @NonNull OngoingRowBinding binding) {
            super(context, binding);
        }
    }

    public OngoingListAdapter(Context context, List<Order> carts, OrderAcceptDeclineListener orderAcceptDeclineListener) {
        this.context = context;
        this.carts = carts;
        this.orderAcceptDeclineListener = orderAcceptDeclineListener;
    }

    /**
     * Leaves the accept/decline listener null, and that null is what the dialog receives.
     */
    public OngoingListAdapter(Context context, List<Order> carts) {
        this.context = context;
        this.carts = carts;
    }

    @Override
    public OngoingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout file
        OngoingRowBinding binding = OngoingRowBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(context, binding);
    }

    @Override
    public void onBindViewHolder(OngoingListAdapter.ViewHolder holder, int position) {
        Order order = carts.get(position);

        // Read once at bind time, so the tap handler uses the accepted state the order had when it
        // was bound.
        boolean isOrderAccepted = order.isOrderAccepted();

        holder.getBinding().containerMain.setOnClickListener(v -> {
            // Read on each tap rather than at bind time.
            boolean isOfflineAcceptRequired = SharedPrefUtil.getInstance().getShopBusinessOperationModel(context) == 1;
            if (isOrderAccepted || isOfflineAcceptRequired) {
                // The order id is stored in the shared AppData field before the cart is requested
                // with it.
                AppData.tempOrderId = order.getTemporaryOrderId();
                HelperClass.getInstance().getCartItems(context, AppData.tempOrderId, new HelperClass.CartListener() {
                    @Override
                    public void OnCartReceived(Cart cart) {
                        ((MainActivity) context).loadCartFragment();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Toasty.error(context, "Failed to retrieve the cart", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDeleted() {

                    }
                });
            } else {
                new OrderActionsDialog(context, order.getTemporaryOrderId(), order.getTableNo(), order.isOnlineOrder(), order.isOnlinePaymentCompleted(), orderAcceptDeclineListener).show();
            }
        });

        holder.bind(position, order, false);
    }

    @Override
    public int getItemCount() {
        return carts.size();
    }
}
