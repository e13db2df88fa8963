/*
 * Binds the ongoing order row layout, whose root is a RelativeLayout, to typed references for
 * eighteen child views plus the root itself. inflate builds the view tree from the layout resource
 * and always hands it to bind. bind looks the children up by ID in a fixed order and throws naming
 * the first one absent. The root is stored twice, as rootView for getRoot and as the public
 * containerMain, so callers reach the same view through either. The RecyclerView and text views
 * are only exposed; nothing here sets an adapter or any text.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class OngoingRowBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is the same object as containerMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBilled;

  @NonNull
  public final LinearLayout containerKitchenStatus;

  /**
   * Not a looked-up child but the root itself, assigned in bind from the cast root view.
   */
  @NonNull
  public final RelativeLayout containerMain;

  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerServiceOffered;

  @NonNull
  public final AppCompatImageView ivServiceType;

  @NonNull
  public final View orderBottomBorder;

  @NonNull
  public final View orderTopBorder;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final RecyclerView rvDishList;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvKitchenStatus;

  @NonNull
  public final TextView tvKotId;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvTableTokenNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Private, so only bind builds instances, passing the root and eighteen children it has checked
   * for null, with the root again as containerMain; every field is set once.
   */
  private OngoingRowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBilled,
      @NonNull LinearLayout containerKitchenStatus, @NonNull RelativeLayout containerMain,
      @NonNull LinearLayout containerOrder, @NonNull LinearLayout containerServiceOffered,
      @NonNull AppCompatImageView ivServiceType, @NonNull View orderBottomBorder,
      @NonNull View orderTopBorder, @NonNull LinearLayout row1, @NonNull RecyclerView rvDishList,
      @NonNull TextView tvComments, @NonNull TextView tvKitchenStatus, @NonNull TextView tvKotId,
      @NonNull TextView tvOperatorName, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull TextView tvServiceType, @NonNull TextView tvTableTokenNo, @NonNull TextView tvTime,
      @NonNull TextView tvTotalAmt) {
    this.rootView = rootView;
    this.cardBilled = cardBilled;
    this.containerKitchenStatus = containerKitchenStatus;
    this.containerMain = containerMain;
    this.containerOrder = containerOrder;
    this.containerServiceOffered = containerServiceOffered;
    this.ivServiceType = ivServiceType;
    this.orderBottomBorder = orderBottomBorder;
    this.orderTopBorder = orderTopBorder;
    this.row1 = row1;
    this.rvDishList = rvDishList;
    this.tvComments = tvComments;
    this.tvKitchenStatus = tvKitchenStatus;
    this.tvKotId = tvKotId;
    this.tvOperatorName = tvOperatorName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvServiceType = tvServiceType;
    this.tvTableTokenNo = tvTableTokenNo;
    this.tvTime = tvTime;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OngoingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a container, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OngoingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the row's root, not the parent; the parent
    // still supplies layout params, and addView attaches the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ongoing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OngoingRowBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; a break exits with it still set, and the code
    // after the block reports it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if several views are absent only
      // the first one in this sequence is named.
      id = R.id.card_billed;
      CardView cardBilled = ViewBindings.findChildViewById(rootView, id);
      if (cardBilled == null) {
        break missingId;
      }

      id = R.id.container_kitchen_status;
      LinearLayout containerKitchenStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerKitchenStatus == null) {
        break missingId;
      }

      // The root is taken directly instead of by ID because ViewBindings.findChildViewById
      // searches only the root's descendants, never the root itself; id is not updated since this
      // step cannot break out of the block.
      RelativeLayout containerMain = (RelativeLayout) rootView;

      id = R.id.container_order;
      LinearLayout containerOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerOrder == null) {
        break missingId;
      }

      id = R.id.container_service_offered;
      LinearLayout containerServiceOffered = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceOffered == null) {
        break missingId;
      }

      id = R.id.iv_service_type;
      AppCompatImageView ivServiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.order_bottom_border;
      View orderBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomBorder == null) {
        break missingId;
      }

      id = R.id.order_top_border;
      View orderTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (orderTopBorder == null) {
        break missingId;
      }

      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.rv_dish_list;
      RecyclerView rvDishList = ViewBindings.findChildViewById(rootView, id);
      if (rvDishList == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_kitchen_status;
      TextView tvKitchenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchenStatus == null) {
        break missingId;
      }

      id = R.id.tv_kot_id;
      TextView tvKotId = ViewBindings.findChildViewById(rootView, id);
      if (tvKotId == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_table_token_no;
      TextView tvTableTokenNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTokenNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_totalAmt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // Casts the root a second time for rootView; a root that is not a RelativeLayout would
      // already have thrown ClassCastException at the containerMain step.
      return new OngoingRowBinding((RelativeLayout) rootView, cardBilled, containerKitchenStatus,
          containerMain, containerOrder, containerServiceOffered, ivServiceType, orderBottomBorder,
          orderTopBorder, row1, rvDishList, tvComments, tvKitchenStatus, tvKotId, tvOperatorName,
          tvOrderStatus, tvServiceType, tvTableTokenNo, tvTime, tvTotalAmt);
    }
    // Example: if tv_comments is missing but the nine views looked up before it exist, id is
    // R.id.tv_comments here and the message reads Missing required view with ID: followed by a
    // name ending in id/tv_comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
