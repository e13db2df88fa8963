/*
 * Binds the layout_receipt_header_large layout to typed fields. It uses the same field names,
 * types and lookup order as LayoutReceiptHeaderBinding, but a different layout resource. The root
 * is a LinearLayout held in both rootView and containerReceipt, and under it bind looks up two
 * LinearLayout containers, one image view and nine text views by id. The inflate methods build the
 * tree from R.layout.layout_receipt_header_large and pass its root to bind, while bind alone can
 * wrap a tree inflated elsewhere. An absent child or a root that is not a LinearLayout stops
 * binding with an exception instead of producing a partly filled object.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutReceiptHeaderLargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the root itself, cast to LinearLayout in bind, not a separate child view.
     */
    @NonNull
    public final LinearLayout containerReceipt;

    /**
     * Like the other public fields, this is found with findChildViewById and checked for null
     * before the constructor runs, so callers can use it without a null check.
     */
    @NonNull
    public final LinearLayout containerSocialMedia;

    @NonNull
    public final LinearLayout containerTaxRegNo;

    @NonNull
    public final AppCompatImageView ivShopLogo;

    @NonNull
    public final AppCompatTextView tvContactEmail;

    @NonNull
    public final AppCompatTextView tvContactNo;

    @NonNull
    public final AppCompatTextView tvFacebookId;

    @NonNull
    public final AppCompatTextView tvInstagramId;

    @NonNull
    public final AppCompatTextView tvLinkedinId;

    @NonNull
    public final AppCompatTextView tvReceiptHeader;

    @NonNull
    public final AppCompatTextView tvShopAddress;

    @NonNull
    public final AppCompatTextView tvShopTile;

    @NonNull
    public final AppCompatTextView tvTaxRegNo;

    private LayoutReceiptHeaderLargeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerReceipt, @NonNull LinearLayout containerSocialMedia,
            @NonNull LinearLayout containerTaxRegNo, @NonNull AppCompatImageView ivShopLogo,
            @NonNull AppCompatTextView tvContactEmail, @NonNull AppCompatTextView tvContactNo,
            @NonNull AppCompatTextView tvFacebookId, @NonNull AppCompatTextView tvInstagramId,
            @NonNull AppCompatTextView tvLinkedinId, @NonNull AppCompatTextView tvReceiptHeader,
            @NonNull AppCompatTextView tvShopAddress, @NonNull AppCompatTextView tvShopTile,
            @NonNull AppCompatTextView tvTaxRegNo) {
        this.rootView = rootView;
        this.containerReceipt = containerReceipt;
        this.containerSocialMedia = containerSocialMedia;
        this.containerTaxRegNo = containerTaxRegNo;
        this.ivShopLogo = ivShopLogo;
        this.tvContactEmail = tvContactEmail;
        this.tvContactNo = tvContactNo;
        this.tvFacebookId = tvFacebookId;
        this.tvInstagramId = tvInstagramId;
        this.tvLinkedinId = tvLinkedinId;
        this.tvReceiptHeader = tvReceiptHeader;
        this.tvShopAddress = tvShopAddress;
        this.tvShopTile = tvShopTile;
        this.tvTaxRegNo = tvTaxRegNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReceiptHeaderLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from a parent; add it to a container
        // later through getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReceiptHeaderLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the result is the layout's own root. When
        // attachToParent is true, the root is added afterwards, and parent must not be null.
        View root = inflater.inflate(R.layout.layout_receipt_header_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReceiptHeaderLargeBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // A root of any other type throws ClassCastException here, before id is first
            // assigned, so that failure never reaches the missing-view message.
            LinearLayout containerReceipt = (LinearLayout) rootView;

            // Each step sets id before its lookup, so on a break id matches the view that was just
            // found missing.
            id = R.id.container_social_media;
            LinearLayout containerSocialMedia = ViewBindings.findChildViewById(rootView, id);
            if (containerSocialMedia == null) {
                break missingId;
            }

            id = R.id.container_tax_reg_no;
            LinearLayout containerTaxRegNo = ViewBindings.findChildViewById(rootView, id);
            if (containerTaxRegNo == null) {
                break missingId;
            }

            id = R.id.iv_shop_logo;
            AppCompatImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivShopLogo == null) {
                break missingId;
            }

            id = R.id.tv_contact_email;
            AppCompatTextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvContactEmail == null) {
                break missingId;
            }

            id = R.id.tv_contact_no;
            AppCompatTextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNo == null) {
                break missingId;
            }

            id = R.id.tv_facebook_id;
            AppCompatTextView tvFacebookId = ViewBindings.findChildViewById(rootView, id);
            if (tvFacebookId == null) {
                break missingId;
            }

            id = R.id.tv_instagram_id;
            AppCompatTextView tvInstagramId = ViewBindings.findChildViewById(rootView, id);
            if (tvInstagramId == null) {
                break missingId;
            }

            id = R.id.tv_linkedin_id;
            AppCompatTextView tvLinkedinId = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkedinId == null) {
                break missingId;
            }

            id = R.id.tv_receipt_header;
            AppCompatTextView tvReceiptHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptHeader == null) {
                break missingId;
            }

            id = R.id.tv_shop_address;
            AppCompatTextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShopAddress == null) {
                break missingId;
            }

            // The view is looked up under this exact id, tv_shop_tile. Renaming it in the layout
            // without changing this line makes every bind fail here.
            id = R.id.tv_shop_tile;
            AppCompatTextView tvShopTile = ViewBindings.findChildViewById(rootView, id);
            if (tvShopTile == null) {
                break missingId;
            }

            id = R.id.tv_tax_reg_no;
            AppCompatTextView tvTaxRegNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxRegNo == null) {
                break missingId;
            }

            return new LayoutReceiptHeaderLargeBinding((LinearLayout) rootView, containerReceipt,
                    containerSocialMedia, containerTaxRegNo, ivShopLogo, tvContactEmail, tvContactNo,
                    tvFacebookId, tvInstagramId, tvLinkedinId, tvReceiptHeader, tvShopAddress,
                    tvShopTile, tvTaxRegNo);
        }
        // Example: if every view is present except tv_receipt_header, the first eight lookups
        // succeed, the ninth breaks, and the message names tv_receipt_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
