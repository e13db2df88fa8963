/*
 * Holds the five required views of the activity_shop_login layout under a ConstraintLayout root.
 * Inflation hands the root to bind, which checks each id in turn and throws a NullPointerException
 * naming the first one missing, so the final fields are non-null on any built object.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityShopLoginBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout; bind casts the passed view to it, so a root of another class throws
     * ClassCastException on the final return.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView loginToRestaurant;

    public final RecyclerView rvShopList;

    public final AppCompatTextView shopLoginBodyTop;

    /**
     * shopLoginTitle is a CardView, not a text view, so the view under that id must be a CardView
     * or a subclass for the lookup's implicit cast to succeed.
     */
    public final CardView shopLoginTitle;

    public final AppCompatImageView shopLoginTitleIcon;

    private ActivityShopLoginBinding(ConstraintLayout rootView,
            AppCompatTextView loginToRestaurant, RecyclerView rvShopList,
            AppCompatTextView shopLoginBodyTop, CardView shopLoginTitle,
            AppCompatImageView shopLoginTitleIcon) {
        this.rootView = rootView;
        this.loginToRestaurant = loginToRestaurant;
        this.rvShopList = rvShopList;
        this.shopLoginBodyTop = shopLoginBodyTop;
        this.shopLoginTitle = shopLoginTitle;
        this.shopLoginTitleIcon = shopLoginTitleIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    public static ActivityShopLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShopLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps root as the inflated view instead of parent, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.activity_shop_login, parent, false);
        // With attachToParent true a null parent throws a NullPointerException here, before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShopLoginBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // loginToRestaurant is a camel-case id while the rest use underscores; the lookup uses
            // it exactly as declared.
            id = R.id.loginToRestaurant;
            AppCompatTextView loginToRestaurant = ViewBindings.findChildViewById(rootView, id);
            if (loginToRestaurant == null) {
                break missingId;
            }

            id = R.id.rv_shop_list;
            RecyclerView rvShopList = ViewBindings.findChildViewById(rootView, id);
            if (rvShopList == null) {
                break missingId;
            }

            id = R.id.shop_login_body_top;
            AppCompatTextView shopLoginBodyTop = ViewBindings.findChildViewById(rootView, id);
            if (shopLoginBodyTop == null) {
                break missingId;
            }

            id = R.id.shop_login_title;
            CardView shopLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (shopLoginTitle == null) {
                break missingId;
            }

            id = R.id.shop_login_title_icon;
            AppCompatImageView shopLoginTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (shopLoginTitleIcon == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; adding a view means adding it in
            // the same place to the fields, constructor, lookups and this call.
            return new ActivityShopLoginBinding((ConstraintLayout) rootView, loginToRestaurant,
                rvShopList, shopLoginBodyTop, shopLoginTitle, shopLoginTitleIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
