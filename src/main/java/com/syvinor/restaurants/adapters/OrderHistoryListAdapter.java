/*
 * Shows one row per order in the held TodaysOrderList, with alternating row shading, an item
 * summary, the order number, a coloured status chip, the order time and the payment method.
 * Tapping a row hands that Order to the supplied ItemClickListener. Tapping the print icon first
 * copies the order into a new Cart stored in the shared AppData.cart, then opens a Yes/No dialog
 * whose Yes button calls PrintHelper.handlePrinting. Every bind and every count reads the list
 * again, so the list object passed in is the one displayed.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.Order;
import com.syvinor.restaurants.models.TodaysOrderList;
import com.syvinor.restaurants.receipt.PrintHelper;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.Utils;

public class OrderHistoryListAdapter extends RecyclerView.Adapter<OrderHistoryListAdapter.ViewHolder> {
    private Context context;
    private TodaysOrderList todaysOrderList;
    private ItemClickListener itemClickListener;
    /**
     * Indexed directly by order.getOrderStatus(), so statuses 0 to 3 are the expected range: 0, 1
     * and 2 get the same green and 3 gets amber. A status outside that range throws
     * ArrayIndexOutOfBoundsException during binding.
     */
    private String[] statusColors = {"#28a745", "#28a745", "#28a745", "#ffc107"};

    public OrderHistoryListAdapter(Context context, TodaysOrderList todaysOrderList, ItemClickListener itemClickListener) {
        this.context = context;
        this.todaysOrderList = todaysOrderList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Alternating shading by position: position 0 gives (0+1)%2 = 1 and is grey #F8F8F8, while
        // position 1 gives 0 and is white. Both branches set a colour because a recycled row may
        // still carry the other one.
        if ((position + 1) % 2 == 0) {
            holder.parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.parent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }

        final Order order = todaysOrderList.getOrderList().get(position);
        // The lambda captures this bind's order, and each rebind replaces it, so a recycled row
        // never reports the order it showed before.
        holder.parent.setOnClickListener(v1 -> itemClickListener.onItemClick(order));

        holder.tv_total.setText(order.getUserNetPayableFormatted());
        // AppData.cart is replaced before the dialog opens, so this order is the cart in place
        // when printing is confirmed. The replacement stays even if the user answers No.
        holder.btnPrint.setOnClickListener(v -> {
            Cart cart = new Cart();
            cart.setItems(order);
            AppData.cart = cart;
            showConfirmationDialog();
        });


        // Builds one line per dish as title, "( x", quantity, " )". For example, Tea with quantity
        // 2 gives "Tea( x2 )". The trim drops the final newline.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < order.getOrderItemList().size(); i++) {
            stringBuilder.append(order.getOrderItemList().get(i).getTitle());
            stringBuilder.append("( x");
            stringBuilder.append(order.getOrderItemList().get(i).getQuantity());
            stringBuilder.append(" )");
            stringBuilder.append("\n");
        }
        holder.tv_items.setText(stringBuilder.toString().trim());
        // Order number 42 is shown as "# 42".
        holder.table_token.setText(String.valueOf("#" + " " + order.getOrderNo()));
        holder.tvOrderStatus.setText(order.getOrderStatusText());
        holder.statusCard.setCardBackgroundColor(Color.parseColor(statusColors[order.getOrderStatus()]));
        // Purchase date is "<date> <time> <am/pm>"; show only the time part
        String[] splitString = order.getPurchaseDate().split(" ");
        // Needs at least three space-separated tokens: a value such as "d 10:30 PM" yields "10:30
        // PM". Fewer tokens throw here, outside the try block below.
        String time = String.format("%s %s", splitString[1], splitString[2]);
        holder.tv_order_time.setText(time);

        try {
            // Any exception while reading transactions is printed and logged to Crashlytics, and
            // the row stays on screen. The icon is chosen by the first keyword found in the
            // lowercased title, and "cash" is tested before "card", so a title holding both words
            // gets the cash icon.
            if (order.getTransactionList().size() > 0) {
                holder.iv_paymentMethodIcon.setVisibility(View.VISIBLE);
                String paymentTitle = Utils.getPaymentTitle(order.getTransactionList());
                holder.tv_paymentMethodTitle.setText(paymentTitle);
                if (paymentTitle.toLowerCase().contains("cash")) {
                    holder.iv_paymentMethodIcon.setImageResource(R.drawable.ic_cash_24);
                } else if (paymentTitle.toLowerCase().contains("card")) {
                    holder.iv_paymentMethodIcon.setImageResource(R.drawable.ic_card_24);
                } else if (paymentTitle.toLowerCase().contains("mobile")) {
                    holder.iv_paymentMethodIcon.setImageResource(R.drawable.ic_mobile_payment);
                } else {
                    holder.iv_paymentMethodIcon.setImageResource(R.drawable.ic_default_payment_24dp);
                }
            } else {
                holder.iv_paymentMethodIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(e.toString());
        }

    }


    @Override
    public int getItemCount() {
        return todaysOrderList.getOrderList().size();
    }


    /**
     * Looks up each row's views once when the holder is created, so later binds only set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView table_token,
                tv_total,
                tv_items,
                tv_paymentMethodTitle,
                tv_order_time,
                tv_comments;
        ImageView iv_paymentMethodIcon;
        CardView statusCard;
        AppCompatTextView tvOrderStatus;
        View parent;
        AppCompatImageView btnPrint;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            table_token = itemView.findViewById(R.id.tv_table_token_no);
            tv_total = itemView.findViewById(R.id.tv_totalAmt);
            tv_items = itemView.findViewById(R.id.tv_dishes);
            tv_order_time = itemView.findViewById(R.id.tv_time);
            tv_comments = itemView.findViewById(R.id.tv_comments);
            tv_paymentMethodTitle = itemView.findViewById(R.id.tv_paymentModeTitle);
            iv_paymentMethodIcon = itemView.findViewById(R.id.iv_PaymentIcon);
            btnPrint = itemView.findViewById(R.id.btn_print);
            statusCard = itemView.findViewById(R.id.card_status);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            parent = itemView.findViewById(R.id.container_main);

        }
    }

    public interface ItemClickListener {
        void onItemClick(Order order);
    }

    /**
     * Both buttons share one listener that branches on which button was pressed. Yes creates a
     * PrintHelper on the adapter's context and calls handlePrinting(1). No does nothing beyond
     * closing the dialog.
     */
    private void showConfirmationDialog() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    PrintHelper printHelper = new PrintHelper(context);
                    printHelper.handlePrinting(1);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to print receipt for this order ?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }
}
