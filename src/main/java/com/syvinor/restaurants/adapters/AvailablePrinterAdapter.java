/*
 * RecyclerView adapter that lists kitchens from the login data with their printers and lets the
 * user toggle which printers are selected for printing. The selection flag is stored on each
 * printer object, not in the adapter, so a caller that holds the same list can read the user's
 * choices from it. Each bind paints the row from that flag. A tap flips the flag and repaints only
 * that row through the holder's selected and unselected theme methods.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.databinding.ItemAvailableKitchenPrinterBinding;
import com.syvinor.restaurants.models.LoginResponseData;

import java.util.List;

public class AvailablePrinterAdapter extends RecyclerView.Adapter<AvailablePrinterAdapter.ViewHolder> {

    private Context context;
    private List<LoginResponseData.Kitchen> availablePrinters;

    public AvailablePrinterAdapter(Context context, List<LoginResponseData.Kitchen> printers) {
        this.context = context;
        availablePrinters = printers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAvailableKitchenPrinterBinding binding = ItemAvailableKitchenPrinterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoginResponseData.Kitchen kitchen = availablePrinters.get(position);
        holder.binding.tvDeviceName.setText(availablePrinters.get(position).getTitle());
        // The address line is hidden when the printer's MAC address is empty. The check expects
        // getMacAddress to return a non-null string.
        if (!kitchen.getPrinter().getMacAddress().isEmpty()) {
            holder.binding.tvBtAddress.setVisibility(View.VISIBLE);
            holder.binding.tvBtAddress.setText(availablePrinters.get(position).getPrinter().getMacAddress());
        } else {
            holder.binding.tvBtAddress.setVisibility(View.GONE);
        }
        // Both branches set a theme, because a reused holder may still carry the look of the row
        // it showed before.
        if (kitchen.getPrinter().isSelectedForPrinting()) {
            holder.setHolderSelectedTheme();
        } else {
            holder.setHolderUnSelectedTheme();
        }

        holder.binding.itemListRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reads the flag from the list each time and writes it back, so two taps
                // return the printer to unselected. The row is repainted directly, with no notify
                // call.
                if (!availablePrinters.get(position).getPrinter().isSelectedForPrinting()) {
                    availablePrinters.get(position).getPrinter().setSelectedForPrinting(true);
                    holder.setHolderSelectedTheme();
                } else {
                    availablePrinters.get(position).getPrinter().setSelectedForPrinting(false);
                    holder.setHolderUnSelectedTheme();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return availablePrinters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemAvailableKitchenPrinterBinding binding;
        public ViewHolder(@NonNull ItemAvailableKitchenPrinterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Selected look: a card in the primary color with a white printer icon and white text.
         */
        public void setHolderSelectedTheme() {
            binding.itemListRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            binding.ivPrinter.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_print_white));
            binding.tvDeviceName.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.tvBtAddress.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        /**
         * Unselected look: a white card with a green printer icon and secondary and tertiary text
         * colors.
         */
        public void setHolderUnSelectedTheme() {
            binding.itemListRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.ivPrinter.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_print_green));
            binding.tvDeviceName.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
            binding.tvBtAddress.setTextColor(ContextCompat.getColor(context, R.color.textColorTertiary));
        }
    }
}
