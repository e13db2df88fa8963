/*
 * Holds typed references to the login screen's root LinearLayout and twelve child views, among
 * them the email and password edit texts, the login button, the progress bar and the checkbox with
 * ID pwdToggle. Both inflate overloads build R.layout.activity_login and route its root through
 * bind. bind finds each child by ID in a fixed order and passes all of them to the private
 * constructor. Any instance therefore has every field non-null. A layout lacking one of the IDs
 * instead fails with a NullPointerException naming the first one absent.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind cast to LinearLayout, so the login layout's top-level
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final RelativeLayout containerLogin;

  @NonNull
  public final LinearLayout containerPassword;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final RelativeLayout fieldContainer;

  @NonNull
  public final AppCompatImageView ivQuicklyLogo;

  @NonNull
  public final RelativeLayout nestedContainerLogin;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final CheckBox pwdToggle;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull RelativeLayout containerLogin, @NonNull LinearLayout containerPassword,
      @NonNull AppCompatEditText email, @NonNull RelativeLayout fieldContainer,
      @NonNull AppCompatImageView ivQuicklyLogo,
      @NonNull RelativeLayout nestedContainerLogin, @NonNull AppCompatEditText password,
      @NonNull ProgressBar pbar, @NonNull CheckBox pwdToggle,
      @NonNull AppCompatTextView tvForgotPassword, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.containerLogin = containerLogin;
    this.containerPassword = containerPassword;
    this.email = email;
    this.fieldContainer = fieldContainer;
    this.ivQuicklyLogo = ivQuicklyLogo;
    this.nestedContainerLogin = nestedContainerLogin;
    this.password = password;
    this.pbar = pbar;
    this.pwdToggle = pwdToggle;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; false keeps the
    // root detached until the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and each assigns id before searching. Breaking out on
    // the first null therefore leaves id pointing at the view that was absent, and later IDs are
    // never checked.
    missingId: {
      // Layout IDs mix styles (btnLogin, container_login, tv_forgotPassword), and each field name
      // is the camel-case form of its ID. Renaming an ID in the layout changes which constant this
      // lookup needs.
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.container_login;
      RelativeLayout containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.container_password;
      LinearLayout containerPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerPassword == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.field_container;
      RelativeLayout fieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldContainer == null) {
        break missingId;
      }

      id = R.id.iv_quickly_logo;
      AppCompatImageView ivQuicklyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivQuicklyLogo == null) {
        break missingId;
      }

      id = R.id.nested_container_login;
      RelativeLayout nestedContainerLogin = ViewBindings.findChildViewById(rootView, id);
      if (nestedContainerLogin == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.pwdToggle;
      // The result is cast to CheckBox on assignment, so a view with this ID of another class
      // throws ClassCastException rather than taking the missing-ID path.
      CheckBox pwdToggle = ViewBindings.findChildViewById(rootView, id);
      if (pwdToggle == null) {
        break missingId;
      }

      id = R.id.tv_forgotPassword;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the root cast runs last, so a wrong root
      // type surfaces only after every lookup succeeds.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, containerLogin,
          containerPassword, email, fieldContainer, ivQuicklyLogo, nestedContainerLogin, password,
          pbar, pwdToggle, tvForgotPassword, tvRegister);
    }
    // Turns the failing numeric ID into its full resource name, such as
    // com.syvinor.restaurants:id/pbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
