/*
 * Gives typed access to the item_thumbnail layout: a LinearLayout root holding two CardViews,
 * card_billed and container_root, plus four text views for occupancy, order status, service type
 * and table number. Both inflate overloads end in bind, and bind can also wrap a tree the caller
 * already has. bind checks the six ids in the order of the fields and constructs the binding only
 * after every check passes. Because of this, a returned binding never holds a null view reference.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemThumbnailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. All six public fields refer to views that bind found below this
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBilled;

  @NonNull
  public final CardView containerRoot;

  @NonNull
  public final AppCompatTextView tvOccupied;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvServiceType;

  @NonNull
  public final AppCompatTextView tvTableNo;

  private ItemThumbnailBinding(@NonNull LinearLayout rootView, @NonNull CardView cardBilled,
      @NonNull CardView containerRoot, @NonNull AppCompatTextView tvOccupied,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvServiceType,
      @NonNull AppCompatTextView tvTableNo) {
    this.rootView = rootView;
    this.cardBilled = cardBilled;
    this.containerRoot = containerRoot;
    this.tvOccupied = tvOccupied;
    this.tvOrderStatus = tvOrderStatus;
    this.tvServiceType = tvServiceType;
    this.tvTableNo = tvTableNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only contributes layout params here. The explicit addView below
    // requires it to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in sequence and the first failure breaks out. If card_billed and
    // tv_service_type were both absent, only card_billed would be reported, because the later
    // lookups never run.
    missingId: {
      id = R.id.card_billed;
      CardView cardBilled = ViewBindings.findChildViewById(rootView, id);
      if (cardBilled == null) {
        break missingId;
      }

      id = R.id.container_root;
      CardView containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.tv_occupied;
      AppCompatTextView tvOccupied = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupied == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      AppCompatTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_table_no;
      AppCompatTextView tvTableNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNo == null) {
        break missingId;
      }

      return new ItemThumbnailBinding((LinearLayout) rootView, cardBilled, containerRoot,
          tvOccupied, tvOrderStatus, tvServiceType, tvTableNo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the
    // NullPointerException message names the view, for example ending in id/tv_order_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
