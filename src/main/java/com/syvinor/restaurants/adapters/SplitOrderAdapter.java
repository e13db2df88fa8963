/*
 * Lists an order's dishes so the user can tick the ones to split off and lower their quantities
 * for the split. The row checkbox flips the Dish's selected flag and reports through
 * onDishSelected. The minus and plus buttons change the Dish's quantity in place and report
 * through onDishQuantityChanged. The Dish objects are changed directly, so the caller's list holds
 * the new flags and quantities. The quantity each dish has at its first bind is kept in
 * originalQuantities and is the highest value plus may reach.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.databinding.SplitOrderRowBinding;
import com.syvinor.restaurants.models.Dish;

import es.dmoral.toasty.Toasty;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class SplitOrderAdapter extends RecyclerView.Adapter<SplitOrderAdapter.ViewHolder> {

    private Context context;
    private List<Dish> orderItems;
    private DishListInteractionListener listener;
    /**
     * Keyed by object identity, so two dishes that are equal by equals still get separate caps. A
     * dish's entry also stays findable after its quantity changes.
     */
    private final Map<Dish, Integer> originalQuantities = new IdentityHashMap<>();


    public SplitOrderAdapter(Context context, List<Dish> orderItems, DishListInteractionListener listener) {
        this.context = context;
        this.orderItems = orderItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SplitOrderRowBinding.inflate(LayoutInflater.from(context), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Dish currentDish = orderItems.get(position);
        // Upper bound for the plus button. It is the dish's quantity at its first bind, kept per
        // dish so that a later rebind reuses it rather than the reduced value.
        if (!originalQuantities.containsKey(currentDish)) {
            originalQuantities.put(currentDish, currentDish.getQuantity());
        }
        // The check above guarantees an entry, so the unboxing here never sees null.
        int originalQty = originalQuantities.get(currentDish);
        holder.bind(currentDish, position);
        // The listeners are set again on every bind, replacing those left on a recycled holder.
        // They capture this bind's currentDish, originalQty and position.
        holder.binding.qtyContainer.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity changes only for a dish ticked for the split. Otherwise a toast asks
                // the user to select it first.
                if (currentDish.isSelectedForSplit()) {
                    int newQty = currentDish.getQuantity();
                    newQty = newQty - 1;
                    // From 3, newQty 2 is above 1, so it is stored and both buttons show. From 2,
                    // newQty 1 is stored and minus is hidden because 1 is the floor. From 1,
                    // newQty 0 is not stored and minus is hidden again.
                    if (newQty > 1) {
                        currentDish.setQuantity(newQty);
                        holder.binding.qtyContainer.tvQty.setText(String.valueOf(newQty));
                        holder.binding.qtyContainer.btnMinus.setVisibility(View.VISIBLE);
                        holder.binding.qtyContainer.btnPlus.setVisibility(View.VISIBLE);
                        listener.onDishQuantityChanged(position, currentDish.getQuantity());
                    } else if (newQty == 1) {
                        currentDish.setQuantity(newQty);
                        holder.binding.qtyContainer.tvQty.setText(String.valueOf(newQty));
                        holder.binding.qtyContainer.btnMinus.setVisibility(View.INVISIBLE);
                        holder.binding.qtyContainer.btnPlus.setVisibility(View.VISIBLE);
                        listener.onDishQuantityChanged(position, currentDish.getQuantity());
                    } else {
                        holder.binding.qtyContainer.btnMinus.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Toasty.info(context, "You have to select the dish first to change they quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.binding.qtyContainer.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDish.isSelectedForSplit()) {
                    int newQty = currentDish.getQuantity();
                    newQty = newQty + 1;
                    // The quantity cannot rise above originalQty. Reaching it hides plus.
                    if (newQty == originalQty) {
                        currentDish.setQuantity(newQty);
                        holder.binding.qtyContainer.tvQty.setText(String.valueOf(newQty));
                        holder.binding.qtyContainer.btnPlus.setVisibility(View.INVISIBLE);
                        holder.binding.qtyContainer.btnMinus.setVisibility(View.VISIBLE);
                        listener.onDishQuantityChanged(position, currentDish.getQuantity());
                    } else if (newQty > originalQty) {
                        holder.binding.qtyContainer.btnPlus.setVisibility(View.INVISIBLE);
                    } else {
                        currentDish.setQuantity(newQty);
                        holder.binding.qtyContainer.tvQty.setText(String.valueOf(newQty));
                        holder.binding.qtyContainer.btnPlus.setVisibility(View.VISIBLE);
                        holder.binding.qtyContainer.btnMinus.setVisibility(View.VISIBLE);
                        listener.onDishQuantityChanged(position, currentDish.getQuantity());
                    }

                } else {
                    Toasty.info(context, "You have to select the dish first to change they quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SplitOrderRowBinding binding;
        private boolean isSelected;

        public ViewHolder(@NonNull SplitOrderRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            isSelected = false;
        }

        /**
         * Fills the title, price, description, quantity and checkbox from the dish, then sets the
         * checkbox to flip selection.
         */
        public void bind(Dish orderItem, int position) {
            binding.itemName.setText(orderItem.getTitle());
            binding.itemPrice.setText(orderItem.getPriceFormatted());
            String desc = orderItem.getDetails();
            if (desc != null && !desc.isEmpty()) {
                // The "(Free)\n" form is checked first, so the newline is removed along with the
                // marker. replace drops every occurrence of whichever form matched.
                if (desc.contains("(Free)\n")) {
                    desc = desc.replace("(Free)\n", "");
                } else if (desc.contains("(Free)")) {
                    desc = desc.replace("(Free)", "");
                }
                binding.itemDesc.setText(desc);
                binding.itemDesc.setVisibility(View.VISIBLE);
            } else {
                binding.itemDesc.setVisibility(View.GONE);
            }
            binding.qtyContainer.tvQty.setText(String.valueOf(orderItem.getQuantity()));
            // Plus starts hidden in both branches. Minus shows only above quantity 1, which
            // matches the floor of 1 used by the minus handler.
            if (orderItem.getQuantity() > 1) {
                binding.qtyContainer.btnPlus.setVisibility(View.INVISIBLE);
                binding.qtyContainer.btnMinus.setVisibility(View.VISIBLE);
            } else {
                binding.qtyContainer.btnPlus.setVisibility(View.INVISIBLE);
                binding.qtyContainer.btnMinus.setVisibility(View.INVISIBLE);
            }
            binding.cbDishSelected.setChecked(orderItem.isSelectedForSplit());
            binding.cbDishSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the dish's flag and then sets the checkbox from it, so the box always
                    // mirrors the model. It then reports the new flag, the bound position and the
                    // current quantity.
                    orderItem.setSelectedForSplit(!orderItem.isSelectedForSplit());
                    binding.cbDishSelected.setChecked(orderItem.isSelectedForSplit());
                    orderItem.setSelectedForSplit(orderItem.isSelectedForSplit());
                    listener.onDishSelected(orderItem.isSelectedForSplit(), position, orderItem.getQuantity());
                }
            });
        }
    }

    /**
     * Implemented by the screen that hosts the list. Positions are the ones captured at bind time.
     */
    public interface DishListInteractionListener {
        void onDishSelected(boolean isSelected, int orderItemPos, int quantity);

        void onDishQuantityChanged(int orderItemPos, int quantity);
    }
}
