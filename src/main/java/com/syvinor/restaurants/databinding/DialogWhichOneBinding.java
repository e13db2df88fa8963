/*
 * Gives typed access to the dialog_which_one layout: a RecyclerView and a TextView under a
 * RelativeLayout root. Callers either inflate the layout, which hands the new root to bind, or
 * call bind on a view that already exists. bind resolves both children and builds the binding only
 * if both are found; otherwise it throws an error that names the missing view.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DialogWhichOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvWhichOne;

  @NonNull
  public final TextView tvWhichOne;

  private DialogWhichOneBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvWhichOne, @NonNull TextView tvWhichOne) {
    this.rootView = rootView;
    this.rvWhichOne = rvWhichOne;
    this.tvWhichOne = tvWhichOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhichOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhichOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // for the root, and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_which_one, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhichOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The rv_which_one lookup runs first, so if both views are absent the error names
    // rv_which_one.
    missingId: {
      id = R.id.rv_which_one;
      RecyclerView rvWhichOne = ViewBindings.findChildViewById(rootView, id);
      if (rvWhichOne == null) {
        break missingId;
      }

      id = R.id.tv_which_one;
      TextView tvWhichOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWhichOne == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new DialogWhichOneBinding((RelativeLayout) rootView, rvWhichOne, tvWhichOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
