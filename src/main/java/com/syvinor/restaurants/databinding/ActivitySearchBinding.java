/*
 * Binds the views of the activity_search layout: inflate produces the tree, bind finds the four
 * required children by id in order and builds the object, and a missing id ends in a
 * NullPointerException that names it.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here; bind casts the passed view to that class, so any other
     * root class fails with a ClassCastException.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout containerNotFound;

    public final AppCompatImageView ivNotFound;

    public final RecyclerView rviewSearchItems;

    public final SearchView searchView;

    private ActivitySearchBinding(RelativeLayout rootView, RelativeLayout containerNotFound,
            AppCompatImageView ivNotFound, RecyclerView rviewSearchItems, SearchView searchView) {
        this.rootView = rootView;
        this.containerNotFound = containerNotFound;
        this.ivNotFound = ivNotFound;
        this.rviewSearchItems = rviewSearchItems;
        this.searchView = searchView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the inflated view rather than parent, which bind relies on;
        // the attach step below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out with id set to the failing id, skipping the return and reaching
        // the throw.
        missingId: {
            id = R.id.container_not_found;
            RelativeLayout containerNotFound = ViewBindings.findChildViewById(rootView, id);
            if (containerNotFound == null) {
                break missingId;
            }

            id = R.id.iv_not_found;
            AppCompatImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
            if (ivNotFound == null) {
                break missingId;
            }

            // Ids are used exactly as declared, so mixed forms such as rview_searchItems and
            // searchView must match the layout as written; renaming an id there requires the same
            // change here.
            id = R.id.rview_searchItems;
            RecyclerView rviewSearchItems = ViewBindings.findChildViewById(rootView, id);
            if (rviewSearchItems == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            return new ActivitySearchBinding((RelativeLayout) rootView, containerNotFound,
                ivNotFound, rviewSearchItems, searchView);
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
