/*
 * Gives typed access to the views of the layout_print_note layout: a logo image, a title text view
 * and a note text view under a ConstraintLayout root. Both inflate methods inflate the layout and
 * hand the root to bind. bind looks up the three children by id in a fixed order and throws on the
 * first one missing. The root is exposed twice, through getRoot and through the public
 * printAnythingReceipt field.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutPrintNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBrandingLogo;

    @NonNull
    public final TextView ivBrandingTitle;

    /**
     * Holds the same object as rootView, because bind assigns the root to it instead of searching
     * for a child.
     */
    @NonNull
    public final ConstraintLayout printAnythingReceipt;

    @NonNull
    public final AppCompatTextView printNote;

    private LayoutPrintNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBrandingLogo, @NonNull TextView ivBrandingTitle,
            @NonNull ConstraintLayout printAnythingReceipt, @NonNull AppCompatTextView printNote) {
        this.rootView = rootView;
        this.ivBrandingLogo = ivBrandingLogo;
        this.ivBrandingTitle = ivBrandingTitle;
        this.printAnythingReceipt = printAnythingReceipt;
        this.printNote = printNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrintNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrintNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching happens in the
        // next step so that the returned view is this layout's root. Passing attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_print_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPrintNoteBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.iv_branding_logo;
            AppCompatImageView ivBrandingLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandingLogo == null) {
                break missingId;
            }

            id = R.id.iv_branding_title;
            TextView ivBrandingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandingTitle == null) {
                break missingId;
            }

            // There is no lookup and no null check because this view is the root itself, so its id
            // is never the one named in the error.
            ConstraintLayout printAnythingReceipt = (ConstraintLayout) rootView;

            id = R.id.print_note;
            AppCompatTextView printNote = ViewBindings.findChildViewById(rootView, id);
            if (printNote == null) {
                break missingId;
            }

            return new LayoutPrintNoteBinding((ConstraintLayout) rootView, ivBrandingLogo,
                    ivBrandingTitle, printAnythingReceipt, printNote);
        }
        // id still names the lookup that failed. For example, a present logo and a missing title
        // produce a message naming iv_branding_title, and print_note is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
