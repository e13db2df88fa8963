/*
 * Adds a left gap of spacePx to every item except the first, so n items get n−1 gaps and there is
 * no space before the first item.
 */
package com.syvinor.restaurants.customWidget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves spacePx between neighbouring items of a horizontal list.
 */
public class ItemMarginDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public ItemMarginDecoration(int spacePx) {
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view gets no gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacePx;
    }
}
