/*
 * Binds the item_row layout, whose RelativeLayout root is also exposed as itemListRoot. The root
 * holds an add button image, name, description and price texts, a separator view and a nested
 * quantity control. inflate builds the tree and passes the root to bind. bind finds each child by
 * id, wraps the qty_ticker view in its own LayoutAddSub2Binding, and builds the instance only when
 * every lookup succeeds.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddInit;

  @NonNull
  public final TextView itemDesc;

  /**
   * This is the same object as rootView; bind obtains it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout itemListRoot;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  /**
   * Typed as a plain View, so bind accepts any view class for item_separator.
   */
  @NonNull
  public final View itemSeparator;

  /**
   * This holds a nested binding built from the qty_ticker view, not the view itself. Its own
   * fields give access to the quantity control's children.
   */
  @NonNull
  public final LayoutAddSub2Binding qtyTicker;

  private ItemRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddInit,
      @NonNull TextView itemDesc, @NonNull RelativeLayout itemListRoot, @NonNull TextView itemName,
      @NonNull TextView itemPrice, @NonNull View itemSeparator,
      @NonNull LayoutAddSub2Binding qtyTicker) {
    this.rootView = rootView;
    this.btnAddInit = btnAddInit;
    this.itemDesc = itemDesc;
    this.itemListRoot = itemListRoot;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemSeparator = itemSeparator;
    this.qtyTicker = qtyTicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, and then added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The search order is btn_add_init, item_desc, item_name, item_price, item_separator,
    // qty_ticker. id always holds the id being looked up, so a break names the first absent view;
    // for example, a row lacking item_price but holding every earlier view reports item_price.
    missingId: {
      id = R.id.btn_add_init;
      ImageView btnAddInit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInit == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      // The cast runs after btn_add_init and item_desc are found. If either is missing, the
      // missing-view error wins over a ClassCastException from a non-RelativeLayout root.
      RelativeLayout itemListRoot = (RelativeLayout) rootView;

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

      id = R.id.item_separator;
      View itemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparator == null) {
        break missingId;
      }

      // qty_ticker is fetched as a plain View because it is handed on to the nested binding, not
      // stored directly.
      id = R.id.qty_ticker;
      View qtyTicker = ViewBindings.findChildViewById(rootView, id);
      if (qtyTicker == null) {
        break missingId;
      }
      // The nested bind runs only after qty_ticker is confirmed non-null. Whatever it throws
      // propagates out of this bind.
      LayoutAddSub2Binding binding_qtyTicker = LayoutAddSub2Binding.bind(qtyTicker);

      return new ItemRowBinding((RelativeLayout) rootView, btnAddInit, itemDesc, itemListRoot,
          itemName, itemPrice, itemSeparator, binding_qtyTicker);
    }
    // Reports the missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
