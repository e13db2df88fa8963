/*
 * Holds typed references to the views of the dialog_apply_discount layout: apply and cancel
 * buttons, a radio group and its container, a progress bar and a title with its container. The
 * inflate overloads inflate the layout and hand its root to bind, which resolves each id and
 * throws on the first missing one. dialogDiscountRoot is not looked up at all; it is the root view
 * itself, so it and getRoot return the same object.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DialogApplyDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final Button cancel;

  /**
   * Same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final RelativeLayout dialogDiscountRoot;

  @NonNull
  public final RadioGroup discountRadioGroup;

  @NonNull
  public final LinearLayout discountRadioGroupContainer;

  @NonNull
  public final ContentLoadingProgressBar pbar;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final RelativeLayout tvDialogTitleContainer;

  private DialogApplyDiscountBinding(@NonNull RelativeLayout rootView, @NonNull Button apply,
      @NonNull Button cancel, @NonNull RelativeLayout dialogDiscountRoot,
      @NonNull RadioGroup discountRadioGroup,
      @NonNull LinearLayout discountRadioGroupContainer,
      @NonNull ContentLoadingProgressBar pbar, @NonNull TextView tvDialogTitle,
      @NonNull RelativeLayout tvDialogTitleContainer) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.dialogDiscountRoot = dialogDiscountRoot;
    this.discountRadioGroup = discountRadioGroup;
    this.discountRadioGroupContainer = discountRadioGroupContainer;
    this.pbar = pbar;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTitleContainer = tvDialogTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes until a
    // container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the root itself comes back for bind; a true request is
    // handled by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_apply_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order and reports only the first missing one.
   */
  @NonNull
  public static DialogApplyDiscountBinding bind(@NonNull View rootView) {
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

      // No lookup here: the root is cast directly, so a root that is not a RelativeLayout throws
      // ClassCastException at this point, before discount_radio_group and later ids are checked.
      RelativeLayout dialogDiscountRoot = (RelativeLayout) rootView;

      id = R.id.discount_radio_group;
      RadioGroup discountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountRadioGroup == null) {
        break missingId;
      }

      id = R.id.discount_radio_group_container;
      LinearLayout discountRadioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountRadioGroupContainer == null) {
        break missingId;
      }

      id = R.id.pbar;
      // Resolved like the other views; a view under this id that is not a
      // ContentLoadingProgressBar fails the assignment with ClassCastException.
      ContentLoadingProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title_container;
      RelativeLayout tvDialogTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleContainer == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded.
      return new DialogApplyDiscountBinding((RelativeLayout) rootView, apply, cancel,
          dialogDiscountRoot, discountRadioGroup, discountRadioGroupContainer, pbar, tvDialogTitle,
          tvDialogTitleContainer);
    }
    // Reached only through a break; the numeric id is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
