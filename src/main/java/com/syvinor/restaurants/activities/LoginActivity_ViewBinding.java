/*
 * Binds LoginActivity's ButterKnife fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup throws, naming the field, if the id is absent or the view
 * has another type. unbind nulls every field it set and works only once.
 */
package com.syvinor.restaurants.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Only these nine fields are bound here; tvForgotPassword and pwdToggle are reached only
    // through ActivityLoginBinding.
    target.emailField = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailField'", EditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordField'", AppCompatEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.containerLogin = Utils.findRequiredViewAsType(source, R.id.container_login, "field 'containerLogin'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'progressBar'", ProgressBar.class);
    target.fieldContainer = Utils.findRequiredViewAsType(source, R.id.field_container, "field 'fieldContainer'", RelativeLayout.class);
    target.nestedContainer = Utils.findRequiredViewAsType(source, R.id.nested_container_login, "field 'nestedContainer'", RelativeLayout.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.ivQuicklyLogo = Utils.findRequiredViewAsType(source, R.id.iv_quickly_logo, "field 'ivQuicklyLogo'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.passwordField = null;
    target.btnLogin = null;
    target.containerLogin = null;
    target.progressBar = null;
    target.fieldContainer = null;
    target.nestedContainer = null;
    target.tvRegister = null;
    target.ivQuicklyLogo = null;
  }
}
