/*
 * Gives typed access to the views of the settings_activity layout, so callers need no findViewById
 * calls of their own. There are two ways to get an instance. inflate builds the layout and hands
 * its root to bind. bind can also be called directly on a root that is already inflated. bind
 * looks up every required child by resource id in a fixed order and calls the private constructor
 * only after all of them are found; otherwise it throws, so an instance never holds a missing
 * view.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Immutable once built: every field is final and is set exactly once by the private constructor,
 * which only bind calls.
 */
public final class SettingsActivityBinding implements ViewBinding {
  /**
   * Top view of the layout. It is private, so outside code reaches it only through getRoot, and it
   * is typed ScrollView because bind casts the view it receives to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field takes the camelCase form of its id, for example
   * R.id.container_auto_print_KOT becomes containerAutoPrintKOT. Each is marked NonNull because
   * bind refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final SwitchCompat autoKitchenPrint;

  @NonNull
  public final SwitchCompat autoPrintBill;

  @NonNull
  public final SwitchCompat autoReceiptPrint;

  /**
   * The container fields are typed LinearLayoutCompat, and each lookup result is assigned to that
   * type, so the views with these ids must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat containerAutoPrintBill;

  @NonNull
  public final LinearLayoutCompat containerAutoPrintKOT;

  @NonNull
  public final LinearLayoutCompat containerAutoPrintReceipt;

  @NonNull
  public final LinearLayoutCompat containerCashPrinter;

  @NonNull
  public final LinearLayoutCompat containerFontSize;

  @NonNull
  public final LinearLayoutCompat containerKitchenPrinter;

  @NonNull
  public final LinearLayoutCompat containerPrintSize;

  @NonNull
  public final LinearLayoutCompat containerTextPrint;

  @NonNull
  public final SwitchCompat playAlert;

  /**
   * rb58mm, rb78mm and rgReceiptSize are each looked up on their own by id; bind checks only that
   * each one exists, not how they are nested in the layout.
   */
  @NonNull
  public final RadioButton rb58mm;

  @NonNull
  public final RadioButton rb78mm;

  @NonNull
  public final RadioGroup rgReceiptSize;

  @NonNull
  public final SeekBar sbTextAdjustment;

  @NonNull
  public final SwitchCompat swChangeCalc;

  @NonNull
  public final SwitchCompat swLandscapeOrientation;

  @NonNull
  public final SwitchCompat swOptimizedPrint;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvAutoPrintBillDetails;

  @NonNull
  public final AppCompatTextView tvAutoPrintKOTDetails;

  @NonNull
  public final AppCompatTextView tvAutoPrintReceiptDetails;

  @NonNull
  public final AppCompatTextView tvCashPrinter;

  /**
   * Declared as plain TextView, while the other text fields are AppCompatTextView. bind assigns
   * the lookup result to this declared type, so the view with this id may be any TextView, but a
   * view of an unrelated class fails with ClassCastException.
   */
  @NonNull
  public final TextView tvCashPrinterDetails;

  @NonNull
  public final AppCompatTextView tvKitchenPrinter;

  /**
   * The same TextView typing rule as tvCashPrinterDetails applies here.
   */
  @NonNull
  public final TextView tvKitchenPrinterDetails;

  @NonNull
  public final AppCompatTextView tvPlayAlert;

  @NonNull
  public final AppCompatTextView tvReceiptSize;

  @NonNull
  public final AppCompatTextView tvTextPrintDetails;

