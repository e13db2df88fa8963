/*
 * Binds the quantity sheet's views from its inflated layout into the sheet's package-private
 * fields and wires the keypad buttons to its click handlers. The constructor finds each required
 * view by id and checks its type. It also keeps a private reference to every view that received a
 * listener. unbind nulls the sheet's fields and detaches those listeners, and it can succeed only
 * once per binder.
 */
package com.syvinor.restaurants.customWidget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.restaurants.R;

public class QuantityBottomSheet_ViewBinding implements Unbinder {
  /**
   * The sheet whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private QuantityBottomSheet target;

  /**
   * The button views given listeners are kept here as well, so unbind can detach them after the
   * sheet's own fields are nulled.
   */
  private View btn1ClickView;

  private View btn2ClickView;

  private View btn3ClickView;

  private View btn4ClickView;

  private View btn5ClickView;

  private View btn6ClickView;

  private View btn7ClickView;

  private View btn8ClickView;

  private View btn9ClickView;

  private View btn0ClickView;

  private View btnClearClickView;

  @UiThread
  public QuantityBottomSheet_ViewBinding(QuantityBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    // castView checks the found view against AppCompatTextView and throws with the field
    // description if the type does not match.
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", AppCompatTextView.class);
    btn1ClickView = view;
    // The debouncing listener shares one enabled flag across all debounced views: after a click,
    // further clicks are ignored until a posted runnable turns the flag back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each digit button follows the same pattern. All of them call onViewClicked, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", AppCompatTextView.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", AppCompatTextView.class);
    btn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn_4, "field 'btn4'", AppCompatTextView.class);
    btn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn_5, "field 'btn5'", AppCompatTextView.class);
    btn5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn_6, "field 'btn6'", AppCompatTextView.class);
    btn6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = Utils.castView(view, R.id.btn_7, "field 'btn7'", AppCompatTextView.class);
    btn7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = Utils.castView(view, R.id.btn_8, "field 'btn8'", AppCompatTextView.class);
    btn8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = Utils.castView(view, R.id.btn_9, "field 'btn9'", AppCompatTextView.class);
    btn9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_0, "field 'btn0' and method 'onViewClicked'");
    target.btn0 = Utils.castView(view, R.id.btn_0, "field 'btn0'", AppCompatTextView.class);
    btn0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The clear button gets both a click and a long-click listener, so its description names both
    // methods.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear', method 'onViewClicked', and method 'onViewLongClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", AppCompatImageView.class);
    btnClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Returning true consumes the long press, so the click listener does not also fire on release
    // and remove a character right after the field was emptied.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        target.onViewLongClicked(clicked);
        return true;
      }
    });
    // These three views are bound as fields only and get no listener here; the sheet sets the add
    // button's click listener itself in onViewCreated.
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btnAddToCart'", AppCompatButton.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", TextInputEditText.class);
    target.tilQuantity = Utils.findRequiredViewAsType(source, R.id.til_quantity, "field 'tilQuantity'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantityBottomSheet target = this.target;
    // A second unbind finds target already null and throws, so the sheet must unbind only once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later call fails fast on the check above.
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn0 = null;
    target.btnClear = null;
    target.btnAddToCart = null;
    target.etQty = null;
    target.tilQuantity = null;

    // Listeners are removed through the stored views, because the sheet's own fields were nulled
    // just above.
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    btn3ClickView.setOnClickListener(null);
    btn3ClickView = null;
    btn4ClickView.setOnClickListener(null);
    btn4ClickView = null;
    btn5ClickView.setOnClickListener(null);
    btn5ClickView = null;
    btn6ClickView.setOnClickListener(null);
    btn6ClickView = null;
    btn7ClickView.setOnClickListener(null);
    btn7ClickView = null;
    btn8ClickView.setOnClickListener(null);
    btn8ClickView = null;
    btn9ClickView.setOnClickListener(null);
    btn9ClickView = null;
    btn0ClickView.setOnClickListener(null);
    btn0ClickView = null;
    btnClearClickView.setOnClickListener(null);
    // The clear button also had a long-click listener, so both are removed before its reference is
    // dropped.
    btnClearClickView.setOnLongClickListener(null);
    btnClearClickView = null;
  }
}
