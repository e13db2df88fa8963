/*
 * Adapter for a selection dialog that lists dish variants, each showing its title with the
 * quantity, optional details and its price. Tapping a row lowers that variant's quantity by one.
 * Above one, it sends a cart update through HelperClass with the quantity minus one. Otherwise it
 * deletes the entry by its cart index from AppData.tempOrderId. In both cases the dialog is
 * dismissed right after the request starts, without waiting for a result.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.customWidget.SelectionDialog;
import com.syvinor.restaurants.models.Cart;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateToCart;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;

import java.util.ArrayList;

public class DialogSelectorAdapter extends RecyclerView.Adapter<DialogSelectorAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Dish> variants;
    private SelectionDialog dialog;
    private Cart cart;

    public DialogSelectorAdapter (Context context, ArrayList<Dish> variList, SelectionDialog dialog){
        this.context=context;
        this.variants=variList;
        this.dialog=dialog;
    }

    @NonNull
    @Override
    public DialogSelectorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.which_one_row,parent,false);

        return new DialogSelectorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DialogSelectorAdapter.ViewHolder holder, final int position) {
        final Dish dish = variants.get(position);
        // For example, a dish titled "Burger" with quantity 2 shows as "Burger (2)".
        holder.itemTitle.setText(String.format("%s (%s)", dish.getTitle(), dish.getQuantity()));
        System.out.println(dish.getDetails());
        // The details line is hidden when the details are null or an empty string.
        if (dish.getDetails() != null && !dish.getDetails().isEmpty()) {
            holder.itemDetails.setVisibility(View.VISIBLE);
            holder.itemDetails.setText(dish.getDetails());
        } else {
            holder.itemDetails.setVisibility(View.GONE);
        }
        holder.itemPrice.setText(String.valueOf(dish.getPrice()));
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrease the quantity by one, or remove the item when only one is left
                if(variants.get(position).getQuantity()>1){
                    // The dish's id, options, addons and addon group choices are copied into a
                    // MenuListItem so that the update targets the same cart line. The current
                    // quantity is copied too; for example, 3 is sent as 2.
                    Dish dish = variants.get(position);
                    MenuListItem menuListItem = new MenuListItem();
                    menuListItem.setDishId(dish.getDishId());
                    menuListItem.setQuantity(dish.getQuantity());
                    menuListItem.setTitle(dish.getTitle());
                    menuListItem.setOptionsChoiceIds(dish.getOptionsChoiceIds());
                    menuListItem.setAddonIds(dish.getAddonIds());
                    menuListItem.setAddonGroupChoiceIds(dish.getAddonGroupChoiceIds());
                    HelperClass.getInstance().addOrUpdateToCart(context, menuListItem, menuListItem.getQuantity() - 1, true, false, new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                        @Override
                        public void onSuccess(ResponseAddUpdateToCart response) {

                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });
                } else{
                    // A quantity of one or less removes the line outright, using its index in the
                    // cart, instead of updating it to zero.
                    HelperClass.getInstance().deleteFromCart(context, variants.get(position).getIndexInCart(), AppData.tempOrderId);
                }
                // This runs on both branches, so the dialog closes for an update and for a delete
                // alike.
                dialog.dismiss();
            }
        });
    }

    @Override
    // returns the size i.e. number of elements to be shown in the row
    public int getItemCount() {
        // When variants is null, calling size throws, so the catch makes a null list show zero
        // rows.
        try {
            return variants.size();
        }catch (Exception e){
            return 0;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView itemTitle,itemDetails,itemPrice;
        View parent;

        /**
         * The row views are looked up once per holder and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView)itemView.findViewById(R.id.tv_item_title);
            itemDetails = (TextView)itemView.findViewById(R.id.tv_details);
            itemPrice= (TextView)itemView.findViewById(R.id.tv_item_price);

            parent=itemView.findViewById(R.id.parent_variant);
        }
    }
}
