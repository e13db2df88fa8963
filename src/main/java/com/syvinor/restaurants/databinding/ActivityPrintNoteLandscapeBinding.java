/*
 * Collects the root ConstraintLayout of the activity_print_note_landscape layout and eleven child
 * views into final, typed fields. It checks the same IDs as ActivityPrintNoteBinding except
 * button_container, which this layout is not required to contain. The inflate overloads inflate
 * the layout and then call bind, while bind searches the IDs in order. bind builds an instance
 * only when every view is found, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityPrintNoteLandscapeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout brandingContainer;

  @NonNull
  public final AppCompatButton btnPrintNote;

  @NonNull
  public final CheckBox cbBranding;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final AppCompatTextView etNoteSubtitle;

  @NonNull
  public final AppCompatImageView ivBrandingLogo;

  /**
   * Declared as ConstraintLayout, so the view with ID iv_printNote in this layout must be one, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivPrintNote;

  @NonNull
  public final AppCompatTextView printNote;

  @NonNull
  public final TextView printPreview;

  @NonNull
  public final AppCompatTextView tvBrandingTitle;

  @NonNull
  public final AppCompatTextView tvPoweredBy;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ActivityPrintNoteLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brandingContainer, @NonNull AppCompatButton btnPrintNote,
      @NonNull CheckBox cbBranding, @NonNull EditText etNote,
      @NonNull AppCompatTextView etNoteSubtitle, @NonNull AppCompatImageView ivBrandingLogo,
      @NonNull ConstraintLayout ivPrintNote, @NonNull AppCompatTextView printNote,
      @NonNull TextView printPreview, @NonNull AppCompatTextView tvBrandingTitle,
      @NonNull AppCompatTextView tvPoweredBy) {
    this.rootView = rootView;
    this.brandingContainer = brandingContainer;
    this.btnPrintNote = btnPrintNote;
    this.cbBranding = cbBranding;
    this.etNote = etNote;
    this.etNoteSubtitle = etNoteSubtitle;
    this.ivBrandingLogo = ivBrandingLogo;
    this.ivPrintNote = ivPrintNote;
    this.printNote = printNote;
    this.printPreview = printPreview;
    this.tvBrandingTitle = tvBrandingTitle;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintNoteLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintNoteLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_print_note_landscape, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintNoteLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is set before each one, so a break leaves id
      // naming the first view that was not found.
      id = R.id.branding_container;
      LinearLayout brandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandingContainer == null) {
        break missingId;
      }

      id = R.id.btnPrintNote;
      AppCompatButton btnPrintNote = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintNote == null) {
        break missingId;
      }

      // There is no button_container lookup between these two, unlike the portrait binding, so a
      // landscape layout without that view still binds.
      id = R.id.cb_branding;
      CheckBox cbBranding = ViewBindings.findChildViewById(rootView, id);
      if (cbBranding == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_note_subtitle;
      AppCompatTextView etNoteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (etNoteSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_branding_logo;
      AppCompatImageView ivBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandingLogo == null) {
        break missingId;
      }

      id = R.id.iv_printNote;
      ConstraintLayout ivPrintNote = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintNote == null) {
        break missingId;
      }

      id = R.id.print_note;
      AppCompatTextView printNote = ViewBindings.findChildViewById(rootView, id);
      if (printNote == null) {
        break missingId;
      }

      id = R.id.printPreview;
      TextView printPreview = ViewBindings.findChildViewById(rootView, id);
      if (printPreview == null) {
        break missingId;
      }

      id = R.id.tv_branding_title;
      AppCompatTextView tvBrandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandingTitle == null) {
        break missingId;
      }

      id = R.id.tv_powered_by;
      AppCompatTextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityPrintNoteLandscapeBinding((ConstraintLayout) rootView, brandingContainer,
          btnPrintNote, cbBranding, etNote, etNoteSubtitle, ivBrandingLogo, ivPrintNote, printNote,
          printPreview, tvBrandingTitle, tvPoweredBy);
    }
    // Only a break reaches here. Example: if print_note is missing, id is R.id.print_note and the
    // message ends with id/print_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
