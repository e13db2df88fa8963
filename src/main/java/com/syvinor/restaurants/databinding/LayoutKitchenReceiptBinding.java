/*
 * Binds the kitchen receipt layout to sixteen typed view references: two RecyclerViews, five
 * LinearLayouts, one image view and eight text views. inflate builds the tree from
 * layout_kitchen_receipt and hands it to bind. bind searches for fifteen ids one by one and takes
 * the root itself as containerReceipt. Only after that does it call the private constructor, so a
 * binding it returns holds no null view. The first id that cannot be found ends the lookup with a
 * NullPointerException that names that resource.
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

public final class LayoutKitchenReceiptBinding implements ViewBinding {
  /**
   * The root LinearLayout. getRoot returns it, and containerReceipt is this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two RecyclerViews in this layout. The other is rvDishList, which is found under a
   * separate id, rv_dish_list.
   */
  @NonNull
  public final RecyclerView changeList;

  @NonNull
  public final LinearLayout containerComment;

  @NonNull
  public final LinearLayout containerOperator;

  /**
   * Not found by id: bind stores the root view here, so this field and getRoot refer to the same
   * LinearLayout.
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
   * Private. Instances come only from bind, after every one of the fifteen lookups has returned a
   * view.
   */
  private LayoutKitchenReceiptBinding(@NonNull LinearLayout rootView,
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
    // Returns the root held at construction. Add this view to a container when inflate was called
    // without attaching.
    return rootView;
  }

  @NonNull
  public static LayoutKitchenReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKitchenReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in all cases and relies on addView below to attach. This means
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_kitchen_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKitchenReceiptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. On a break, it therefore names the view that failed, and the
    // code after the block can report it.
    missingId: {
      // Lookups run in field-name order and stop at the first miss. Fixing one missing id can
      // therefore reveal another further down the list.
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

      // The root is cast partway through the lookups, with no null check. A root that is not a
      // LinearLayout throws ClassCastException here, but only if change_list, container_comment
      // and container_operator were all found first.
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

      // The root is cast a second time for the rootView argument. It already passed the same cast
      // above, so this cast cannot fail.
      return new LayoutKitchenReceiptBinding((LinearLayout) rootView, changeList, containerComment,
          containerOperator, containerReceipt, containerReferenceNo, ivServiceType, rvDishList,
          serviceTypeContainer, tvChangeList, tvComment, tvDate, tvKotId, tvReferenceNo,
          tvServiceType, tvTime, tvWaiter);
    }
    // For example, if tv_time alone is missing, the thirteen lookups before it succeed and
    // tv_waiter is never searched. id still holds R.id.tv_time at the break, and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
