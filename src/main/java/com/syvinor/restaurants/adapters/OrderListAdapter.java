/*
 * Lists each dish in the cart's order item list with its name, price, quantity, optional
 * description and plus, minus and delete controls. Plus and minus send the new quantity through
 * HelperClass.updateOrderItem. On success they post EventTransport(102) on the EventBus and show a
 * toast. Minus at quantity 1 or less, and a confirmed delete, call HelperClass.deleteFromCart with
 * the row position. Each edit first checks AppData.isBillGenerated and does nothing while it is
 * true. The adapter never edits the cart itself: rows change only when the held Cart is changed
 * elsewhere and the adapter is notified.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateToCart;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.EventTransport;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private Context context;
    private Cart cart;
    private List<Long> lastClickedList;
    private int qty;

    public OrderListAdapter(Context context, Cart cart) {
        this.context = context;
        this.cart = cart;
        lastClickedList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_row,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Dish item = cart.getItems().getOrderItemList().get(position);
        qty = item.getQuantity();
        // Visibility is set in three steps, and a later step overrides an earlier one. A normal
        // dish shows all controls and hides the free badge. A free dish (isFreeDish 1) shows the
        // badge and makes delete, minus and plus INVISIBLE, which keeps their space. A dish id of
        // 0 then shows delete again and hides minus and plus. For example, a free dish with id 0
        // ends with the badge and the delete button showing.
        if(item.getIsFreeDish()!=1){
            holder.badgeFree.setVisibility(View.GONE);
            holder.deleteBtn.setVisibility(View.VISIBLE);
            holder.btnMinus.setVisibility(View.VISIBLE);
            holder.btnPlus.setVisibility(View.VISIBLE);
        } else {
            holder.badgeFree.setVisibility(View.VISIBLE);
        }
        if(item.getIsFreeDish()==1){
            holder.deleteBtn.setVisibility(View.INVISIBLE);
            holder.btnMinus.setVisibility(View.INVISIBLE);
            holder.btnPlus.setVisibility(View.INVISIBLE);
        }
        if(item.getDishId()==0){
            holder.deleteBtn.setVisibility(View.VISIBLE);
            holder.btnMinus.setVisibility(View.INVISIBLE);
            holder.btnPlus.setVisibility(View.INVISIBLE);
        }
        holder.itemName.setText(item.getTitle());
        holder.itemPrice.setText(item.getPriceFormatted());
        holder.qty.setText(String.valueOf(item.getQuantity()));

        holder.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The requested quantity is the item's quantity plus one. While the bill is
                // generated the tap is silently ignored, unlike delete, which shows a toast.
                // Failures are ignored.
                if (!AppData.isBillGenerated) {
                    HelperClass.getInstance().updateOrderItem(context, item, item.getQuantity() + 1, new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                        @Override
                        public void onSuccess(ResponseAddUpdateToCart responseAddUpdateToCart) {
                            EventBus.getDefault().post(new EventTransport(102));
                            Toasty.success(context,"Cart Updated").show();
                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });
                }
            }
        });

        holder.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppData.isBillGenerated) {
                    // Quantity 1 or less removes the row at once by position, with
                    // AppData.tempOrderId and without the confirmation dialog. Quantity 2 or more
                    // is sent as quantity minus one, so 3 becomes 2.
                    if (item.getQuantity() <= 1) {
                        HelperClass.getInstance().deleteFromCart(context, position, AppData.tempOrderId);
                    } else if(item.getQuantity()>=2){
                        HelperClass.getInstance().updateOrderItem(context, item, item.getQuantity() - 1, new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                            @Override
                            public void onSuccess(ResponseAddUpdateToCart responseAddUpdateToCart) {
                                EventBus.getDefault().post(new EventTransport(102));
                                Toasty.success(context,"Cart Updated").show();
                            }

                            @Override
                            public void onFailure(String error) {

                            }
                        });
                    }
                }
            }
        });

        // Returning true consumes the long press, so no click, and so no increment, follows it.
        holder.btnPlus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        getItemCount();

        // Delete asks for confirmation when editing is allowed. Otherwise it shows the locked
        // toast.
        holder.deleteBtn.setOnClickListener(v -> {
            if (!AppData.isBillGenerated) {
                showDeleteAlert(position);
            } else {
                Utils.showLockedToast(context);
            }
        });
        // Removes the free marker from the description before display. If "(Free)\n" appears,
        // every such occurrence is removed and a bare "(Free)" elsewhere stays. Only when it is
        // absent is every bare "(Free)" removed. For example, "(Free)\nNo onion" shows as "No
        // onion".
        String desc = item.getDetails();
        if (desc != null && !desc.isEmpty()) {
            if(desc.contains("(Free)\n")){
                desc=desc.replace("(Free)\n","");
            }else if(desc.contains("(Free)")){
                desc=desc.replace("(Free)","");
            }
            holder.itemDesc.setText(desc);
            holder.itemDesc.setVisibility(View.VISIBLE);
        } else {
            holder.itemDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A missing cart, order or item list gives 0 rows instead of a crash.
        try {
            return cart.getItems().getOrderItemList().size();
        } catch (Exception e) {
            return 0;
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName, itemPrice, itemDesc, qty;
        ImageView deleteBtn;
        ImageView btnPlus;  //Add Button
        ImageView btnMinus;     //Remove Button
        LinearLayout parent;
        TextView badgeFree;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            itemPrice = itemView.findViewById(R.id.item_price);
            qty = itemView.findViewById(R.id.tv_qty);
            itemDesc = itemView.findViewById(R.id.item_desc);
            parent = itemView.findViewById(R.id.order_list_parent);
            deleteBtn = itemView.findViewById(R.id.btn_delete);
            btnPlus = itemView.findViewById(R.id.btn_plus);
            btnMinus = itemView.findViewById(R.id.btn_minus);
            badgeFree=itemView.findViewById(R.id.badge_free);
        }
    }

    /**
     * Yes first sets AppData.isModified when the shared AppData.cart has a discount above zero. It
     * then deletes by position, using the temporary order id of the cart held by this adapter.
     */
    private void showDeleteAlert(int position) {
        new AlertDialog.Builder(context)
                .setTitle("Confirmation")
                .setMessage("Delete this item from Cart ?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    if(AppData.cart.getItems().getDiscountAnyAmount()>0){
                        AppData.isModified=true;
                    }
                    HelperClass.getInstance().deleteFromCart(context, position, cart.getItems().getTemporaryOrderId());
                })
                .setNegativeButton("No", (dialog, which) -> {
                })
                .show();
    }

    private void populateLastClickedList() {
        for (int i = 0; i < cart.getItems().getOrderItemList().size(); i++) {
            lastClickedList.add(i, 0L);
        }
    }


}
