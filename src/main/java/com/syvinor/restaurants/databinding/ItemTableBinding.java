/*
 * Wraps the item_table layout, whose LinearLayout root holds a CardView, a token icon image and
 * two text views for table number and occupancy. Either inflate overload creates the tree and
 * hands it to bind. bind resolves the four children by id one after another and builds the binding
 * only when all four exist; otherwise it throws and names the missing one.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView containerRoot;

  @NonNull
  public final AppCompatImageView tokenIcon;

  @NonNull
  public final AppCompatTextView tvOccupied;

  @NonNull
  public final AppCompatTextView tvTableNo;

  private ItemTableBinding(@NonNull LinearLayout rootView, @NonNull CardView containerRoot,
      @NonNull AppCompatImageView tokenIcon, @NonNull AppCompatTextView tvOccupied,
      @NonNull AppCompatTextView tvTableNo) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.tokenIcon = tokenIcon;
    this.tvOccupied = tvOccupied;
    this.tvTableNo = tvTableNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done on the next line, which dereferences
    // parent, so attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so whichever check breaks out leaves that id for
    // the error message. For example, a missing tv_occupied means tv_table_no is never looked up.
    missingId: {
      id = R.id.container_root;
      CardView containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.token_icon;
      AppCompatImageView tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.tv_occupied;
      AppCompatTextView tvOccupied = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupied == null) {
        break missingId;
      }

      id = R.id.tv_table_no;
      AppCompatTextView tvTableNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNo == null) {
        break missingId;
      }

      // Even when all four ids are found, the cast requires the root to be a LinearLayout; any
      // other root type throws ClassCastException.
      return new ItemTableBinding((LinearLayout) rootView, containerRoot, tokenIcon, tvOccupied,
          tvTableNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
