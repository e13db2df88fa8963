/*
 * Gives typed access to the discount_selection_dialog layout under a RelativeLayout root. The
 * layout holds apply and cancel buttons, a close image, an actions row, and three RelativeLayout
 * containers for data, loading and no-data content. It also holds a title card, an empty-offer
 * image and the discount RecyclerView. inflate creates the tree from the layout resource and hands
 * its root to bind. bind checks all ten children in order before constructing anything, so an
 * instance never holds a null view. Showing or hiding the containers is left entirely to callers
 * through these fields.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DiscountSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * The close control is an AppCompatImageView, not a button like btnApply and btnCancel, so it
   * exposes image rather than button methods.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout containerActions;

  /**
   * containerData, containerLoading and containerNoData are all required, so the layout must
   * declare all three containers whether or not each is visible.
   */
  @NonNull
  public final RelativeLayout containerData;

  @NonNull
  public final RelativeLayout containerLoading;

  @NonNull
  public final RelativeLayout containerNoData;

  @NonNull
  public final CardView containerTitle;

  @NonNull
  public final AppCompatImageView ivNoOffer;

  @NonNull
  public final RecyclerView rvDiscountList;

  /**
   * Private, so instances come only from bind once every one of the ten children has been found.
   */
  private DiscountSelectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout containerActions,
      @NonNull RelativeLayout containerData, @NonNull RelativeLayout containerLoading,
      @NonNull RelativeLayout containerNoData, @NonNull CardView containerTitle,
      @NonNull AppCompatImageView ivNoOffer, @NonNull RecyclerView rvDiscountList) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.containerActions = containerActions;
    this.containerData = containerData;
    this.containerLoading = containerLoading;
    this.containerNoData = containerNoData;
    this.containerTitle = containerTitle;
    this.ivNoOffer = ivNoOffer;
    this.rvDiscountList = rvDiscountList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent to supply layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a non-null parent contributes only layout params, and attaching
    // happens separately.
    View root = inflater.inflate(R.layout.discount_selection_dialog, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failing lookup decides the error. If btn_apply and rv_discount_list are both
    // missing, only btn_apply is reported, because its break comes first.
    missingId: {
      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container_actions;
      LinearLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      id = R.id.container_data;
      RelativeLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.container_loading;
      RelativeLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.container_no_data;
      RelativeLayout containerNoData = ViewBindings.findChildViewById(rootView, id);
      if (containerNoData == null) {
        break missingId;
      }

      id = R.id.container_title;
      CardView containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.iv_no_offer;
      AppCompatImageView ivNoOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivNoOffer == null) {
        break missingId;
      }

      id = R.id.rv_discount_list;
      RecyclerView rvDiscountList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountList == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a RelativeLayout throws a
      // ClassCastException at this cast.
      return new DiscountSelectionDialogBinding((RelativeLayout) rootView, btnApply, btnCancel,
          btnClose, containerActions, containerData, containerLoading, containerNoData,
          containerTitle, ivNoOffer, rvDiscountList);
    }
    // id holds the last lookup attempted, which is the one that failed, because every earlier
    // lookup succeeded before it was overwritten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
