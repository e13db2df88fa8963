/*
 * Holds typed references to the main screen's drawer root and its child views: the restaurant info
 * container, shop logo, title and address, the version-name text, and two navigation views.
 * inflate builds R.layout.activity_main and passes its root to bind. bind finds each child by ID
 * and hands everything to the private constructor. The drawerLayout field is not looked up; bind
 * takes it from the root itself, so it and getRoot refer to one object.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.syvinor.restaurants.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout containerRestaurantInfo;

  /**
   * The same object as rootView, exposed publicly under a second name; it has no ID lookup of its
   * own.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView ivShopLogo;

  /**
   * Two NavigationView fields are bound from the distinct IDs nav_view and
   * navigation_drawer_container, so the layout must contain both.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavigationView navigationDrawerContainer;

  @NonNull
  public final AppCompatTextView tvShopAddress;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final TextView tvVersionName;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout containerRestaurantInfo, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView ivShopLogo, @NonNull NavigationView navView,
      @NonNull NavigationView navigationDrawerContainer,
      @NonNull AppCompatTextView tvShopAddress, @NonNull AppCompatTextView tvShopTitle,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.containerRestaurantInfo = containerRestaurantInfo;
    this.drawerLayout = drawerLayout;
    this.ivShopLogo = ivShopLogo;
    this.navView = navView;
    this.navigationDrawerContainer = navigationDrawerContainer;
    this.tvShopAddress = tvShopAddress;
    this.tvShopTitle = tvShopTitle;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out on the first null leaves id naming that view for
    // the exception message after the block.
    missingId: {
      id = R.id.container_restaurant_info;
      LinearLayout containerRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRestaurantInfo == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a DrawerLayout throws
      // ClassCastException even when later child IDs are absent.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_shop_logo;
      AppCompatImageView ivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_container;
      NavigationView navigationDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerContainer == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      AppCompatTextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      AppCompatTextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_versionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, as the private root and as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, containerRestaurantInfo, drawerLayout,
          ivShopLogo, navView, navigationDrawerContainer, tvShopAddress, tvShopTitle, tvVersionName);
    }
    // Converts the failing ID into its resource name, for example
    // com.syvinor.restaurants:id/nav_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
