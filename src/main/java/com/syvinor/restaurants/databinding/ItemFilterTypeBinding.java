/*
 * Binds one filter list item, a LinearLayout root containing a text view, to typed fields. The
 * inflate overloads pass the root to bind. bind treats the root itself as the container field and
 * requires only the name text view, throwing a NullPointerException naming it when it is absent.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemFilterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the root LinearLayout itself, so it refers to the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout filterItemContainer;

  @NonNull
  public final AppCompatTextView tvFilterItemName;

  private ItemFilterTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterItemContainer, @NonNull AppCompatTextView tvFilterItemName) {
    this.rootView = rootView;
    this.filterItemContainer = filterItemContainer;
    this.tvFilterItemName = tvFilterItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the LinearLayout root is returned. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed. This cast throws
      // ClassCastException when the root is not a LinearLayout, before the text view is checked.
      LinearLayout filterItemContainer = (LinearLayout) rootView;

      // This is the only required child. If it is missing, id keeps this value and the code after
      // the block reports it.
      id = R.id.tv_filter_item_name;
      AppCompatTextView tvFilterItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItemName == null) {
        break missingId;
      }

      // The same root instance is passed as both rootView and filterItemContainer.
      return new ItemFilterTypeBinding((LinearLayout) rootView, filterItemContainer,
          tvFilterItemName);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
