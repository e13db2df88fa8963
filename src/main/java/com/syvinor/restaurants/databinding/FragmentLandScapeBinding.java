/*
 * Binds the landscape layout, a LinearLayout root holding two CardView panes exposed as
 * paneContainer1 and paneContainer2. Inflation goes through bind, which finds both cards by id
 * under the root, fails with the resource name of the first one absent, and otherwise builds the
 * binding.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class FragmentLandScapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView paneContainer1;

  @NonNull
  public final CardView paneContainer2;

  private FragmentLandScapeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView paneContainer1, @NonNull CardView paneContainer2) {
    this.rootView = rootView;
    this.paneContainer1 = paneContainer1;
    this.paneContainer2 = paneContainer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is left to addView so the method always
    // binds the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_land_scape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandScapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each search, so a break reports the pane that was absent; if both are gone
    // only pane_container_1 is named.
    missingId: {
      id = R.id.pane_container_1;
      CardView paneContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (paneContainer1 == null) {
        break missingId;
      }

      id = R.id.pane_container_2;
      CardView paneContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (paneContainer2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new FragmentLandScapeBinding((LinearLayout) rootView, paneContainer1, paneContainer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
