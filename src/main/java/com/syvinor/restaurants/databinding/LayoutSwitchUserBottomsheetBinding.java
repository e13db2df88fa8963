/*
 * Binds the switch-user bottom sheet layout to typed view references. inflate builds the view tree
 * from the layout resource, and bind finds seven required child views by ID and wraps them with
 * the ConstraintLayout root. Every path to a binding goes through bind, so each public field is
 * non-null once construction returns. A layout without one of the views throws with the missing
 * ID's resource name. Callers use the fields for the button, the two edit texts, the CheckBox, the
 * container and the two text views.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutSwitchUserBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSwtichUser;

  @NonNull
  public final AppCompatEditText etSwitchUserEmail;

  @NonNull
  public final AppCompatEditText etSwitchUserPwd;

  @NonNull
  public final CheckBox pwdToggle;

  @NonNull
  public final LinearLayoutCompat switchUserPasswordContainer;

  @NonNull
  public final TextView tvSwitchUserBtitle;

  @NonNull
  public final TextView tvSwitchUserSubtitle;

  /**
   * Private; only bind calls it, after checking each view for null, and the fields never change
   * afterwards.
   */
  private LayoutSwitchUserBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSwtichUser, @NonNull AppCompatEditText etSwitchUserEmail,
      @NonNull AppCompatEditText etSwitchUserPwd, @NonNull CheckBox pwdToggle,
      @NonNull LinearLayoutCompat switchUserPasswordContainer, @NonNull TextView tvSwitchUserBtitle,
      @NonNull TextView tvSwitchUserSubtitle) {
    this.rootView = rootView;
    this.btnSwtichUser = btnSwtichUser;
    this.etSwitchUserEmail = etSwitchUserEmail;
    this.etSwitchUserPwd = etSwitchUserPwd;
    this.pwdToggle = pwdToggle;
    this.switchUserPasswordContainer = switchUserPasswordContainer;
    this.tvSwitchUserBtitle = tvSwitchUserBtitle;
    this.tvSwitchUserSubtitle = tvSwitchUserSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchUserBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchUserBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToRoot stays false so the returned
    // view is the layout root, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_switch_user_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchUserBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the last ID tried; a break leaves it pointing at the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_swtich_user;
      AppCompatButton btnSwtichUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSwtichUser == null) {
        break missingId;
      }

      id = R.id.et_switch_user_email;
      AppCompatEditText etSwitchUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSwitchUserEmail == null) {
        break missingId;
      }

      id = R.id.et_switch_user_pwd;
      AppCompatEditText etSwitchUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etSwitchUserPwd == null) {
        break missingId;
      }

      // A miss here, after the email and password fields were found, reports the pwdToggle ID, and
      // the later views are not looked up.
      id = R.id.pwdToggle;
      CheckBox pwdToggle = ViewBindings.findChildViewById(rootView, id);
      if (pwdToggle == null) {
        break missingId;
      }

      id = R.id.switch_user_password_container;
      LinearLayoutCompat switchUserPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchUserPasswordContainer == null) {
        break missingId;
      }

      id = R.id.tv_switch_user_btitle;
      TextView tvSwitchUserBtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUserBtitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_user_subtitle;
      TextView tvSwitchUserSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUserSubtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSwitchUserBottomsheetBinding((ConstraintLayout) rootView, btnSwtichUser,
          etSwitchUserEmail, etSwitchUserPwd, pwdToggle, switchUserPasswordContainer,
          tvSwitchUserBtitle, tvSwitchUserSubtitle);
    }
    // getResourceName turns the numeric id into its resource name, which ends in id/ followed by
    // the ID's name, such as id/et_switch_user_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
