/*
 * Collects the root ConstraintLayout of the activity_print_note layout and twelve of its child
 * views into final, typed fields. The inflate overloads inflate the layout and pass the new root
 * to bind, or a caller passes an existing root to bind directly. bind searches the IDs in a fixed
 * order and throws a NullPointerException that names the first one absent. An instance is created
 * only when the whole set is found, and it holds view references and no other state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ActivityPrintNoteBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout brandingContainer;

  @NonNull
  public final AppCompatButton btnPrintNote;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final CheckBox cbBranding;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final AppCompatTextView etNoteSubtitle;

  @NonNull
  public final AppCompatImageView ivBrandingLogo;

  /**
   * Declared as ConstraintLayout, so the view under iv_printNote must be a ConstraintLayout, or
   * bind fails with ClassCastException at the lookup.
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
   * Private, so only bind creates instances, and only after all twelve views were found non-null.
   */
  private ActivityPrintNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brandingContainer, @NonNull AppCompatButton btnPrintNote,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull CheckBox cbBranding,
      @NonNull EditText etNote, @NonNull AppCompatTextView etNoteSubtitle,
      @NonNull AppCompatImageView ivBrandingLogo, @NonNull ConstraintLayout ivPrintNote,
      @NonNull AppCompatTextView printNote, @NonNull TextView printPreview,
      @NonNull AppCompatTextView tvBrandingTitle, @NonNull AppCompatTextView tvPoweredBy) {
    this.rootView = rootView;
    this.brandingContainer = brandingContainer;
    this.btnPrintNote = btnPrintNote;
    this.buttonContainer = buttonContainer;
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
  public static ActivityPrintNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_print_note, parent, false);
    // A null parent together with true throws NullPointerException at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintNoteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the missing view; with
      // several views missing, only the earliest in this order is reported.
      id = R.id.branding_container;
      LinearLayout brandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandingContainer == null) {
        break missingId;
      }

      // The lookup is by numeric ID under rootView only, so a view with this ID that exists in
      // some other layout still yields null here and ends the block.
      id = R.id.btnPrintNote;
      AppCompatButton btnPrintNote = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintNote == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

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
      // The generic lookup is cast to ConstraintLayout when assigned, so a different view class
      // under this ID throws ClassCastException instead of breaking out.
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

      // Runs only after all twelve checks pass; the cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      return new ActivityPrintNoteBinding((ConstraintLayout) rootView, brandingContainer,
          btnPrintNote, buttonContainer, cbBranding, etNote, etNoteSubtitle, ivBrandingLogo,
          ivPrintNote, printNote, printPreview, tvBrandingTitle, tvPoweredBy);
    }
    // Reached only by a break. Example: with et_note absent, id is R.id.et_note and the message
    // ends with id/et_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
