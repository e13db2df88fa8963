/*
 * Binds the views of the layout_order_preview layout to typed fields, including two nested
 * bindings for the receipt header and footer sections. Both inflate methods end in bind, which
 * resolves each required child by ID, returns an instance only when none is missing, and otherwise
 * reports the first missing ID. The root must be a LinearLayout, and containerReceipt is that root
 * itself rather than a child.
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

public final class LayoutOrderPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerComment;

  /**
   * Same object as getRoot, because bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout containerReceipt;

  /**
   * A binding object rather than a view: it is built by LayoutReceiptFooterBinding.bind from the
   * view found under receipt_footer_section, and the footer's inner views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutReceiptFooterBinding receiptFooterSection;

  @NonNull
  public final LayoutReceiptHeaderBinding receiptHeaderSection;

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

  /**
   * Private, so instances come only from bind. Five AppCompatTextView parameters sit side by side,
   * so their order must match the call at the end of bind.
   */
  private LayoutOrderPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerComment, @NonNull LinearLayout containerReceipt,
      @NonNull LayoutReceiptFooterBinding receiptFooterSection,
      @NonNull LayoutReceiptHeaderBinding receiptHeaderSection, @NonNull RecyclerView rvDishList,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvReferenceNo,
      @NonNull AppCompatTextView tvReferenceTitle, @NonNull AppCompatTextView tvTitleOrder) {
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
  public static LayoutOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects, with the
    // parent used only for layout params. attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.layout_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPreviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.container_comment;
      LinearLayout containerComment = ViewBindings.findChildViewById(rootView, id);
      if (containerComment == null) {
        break missingId;
      }

      // The root is cast with no lookup or null check, so a root that is not a LinearLayout throws
      // ClassCastException here, after container_comment was found.
      LinearLayout containerReceipt = (LinearLayout) rootView;

      id = R.id.receipt_footer_section;
      // Looked up as a plain View because the section is wrapped by its own binding just below. id
      // still names receipt_footer_section until the next assignment.
      View receiptFooterSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptFooterSection == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so its bind runs even when a
      // later view in this layout turns out to be missing.
      LayoutReceiptFooterBinding binding_receiptFooterSection = LayoutReceiptFooterBinding.bind(receiptFooterSection);

      id = R.id.receipt_header_section;
      View receiptHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptHeaderSection == null) {
        break missingId;
      }
      LayoutReceiptHeaderBinding binding_receiptHeaderSection = LayoutReceiptHeaderBinding.bind(receiptHeaderSection);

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

      // Arguments must follow the constructor's order, since swapping two AppCompatTextView values
      // would compile but bind the wrong view.
      return new LayoutOrderPreviewBinding((LinearLayout) rootView, containerComment,
          containerReceipt, binding_receiptFooterSection, binding_receiptHeaderSection, rvDishList,
          tvComment, tvDateTime, tvOrderNo, tvReferenceNo, tvReferenceTitle, tvTitleOrder);
    }
    // This happens only after an early break, so id still holds the resource that was not found,
    // for example "com.syvinor.restaurants:id/tv_order_no".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException with a fixed prefix, so a layout without tv_title_order
    // yields "Missing required view with ID: com.syvinor.restaurants:id/tv_title_order".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
