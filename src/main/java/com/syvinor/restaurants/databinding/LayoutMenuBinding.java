/*
 * Holds the TabLayout and ViewPager of the menu layout, which bind finds under category_tabs and
 * viewpager. inflate builds the tree from layout_menu and passes it to bind. If either id is
 * missing, bind stops with a NullPointerException naming it.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvinor.restaurants.R;

public final class LayoutMenuBinding implements ViewBinding {
  /**
   * The LinearLayout root. No public field refers to it, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout categoryTabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private LayoutMenuBinding(@NonNull LinearLayout rootView, @NonNull TabLayout categoryTabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.categoryTabs = categoryTabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The addView below attaches the view, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being searched for, so the throw after the block can name the one that was
    // not found.
    missingId: {
      id = R.id.category_tabs;
      TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after both lookups. A non-LinearLayout root throws
      // ClassCastException only when both children exist.
      return new LayoutMenuBinding((LinearLayout) rootView, categoryTabs, viewpager);
    }
    // For example, if viewpager is missing, category_tabs is found, id holds R.id.viewpager, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
