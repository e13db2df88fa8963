/*
 * Binds the views of the activity_developer_options layout to typed fields. inflate builds the
 * tree and hands it to bind. bind looks up five ids in order and either fills every field through
 * the private constructor or throws, naming the first missing id. getRoot returns the
 * RelativeLayout that bind received.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityDeveloperOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLiveServer;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnTestServer;

  @NonNull
  public final AppCompatEditText etDevUrl;

  @NonNull
  public final Spinner spnUrlScheme;

  private ActivityDeveloperOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLiveServer, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnTestServer, @NonNull AppCompatEditText etDevUrl,
      @NonNull Spinner spnUrlScheme) {
    this.rootView = rootView;
    this.btnLiveServer = btnLiveServer;
    this.btnOk = btnOk;
    this.btnTestServer = btnTestServer;
    this.etDevUrl = etDevUrl;
    this.spnUrlScheme = spnUrlScheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_developer_options, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperOptionsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup jumps past the constructor to the error path, so only the earliest missing id
    // is reported.
    missingId: {
      id = R.id.btn_live_server;
      AppCompatButton btnLiveServer = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveServer == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_test_server;
      AppCompatButton btnTestServer = ViewBindings.findChildViewById(rootView, id);
      if (btnTestServer == null) {
        break missingId;
      }

      id = R.id.et_dev_url;
      AppCompatEditText etDevUrl = ViewBindings.findChildViewById(rootView, id);
      if (etDevUrl == null) {
        break missingId;
      }

      id = R.id.spn_url_scheme;
      // The Spinner field accepts any Spinner subclass, but a view of another class under this id
      // throws ClassCastException on assignment.
      Spinner spnUrlScheme = ViewBindings.findChildViewById(rootView, id);
      if (spnUrlScheme == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast fails after all five lookups
      // succeed.
      return new ActivityDeveloperOptionsBinding((RelativeLayout) rootView, btnLiveServer, btnOk,
          btnTestServer, etDevUrl, spnUrlScheme);
    }
    // If et_dev_url were missing, id would hold R.id.et_dev_url here, and spn_url_scheme would
    // never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
