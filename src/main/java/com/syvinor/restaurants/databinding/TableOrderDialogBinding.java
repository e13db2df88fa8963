/*
 * Gives typed access to the table_order_dialog layout: two buttons, an image and a text view under
 * a ConstraintLayout root. Callers get an instance from inflate, which builds the layout and
 * passes the root to bind, or from bind on an existing view. bind resolves the four ids in order
 * and builds the object only when every one is found. The buttons are public final fields, so
 * callers attach any listeners after binding.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class TableOrderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAcceptOrder;

  @NonNull
  public final AppCompatButton btnDeclineOrder;

  @NonNull
  public final AppCompatImageView ivNewOrder;

  @NonNull
  public final AppCompatTextView tvOrderActions;

  private TableOrderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAcceptOrder, @NonNull AppCompatButton btnDeclineOrder,
      @NonNull AppCompatImageView ivNewOrder, @NonNull AppCompatTextView tvOrderActions) {
    this.rootView = rootView;
    this.btnAcceptOrder = btnAcceptOrder;
    this.btnDeclineOrder = btnDeclineOrder;
    this.ivNewOrder = ivNewOrder;
    this.tvOrderActions = tvOrderActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater never attaches on its own. The addView below
   * happens only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static TableOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableOrderDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control leaves this block with id set to the missing view's id.
    // For example, a layout without btn_decline_order fails there, and the last two ids are never
    // searched.
    missingId: {
      id = R.id.btn_accept_order;
      AppCompatButton btnAcceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptOrder == null) {
        break missingId;
      }

      id = R.id.btn_decline_order;
      AppCompatButton btnDeclineOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclineOrder == null) {
        break missingId;
      }

      id = R.id.iv_new_order;
      AppCompatImageView ivNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivNewOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_actions;
      AppCompatTextView tvOrderActions = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderActions == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another class throws
      // ClassCastException even when all four children are present.
      return new TableOrderDialogBinding((ConstraintLayout) rootView, btnAcceptOrder,
          btnDeclineOrder, ivNewOrder, tvOrderActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
