/*
 * Binds the item_order_complete_action layout, a LinearLayoutCompat root holding one image view
 * and one MaterialTextView. The inflate overloads create the view hierarchy and hand it to bind.
 * bind resolves both children by id, image first, and throws a NullPointerException naming the
 * first missing id.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syvinor.restaurants.R;

public final class ItemOrderCompleteActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivActionStatus;

  @NonNull
  public final MaterialTextView tvActionName;

  private ItemOrderCompleteActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivActionStatus, @NonNull MaterialTextView tvActionName) {
    this.rootView = rootView;
    this.ivActionStatus = ivActionStatus;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCompleteActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCompleteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_complete_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompleteActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_action_status;
      // findChildViewById's result is cast to the declared type, so a view with this id but
      // another class raises ClassCastException here instead of returning null.
      AppCompatImageView ivActionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivActionStatus == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      MaterialTextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      return new ItemOrderCompleteActionBinding((LinearLayoutCompat) rootView, ivActionStatus,
          tvActionName);
    }
    // Reached only through a break, with id still set to the lookup that returned null, e.g.
    // R.id.tv_action_name if only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
