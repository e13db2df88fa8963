/*
 * Holds typed references to the 23 required child views of the activity_cash_change layout, plus
 * its ConstraintLayout root. inflate creates the layout and hands it to bind. bind finds each
 * child by id, in field order, and passes them all to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. The child fields are public, final
 * and set once, so callers read them directly and cannot replace a view.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.syvinor.restaurants.R;

/**
 * A ViewBinding created to sync with the layout file {@code R.layout.activity_cash_change}.
 */
public final class ActivityCashChangeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten fields btn0 through btn9 map one to one to the ids btn_0 through btn_9, and all share
   * the AppCompatTextView type.
   */
  @NonNull
  public final AppCompatTextView btn0;

  @NonNull
  public final AppCompatTextView btn1;

  @NonNull
  public final AppCompatTextView btn2;

  @NonNull
  public final AppCompatTextView btn3;

  @NonNull
  public final AppCompatTextView btn4;

  @NonNull
  public final AppCompatTextView btn5;

  @NonNull
  public final AppCompatTextView btn6;

  @NonNull
  public final AppCompatTextView btn7;

  @NonNull
  public final AppCompatTextView btn8;

  @NonNull
  public final AppCompatTextView btn9;

  /**
   * Unlike the numbered views, this one is an image view, so it carries no text.
   */
  @NonNull
  public final AppCompatImageView btnClear;

  /**
   * Typed as a RelativeLayout; nothing inside it has a field of its own in this binding.
   */
  @NonNull
  public final RelativeLayout btnDone;

  @NonNull
  public final MaterialCardView containerBottom;

  /**
   * FlowLayout comes from the com.nex3z library, not the platform, so inflating this layout needs
   * that library present.
   */
  @NonNull
  public final FlowLayout containerChipHolder;

  @NonNull
  public final LinearLayout containerTop;

  @NonNull
  public final TextInputEditText etCashReceived;

  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final TableRow row4;

  @NonNull
  public final TextInputLayout tilCashReceived;

  /**
   * tvChange and tvReceiveable use MaterialTextView, unlike the AppCompatTextView digit views, so
   * the layout must declare that class for the casts in bind to hold.
   */
  @NonNull
  public final MaterialTextView tvChange;

  @NonNull
  public final MaterialTextView tvReceiveable;

  /**
   * Parameters follow the order of the lookups in bind and of the final new expression there.
   * Adding a view means editing the field, this list, the assignments and bind together.
   */
  private ActivityCashChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btn0, @NonNull AppCompatTextView btn1,
      @NonNull AppCompatTextView btn2, @NonNull AppCompatTextView btn3,
      @NonNull AppCompatTextView btn4, @NonNull AppCompatTextView btn5,
      @NonNull AppCompatTextView btn6, @NonNull AppCompatTextView btn7,
      @NonNull AppCompatTextView btn8, @NonNull AppCompatTextView btn9,
      @NonNull AppCompatImageView btnClear, @NonNull RelativeLayout btnDone,
      @NonNull MaterialCardView containerBottom, @NonNull FlowLayout containerChipHolder,
      @NonNull LinearLayout containerTop, @NonNull TextInputEditText etCashReceived,
      @NonNull TableRow row1, @NonNull TableRow row2, @NonNull TableRow row3,
      @NonNull TableRow row4, @NonNull TextInputLayout tilCashReceived,
      @NonNull MaterialTextView tvChange, @NonNull MaterialTextView tvReceiveable) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.containerBottom = containerBottom;
    this.containerChipHolder = containerChipHolder;
    this.containerTop = containerTop;
    this.etCashReceived = etCashReceived;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.tilCashReceived = tilCashReceived;
    this.tvChange = tvChange;
    this.tvReceiveable = tvReceiveable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only shapes layout parameters and
    // the root is added by hand, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_cash_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashChangeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    // Each lookup sets id first, so when a break leaves this block, id still names the view that
    // was not found.
    missingId: {
      id = R.id.btn_0;
      // The result is cast to the declared type at assignment. A view with this id but of another
      // class throws ClassCastException instead of reaching the missing-id message.
      AppCompatTextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      AppCompatTextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      AppCompatTextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      AppCompatTextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      AppCompatTextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      AppCompatTextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      AppCompatTextView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      AppCompatTextView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      AppCompatTextView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      AppCompatTextView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If btn_0 to btn_9 are all found but btn_clear is not,
      // the ten earlier views are discarded and no later id is tried.
      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_done;
      RelativeLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      MaterialCardView containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_chip_holder;
      FlowLayout containerChipHolder = ViewBindings.findChildViewById(rootView, id);
      if (containerChipHolder == null) {
        break missingId;
      }

      id = R.id.container_top;
      LinearLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.et_cash_received;
      TextInputEditText etCashReceived = ViewBindings.findChildViewById(rootView, id);
      if (etCashReceived == null) {
        break missingId;
      }

      id = R.id.row_1;
      TableRow row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row_4;
      TableRow row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.til_cash_received;
      TextInputLayout tilCashReceived = ViewBindings.findChildViewById(rootView, id);
      if (tilCashReceived == null) {
        break missingId;
      }

      id = R.id.tv_change;
      MaterialTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_receiveable;
      MaterialTextView tvReceiveable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveable == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; the arguments match the constructor's
      // parameter order.
      return new ActivityCashChangeBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnClear, btnDone, containerBottom, containerChipHolder,
          containerTop, etCashReceived, row1, row2, row3, row4, tilCashReceived, tvChange,
          tvReceiveable);
    }
    // getResourceName gives the full package:type/entry name of id, such as btn_clear in the case
    // above, and the NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
