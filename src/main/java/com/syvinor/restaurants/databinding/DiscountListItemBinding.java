/*
 * Gives typed access to the discount_list_item layout: a LinearLayoutCompat container, two
 * AppCompatTextViews, a title TextView and a plain indicator View, all under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up the five children in
 * declaration order and constructs the binding only once every one is found. The binding keeps no
 * state beyond these view references, so it reflects whatever the views currently show.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DiscountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerRoot;

  @NonNull
  public final AppCompatTextView tvDiscountText;

  @NonNull
  public final AppCompatTextView tvMinOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on the indicator without
   * casting.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Private, so every instance comes from bind after all five views have been checked as non-null.
   */
  private DiscountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat containerRoot, @NonNull AppCompatTextView tvDiscountText,
      @NonNull AppCompatTextView tvMinOrder, @NonNull TextView tvTitle,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.tvDiscountText = tvDiscountText;
    this.tvMinOrder = tvMinOrder;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; with a parent given, it only supplies layout
    // params, and attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.discount_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if tv_min_order and tv_title are both absent,
    // the break at tv_min_order ends the block and only that id is reported.
    missingId: {
      id = R.id.container_root;
      LinearLayoutCompat containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.tv_discount_text;
      AppCompatTextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_min_order;
      AppCompatTextView tvMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException here instead.
      return new DiscountListItemBinding((LinearLayout) rootView, containerRoot, tvDiscountText,
          tvMinOrder, tvTitle, viewIndicator);
    }
    // Reached only by a break, so id still holds the lookup that failed. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
