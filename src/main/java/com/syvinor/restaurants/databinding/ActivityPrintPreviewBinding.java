/*
 * Binds the activity_print_preview layout, whose root is a LinearLayout, to an object that exposes
 * an AppCompatButton and an AppCompatImageView. The inflate overloads inflate the layout and call
 * bind. bind throws a NullPointerException naming btn_print or iv_receipt, whichever is first
 * found missing.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final AppCompatImageView ivReceipt;

  /**
   * Private, so an instance exists only after bind found both views non-null.
   */
  private ActivityPrintPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPrint, @NonNull AppCompatImageView ivReceipt) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.ivReceipt = ivReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // btn_print is checked first, so if both views are missing the message names btn_print and
      // the iv_receipt lookup never runs.
      id = R.id.btn_print;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.iv_receipt;
      AppCompatImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPrintPreviewBinding((LinearLayout) rootView, btnPrint, ivReceipt);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
