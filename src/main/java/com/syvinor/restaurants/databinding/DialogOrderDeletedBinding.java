/*
 * Holds typed references to the dialog_order_deleted views: a RelativeLayout root, yes and no
 * buttons, and a text view. Both inflate paths build the tree and then pass its root to bind. bind
 * looks each child up by id and throws on the first absent one, so an instance exists only with
 * every field set.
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

public final class DialogOrderDeletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * Points at the same object as rootView, not at a child view.
   */
  @NonNull
  public final RelativeLayout dialogDiscountRoot;

  @NonNull
  public final AppCompatTextView tvOrderDeleted;

  private DialogOrderDeletedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull RelativeLayout dialogDiscountRoot, @NonNull AppCompatTextView tvOrderDeleted) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dialogDiscountRoot = dialogDiscountRoot;
    this.tvOrderDeleted = tvOrderDeleted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows parent's layout params. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_order_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDeletedBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so if btn_no and btn_yes are both absent, the message names
      // btn_no.
      id = R.id.btn_no;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself is reused. This step can never be the missing
      // view.
      RelativeLayout dialogDiscountRoot = (RelativeLayout) rootView;

      id = R.id.tv_order_deleted;
      AppCompatTextView tvOrderDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeleted == null) {
        break missingId;
      }

      return new DialogOrderDeletedBinding((RelativeLayout) rootView, btnNo, btnYes,
          dialogDiscountRoot, tvOrderDeleted);
    }
    // Reached only through a break. At that point id holds the lookup that returned null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
