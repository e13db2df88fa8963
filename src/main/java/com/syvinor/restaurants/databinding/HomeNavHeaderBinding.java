/*
 * Binds the navigation header layout, a RelativeLayout root, to thirteen typed view fields:
 * containers, an image view, a switch, a separator and several text views. The inflate overloads
 * always finish in bind. bind looks up each required child in the same order as the fields are
 * declared, and builds the binding only when all thirteen exist. If one is absent, bind stops at
 * the first gap and throws a NullPointerException naming that view's resource. The fields are
 * public and final, so callers read and update the views through them directly.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class HomeNavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerShift;

  @NonNull
  public final CardView containerShopLogo;

  @NonNull
  public final RelativeLayout containerUserInfo;

  @NonNull
  public final AppCompatImageView ivUserProfileImg;

  /**
   * Typed as AppCompatTextView despite its prefix, so it holds text, not a drawable.
   */
  @NonNull
  public final AppCompatTextView ivUserProfileImgLetter;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget type carries the sep1 id in
   * the layout.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final SwitchCompat swCloseShift;

  @NonNull
  public final AppCompatTextView tvNameOfUser;

  @NonNull
  public final AppCompatTextView tvShiftTime;

  @NonNull
  public final AppCompatTextView tvShiftTitle;

  @NonNull
  public final AppCompatTextView tvTerminal;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserRole;

  /**
   * Stores the thirteen views found by bind. It is reached only after every lookup returned
   * non-null.
   */
  private HomeNavHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerShift, @NonNull CardView containerShopLogo,
      @NonNull RelativeLayout containerUserInfo, @NonNull AppCompatImageView ivUserProfileImg,
      @NonNull AppCompatTextView ivUserProfileImgLetter, @NonNull View sep1,
      @NonNull SwitchCompat swCloseShift, @NonNull AppCompatTextView tvNameOfUser,
      @NonNull AppCompatTextView tvShiftTime, @NonNull AppCompatTextView tvShiftTitle,
      @NonNull AppCompatTextView tvTerminal, @NonNull AppCompatTextView tvUserEmail,
      @NonNull AppCompatTextView tvUserRole) {
    this.rootView = rootView;
    this.containerShift = containerShift;
    this.containerShopLogo = containerShopLogo;
    this.containerUserInfo = containerUserInfo;
    this.ivUserProfileImg = ivUserProfileImg;
    this.ivUserProfileImgLetter = ivUserProfileImgLetter;
    this.sep1 = sep1;
    this.swCloseShift = swCloseShift;
    this.tvNameOfUser = tvNameOfUser;
    this.tvShiftTime = tvShiftTime;
    this.tvShiftTitle = tvShiftTitle;
    this.tvTerminal = tvTerminal;
    this.tvUserEmail = tvUserEmail;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the RelativeLayout root comes back. The optional addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break it names the view that was missing.
    int id;
    // Any null lookup breaks out of this block and skips the return. For example, if the first six
    // views are found but sw_close_shift is not, control jumps past the return with id set to
    // R.id.sw_close_shift.
    missingId: {
      id = R.id.container_shift;
      RelativeLayout containerShift = ViewBindings.findChildViewById(rootView, id);
      if (containerShift == null) {
        break missingId;
      }

      id = R.id.container_shop_logo;
      CardView containerShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerShopLogo == null) {
        break missingId;
      }

      id = R.id.container_user_info;
      RelativeLayout containerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_img;
      AppCompatImageView ivUserProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileImg == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_img_letter;
      AppCompatTextView ivUserProfileImgLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileImgLetter == null) {
        break missingId;
      }

      id = R.id.sep1;
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sw_close_shift;
      // The lookup result is assigned to a SwitchCompat, so the view with this id must be a
      // SwitchCompat or subclass, or a ClassCastException follows. The same holds for every typed
      // lookup here.
      SwitchCompat swCloseShift = ViewBindings.findChildViewById(rootView, id);
      if (swCloseShift == null) {
        break missingId;
      }

      id = R.id.tv_name_of_user;
      AppCompatTextView tvNameOfUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfUser == null) {
        break missingId;
      }

      id = R.id.tv_shift_time;
      AppCompatTextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      id = R.id.tv_shift_title;
      AppCompatTextView tvShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_terminal;
      AppCompatTextView tvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      AppCompatTextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails here after all
      // thirteen children were found.
      return new HomeNavHeaderBinding((RelativeLayout) rootView, containerShift, containerShopLogo,
          containerUserInfo, ivUserProfileImg, ivUserProfileImgLetter, sep1, swCloseShift,
          tvNameOfUser, tvShiftTime, tvShiftTitle, tvTerminal, tvUserEmail, tvUserRole);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
