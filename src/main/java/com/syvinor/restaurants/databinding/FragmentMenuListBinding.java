/*
 * Binds the menu-list layout, a FrameLayout root holding an included menu layout, an empty-state
 * LinearLayout and two instruction text views. bind looks the views up in field order; the
 * included view is found as a plain View and then wrapped by LayoutMenuBinding.bind, so callers
 * reach it through containerMenuItems. The first absent id stops the lookup and is reported by
 * resource name.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class FragmentMenuListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the view with id container_menu_items, not that view itself.
   */
  @NonNull
  public final LayoutMenuBinding containerMenuItems;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final AppCompatTextView tvInstructionDetails;

  @NonNull
  public final AppCompatTextView tvInstructionHeader;

  private FragmentMenuListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMenuBinding containerMenuItems,
      @NonNull LinearLayout emptyStateContainer,
      @NonNull AppCompatTextView tvInstructionDetails,
      @NonNull AppCompatTextView tvInstructionHeader) {
    this.rootView = rootView;
    this.containerMenuItems = containerMenuItems;
    this.emptyStateContainer = emptyStateContainer;
    this.tvInstructionDetails = tvInstructionDetails;
    this.tvInstructionHeader = tvInstructionHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs;
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container_menu_items;
      // Looked up as a plain View; typed access comes from wrapping it in LayoutMenuBinding just
      // below.
      View containerMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuItems == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown while binding the included layout
      // surfaces ahead of a missing empty_state_container or text view.
      LayoutMenuBinding binding_containerMenuItems = LayoutMenuBinding.bind(containerMenuItems);

      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.tv_instruction_details;
      AppCompatTextView tvInstructionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionDetails == null) {
        break missingId;
      }

      id = R.id.tv_instruction_header;
      AppCompatTextView tvInstructionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a FrameLayout for the cast.
      return new FragmentMenuListBinding((FrameLayout) rootView, binding_containerMenuItems,
          emptyStateContainer, tvInstructionDetails, tvInstructionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
