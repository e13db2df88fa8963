/*
 * Holds typed references to the dialog_wastage_confirmation views: a RelativeLayout root, yes and
 * no buttons, a progress bar and a text view. inflate builds the tree and passes it to bind. bind
 * looks up each child in order and throws on the first missing one, so a holder always has every
 * field set. dialogDiscountRoot is the root object itself, not a child.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DialogWastageConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * Same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final RelativeLayout dialogDiscountRoot;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final AppCompatTextView tvOrderDeleted;

  private DialogWastageConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull RelativeLayout dialogDiscountRoot, @NonNull ProgressBar pbar,
      @NonNull AppCompatTextView tvOrderDeleted) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dialogDiscountRoot = dialogDiscountRoot;
    this.pbar = pbar;
    this.tvOrderDeleted = tvOrderDeleted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWastageConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWastageConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. Attaching is done afterwards by hand, so a null parent
    // fails when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wastage_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWastageConfirmationBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order fixes which id gets reported: with btn_no and pbar both absent, the message
      // names btn_no.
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

      // Filled by casting the root instead of by lookup, so this step adds no missing-view case.
      RelativeLayout dialogDiscountRoot = (RelativeLayout) rootView;

      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.tv_order_deleted;
      AppCompatTextView tvOrderDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeleted == null) {
        break missingId;
      }

      return new DialogWastageConfirmationBinding((RelativeLayout) rootView, btnNo, btnYes,
          dialogDiscountRoot, pbar, tvOrderDeleted);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // then gives the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
