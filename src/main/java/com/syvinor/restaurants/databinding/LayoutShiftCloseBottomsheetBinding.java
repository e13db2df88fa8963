/*
 * Binds the shift-close bottom sheet layout to typed view references. inflate builds the view tree
 * from the layout resource, and bind finds its eight required child views by ID and wraps them
 * with the ConstraintLayout root. Both inflate overloads end in bind, so a returned binding holds
 * a non-null view in every field. A layout lacking one of those views fails at once, with an
 * exception naming the missing ID. Callers read the public final fields for the two buttons, the
 * three text views, the FlowLayout and its containers, and pass getRoot to whatever displays the
 * sheet.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;
import com.wefika.flowlayout.FlowLayout;

public final class LayoutShiftCloseBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEndShift;

  @NonNull
  public final AppCompatButton btnExtendShift;

  @NonNull
  public final LinearLayoutCompat extendTimeContainer;

  @NonNull
  public final FlowLayout rgExtendTime;

  @NonNull
  public final ScrollView rgExtendTimeContainer;

  @NonNull
  public final AppCompatTextView tvShiftInstructions;

  @NonNull
  public final AppCompatTextView tvShiftTitle;

  @NonNull
  public final AppCompatTextView tvShiftWarning;

  /**
   * Private, so instances come only from bind after all lookups succeed; each field is set once
   * here and never changes.
   */
  private LayoutShiftCloseBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEndShift, @NonNull AppCompatButton btnExtendShift,
      @NonNull LinearLayoutCompat extendTimeContainer, @NonNull FlowLayout rgExtendTime,
      @NonNull ScrollView rgExtendTimeContainer, @NonNull AppCompatTextView tvShiftInstructions,
      @NonNull AppCompatTextView tvShiftTitle, @NonNull AppCompatTextView tvShiftWarning) {
    this.rootView = rootView;
    this.btnEndShift = btnEndShift;
    this.btnExtendShift = btnExtendShift;
    this.extendTimeContainer = extendTimeContainer;
    this.rgExtendTime = rgExtendTime;
    this.rgExtendTimeContainer = rgExtendTimeContainer;
    this.tvShiftInstructions = tvShiftInstructions;
    this.tvShiftTitle = tvShiftTitle;
    this.tvShiftWarning = tvShiftWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftCloseBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShiftCloseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's root rather than the parent; when
    // asked, addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_shift_close_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftCloseBottomsheetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only the first absent ID in this order is reported,
      // even if later ones are also absent.
      id = R.id.btn_end_shift;
      AppCompatButton btnEndShift = ViewBindings.findChildViewById(rootView, id);
      if (btnEndShift == null) {
        break missingId;
      }

      id = R.id.btn_extend_shift;
      AppCompatButton btnExtendShift = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendShift == null) {
        break missingId;
      }

      id = R.id.extend_time_container;
      LinearLayoutCompat extendTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (extendTimeContainer == null) {
        break missingId;
      }

      id = R.id.rg_extend_time;
      FlowLayout rgExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (rgExtendTime == null) {
        break missingId;
      }

      id = R.id.rg_extend_time_container;
      ScrollView rgExtendTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgExtendTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_shift_instructions;
      AppCompatTextView tvShiftInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftInstructions == null) {
        break missingId;
      }

      id = R.id.tv_shift_title;
      AppCompatTextView tvShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_shift_warning;
      AppCompatTextView tvShiftWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftWarning == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutShiftCloseBottomsheetBinding((ConstraintLayout) rootView, btnEndShift,
          btnExtendShift, extendTimeContainer, rgExtendTime, rgExtendTimeContainer,
          tvShiftInstructions, tvShiftTitle, tvShiftWarning);
    }
    // Example: if only tv_shift_title is absent, id is R.id.tv_shift_title here and the message
    // ends in id/tv_shift_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