  /**
   * Only stores its arguments and makes no checks of its own, so the non-null guarantee of every
   * field rests on bind, the only place in this class that calls it.
   */
  private SettingsActivityBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat autoKitchenPrint, @NonNull SwitchCompat autoPrintBill,
      @NonNull SwitchCompat autoReceiptPrint, @NonNull LinearLayoutCompat containerAutoPrintBill,
      @NonNull LinearLayoutCompat containerAutoPrintKOT,
      @NonNull LinearLayoutCompat containerAutoPrintReceipt,
      @NonNull LinearLayoutCompat containerCashPrinter,
      @NonNull LinearLayoutCompat containerFontSize,
      @NonNull LinearLayoutCompat containerKitchenPrinter,
      @NonNull LinearLayoutCompat containerPrintSize,
      @NonNull LinearLayoutCompat containerTextPrint, @NonNull SwitchCompat playAlert,
      @NonNull RadioButton rb58mm, @NonNull RadioButton rb78mm, @NonNull RadioGroup rgReceiptSize,
      @NonNull SeekBar sbTextAdjustment, @NonNull SwitchCompat swChangeCalc,
      @NonNull SwitchCompat swLandscapeOrientation, @NonNull SwitchCompat swOptimizedPrint,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView tvAutoPrintBillDetails,
      @NonNull AppCompatTextView tvAutoPrintKOTDetails,
      @NonNull AppCompatTextView tvAutoPrintReceiptDetails,
      @NonNull AppCompatTextView tvCashPrinter, @NonNull TextView tvCashPrinterDetails,
      @NonNull AppCompatTextView tvKitchenPrinter, @NonNull TextView tvKitchenPrinterDetails,
      @NonNull AppCompatTextView tvPlayAlert, @NonNull AppCompatTextView tvReceiptSize,
      @NonNull AppCompatTextView tvTextPrintDetails) {
    this.rootView = rootView;
    this.autoKitchenPrint = autoKitchenPrint;
    this.autoPrintBill = autoPrintBill;
    this.autoReceiptPrint = autoReceiptPrint;
    this.containerAutoPrintBill = containerAutoPrintBill;
    this.containerAutoPrintKOT = containerAutoPrintKOT;
    this.containerAutoPrintReceipt = containerAutoPrintReceipt;
    this.containerCashPrinter = containerCashPrinter;
    this.containerFontSize = containerFontSize;
    this.containerKitchenPrinter = containerKitchenPrinter;
    this.containerPrintSize = containerPrintSize;
    this.containerTextPrint = containerTextPrint;
    this.playAlert = playAlert;
    this.rb58mm = rb58mm;
    this.rb78mm = rb78mm;
    this.rgReceiptSize = rgReceiptSize;
    this.sbTextAdjustment = sbTextAdjustment;
    this.swChangeCalc = swChangeCalc;
    this.swLandscapeOrientation = swLandscapeOrientation;
    this.swOptimizedPrint = swOptimizedPrint;
    this.textView = textView;
    this.tvAutoPrintBillDetails = tvAutoPrintBillDetails;
    this.tvAutoPrintKOTDetails = tvAutoPrintKOTDetails;
    this.tvAutoPrintReceiptDetails = tvAutoPrintReceiptDetails;
    this.tvCashPrinter = tvCashPrinter;
    this.tvCashPrinterDetails = tvCashPrinterDetails;
    this.tvKitchenPrinter = tvKitchenPrinter;
    this.tvKitchenPrinterDetails = tvKitchenPrinterDetails;
    this.tvPlayAlert = tvPlayAlert;
    this.tvReceiptSize = tvReceiptSize;
    this.tvTextPrintDetails = tvTextPrintDetails;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView and returns, on every call, the same object
   * that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and the root is not attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand only when attachToParent is
   * true. Passing parent still lets the inflater build layout params for the root from it.
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      // The attach happens before bind runs, so if a lookup fails below, the root has already been
      // added to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing and does not check which layout produced the view. It requires only that each
   * id is found in the tree under rootView and that rootView itself is a ScrollView.
   */
  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures. Each step writes its id into id before
    // searching, and a null result breaks out with that id still set, so the code after the block
    // knows which view was absent. Lookups stop at the first miss, so only one missing id is
    // reported per call.
    missingId: {
      id = R.id.autoKitchenPrint;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id; its result is cast to the declared local type on assignment.
      SwitchCompat autoKitchenPrint = ViewBindings.findChildViewById(rootView, id);
      if (autoKitchenPrint == null) {
        break missingId;
      }

      id = R.id.autoPrintBill;
      SwitchCompat autoPrintBill = ViewBindings.findChildViewById(rootView, id);
      if (autoPrintBill == null) {
        break missingId;
      }

      id = R.id.autoReceiptPrint;
      SwitchCompat autoReceiptPrint = ViewBindings.findChildViewById(rootView, id);
      if (autoReceiptPrint == null) {
        break missingId;
      }

      id = R.id.container_auto_print_bill;
      LinearLayoutCompat containerAutoPrintBill = ViewBindings.findChildViewById(rootView, id);
      if (containerAutoPrintBill == null) {
        break missingId;
      }

      id = R.id.container_auto_print_KOT;
      LinearLayoutCompat containerAutoPrintKOT = ViewBindings.findChildViewById(rootView, id);
      if (containerAutoPrintKOT == null) {
        break missingId;
      }

      id = R.id.container_auto_print_receipt;
      LinearLayoutCompat containerAutoPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (containerAutoPrintReceipt == null) {
        break missingId;
      }

      id = R.id.container_cash_printer;
      LinearLayoutCompat containerCashPrinter = ViewBindings.findChildViewById(rootView, id);
      if (containerCashPrinter == null) {
        break missingId;
      }

      id = R.id.container_font_size;
      LinearLayoutCompat containerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (containerFontSize == null) {
        break missingId;
      }

      id = R.id.container_kitchen_printer;
      LinearLayoutCompat containerKitchenPrinter = ViewBindings.findChildViewById(rootView, id);
      if (containerKitchenPrinter == null) {
        break missingId;
      }

      id = R.id.container_print_size;
      LinearLayoutCompat containerPrintSize = ViewBindings.findChildViewById(rootView, id);
      if (containerPrintSize == null) {
        break missingId;
      }

      id = R.id.container_text_print;
      LinearLayoutCompat containerTextPrint = ViewBindings.findChildViewById(rootView, id);
      if (containerTextPrint == null) {
        break missingId;
      }

      id = R.id.playAlert;
      SwitchCompat playAlert = ViewBindings.findChildViewById(rootView, id);
      if (playAlert == null) {
        break missingId;
      }

      id = R.id.rb_58mm;
      RadioButton rb58mm = ViewBindings.findChildViewById(rootView, id);
      if (rb58mm == null) {
        break missingId;
      }

      id = R.id.rb_78mm;
      RadioButton rb78mm = ViewBindings.findChildViewById(rootView, id);
      if (rb78mm == null) {
        break missingId;
      }

      id = R.id.rg_receipt_size;
      RadioGroup rgReceiptSize = ViewBindings.findChildViewById(rootView, id);
      if (rgReceiptSize == null) {
        break missingId;
      }

      id = R.id.sb_text_adjustment;
      SeekBar sbTextAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (sbTextAdjustment == null) {
        break missingId;
      }

      id = R.id.sw_change_calc;
      SwitchCompat swChangeCalc = ViewBindings.findChildViewById(rootView, id);
      if (swChangeCalc == null) {
        break missingId;
      }

      id = R.id.sw_landscape_orientation;
      SwitchCompat swLandscapeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (swLandscapeOrientation == null) {
        break missingId;
      }

      id = R.id.sw_optimized_print;
      SwitchCompat swOptimizedPrint = ViewBindings.findChildViewById(rootView, id);
      if (swOptimizedPrint == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_autoPrintBillDetails;
      AppCompatTextView tvAutoPrintBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPrintBillDetails == null) {
        break missingId;
      }

      id = R.id.tv_autoPrintKOTDetails;
      AppCompatTextView tvAutoPrintKOTDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPrintKOTDetails == null) {
        break missingId;
      }

      id = R.id.tv_autoPrintReceiptDetails;
      AppCompatTextView tvAutoPrintReceiptDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPrintReceiptDetails == null) {
        break missingId;
      }

      id = R.id.tv_cashPrinter;
      AppCompatTextView tvCashPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPrinter == null) {
        break missingId;
      }

      id = R.id.tv_cashPrinterDetails;
      // Assigned to TextView rather than AppCompatTextView, matching the field type.
      TextView tvCashPrinterDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPrinterDetails == null) {
        break missingId;
      }

      id = R.id.tv_kitchenPrinter;
      AppCompatTextView tvKitchenPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchenPrinter == null) {
        break missingId;
      }

      id = R.id.tv_kitchenPrinterDetails;
      TextView tvKitchenPrinterDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvKitchenPrinterDetails == null) {
        break missingId;
      }

      id = R.id.tv_playAlert;
      AppCompatTextView tvPlayAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAlert == null) {
        break missingId;
      }

      id = R.id.tv_receipt_size;
      AppCompatTextView tvReceiptSize = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptSize == null) {
        break missingId;
      }

      id = R.id.tv_textPrintDetails;
      AppCompatTextView tvTextPrintDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPrintDetails == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The ScrollView cast happens after all the child
      // checks, so a root of another class throws ClassCastException even when every child is
      // present.
      return new SettingsActivityBinding((ScrollView) rootView, autoKitchenPrint, autoPrintBill,
          autoReceiptPrint, containerAutoPrintBill, containerAutoPrintKOT, containerAutoPrintReceipt,
          containerCashPrinter, containerFontSize, containerKitchenPrinter, containerPrintSize,
          containerTextPrint, playAlert, rb58mm, rb78mm, rgReceiptSize, sbTextAdjustment,
          swChangeCalc, swLandscapeOrientation, swOptimizedPrint, textView, tvAutoPrintBillDetails,
          tvAutoPrintKOTDetails, tvAutoPrintReceiptDetails, tvCashPrinter, tvCashPrinterDetails,
          tvKitchenPrinter, tvKitchenPrinterDetails, tvPlayAlert, tvReceiptSize, tvTextPrintDetails);
    }
    // Turns the failing id into its full resource name of the form package:id/entry, for example
    // one ending in id/rb_78mm when that was the first lookup to return null, so the message names
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so any handler for that type also catches a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
