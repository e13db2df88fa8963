/*
 * Holds typed references to the views of the shift bottom sheet layout, which has two buttons,
 * shift name, time and instruction texts, a details container, and a FlowLayout inside a
 * ScrollView. The inflate methods build the view tree and pass its root to bind. bind returns an
 * instance only when every required child is found under its id; otherwise it throws an exception
 * that names the first missing id.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;
import com.wefika.flowlayout.FlowLayout;

public final class LayoutShiftBottomshiftBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot and cast in bind. Every public field below
   * is final and non-null once construction has finished.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueAsHost;

  @NonNull
  public final AppCompatButton btnStartShift;

  @NonNull
  public final RelativeLayout containerShiftDetails;

  /**
   * This is a FlowLayout from the com.wefika.flowlayout library, not a platform view group, so the
   * layout must declare that same class for bind's typed lookup to succeed.
   */
  @NonNull
  public final FlowLayout rgSelectTerminal;

  /**
   * A ScrollView that is looked up separately from the FlowLayout above, so each of the two can be
   * handled on its own.
   */
  @NonNull
  public final ScrollView rgSelectTerminalContainer;

  @NonNull
  public final AppCompatTextView tvShiftInstructions;

  @NonNull
  public final AppCompatTextView tvShiftName;

  @NonNull
  public final AppCompatTextView tvShiftTime;

  /**
   * Reached only from bind. The three AppCompatTextView parameters share a type, so their order
   * must match the call in bind or the fields would point at the wrong views.
   */
  private LayoutShiftBottomshiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinueAsHost, @NonNull AppCompatButton btnStartShift,
      @NonNull RelativeLayout containerShiftDetails, @NonNull FlowLayout rgSelectTerminal,
      @NonNull ScrollView rgSelectTerminalContainer,
      @NonNull AppCompatTextView tvShiftInstructions, @NonNull AppCompatTextView tvShiftName,
      @NonNull AppCompatTextView tvShiftTime) {
    this.rootView = rootView;
    this.btnContinueAsHost = btnContinueAsHost;
    this.btnStartShift = btnStartShift;
    this.containerShiftDetails = containerShiftDetails;
    this.rgSelectTerminal = rgSelectTerminal;
    this.rgSelectTerminalContainer = rgSelectTerminalContainer;
    this.tvShiftInstructions = tvShiftInstructions;
    this.tvShiftName = tvShiftName;
    this.tvShiftTime = tvShiftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShiftBottomshiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly. A
   * parent given with attachToParent false only supplies layout params.
   */
  @NonNull
  public static LayoutShiftBottomshiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs, while the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_shift_bottomshift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShiftBottomshiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block is left either through the return at its end or through a break on the first null
    // lookup. In the second case, id holds the id that failed.
    missingId: {
      id = R.id.btn_continue_as_host;
      AppCompatButton btnContinueAsHost = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAsHost == null) {
        break missingId;
      }

      id = R.id.btn_start_shift;
      AppCompatButton btnStartShift = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShift == null) {
        break missingId;
      }

      id = R.id.container_shift_details;
      RelativeLayout containerShiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftDetails == null) {
        break missingId;
      }

      id = R.id.rg_select_terminal;
      FlowLayout rgSelectTerminal = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectTerminal == null) {
        break missingId;
      }

      id = R.id.rg_select_terminal_container;
      ScrollView rgSelectTerminalContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectTerminalContainer == null) {
        break missingId;
      }

      id = R.id.tv_shift_instructions;
      AppCompatTextView tvShiftInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftInstructions == null) {
        break missingId;
      }

      id = R.id.tv_shift_name;
      AppCompatTextView tvShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftName == null) {
        break missingId;
      }

      id = R.id.tv_shift_time;
      AppCompatTextView tvShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTime == null) {
        break missingId;
      }

      // Throws a ClassCastException when the root is not a ConstraintLayout, after all eight
      // lookups have passed.
      return new LayoutShiftBottomshiftBinding((ConstraintLayout) rootView, btnContinueAsHost,
          btnStartShift, containerShiftDetails, rgSelectTerminal, rgSelectTerminalContainer,
          tvShiftInstructions, tvShiftName, tvShiftTime);
    }
    // Converts the failing numeric id into its package:type/entry name, such as one ending in
    // id/tv_shift_time, so the message identifies the view. Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
