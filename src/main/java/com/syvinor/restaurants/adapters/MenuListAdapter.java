/*
 * Shows menu items in a RecyclerView, each row with a cart quantity control, and filters them by
 * title. Each bind reads the dish's cart quantity from Utils to choose between the single add
 * button and the plus/minus ticker. It then wires clicks that either open OptionAddonActivity for
 * items with options or addons, or change the cart through HelperClass and DebounceQuantity.
 * Adding and removing are refused with a locked toast while AppData.isBillGenerated is set. The
 * filter swaps listItems for a matching sublist while listItemsFull keeps the whole menu, and
 * refresh restores it.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.activities.MainActivity;
import com.syvinor.restaurants.activities.OptionAddonActivity;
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

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.ViewHolder> implements Filterable {


    /**
     * Rows currently shown. This starts as the same list object as listItemsFull and is replaced
     * by a new list after a non-empty filter.
     */
    private List<MenuListItem> listItems;
    /**
     * Unfiltered menu that every filter pass searches. This adapter never clears it.
     */
    private List<MenuListItem> listItemsFull;
    Context context;

    /**
     * Both fields are assigned the caller's list reference, so they start as one and the same
     * object.
     */
    public MenuListAdapter(Context context, List<MenuListItem> listItems) {
        this.context = context;
        this.listItems = listItems;
        this.listItemsFull = listItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout file
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            MenuListItem listItem = listItems.get(position);
            String title = listItem.getTitle();
            String priceStr = listItem.getPriceFormatted();
            // A null description shows placeholder text instead of an empty line.
            String desc = listItem.getDescription() == null ? "No Description Available" : listItem.getDescription();

            holder.itemName.setText(title);
            holder.itemPrice.setText(priceStr);
            holder.itemDesc.setText(desc);

            // Only the last row hides its separator. The else branch is needed because a recycled
            // holder may have been the last row before.
            if (position == this.listItems.size() - 1) {
                holder.itemSeparator.setVisibility(View.INVISIBLE);
            } else {
                holder.itemSeparator.setVisibility(View.VISIBLE);
            }

            // The quantity is looked up in the cart by dish id on every bind rather than stored in
            // the adapter.
            int qtyInCart = Utils.qtyInCart(listItems.get(position).getDishId());

            // Any quantity above zero shows the ticker in place of the add button. A quantity of
            // zero makes the ticker INVISIBLE, which keeps its layout space, and shows the add
            // button.
            if (qtyInCart > 0) {
                holder.btnAddInit.setVisibility(View.GONE);
                holder.qtyHolder.setVisibility(View.VISIBLE);
                holder.qty.setText(String.valueOf(qtyInCart));
            } else {
                holder.qtyHolder.setVisibility(View.INVISIBLE);
                holder.btnAddInit.setVisibility(View.VISIBLE);
            }

            // Items with options or addons are never added directly: the add button opens the
            // option screen. Both long-press listeners are cleared so that a holder recycled from
            // a plain item does not keep its quantity sheet.
            if (Utils.itemHasOptionsAddons(listItem)) {
                holder.btnAddInit.setOnClickListener(view -> navigateToOptionAddonActivity(this.context, listItem));
                holder.btnAddInit.setOnLongClickListener(null);
                holder.btnAdd.setOnLongClickListener(null);
            } else {

                // A long press on either add button opens the quantity bottom sheet for this item.
                // The context must be an AppCompatActivity for the cast to succeed.
                holder.btnAddInit.setOnLongClickListener(view -> {
                    FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                    QuantityBottomSheet quantityBottomSheet = QuantityBottomSheet.newInstance(listItem);

                    quantityBottomSheet.show(fm, "quantity_bottom_sheet");
                    return true;
                });

                holder.btnAdd.setOnLongClickListener(view -> {
                    FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                    QuantityBottomSheet quantityBottomSheet = QuantityBottomSheet.newInstance(listItems.get(position));
                    quantityBottomSheet.show(fm, "quantity_bottom_sheet");
                    return true;
                });

                // The first tap sets the ticker to 1 before the request returns, then adds one
                // unit through HelperClass. The toasts only report the outcome.
                holder.btnAddInit.setOnClickListener(view -> {

                    if (!AppData.isBillGenerated) {
                        holder.btnAddInit.setVisibility(View.GONE);
                        holder.qtyHolder.setVisibility(View.VISIBLE);
                        holder.qty.setText(String.valueOf(1));
                        HelperClass.getInstance().addOrUpdateToCart(context, listItems.get(position), 1, false, Utils.shouldSetServiceType(), new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                            @Override
                            public void onSuccess(ResponseAddUpdateToCart response) {
                                Toasty.success(context, "Added To Cart", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(String message) {
                                Toasty.error(context, message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Utils.showLockedToast(context);
                    }
                });
            }

            // Each bind creates fresh debouncers seeded with the cart quantity at bind time.
            // Before each use, a click refreshes the count from the number shown in the ticker.
            DebounceQuantity addItemDebounce = new DebounceQuantity(600, qtyInCart);

            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ticker text is the source of the current count, so it must hold a plain
                    // integer or parseInt throws.
                    int quantity = Integer.parseInt(holder.qty.getText().toString());
                    // This repeats the options/addons check using the raw counts and passes the
                    // current quantity as an extra. Results return to MainActivity under request
                    // code 100.
                    if (listItem.getDishAddonCount() > 0 || listItem.getDishAddonGroupCount() > 0 || listItem.getDishOptionCount() > 0) {
                        Intent i = new Intent(context, OptionAddonActivity.class);
                        i.putExtra("item", listItem);
                        i.putExtra("quantity", quantity);
                        ((MainActivity) context).startActivityForResult(i, 100);
                    } else {
                        // Plain items go through the debouncer, which also receives the ticker
                        // TextView. The value 1 is passed here, while the decrease path passes 2.
                        addItemDebounce.setQty(quantity);
                        addItemDebounce.addUpdateMenuItem(context, listItem, 1, holder.qty, new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                            @Override
                            public void onSuccess(ResponseAddUpdateToCart response) {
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

            DebounceQuantity decreaseItemDebounce = new DebounceQuantity(600, qtyInCart);
            holder.btnSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int quantity = Integer.parseInt(holder.qty.getText().toString());
                    decreaseItemDebounce.setQty(quantity);
                    if (!AppData.isBillGenerated) {
                        ArrayList<Dish> variants;
                        try {
                            // These are the cart entries for this dish, and there may be more than
                            // one.
                            variants = Utils.variantsInCart(listItems.get(position).getDishId());
                            // The order of cases matters. A count of 1 deletes the first cart
                            // entry outright and switches back to the add button. A count below 1
                            // does nothing. Several entries open a selection dialog listing them,
                            // and exactly one entry is lowered through the debouncer. Example: the
                            // ticker shows 3 and two entries are in the cart, so the dialog opens.
                            if (quantity == 1) {
                                holder.qtyHolder.setVisibility(View.GONE);
                                holder.btnAddInit.setVisibility(View.VISIBLE);
                                HelperClass.getInstance().deleteFromCart(context, variants.get(0).getIndexInCart(), AppData.tempOrderId);
                            } else if (quantity < 2) {
                                return;
                            } else if (variants != null && variants.size() > 1) {
                                try {
                                    showSelectionDialog(context, variants);
                                } catch (Exception e) {
                                }
                            } else if (variants != null && variants.size() == 1) {
                                decreaseItemDebounce.addUpdateMenuItem(context, listItem, 2, holder.qty, new HelperClass.ResponseListener<ResponseAddUpdateToCart>() {
                                    @Override
                                    public void onSuccess(ResponseAddUpdateToCart response) {
                                        Toasty.success(context, "Cart Updated", Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onFailure(String message) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any failure here, such as an empty entry list when the count is 1,
                            // ends in a generic error toast.
                            Toasty.error(context, "Oops ! Something went wrong :(").show();
                        }

                    } else {
                        Utils.showLockedToast(context);
                    }
                }
            });

        } catch (Exception e) {
            // An exception during binding is only logged, so the row keeps whatever was set before
            // the failure.
            e.printStackTrace();
            Log.d("DEBUG#5", e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (listItems != null) ? listItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // One FilterResults instance is created per Filter and reused by every filtering pass.
            Filter.FilterResults filterResults = new Filter.FilterResults();

            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {

                // An empty query restores the full list. Otherwise titles are matched by
                // substring, ignoring case; for example, the query "TIK" keeps "Paneer Tikka" and
                // drops "Dal Fry".
                if (charSequence.length() == 0) {
                    filterResults.values = listItemsFull;
                    filterResults.count = listItemsFull.size();
                } else {
                    List<MenuListItem> filteredItems = new ArrayList<>();
                    for (MenuListItem item : listItemsFull) {
                        if (item.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredItems.add(item);
                        }
                    }
                    filterResults.values = filteredItems;
                    filterResults.count = filteredItems.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Replaces the shown list with the result object and redraws every row.
                listItems = (List<MenuListItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns to the full menu, clearing a filtered sublist first. The identity check matters:
     * with no filter active both fields are the same object, and clearing would empty the menu
     * itself.
     */
    public void refresh() {
        if (listItems != listItemsFull) {
            listItems.clear();
        }
        listItems = listItemsFull;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once. The qty view is found inside the ticker container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName, itemDesc, itemPrice;
        View itemSeparator, qtyHolder;
        ImageView btnAddInit, btnAdd, btnSub;
        TextView qty;
        View parent;

        ViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.item_name);
            itemDesc = view.findViewById(R.id.item_desc);
            itemPrice = view.findViewById(R.id.item_price);
            itemSeparator = view.findViewById(R.id.item_separator);
            qtyHolder = view.findViewById(R.id.qty_ticker);
            btnAddInit = view.findViewById(R.id.btn_add_init);
            btnAdd = view.findViewById(R.id.btn_plus);
            btnSub = view.findViewById(R.id.btn_minus);
            qty = qtyHolder.findViewById(R.id.tv_qty);
            parent = view.findViewById(R.id.item_list_root);
        }
    }

    /**
     * The context must be a FragmentActivity to supply the fragment manager.
     */
    void showSelectionDialog(Context context, ArrayList<Dish> dishes) {
        SelectionDialog selectionDialog = new SelectionDialog(context, dishes);
        selectionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), selectionDialog.getTag());
    }

    /**
     * Opens the option/addon screen for the item without a quantity extra, unlike the plus-button
     * path. The context must be MainActivity for the cast.
     */
    void navigateToOptionAddonActivity(Context c, MenuListItem selectedItem) {
        Intent intent = new Intent(c, OptionAddonActivity.class);
        intent.putExtra("item", selectedItem);
        ((MainActivity) c).startActivityForResult(intent, 100);
    }
}
