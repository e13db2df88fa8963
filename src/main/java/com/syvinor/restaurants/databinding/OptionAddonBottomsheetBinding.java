/*
 * Holds typed references to the views of the option_addon_bottomsheet layout: a ConstraintLayout
 * root with two buttons, a scroll container, two linear layouts and two text views. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or pass an
 * already inflated root straight to bind. bind resolves every child by id up front, so once an
 * instance exists all its fields are non-null and can be used without further lookups.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Instances are created only by bind, so each field is assigned once from a view that was found
 * and is never reassigned.
 */
public final class OptionAddonBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddFreeItem;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final NestedScrollView optionAddonContainer;

  @NonNull
  public final LinearLayout parentLayoutOptionAddon;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final AppCompatTextView tvFreeItem;

  @NonNull
  public final AppCompatTextView tvFreeItemHeader;

  private OptionAddonBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddFreeItem, @NonNull AppCompatButton btnSkip,
      @NonNull NestedScrollView optionAddonContainer,
      @NonNull LinearLayout parentLayoutOptionAddon, @NonNull LinearLayout textContainer,
      @NonNull AppCompatTextView tvFreeItem, @NonNull AppCompatTextView tvFreeItemHeader) {
    this.rootView = rootView;
    this.btnAddFreeItem = btnAddFreeItem;
    this.btnSkip = btnSkip;
    this.optionAddonContainer = optionAddonContainer;
    this.parentLayoutOptionAddon = parentLayoutOptionAddon;
    this.textContainer = textContainer;
    this.tvFreeItem = tvFreeItem;
    this.tvFreeItemHeader = tvFreeItemHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static OptionAddonBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionAddonBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // never left to the inflater; it happens below with addView, after the params are in place.
    View root = inflater.inflate(R.layout.option_addon_bottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated root, so a layout that lacks one of the ids fails here
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static OptionAddonBottomsheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // below, with id still holding the id that was not found. For example, if btn_add_free_item is
    // found but btn_skip is not, id equals R.id.btn_skip when the block exits, and the later
    // lookups never run.
    missingId: {
      id = R.id.btn_add_free_item;
      AppCompatButton btnAddFreeItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFreeItem == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.option_addon_container;
      NestedScrollView optionAddonContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionAddonContainer == null) {
        break missingId;
      }

      id = R.id.parent_layout_option_addon;
      LinearLayout parentLayoutOptionAddon = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutOptionAddon == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_free_item;
      AppCompatTextView tvFreeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItem == null) {
        break missingId;
      }

      id = R.id.tv_free_item_header;
      AppCompatTextView tvFreeItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItemHeader == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new OptionAddonBottomsheetBinding((ConstraintLayout) rootView, btnAddFreeItem, btnSkip,
          optionAddonContainer, parentLayoutOptionAddon, textContainer, tvFreeItem,
          tvFreeItemHeader);
    }
    // This is reached only through a break. Turning the int id into its full resource name makes
    // the message point at the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
