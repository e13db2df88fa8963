/*
 * Wraps the quantity_picker_bottom_sheet layout in an object that holds typed references to its
 * views, so callers don't repeat lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each required child by id in a fixed order. Only when every child is found does it
 * call the private constructor, which stores them in final fields. A missing child stops
 * construction with a NullPointerException that names that id, so a binding object never holds a
 * null view.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.restaurants.R;

public final class QuantityPickerBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot. It must be a LinearLayout, because
   * bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn0 to btn9 are ten text views, found under the ids btn_0 to btn_9. The number in each field
   * name matches the number in its id.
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
   * Like every other public field, this holds the child that bind found under the id matching the
   * field name, here btn_add_to_cart.
   */
  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final TextInputEditText etQty;

  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final TableRow row4;

  @NonNull
  public final TextInputLayout tilQuantity;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null when it is stored.
   */
  private QuantityPickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btn0, @NonNull AppCompatTextView btn1,
      @NonNull AppCompatTextView btn2, @NonNull AppCompatTextView btn3,
      @NonNull AppCompatTextView btn4, @NonNull AppCompatTextView btn5,
      @NonNull AppCompatTextView btn6, @NonNull AppCompatTextView btn7,
      @NonNull AppCompatTextView btn8, @NonNull AppCompatTextView btn9,
      @NonNull AppCompatButton btnAddToCart, @NonNull AppCompatImageView btnClear,
      @NonNull TextInputEditText etQty, @NonNull TableRow row1, @NonNull TableRow row2,
      @NonNull TableRow row3, @NonNull TableRow row4, @NonNull TextInputLayout tilQuantity) {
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
    this.btnAddToCart = btnAddToCart;
    this.btnClear = btnClear;
    this.etQty = etQty;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.tilQuantity = tilQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere. The caller adds it to a view hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding the root to it. The root is added by hand below only when
    // asked. If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.quantity_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the optional attach. If a required child is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static QuantityPickerBottomSheetBinding bind(@NonNull View rootView) {
    // Always holds the id tried most recently, so after a break it names the child that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return at its end and
    // landing on the throw after it. Lookups run in the order written, so when several views are
    // absent only the first one in this list is reported.
    missingId: {
      id = R.id.btn_0;
      // findChildViewById returns null when no child with the id exists, and each null check below
      // depends on that.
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

      id = R.id.btn_add_to_cart;
      AppCompatButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_qty;
      TextInputEditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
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

      id = R.id.til_quantity;
      TextInputLayout tilQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tilQuantity == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned a view. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new QuantityPickerBottomSheetBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnAddToCart, btnClear, etQty, row1, row2, row3, row4,
          tilQuantity);
    }
    // Example: if btn_3 is absent, btn_0 to btn_2 were found, id was last set to R.id.btn_3, and
    // getResourceName returns a full name of the form package:id/btn_3. That name is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
