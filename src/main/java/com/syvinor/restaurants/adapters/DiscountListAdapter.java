/*
 * Shows discount offers in a RecyclerView, one row each with the offer's name, its amount as a
 * percentage or as a currency sum, and its minimum order. The user can pick at most one row.
 * Tapping a row toggles the shared selectedIndex and redraws every row, so only the chosen row
 * shows its indicator. Callers read the choice through getSelectedIndex.
 */
package com.syvinor.restaurants.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.DiscountListItem;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.Utils;

import java.util.List;

public class DiscountListAdapter extends RecyclerView.Adapter<DiscountListAdapter.ViewHolder> {

    /**
     * Mode values are compared against getMode(); any mode other than PERCENTAGE is rendered as a
     * currency amount, and UNSELECTED means no row is chosen.
     */
    public static int UNSELECTED = -1;
    public static int AMOUNT = 1;
    public static int PERCENTAGE = 2;
    private int selectedIndex = UNSELECTED;

    /**
     * The list is kept by reference, and getItemCount reads its size on each call.
     */
    private List<DiscountListItem> discountList;

    public DiscountListAdapter(List<DiscountListItem> discountList) {
        this.discountList = discountList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_min_order)
        AppCompatTextView tvMinOrder;
        @BindView(R.id.tv_discount_text)
        AppCompatTextView tvDiscountText;
        @BindView(R.id.container_root)
        LinearLayoutCompat containerRoot;
        @BindView(R.id.view_indicator)
        View viewIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscountListItem discountListItem = discountList.get(position);
        String title = discountListItem.getDiscountName();
        String discountText;
        String minOrderText;
        // "%%" in the format gives a literal percent sign, so mode 2 shows the amount followed by
        // "% OFF". Other modes put AppData.shopCurrency before the amount.
        if (discountListItem.getMode() == PERCENTAGE) {
            discountText = String.format("%s%% OFF", Utils.doubletToString(discountListItem.getAmount()));
        } else {
            discountText = String.format("%s%s OFF", AppData.shopCurrency, Utils.doubletToString(discountListItem.getAmount()));
        }
        // A minimum of exactly zero shows fixed text instead of a currency sum.
        if (discountListItem.getMinimumOrder() == 0) {
            minOrderText = "No minimum order";
        } else {
            minOrderText = String.format("%s%s minimum order", AppData.shopCurrency, Utils.doubletToString(discountListItem.getMinimumOrder()));
        }

        // INVISIBLE keeps the indicator's space in the layout, so rows keep the same shape whether
        // they are chosen or not.
        if (selectedIndex == position) {
            holder.viewIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.viewIndicator.setVisibility(View.INVISIBLE);
        }

        holder.tvDiscountText.setText(discountText);
        holder.tvMinOrder.setText(minOrderText);
        holder.tvTitle.setText(title);

        // The listener uses the position from this bind. Tapping the chosen row again clears the
        // choice, and tapping another row moves it there. notifyDataSetChanged rebinds all rows so
        // the previously chosen row hides its indicator.
        holder.containerRoot.setOnClickListener(view -> {
            if (selectedIndex == position) {
                selectedIndex = UNSELECTED;
            } else {
                selectedIndex = position;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return discountList.size();
    }


    /**
     * Returns UNSELECTED (-1) when no row is chosen, otherwise the adapter position of the chosen
     * row.
     */
    public int getSelectedIndex(){
        return selectedIndex;
    }

}
