/*
 * Binds NoInternetActivity's retry button and sends its clicks to onViewClicked; unbind undoes
 * both. The button is also kept in btnRetryView, so unbind can still remove the listener after the
 * activity's field is nulled.
 */
package com.syvinor.restaurants.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class NoInternetActivity_ViewBinding implements Unbinder {
  private NoInternetActivity target;

  private View btnRetryView;

  public NoInternetActivity_ViewBinding(NoInternetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoInternetActivity_ViewBinding(final NoInternetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", AppCompatButton.class);
    btnRetryView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoInternetActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRetry = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the
    // captured target.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
