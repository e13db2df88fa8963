/*
 * Multi-select adapter for orders that inflates the ongoing-order row layout and wraps its binding
 * in the generic selection holder. Binding, clicks and selection all come from
 * MultiSelectorAdapter, so its with methods must supply a view binder and an interaction listener.
 */
package com.syvinor.restaurants.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syvinor.restaurants.databinding.OngoingRowBinding;
import com.syvinor.restaurants.models.Order;

import java.util.List;

public class MultiSelectOngoingAdapter extends MultiSelectorAdapter<Order> {
    private final Context context;

    public MultiSelectOngoingAdapter(Context context, List<Order> orders) {
        super(context, orders);
        this.context = context;
    }

    @Override
    public MultiSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OngoingRowBinding binding = OngoingRowBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MultiSelectViewHolder(binding);
    }
}
