/*
 * Binds the layout_receipt_footer_large layout to typed fields: a LinearLayout root, exposed as
 * both rootView and containerReceipt, plus two text views. Either inflate method inflates the
 * layout and calls bind, and bind can also be used on its own with a view tree built elsewhere.
 * The fields have the same names and types as in LayoutReceiptFooterBinding, but the two classes
 * share no type beyond ViewBinding, so a variable of one class cannot hold the other.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutReceiptFooterLargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerReceipt;

    @NonNull
    public final AppCompatTextView tvAdditionalText;

    @NonNull
    public final AppCompatTextView tvGreetings;

    private LayoutReceiptFooterLargeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerReceipt, @NonNull AppCompatTextView tvAdditionalText,
            @NonNull AppCompatTextView tvGreetings) {
        this.rootView = rootView;
        this.containerReceipt = containerReceipt;
        this.tvAdditionalText = tvAdditionalText;
        this.tvGreetings = tvGreetings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReceiptFooterLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root; the caller adds getRoot() to a hierarchy when needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReceiptFooterLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as this layout's root, which
        // bind needs. Asking inflate to attach would return the parent instead.
        View root = inflater.inflate(R.layout.layout_receipt_footer_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReceiptFooterLargeBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The root doubles as the container, so only the two text views are looked up by id.
            LinearLayout containerReceipt = (LinearLayout) rootView;

            id = R.id.tv_additional_text;
            AppCompatTextView tvAdditionalText = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalText == null) {
                break missingId;
            }

            id = R.id.tv_greetings;
            AppCompatTextView tvGreetings = ViewBindings.findChildViewById(rootView, id);
            if (tvGreetings == null) {
                break missingId;
            }

            return new LayoutReceiptFooterLargeBinding((LinearLayout) rootView, containerReceipt,
                    tvAdditionalText, tvGreetings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
