/*
 * Lists menu items for the search screen, filterable by title, with add and quantity controls tied
 * to the shared cart in AppData. Each bind sums the item's quantity across cart lines to choose
 * between the initial add button and the quantity ticker. Items with options or addons go to
 * OptionAddonActivity or a quantity bottom sheet. Simple items change the cart through HelperClass
 * or through a DebounceQuantity made for each button at bind time. getFilter swaps in a filtered
 * list and refresh puts the full list back; several handlers cast context, so it must be the
 * SearchActivity.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.OptionAddonActivity;
import com.syvinor.restaurants.activities.SearchActivity;
import com.syvinor.restaurants.customWidget.QuantityBottomSheet;
import com.syvinor.restaurants.customWidget.SelectionDialog;
import com.syvinor.restaurants.models.Dish;
import com.syvinor.restaurants.models.MenuListItem;
import com.syvinor.restaurants.models.Responses.ResponseAddUpdateToCart;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.DebounceQuantity;
import com.syvinor.restaurants.utils.HelperClass;
import com.syvinor.restaurants.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements Filterable {
    /*List Initialized for Searching.*/
    List<MenuListItem> listItems;
    /**
     * Starts as the same list object as listItems; filtering replaces listItems with a new list
     * and leaves this one as the source for every search.
     */
    List<MenuListItem> listItemsFull;
    Context context;

    public SearchAdapter(Context context, List<MenuListItem> itemList) {
        this.context = context;
        this.listItems = itemList;
        this.listItemsFull = itemList;
    }

    @NonNull
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_row, parent, false);
        return new SearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder holder, int position) {

        // Any exception while binding is logged to Crashlytics and stops the rest of this bind.
        try{

            MenuListItem item = listItems.get(position);
            String itemName = item.getTitle();
            String itemPrice = item.getPriceFormatted();
            String itemDesc = item.getDescription();
            String itemCategoryTitle = item.getCategoryTitle();


            if (itemDesc == null) itemDesc = "No Description Available";
            holder.itemName.setText(itemName);
            holder.itemPrice.setText(itemPrice);
            holder.itemDesc.setText(itemDesc);
            holder.itemCategoryTitle.setText(itemCategoryTitle);

            // Only the last row hides its separator; INVISIBLE keeps the row height the same as
            // the others.
            if (position == listItems.size() - 1) {
                holder.itemSeparator.setVisibility(View.INVISIBLE);
            } else {
                holder.itemSeparator.setVisibility(View.VISIBLE);
            }

            // Sums every cart line with this dish id, so two variants held 2 and 3 times show 5.
            int qty = qtyInCart(listItems.get(position).getDishId());
            if (qty > 0) {
                holder.btnAddInit.setVisibility(View.GONE);
                holder.qtyHolder.setVisibility(View.VISIBLE);
                holder.qty.setText(String.valueOf(qty));
            } else {
                holder.qtyHolder.setVisibility(View.INVISIBLE);
                holder.btnAddInit.setVisibility(View.VISIBLE);
            }

            /*If Item Has Options & Addons*/
            if (Utils.itemHasOptionsAddons(item)) {
                /*On Tap On '+' To Add Item*/
                holder.btnAddInit.setOnClickListener(v -> {
                    navigateToOptionAddonActivity(context, item);
                });
                /*Long Click on '+' to show bottomsheet to add variant*/
                holder.btnAddInit.setOnLongClickListener(source->{
                            // The cast requires context to be an AppCompatActivity.
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            QuantityBottomSheet
                                    .newInstance(item)
                                    .show(fragmentManager, "quantity_bottom_sheet");
                            return true;
                        }
                );
                // Plus long-press is wired only for items with options or addons; the else branch
                // sets it to null so a reused holder drops an earlier handler.
                holder.btnAdd.setOnLongClickListener(source->{
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    QuantityBottomSheet
                            .newInstance(listItems.get(position))
                            .show(fragmentManager, "quantity_bottom_sheet");
                    return true;
                }
            );


            } else {
            /*If Item Has No Options And Addons*/
                holder.btnAddInit.setOnClickListener(v -> {
                    // Once a bill is generated the cart is locked and taps only show a toast.
                    if (!AppData.isBillGenerated) {
                        // The ticker is switched on and set to 1 before addOrUpdateToCart is
                        // called.
                        holder.btnAddInit.setVisibility(View.GONE);
                        holder.qtyHolder.setVisibility(View.VISIBLE);
                        holder.qty.setText(String.valueOf(1));

                        HelperClass.getInstance().addOrUpdateToCart(context, listItems.get(position), 1, Utils.shouldSetServiceType());
                    } else {
                        Utils.showLockedToast(context);
                    }
                });
                // Clears long-press handlers a reused holder may carry from an item with options.
                holder.btnAddInit.setOnLongClickListener(null);
                holder.btnAdd.setOnLongClickListener(null);
            }

            /*On Tap On '+' To Add Quantity to item*/
            DebounceQuantity addItemDebounce=new DebounceQuantity(600,qty);

            // Each bind creates fresh debouncers for plus and minus, seeded with the bind-time
            // qty.
            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read from the ticker text at tap time, not taken from the
                    // bind-time qty.
                    int qty = Integer.parseInt(holder.qty.getText().toString());

                    /*If Item has options or addon...Navigate to config activity*/
                    if
                    (
                            (
                                    item.getDishAddonCount() > 0 ||
                                            item.getDishAddonGroupCount() > 0 ||
                                            item.getDishOptionCount() > 0
                            )
                    )
                    {
                        // Reached when any addon, addon group or option count is above zero; it
                        // uses request code 100, the same as navigateToOptionAddonActivity.
                        Intent intent = new Intent(context, OptionAddonActivity.class);
                        intent.putExtra("item", item);
                        ((SearchActivity) context).startActivityForResult(intent, 100);

                    }
                    /*Else simple modify qty*/
                    else {
                        //add/update a Plus in the cart

                        addItemDebounce.setQty(qty);
                        addItemDebounce.addUpdateMenuItem(context, item, 1, holder.qty, new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                            @Override
                            public void onSuccess(ResponseAddUpdateToCart data) {
                                Toasty.success(context, "Cart Updated", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(String message) {
                                Toasty.error(context, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });

            /*On Tap On '-' To Subtract quantity*/
            DebounceQuantity decreaseItemDebounce=new DebounceQuantity(600,qty);
            holder.btnSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int qty = Integer.parseInt(holder.qty.getText().toString());

                    decreaseItemDebounce.setQty(qty);

                    if (!AppData.isBillGenerated) {
                        ArrayList<Dish> varientsOfThisItem=null;
                        try {

                            // Holds the cart lines for this dish id, one per variant.
                            varientsOfThisItem = Utils.variantsInCart(listItems.get(position).getDishId());

                            // At 1 the ticker is hidden and the first cart line for the dish is
                            // deleted directly, without the debouncer.
                            if (qty == 1) {
                                holder.qtyHolder.setVisibility(View.GONE);
                                holder.btnAddInit.setVisibility(View.VISIBLE);
                                HelperClass.getInstance().deleteFromCart(context,varientsOfThisItem.get(0).getIndexInCart(), AppData.tempOrderId);
                                return;
                            }
                            // A count of 0 or less changes nothing.
                            if (qty < 2) {
                                return;
                            }
                            /*Several variants in the cart: let the user pick the one to decrease*/
                            if(varientsOfThisItem!=null && varientsOfThisItem.size()>1){

                                // With several variants, the dialog lets the user pick which line
                                // to decrease; a failure to show it is ignored.
                                try {
                                    showSelectionDialog(context,varientsOfThisItem);
                                }catch (Exception e){

                                }
                                return;
                            }
                            // Only an item with exactly one cart line reaches the debounced
                            // decrease below.
                            if(varientsOfThisItem==null || varientsOfThisItem.size()!=1){
                                return;
                            }

                        } catch (Exception e) {
                            // Any exception above lands here, such as an empty variant list at
                            // get(0) when qty is 1.
                            Toasty.error(context, "Oops ! Something went wrong :(").show();
                            return;
                        }

                        decreaseItemDebounce.addUpdateMenuItem(context, item, 2, holder.qty, new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                            @Override
                            public void onSuccess(ResponseAddUpdateToCart data) {
                                Toasty.success(context, "Cart Updated", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(String message) {
                            }
                        });

                    } else {
                        Utils.showLockedToast(context);
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            Log.d("DEBUG#7", e.toString());
            FirebaseCrashlytics.getInstance().log(e.toString());

        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 while listItems is null.
        return listItems == null ? 0 : listItems.size();
    }

    /**
     * qty is looked up inside qtyHolder, not in the whole item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemName, itemDesc, itemPrice, itemCategoryTitle;
        View itemSeparator;
        ImageView btnAdd, btnSub, btnAddInit;
        TextView qty;
        View qtyHolder;
        View parent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.item_name);
            itemDesc = (TextView) itemView.findViewById(R.id.item_desc);
            itemPrice = (TextView) itemView.findViewById(R.id.item_price);
            itemCategoryTitle = (TextView) itemView.findViewById(R.id.tv_item_category_title);
            itemSeparator = (View) itemView.findViewById(R.id.item_separator);
            qtyHolder = itemView.findViewById(R.id.qty_ticker);

            btnAddInit = itemView.findViewById(R.id.btn_add_init);
            btnAdd = itemView.findViewById(R.id.btn_plus);
            btnSub = itemView.findViewById(R.id.btn_minus);
            qty = qtyHolder.findViewById(R.id.tv_qty);
            parent = (View) itemView.findViewById(R.id.item_list_root);

        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // One FilterResults object per Filter, reused on each filtering call.
            Filter.FilterResults filterResults = new Filter.FilterResults();

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraints) {
                // An empty query returns the full list. Otherwise titles are matched
                // case-insensitively as substrings, so "piz" matches "Pizza Margherita".
                if (constraints.length() == 0) {
                    filterResults.values = listItemsFull;
                    filterResults.count = listItemsFull.size();
                } else {
                    List<MenuListItem> tempFilteredList = new ArrayList<>();
                    for (MenuListItem listItem : listItemsFull) {
                        /*Search By Name*/
                        if (listItem.getTitle().toLowerCase().contains(constraints.toString().toLowerCase())) {
                            tempFilteredList.add(listItem);
                        }
                    }
                    filterResults.values = tempFilteredList;
                    filterResults.count = tempFilteredList.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraints, Filter.FilterResults filterResults) {
                // The cast holds because performFiltering only stores a List<MenuListItem> in
                // values.
                listItems = (List<MenuListItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void refresh() {
        // clear() runs before the swap and empties the filtered list after a search; it is
        // skipped when listItems is listItemsFull itself.
        if (listItems != listItemsFull) listItems.clear();
        listItems = listItemsFull;
        notifyDataSetChanged();
    }

    /*FUNCTION TO SHOW QUANTITY OF ITEM IN CART*/
    int qtyInCart(int itemID) {
        // Returns the sum so far on any exception, so a missing cart gives 0; lines for dish 7
        // holding 2 and 3 give 5.
        int total = 0;
        try {
            List<Dish> cartItemList = AppData.cart.getItems().getOrderItemList();
            for (int i = 0; i < cartItemList.size(); i++) {
                int item = cartItemList.get(i).getDishId();
                if (item == itemID) {
                    total += cartItemList.get(i).getQuantity();
                }
            }
            return total;
        } catch (Exception e) {
            return total;
        }
    }


    private void showSelectionDialog(Context context, ArrayList<Dish> varientsOfThisItem){
        SelectionDialog selectionDialog=new SelectionDialog(context,varientsOfThisItem);
        // Requires context to be a FragmentActivity.
        selectionDialog.show(((FragmentActivity)context).getSupportFragmentManager(),selectionDialog.getTag());

    }

    /**
     * Requires context to be the SearchActivity, which receives the result under request code 100.
     */
    void navigateToOptionAddonActivity(Context context, MenuListItem item) {
        Intent intent = new Intent(context, OptionAddonActivity.class);
        intent.putExtra("item", item);
        ((SearchActivity) context).startActivityForResult(intent, 100);
    }


}
