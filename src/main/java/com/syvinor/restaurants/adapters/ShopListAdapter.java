/*
 * Shows a list of shop responses as rows with the shop title, an optional address and a logo
 * loaded through Glide. Tapping a row passes that shop's id to LoginHelper.onLogin with false as
 * the second argument. The list given to the constructor is kept as is, and every bind and count
 * reads it directly.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.models.Responses.ResponseShopList;
import com.syvinor.restaurants.utils.LoginHelper;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {

    private static final String TAG = "ShopListAdapter";
    /**
     * Assigned, not copied, so changes the caller makes to this list show up after the next
     * notify.
     */
    private List<ResponseShopList> shops;
    private Context context;

    public ShopListAdapter(List<ResponseShopList> shops, Context context) {
        this.shops = shops;
        this.context = context;
    }

    /**
     * Finds the row's views once when the row is inflated, so later binds reuse the stored
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView shopLogo;
        TextView shopName, shopAddress;
        RelativeLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            shopLogo = (ImageView) itemView.findViewById(R.id.shop_list_item_logo);
            shopName = (TextView) itemView.findViewById(R.id.shop_list_item_name);
            shopAddress = (TextView) itemView.findViewById(R.id.shop_list_item_address);
            parentLayout = itemView.findViewById(R.id.shop_list_item_parent_layout);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and passing parent
        // still applies the layout's params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.shopName.setText(shops.get(position).getShopTitle());
        // A recycled holder may have had its address hidden for an earlier shop, so a non-null
        // address must set VISIBLE again. A null address uses GONE so the row closes the gap.
        if (shops.get(position).getAddress() != null) {
            holder.shopAddress.setVisibility(View.VISIBLE);
            holder.shopAddress.setText(shops.get(position).getAddress());
        } else {
            holder.shopAddress.setVisibility(View.GONE);
        }
        // With a null context the logo is not loaded and the view keeps whatever it last showed.
        // The placeholder covers the view while the image loads.
        if (context != null)
            Glide.with(context).load(shops.get(position).getShopLogoUrl())
                    .fitCenter()
                    .placeholder(R.drawable.default_profile_pic).into(holder.shopLogo);

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the position captured when this row was bound.
                        new LoginHelper(context).onLogin(shops.get(position).getShopId(),false);

                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }
}
