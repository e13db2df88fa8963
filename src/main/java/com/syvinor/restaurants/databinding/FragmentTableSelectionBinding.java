/*
 * Binds the table selection layout, a LinearLayout root holding an empty-state container and a
 * RecyclerView, to typed fields. Both inflate overloads end in bind. bind finds the two required
 * children and throws a NullPointerException naming the first one that is absent.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class FragmentTableSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerNoTable;

  @NonNull
  public final RecyclerView rvTable;

  private FragmentTableSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerNoTable, @NonNull RecyclerView rvTable) {
    this.rootView = rootView;
    this.containerNoTable = containerNoTable;
    this.rvTable = rvTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned. addView attaches it
    // only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_table_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableSelectionBinding bind(@NonNull View rootView) {
    int id;
    // containerNoTable is checked before rvTable, so when both are missing the message names only
    // container_no_table. id keeps whichever lookup failed for the code after the block.
    missingId: {
      id = R.id.container_no_table;
      RelativeLayout containerNoTable = ViewBindings.findChildViewById(rootView, id);
      if (containerNoTable == null) {
        break missingId;
      }

      id = R.id.rv_table;
      RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type throws ClassCastException,
      // even after both children were found.
      return new FragmentTableSelectionBinding((LinearLayout) rootView, containerNoTable, rvTable);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
