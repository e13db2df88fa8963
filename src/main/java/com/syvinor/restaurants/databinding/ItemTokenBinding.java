/*
 * Binds the item_token layout, a LinearLayout root with a CardView container, a token icon image
 * and a table-number text view. These are the same ids ItemTableBinding resolves, minus
 * tv_occupied. Either inflate overload builds the tree and bind checks the three ids in order.
 * bind returns a full binding or throws with the resource name of the first id it could not find.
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

public final class ItemTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView containerRoot;

  @NonNull
  public final AppCompatImageView tokenIcon;

  @NonNull
  public final AppCompatTextView tvTableNo;

  private ItemTokenBinding(@NonNull LinearLayout rootView, @NonNull CardView containerRoot,
      @NonNull AppCompatImageView tokenIcon, @NonNull AppCompatTextView tvTableNo) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.tokenIcon = tokenIcon;
    this.tvTableNo = tvTableNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so a true attachToParent with a null parent
    // fails on that call.
    View root = inflater.inflate(R.layout.item_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search below rootView and stop at the first null. For example, a missing token_icon
    // means tv_table_no is never searched and the error names token_icon.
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

      id = R.id.tv_table_no;
      AppCompatTextView tvTableNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all three
      // children exist.
      return new ItemTokenBinding((LinearLayout) rootView, containerRoot, tokenIcon, tvTableNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
