/*
 * View binding for the split-order screen: it inflates activity_split_order and keeps direct
 * references to the root LinearLayout, the split button, the progress bar, the list and the
 * toolbar. inflate always inflates without attaching and adds the root to the parent itself when
 * asked. bind looks up each view by id and throws as soon as one is missing.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivitySplitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSplitOrder;

  @NonNull
  public final ProgressBar pbSplitOrder;

  @NonNull
  public final RecyclerView rvSplitOrder;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySplitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSplitOrder, @NonNull ProgressBar pbSplitOrder,
      @NonNull RecyclerView rvSplitOrder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSplitOrder = btnSplitOrder;
    this.pbSplitOrder = pbSplitOrder;
    this.rvSplitOrder = rvSplitOrder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent; the root is added by hand below. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_split_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup breaks out of this block, id still names the
    // missing view for the message below.
    missingId: {
      id = R.id.btn_split_order;
      AppCompatButton btnSplitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitOrder == null) {
        break missingId;
      }

      id = R.id.pb_split_order;
      ProgressBar pbSplitOrder = ViewBindings.findChildViewById(rootView, id);
      if (pbSplitOrder == null) {
        break missingId;
      }

      id = R.id.rv_split_order;
      RecyclerView rvSplitOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvSplitOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all four views were found. The cast requires the layout's root
      // to be a LinearLayout; any other root type throws ClassCastException.
      return new ActivitySplitOrderBinding((LinearLayout) rootView, btnSplitOrder, pbSplitOrder,
          rvSplitOrder, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception names which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
