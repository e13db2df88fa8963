/*
 * Holds typed references to the no-internet screen's root RelativeLayout and its retry button,
 * image and text. inflate builds R.layout.activity_no_internet and passes its root to bind. bind
 * finds the three children by ID, in field order, before building the instance. The first absent
 * ID stops the lookups and is reported in a NullPointerException.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final AppCompatImageView ivNoInternet;

  @NonNull
  public final AppCompatTextView tvNoInternet;

  private ActivityNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull AppCompatImageView ivNoInternet,
      @NonNull AppCompatTextView tvNoInternet) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivNoInternet = ivNoInternet;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so the break on a null result leaves the
    // failing ID for the message below.
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_no_internet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      AppCompatTextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // Reached only when all three children exist; the RelativeLayout cast runs last and throws
      // ClassCastException for any other root type.
      return new ActivityNoInternetBinding((RelativeLayout) rootView, btnRetry, ivNoInternet,
          tvNoInternet);
    }
    // Resolves the failing ID to a name such as com.syvinor.restaurants:id/btn_retry for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
