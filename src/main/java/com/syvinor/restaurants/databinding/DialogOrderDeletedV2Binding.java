/*
 * Holds typed references to the dialog_order_deleted_v2 views: a RelativeLayout root, a single
 * button and a text view. inflate builds the tree and passes its root to bind. bind searches the
 * root's descendants for each required id in turn and throws on the first one it cannot find.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DialogOrderDeletedV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnShowAllOrders;

  /**
   * Refers to the root object itself and is filled from a cast of rootView, not from a lookup.
   */
  @NonNull
  public final RelativeLayout dialogDiscountRoot;

  @NonNull
  public final AppCompatTextView tvOrderDeleted;

  private DialogOrderDeletedV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnShowAllOrders, @NonNull RelativeLayout dialogDiscountRoot,
      @NonNull AppCompatTextView tvOrderDeleted) {
    this.rootView = rootView;
    this.btnShowAllOrders = btnShowAllOrders;
    this.dialogDiscountRoot = dialogDiscountRoot;
    this.tvOrderDeleted = tvOrderDeleted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDeletedV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDeletedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. Attachment is a separate step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_deleted_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDeletedV2Binding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The found view is cast to AppCompatButton on assignment. A view with this id of another
      // type throws ClassCastException instead of the missing-view error.
      id = R.id.btn_show_all_orders;
      AppCompatButton btnShowAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllOrders == null) {
        break missingId;
      }

      // Reusing the root needs no lookup, so only btn_show_all_orders and tv_order_deleted can
      // trigger the exception.
      RelativeLayout dialogDiscountRoot = (RelativeLayout) rootView;

      id = R.id.tv_order_deleted;
      AppCompatTextView tvOrderDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeleted == null) {
        break missingId;
      }

      return new DialogOrderDeletedV2Binding((RelativeLayout) rootView, btnShowAllOrders,
          dialogDiscountRoot, tvOrderDeleted);
    }
    // id still holds the last id tried, for example tv_order_deleted when the button was found but
    // the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
