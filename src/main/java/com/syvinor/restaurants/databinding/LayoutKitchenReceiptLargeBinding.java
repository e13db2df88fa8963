/*
 * Binds the large kitchen receipt layout to sixteen typed references. The set of fields, the
 * lookup order and the failure behaviour are the same as for the standard receipt binding; only
 * the layout resource differs. inflate loads layout_kitchen_receipt_large and passes the tree to
 * bind. bind finds fifteen children by id, uses the root as containerReceipt, and constructs the
 * binding once every lookup has succeeded. If any lookup fails, it throws a NullPointerException
 * that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutKitchenReceiptLargeBinding implements ViewBinding {
  /**
   * The top LinearLayout of the tree. It is the value getRoot returns and the object stored as
   * containerReceipt.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * List view found under change_list. It is distinct from rvDishList, which bind fetches later
   * under rv_dish_list.
   */
  @NonNull
  public final RecyclerView changeList;

  @NonNull
  public final LinearLayout containerComment;

  @NonNull
  public final LinearLayout containerOperator;

  /**
   * Assigned from the root by a cast in bind, not found by id, so no separate view with this role
   * has to exist in the layout.
   */
  @NonNull
  public final LinearLayout containerReceipt;

  @NonNull
  public final LinearLayout containerReferenceNo;

  @NonNull
  public final AppCompatImageView ivServiceType;

  @NonNull
  public final RecyclerView rvDishList;

  @NonNull
  public final LinearLayout serviceTypeContainer;

  @NonNull
  public final AppCompatTextView tvChangeList;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvKotId;

  @NonNull
  public final AppCompatTextView tvReferenceNo;

  @NonNull
  public final AppCompatTextView tvServiceType;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWaiter;

  /**
   * Private. bind is the only caller, and it reaches this call only after all fifteen searches
   * have returned a non-null view.
   */
  private LayoutKitchenReceiptLargeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView changeList, @NonNull LinearLayout containerComment,
      @NonNull LinearLayout containerOperator, @NonNull LinearLayout containerReceipt,
      @NonNull LinearLayout containerReferenceNo, @NonNull AppCompatImageView ivServiceType,
      @NonNull RecyclerView rvDishList, @NonNull LinearLayout serviceTypeContainer,
      @NonNull AppCompatTextView tvChangeList, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvKotId,
      @NonNull AppCompatTextView tvReferenceNo, @NonNull AppCompatTextView tvServiceType,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWaiter) {
    this.rootView = rootView;
    this.changeList = changeList;
    this.containerComment = containerComment;
    this.containerOperator = containerOperator;
    this.containerReceipt = containerReceipt;
    this.containerReferenceNo = containerReferenceNo;
    this.ivServiceType = ivServiceType;
    this.rvDishList = rvDishList;
    this.serviceTypeContainer = serviceTypeContainer;
    this.tvChangeList = tvChangeList;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvKotId = tvKotId;
    this.tvReferenceNo = tvReferenceNo;
    this.tvServiceType = tvServiceType;
    this.tvTime = tvTime;
    this.tvWaiter = tvWaiter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received. A caller who inflated without attaching must add
    // it to a parent before it is shown.
    return rootView;
  }

  @NonNull
  public static LayoutKitchenReceiptLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKitchenReceiptLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The parent only supplies layout params, and the addView
    // below does the attaching, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_kitchen_receipt_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKitchenReceiptLargeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor and jumps straight to the error path,
    // with id naming the view that failed.
    missingId: {
      // The order of the checks decides which id is reported when several are missing: change_list
      // is checked first and tv_waiter last.
      id = R.id.change_list;
      RecyclerView changeList = ViewBindings.findChildViewById(rootView, id);
      if (changeList == null) {
        break missingId;
      }

      id = R.id.container_comment;
      LinearLayout containerComment = ViewBindings.findChildViewById(rootView, id);
      if (containerComment == null) {
        break missingId;
      }

      id = R.id.container_operator;
      LinearLayout containerOperator = ViewBindings.findChildViewById(rootView, id);
      if (containerOperator == null) {
        break missingId;
      }

      // The root is cast here, mid-sequence and without a null check. A root of another type
      // throws ClassCastException, unless one of the first three lookups has already broken out.
      LinearLayout containerReceipt = (LinearLayout) rootView;

      id = R.id.container_reference_no;
      LinearLayout containerReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (containerReferenceNo == null) {
        break missingId;
      }

      id = R.id.iv_service_type;
      AppCompatImageView ivServiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.rv_dish_list;
      RecyclerView rvDishList = ViewBindings.findChildViewById(rootView, id);
      if (rvDishList == null) {
        break missingId;
      }

      id = R.id.service_type_container;
      LinearLayout serviceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_list;
      AppCompatTextView tvChangeList = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeList == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_kot_id;
      AppCompatTextView tvKotId = ViewBindings.findChildViewById(rootView, id);
      if (tvKotId == null) {
        break missingId;
      }

      id = R.id.tv_reference_no;
      AppCompatTextView tvReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      AppCompatTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_waiter;
      AppCompatTextView tvWaiter = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiter == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one above, so this cast never fails once this
      // point is reached.
      return new LayoutKitchenReceiptLargeBinding((LinearLayout) rootView, changeList,
          containerComment, containerOperator, containerReceipt, containerReferenceNo,
          ivServiceType, rvDishList, serviceTypeContainer, tvChangeList, tvComment, tvDate, tvKotId,
          tvReferenceNo, tvServiceType, tvTime, tvWaiter);
    }
    // For example, if container_comment and tv_date are both absent, bind stops at
    // container_comment. It is the only one named, because tv_date is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches the caller as a NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
