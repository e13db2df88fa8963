/*
 * Drives selection for any item type through callbacks supplied by the caller. A view binder draws
 * each row, optional conditions decide which items may be selected or preselected, and a listener
 * hears every selection change. Selection state lives in the adapter rather than in the holders,
 * so a recycled holder regains its state from the selected set and the running count. The context
 * constructor sets no callbacks, so the with methods must supply at least the view binder and the
 * interaction listener before rows are bound; build ends the chain.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.dmoral.toasty.Toasty;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Generic multi-select adapter. A long press starts selection mode, and later taps toggle
 * selection. Outside selection mode a tap runs the default action. Selection state is kept per
 * item and copied to the view holder on bind.
 */
public abstract class MultiSelectorAdapter<T> extends RecyclerView.Adapter<MultiSelectorAdapter<T>.MultiSelectViewHolder> {

    public List<T> items;
    private PreselectionConditions<T> preSelectionConditions;
    private SelectionConditions<T> selectionConditions;
    private ItemInteractionListener<T> itemInteractionListener;
    public Context context;
    private DefaultClickAction<T> defaultClickAction;
    private AdapterViewBinder<T> adapterViewBinder;
    /**
     * Selection mode is turned on by a long press or by binding a preselected item. It turns off
     * again when taps bring the count down to zero.
     */
    private boolean isSelectionEnabled = false;
    /**
     * Running count of selected items, kept separately from the sets and compared against
     * selectionLimit.
     */
    private int noOfSelectedItems = 0;
    /**
     * A value of zero or less means there is no limit.
     */
    private int selectionLimit;
    /**
     * Items whose holders were activated when last bound. This set restores the activated state
     * after recycling.
     */
    private final Set<T> selectedItems = new HashSet<>();
    private final Set<T> preselectedItems = new HashSet<>();

    public interface AdapterViewBinder<T> {
        void bindDataToView(ViewBinding itemView, int position, T dataItem, boolean isSelected);
    }

    public interface SelectionConditions<T> {
        boolean canSelectItem(T item);
    }

    public interface PreselectionConditions<T> {
        boolean canPreSelectItem(T item);
    }

    public interface DefaultClickAction<T> {
        void onDefaultSingleClick(T item);
    }
    public interface ItemInteractionListener<T> {
        void onItemSelected(T item);
        void onItemUnselected(T item);
    }
    /**
     * Leaves every callback null, so they must be supplied through the with methods.
     */
    public MultiSelectorAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Sets every callback at once but leaves context null.
     */
    public MultiSelectorAdapter(List<T> items, ItemInteractionListener<T> itemInteractionListener, SelectionConditions<T> selectionConditions, PreselectionConditions<T> preSelectionConditions
             , DefaultClickAction<T> defaultClickAction, AdapterViewBinder<T> adapterViewBinder) {
        this.items = items;
        this.itemInteractionListener = itemInteractionListener;
        this.selectionConditions = selectionConditions;
        this.preSelectionConditions = preSelectionConditions;
        this.defaultClickAction = defaultClickAction;
        this.adapterViewBinder = adapterViewBinder;
    }

    public MultiSelectorAdapter<T> withSelectionLimit(int limit) {
        selectionLimit = limit;
        return this;
    }

    public MultiSelectorAdapter<T> withItemInteractionListener(ItemInteractionListener<T> itemInteractionListener) {
        this.itemInteractionListener = itemInteractionListener;
        return this;
    }

    public MultiSelectorAdapter<T> withSelectionConditions(SelectionConditions<T> selectionConditions) {
        this.selectionConditions = selectionConditions;
        return this;
    }

    public MultiSelectorAdapter<T> withDefaultClickAction(DefaultClickAction<T> defaultClickAction) {
        this.defaultClickAction = defaultClickAction;
        return this;
    }

    public MultiSelectorAdapter<T> withPreSelectionConditions(PreselectionConditions<T> preSelectionConditions) {
        this.preSelectionConditions = preSelectionConditions;
        return this;
    }

