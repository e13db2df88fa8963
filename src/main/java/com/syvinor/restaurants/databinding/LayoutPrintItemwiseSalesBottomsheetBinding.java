/*
 * Binds the views of the layout_print_itemwise_sales_bottomsheet layout to typed final fields: a
 * ConstraintLayout root holding a button and two text views. Callers either inflate the layout
 * with one of the inflate methods, which both end in bind, or call bind on a root they already
 * have. bind finds each child by id and constructs the object only once all three are found. The
 * fields never change after construction, so each instance belongs to a single inflated view tree.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutPrintItemwiseSalesBottomsheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnPrintItemwiseSales;

    @NonNull
    public final AppCompatTextView itwSubtitle;

    @NonNull
    public final AppCompatTextView itwTitle;

    private LayoutPrintItemwiseSalesBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnPrintItemwiseSales, @NonNull AppCompatTextView itwSubtitle,
            @NonNull AppCompatTextView itwTitle) {
        this.rootView = rootView;
        this.btnPrintItemwiseSales = btnPrintItemwiseSales;
        this.itwSubtitle = itwSubtitle;
        this.itwTitle = itwTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrintItemwiseSalesBottomsheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and stays unattached,
        // so the caller has to add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrintItemwiseSalesBottomsheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. When attaching is requested, the root is added afterwards, and that step
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_print_itemwise_sales_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPrintItemwiseSalesBottomsheetBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.btn_print_itemwise_sales;
            AppCompatButton btnPrintItemwiseSales = ViewBindings.findChildViewById(rootView, id);
            if (btnPrintItemwiseSales == null) {
                break missingId;
            }

            id = R.id.itw_subtitle;
            AppCompatTextView itwSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (itwSubtitle == null) {
                break missingId;
            }

            id = R.id.itw_title;
            AppCompatTextView itwTitle = ViewBindings.findChildViewById(rootView, id);
            if (itwTitle == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new LayoutPrintItemwiseSalesBottomsheetBinding((ConstraintLayout) rootView,
                    btnPrintItemwiseSales, itwSubtitle, itwTitle);
        }
        // id still holds the one that failed. Its resource name, such as
        // com.syvinor.restaurants:id/itw_title, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
