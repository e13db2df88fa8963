/*
 * Binds the layout_receipt_footer layout, a LinearLayout root with two text views, to typed
 * fields. inflate builds the view tree and passes its root to bind, which checks
 * tv_additional_text, then tv_greetings, and only then constructs the binding. The root can be
 * reached through both getRoot and containerReceipt, which point to the same object.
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

public final class LayoutReceiptFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns it by a cast rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout containerReceipt;

    @NonNull
    public final AppCompatTextView tvAdditionalText;

    @NonNull
    public final AppCompatTextView tvGreetings;

    private LayoutReceiptFooterBinding(@NonNull LinearLayout rootView,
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
    public static LayoutReceiptFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReceiptFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that its return value is the footer's root. The
        // optional addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_receipt_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReceiptFooterBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The layout's root must be a LinearLayout, or the cast throws ClassCastException
            // before any child is checked.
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

            return new LayoutReceiptFooterBinding((LinearLayout) rootView, containerReceipt,
                    tvAdditionalText, tvGreetings);
        }
        // With tv_additional_text present but tv_greetings missing, id holds the id of
        // tv_greetings, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
