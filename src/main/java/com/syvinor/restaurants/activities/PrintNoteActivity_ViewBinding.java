/*
 * Fills PrintNoteActivity's view fields by looking up each id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root.
 * The two-argument constructor finds each id and casts it to the field's type, failing when a view
 * is missing or has another type. unbind nulls all nine fields and works only once.
 */
package com.syvinor.restaurants.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvinor.restaurants.R;

public class PrintNoteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind also uses it as its already-cleared flag.
   */
  private PrintNoteActivity target;

  public PrintNoteActivity_ViewBinding(PrintNoteActivity target) {
    // Views are only found if setContentView has already run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public PrintNoteActivity_ViewBinding(PrintNoteActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the quoted
    // field name appears in that error.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.cb_Branding = Utils.findRequiredViewAsType(source, R.id.cb_branding, "field 'cb_Branding'", CheckBox.class);
    target.btnPrintNote = Utils.findRequiredViewAsType(source, R.id.btnPrintNote, "field 'btnPrintNote'", Button.class);
    target.printNote = Utils.findRequiredViewAsType(source, R.id.iv_printNote, "field 'printNote'", ConstraintLayout.class);
    target.tvPrintNote = Utils.findRequiredViewAsType(source, R.id.print_note, "field 'tvPrintNote'", TextView.class);
    target.ivBrandingLogo = Utils.findRequiredViewAsType(source, R.id.iv_branding_logo, "field 'ivBrandingLogo'", ImageView.class);
    target.tvBrandingTitle = Utils.findRequiredViewAsType(source, R.id.tv_branding_title, "field 'tvBrandingTitle'", TextView.class);
    target.brandingContainer = Utils.findRequiredViewAsType(source, R.id.branding_container, "field 'brandingContainer'", LinearLayout.class);
    target.tvPoweredBy = Utils.findRequiredViewAsType(source, R.id.tv_powered_by, "field 'tvPoweredBy'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the exception above
    // instead of touching the activity again.
    this.target = null;

    // After this, PrintNoteActivity's editTextFieldIsEmpty treats the null etNote as empty.
    target.etNote = null;
    target.cb_Branding = null;
    target.btnPrintNote = null;
    target.printNote = null;
    target.tvPrintNote = null;
    target.ivBrandingLogo = null;
    target.tvBrandingTitle = null;
    target.brandingContainer = null;
    target.tvPoweredBy = null;
  }
}
