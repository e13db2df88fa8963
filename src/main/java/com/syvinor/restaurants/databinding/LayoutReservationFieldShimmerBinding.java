/*
 * Wraps the root of the layout_reservation_field_shimmer layout, a RelativeLayout, with no child
 * views bound. inflate builds the tree and passes its root to bind, which only null-checks and
 * casts it.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvinor.restaurants.R;

public final class LayoutReservationFieldShimmerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutReservationFieldShimmerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReservationFieldShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReservationFieldShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so bind receives the layout's root; attaching
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_reservation_field_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReservationFieldShimmerBinding bind(@NonNull View rootView) {
        // This is the only check bind makes, since no child lookups follow. A null root fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException here.
        return new LayoutReservationFieldShimmerBinding((RelativeLayout) rootView);
    }
}
