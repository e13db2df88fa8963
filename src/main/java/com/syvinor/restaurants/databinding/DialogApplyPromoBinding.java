/*
 * Holds typed references to the four views of the dialog_apply_promo layout under a RelativeLayout
 * root: apply and cancel buttons, a promo text field and a title. The inflate overloads inflate
 * the layout and pass the root to bind, which resolves the ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DialogApplyPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same apply and cancel ids as the discount dialog binding; each bind searches only
   * below its own root, so these refer to this layout's buttons.
   */
  @NonNull
  public final Button apply;

  @NonNull
  public final Button cancel;

  /**
   * Only the reference is kept; nothing in this class reads the entered text.
   */
  @NonNull
  public final EditText etPromo;

  @NonNull
  public final TextView title;

  private DialogApplyPromoBinding(@NonNull RelativeLayout rootView, @NonNull Button apply,
      @NonNull Button cancel, @NonNull EditText etPromo, @NonNull TextView title) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.etPromo = etPromo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes until a
    // container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the root for bind; true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_apply_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if apply and cancel resolve but et_promo does not, id holds R.id.et_promo at the
   * break and the message names it; title is never looked up.
   */
  @NonNull
  public static DialogApplyPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_promo;
      EditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogApplyPromoBinding((RelativeLayout) rootView, apply, cancel, etPromo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
