/*
 * Wraps the whats_new_dialog layout, a LinearLayout root with an image and two text views, for
 * typed access. inflate creates the views and delegates to bind. bind finds the three children by
 * id in a fixed order and builds the object only when all of them exist. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class WhatsNewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivUpdate;

  /**
   * Typed AppCompatTextView, so the view with id okay_button must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView okayButton;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private WhatsNewDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivUpdate,
      @NonNull AppCompatTextView okayButton, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.ivUpdate = ivUpdate;
    this.okayButton = okayButton;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whats_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup exits here with id naming the missing view. The ids are tried in the order
    // iv_update, okay_button, tv_update, and the first absent one is the one reported.
    missingId: {
      id = R.id.iv_update;
      AppCompatImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.okay_button;
      AppCompatTextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which matches the return type of getRoot; a root of
      // another class throws ClassCastException here.
      return new WhatsNewDialogBinding((LinearLayout) rootView, ivUpdate, okayButton, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