    public MultiSelectorAdapter<T> withViewBinder(AdapterViewBinder<T> adapterViewBinder) {
        this.adapterViewBinder = adapterViewBinder;
        return this;
    }

    @Override
    public void onBindViewHolder(MultiSelectorAdapter<T>.MultiSelectViewHolder holder, int position) {
        T item = items.get(position);
        // Activation comes from the adapter's set, not from the recycled holder's previous value.
        holder.isActivated = selectedItems.contains(item);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In selection mode a tap toggles the item if the conditions allow, then rebinds
                // to update the set and the view. Outside selection mode the tap goes to the
                // default action, if one is set.
                if (isSelectionEnabled) {
                    if (canSelectItem(item)) {
                        if (holder.isActivated) {
                            // Deselecting decrements the count first. When the count reaches zero,
                            // selection mode ends and the next tap runs the default action again.
                            noOfSelectedItems -= 1;
                            if (noOfSelectedItems >= 0) {
                                holder.isActivated = false;
                                itemInteractionListener.onItemUnselected(item);
                                if (noOfSelectedItems == 0) isSelectionEnabled = false;
                            }
                        } else {
                            // With a limit of 2 and two items selected, a third tap is refused
                            // with a toast and nothing changes. With no limit, every allowed tap
                            // selects the item.
                            if (selectionLimit > 0) {
                                if (noOfSelectedItems < selectionLimit) {
                                    noOfSelectedItems += 1;
                                    holder.isActivated = true;
                                    itemInteractionListener.onItemSelected(item);
                                }
                                else {
                                    Toasty.info(context, String.format("You can select %d orders at a time", selectionLimit), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                noOfSelectedItems += 1;
                                holder.isActivated = true;
                                itemInteractionListener.onItemSelected(item);
                            }
                        }
                    }
                    holder.bind(item, position);
                } else {
                    if (defaultClickAction != null) {
                        defaultClickAction.onDefaultSingleClick(item);
                    }
                }
            }
        });

        holder.binding.getRoot().setOnLongClickListener(view -> {
            // A long press only starts selection while nothing is selected. Once an item is
            // selected, long presses do nothing and taps take over.
            if (canSelectItem(item) && noOfSelectedItems < 1) {
                if (!isSelectionEnabled) {
                    isSelectionEnabled = true;
                }
                if (!holder.isActivated) {
                    noOfSelectedItems += 1;
                    holder.isActivated = true;
                    holder.bind(item, position);
                    itemInteractionListener.onItemSelected(item);
                }
            }

            // Always consumes the long press so that no click follows it.
            return true;
        });
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Without selection conditions, every item can be selected.
     */
    private boolean canSelectItem(T item) {
        if (selectionConditions != null) {
            return selectionConditions.canSelectItem(item);
        }
        return true;
    }

    /**
     * Returns this adapter unchanged to end a chain of with calls.
     */
    public MultiSelectorAdapter<T> build() {
        return this;
    }

    public class MultiSelectViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;
        /**
         * Whether this holder's item is selected. It is reset from selectedItems on each bind.
         */
        public boolean isActivated = false;

        public MultiSelectViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A preselected item is activated, switches selection mode on and is counted the first
         * time it is bound.
         */
        public void bind(T item, int position) {
            boolean isPreselected = false;
            if (preSelectionConditions != null) {
                isPreselected = preSelectionConditions.canPreSelectItem(item);
            }
            if (isPreselected && preselectedItems.add(item)) {
                this.isActivated = true;
                isSelectionEnabled = true;
                noOfSelectedItems += 1;
                itemInteractionListener.onItemSelected(item);
            }
            // Mirrors the holder's activation into the adapter's set so it survives recycling.
            if (isActivated) selectedItems.add(item); else selectedItems.remove(item);
            adapterViewBinder.bindDataToView(binding, position, item, isActivated);
        }
    }
}
