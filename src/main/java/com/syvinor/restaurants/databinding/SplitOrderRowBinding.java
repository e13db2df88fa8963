/*
 * Binds the views of one split_order_row layout, a ConstraintLayout holding a checkbox, three text
 * views and a quantity view, into one object. inflate builds the row and passes its root to bind.
 * bind finds each child by id in order and throws on the first one missing. The quantity view is
 * not kept as a raw view: bind passes it to LayoutAddSub2Binding.bind and stores the nested
 * binding that comes back.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class SplitOrderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDishSelected;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  /**
   * A nested binding whose root is the view with id qty_container, not this row's root.
   */
  @NonNull
  public final LayoutAddSub2Binding qtyContainer;

  private SplitOrderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDishSelected, @NonNull TextView itemDesc, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull LayoutAddSub2Binding qtyContainer) {
    this.rootView = rootView;
    this.cbDishSelected = cbDishSelected;
    this.itemDesc = itemDesc;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.qtyContainer = qtyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the row to parent only when attachToParent is true,
   * which then needs a non-null parent; bind runs after that attach.
   */
  @NonNull
  public static SplitOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.split_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitOrderRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb_dish_selected;
      CheckBox cbDishSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbDishSelected == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.qty_container;
      // Looked up as a plain View so it can be handed to the nested binding; this method checks
      // only that it is present.
      View qtyContainer = ViewBindings.findChildViewById(rootView, id);
      if (qtyContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      LayoutAddSub2Binding binding_qtyContainer = LayoutAddSub2Binding.bind(qtyContainer);

      return new SplitOrderRowBinding((ConstraintLayout) rootView, cbDishSelected, itemDesc,
          itemName, itemPrice, binding_qtyContainer);
    }
    // id still holds the lookup that failed, for example R.id.item_price when the first three were
    // found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
