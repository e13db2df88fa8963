/*
 * Binds the token selection layout, a LinearLayout root holding an empty-state container and a
 * RecyclerView, to typed fields. Both inflate overloads pass the inflated root to bind. bind
 * requires both children and otherwise throws a NullPointerException naming the first id it could
 * not find.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class FragmentTokenSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerNoToken;

  @NonNull
  public final RecyclerView rvToken;

  private FragmentTokenSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerNoToken, @NonNull RecyclerView rvToken) {
    this.rootView = rootView;
    this.containerNoToken = containerNoToken;
    this.rvToken = rvToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching happens through
    // addView only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_token_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container_no_token is looked up first, so if both views are missing the error reports that
      // id, not rv_token.
      id = R.id.container_no_token;
      RelativeLayout containerNoToken = ViewBindings.findChildViewById(rootView, id);
      if (containerNoToken == null) {
        break missingId;
      }

      id = R.id.rv_token;
      RecyclerView rvToken = ViewBindings.findChildViewById(rootView, id);
      if (rvToken == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout. Another root type passes the child checks but
      // fails here with ClassCastException.
      return new FragmentTokenSelectionBinding((LinearLayout) rootView, containerNoToken, rvToken);
    }
    // Resolves the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
