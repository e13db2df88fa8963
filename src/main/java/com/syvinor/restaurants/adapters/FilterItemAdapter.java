/*
 * Lists filter options as rows in a RecyclerView and marks a single chosen row with primary-colour
 * styling. selectedItemPos is the shared state: onBindViewHolder reads it to pick a style, and a
 * tap rewrites it. A tap then rebinds the old and new rows, sets the tapped model item's selected
 * flag, and passes that item's filter id to the listener given at construction.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.FilterItem;

import java.util.List;

public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ViewHolder> {
    /**
     * -1 means no row is chosen. The field is public, so code outside the adapter can read or set
     * it before a refresh.
     */
    public int selectedItemPos = -1;
    public int flag = 0;

    /**
     * These are the values for the filterMode passed to the constructor.
     */
    public static final int SERVICE_TYPE = 1;
    public static final int PAYMENT_MODE = 2;

    private Context context;
    private int filterMode;
    private List<FilterItem> filterItemList;
    private FilterItemAdapter.FilterTypeClickedListener filterTypeClickedListener;

    public FilterItemAdapter(Context context, int filterMode, List<FilterItem> filterItemList,
                             FilterItemAdapter.FilterTypeClickedListener filterTypeClickedListener) {
        this.context = context;
        this.filterMode = filterMode;
        this.filterItemList = filterItemList;
        this.filterTypeClickedListener = filterTypeClickedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_filter_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvFilterItemName.setText(filterItemList.get(position).getFilterName());
        if (position == selectedItemPos) {
            holder.selected_style();
        } else {
            holder.default_style();
        }
        holder.filterItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the previously selected item to normal state
                notifyItemChanged(selectedItemPos);
                // position is the one captured when this row was bound.
                selectedItemPos = position;
                notifyItemChanged(selectedItemPos);
                filterItemList.get(position).setFilterSelected(true); // mark selected
                // The listener receives the item's filter id, not its list position.
                filterTypeClickedListener.onFilterItemClicked(
                        filterItemList.get(selectedItemPos).getFilterId());
            }

        });
    }

    @Override
    public int getItemCount() {
        return filterItemList.size();
    }

    /**
     * The host implements this to react to the id of the tapped filter.
     */
    public interface FilterTypeClickedListener {

        void onFilterItemClicked(int selectedFilterItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_item_container)
        LinearLayout filterItemContainer;
        @BindView(R.id.tv_filter_item_name)
        TextView tvFilterItemName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Both style methods set the text colour and the background tint together, so a recycled
         * holder never keeps colours from the other state. Here the text is black on a lighterGrey
         * tint.
         */
        public void default_style() {
            // Change the text and background color
            tvFilterItemName.setTextColor(context.getResources().getColor(R.color.black));
            tvFilterItemName.setBackgroundTintList(
                    context.getResources().getColorStateList(R.color.lighterGrey));

        }

        /**
         * In the selected style the text is white on a colorPrimary tint.
         */
        public void selected_style() {
            // Change the text and background color
            tvFilterItemName.setTextColor(context.getResources().getColor(R.color.white));
            tvFilterItemName.setBackgroundTintList(
                    context.getResources().getColorStateList(R.color.colorPrimary));
        }
    }
}
