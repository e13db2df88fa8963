/*
 * Holds typed references to the views of the large order-preview layout, so callers can reach them
 * without doing their own ID lookups. Either inflate overload inflates
 * R.layout.layout_order_preview_large and passes the new root to bind. bind resolves each required
 * child by ID and binds the receipt header and footer sections through their own binding classes.
 * It then builds the instance through the private constructor. Every field points into the tree
 * that getRoot returns, so an instance is only meaningful for the tree it was bound from.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutOrderPreviewLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerComment;

  /**
   * Never looked up by ID: bind assigns the root view itself here, so this is the same object that
   * rootView and getRoot() return.
   */
  @NonNull
  public final LinearLayout containerReceipt;

  /**
   * Nested binding for the receipt footer section; its own bind resolves the footer's children, so
   * a view missing inside the footer makes this binding fail while it is being built.
   */
  @NonNull
  public final LayoutReceiptFooterLargeBinding receiptFooterSection;

  @NonNull
  public final LayoutReceiptHeaderLargeBinding receiptHeaderSection;

  @NonNull
  public final RecyclerView rvDishList;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvReferenceNo;

  @NonNull
  public final AppCompatTextView tvReferenceTitle;

  @NonNull
  public final AppCompatTextView tvTitleOrder;

  private LayoutOrderPreviewLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerComment, @NonNull LinearLayout containerReceipt,
      @NonNull LayoutReceiptFooterLargeBinding receiptFooterSection,
      @NonNull LayoutReceiptHeaderLargeBinding receiptHeaderSection,
      @NonNull RecyclerView rvDishList, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvOrderNo,
      @NonNull AppCompatTextView tvReferenceNo, @NonNull AppCompatTextView tvReferenceTitle,
      @NonNull AppCompatTextView tvTitleOrder) {
    this.rootView = rootView;
    this.containerComment = containerComment;
    this.containerReceipt = containerReceipt;
    this.receiptFooterSection = receiptFooterSection;
    this.receiptHeaderSection = receiptHeaderSection;
    this.rvDishList = rvDishList;
    this.tvComment = tvComment;
    this.tvDateTime = tvDateTime;
    this.tvOrderNo = tvOrderNo;
    this.tvReferenceNo = tvReferenceNo;
    this.tvReferenceTitle = tvReferenceTitle;
    this.tvTitleOrder = tvTitleOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPreviewLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPreviewLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view to it. Attaching is then done by hand below, so bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.layout_order_preview_large, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPreviewLargeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, set before each search. On a break it names exactly
    // the view that was not found; for example, a missing tv_comment leaves R.id.tv_comment here.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, so reaching
    // the return means every required view was found. Views are checked in this fixed order, so
    // only the first missing ID is reported.
    missingId: {
      id = R.id.container_comment;
      LinearLayout containerComment = ViewBindings.findChildViewById(rootView, id);
      if (containerComment == null) {
        break missingId;
      }

      // The root is the receipt container, so it is cast rather than searched for. A root that is
      // not a LinearLayout fails here with a ClassCastException instead of the missing-view error.
      LinearLayout containerReceipt = (LinearLayout) rootView;

      id = R.id.receipt_footer_section;
      View receiptFooterSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptFooterSection == null) {
        break missingId;
      }
      LayoutReceiptFooterLargeBinding binding_receiptFooterSection = LayoutReceiptFooterLargeBinding.bind(receiptFooterSection);

      id = R.id.receipt_header_section;
      View receiptHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptHeaderSection == null) {
        break missingId;
      }
      LayoutReceiptHeaderLargeBinding binding_receiptHeaderSection = LayoutReceiptHeaderLargeBinding.bind(receiptHeaderSection);

      id = R.id.rv_dish_list;
      RecyclerView rvDishList = ViewBindings.findChildViewById(rootView, id);
      if (rvDishList == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_reference_no;
      AppCompatTextView tvReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_reference_title;
      AppCompatTextView tvReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_order;
      AppCompatTextView tvTitleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrder == null) {
        break missingId;
      }

      return new LayoutOrderPreviewLargeBinding((LinearLayout) rootView, containerComment,
          containerReceipt, binding_receiptFooterSection, binding_receiptHeaderSection, rvDishList,
          tvComment, tvDateTime, tvOrderNo, tvReferenceNo, tvReferenceTitle, tvTitleOrder);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message; this line runs only when the block above was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
