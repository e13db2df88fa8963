/*
 * Binds DeveloperOptionsActivity's annotated view fields for ButterKnife.bind. The constructor
 * finds each view by id, casts it to the field's type and hooks the OK button to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.syvinor.restaurants.activities;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class DeveloperOptionsActivity_ViewBinding implements Unbinder {
  private DeveloperOptionsActivity target;

  private View btnOkView;

  public DeveloperOptionsActivity_ViewBinding(DeveloperOptionsActivity target) {
    // The window's decor view is the root, so any id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DeveloperOptionsActivity_ViewBinding(final DeveloperOptionsActivity target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing or of the wrong type, findRequiredViewAsType throws, and the
    // description string names the field in that error.
    target.etDevUrl = Utils.findRequiredViewAsType(source, R.id.et_dev_url, "field 'etDevUrl'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
    // This reference is kept only so that unbind can remove the click listener afterwards.
    btnOkView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.spnUrlScheme = Utils.findRequiredViewAsType(source, R.id.spn_url_scheme, "field 'spnUrlScheme'", Spinner.class);
    target.btnTestServer = Utils.findRequiredViewAsType(source, R.id.btn_test_server, "field 'btnTestServer'", AppCompatButton.class);
    target.btnLiveServer = Utils.findRequiredViewAsType(source, R.id.btn_live_server, "field 'btnLiveServer'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    DeveloperOptionsActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDevUrl = null;
    target.btnOk = null;
    target.spnUrlScheme = null;
    target.btnTestServer = null;
    target.btnLiveServer = null;

    // Removing the listener breaks the button's reference back to the activity through the
    // anonymous listener.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
