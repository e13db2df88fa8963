/*
 * Binds the search_item_row layout, whose RelativeLayout root holds an add button, name,
 * description, price and category-title text views, a separator and an included quantity control.
 * inflate creates the tree and calls bind. bind finds each child by id and stores the root itself
 * as itemListRoot. For the qty_ticker child it does not store the raw view; it wraps it in its own
 * LayoutAddSub2Binding. The private constructor then fixes all of these in final fields.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class SearchItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An image view; bind requires it to exist like every other child.
   */
  @NonNull
  public final AppCompatImageView btnAddInit;

  @NonNull
  public final AppCompatTextView itemDesc;

  /**
   * The same object as rootView, taken from the root by cast rather than by id.
   */
  @NonNull
  public final RelativeLayout itemListRoot;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final AppCompatTextView itemPrice;

  /**
   * Typed only as View, so only generic view operations are available on it.
   */
  @NonNull
  public final View itemSeparator;

  /**
   * A nested binding rather than a view. Callers reach the included layout's own fields through
   * it.
   */
  @NonNull
  public final LayoutAddSub2Binding qtyTicker;

  @NonNull
  public final AppCompatTextView tvItemCategoryTitle;

  /**
   * Only bind calls this, passing the nested binding for qtyTicker and the cast root twice, as
   * rootView and itemListRoot.
   */
  private SearchItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnAddInit, @NonNull AppCompatTextView itemDesc,
      @NonNull RelativeLayout itemListRoot, @NonNull AppCompatTextView itemName,
      @NonNull AppCompatTextView itemPrice, @NonNull View itemSeparator,
      @NonNull LayoutAddSub2Binding qtyTicker, @NonNull AppCompatTextView tvItemCategoryTitle) {
    this.rootView = rootView;
    this.btnAddInit = btnAddInit;
    this.itemDesc = itemDesc;
    this.itemListRoot = itemListRoot;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemSeparator = itemSeparator;
    this.qtyTicker = qtyTicker;
    this.tvItemCategoryTitle = tvItemCategoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the RelativeLayout root gets no layout params until added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted for layout params, and false defers attachment to the manual addView.
    // That call requires a non-null parent.
    View root = inflater.inflate(R.layout.search_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_add_init, item_desc, item_name, item_price, item_separator,
    // qty_ticker, tv_item_category_title. The search stops at the first that is absent.
    missingId: {
      id = R.id.btn_add_init;
      AppCompatImageView btnAddInit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInit == null) {
        break missingId;
      }

      id = R.id.item_desc;
      AppCompatTextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      // The cast sits between two id lookups. A non-RelativeLayout root passes the first two
      // checks and then fails here with ClassCastException.
      RelativeLayout itemListRoot = (RelativeLayout) rootView;

      id = R.id.item_name;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      AppCompatTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_separator;
      View itemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparator == null) {
        break missingId;
      }

      id = R.id.qty_ticker;
      // Found as a plain View because its concrete type is decided by the included layout, which
      // LayoutAddSub2Binding.bind then reads.
      View qtyTicker = ViewBindings.findChildViewById(rootView, id);
      if (qtyTicker == null) {
        break missingId;
      }
      // The included view is bound here, before tv_item_category_title is checked.
      LayoutAddSub2Binding binding_qtyTicker = LayoutAddSub2Binding.bind(qtyTicker);

      id = R.id.tv_item_category_title;
      AppCompatTextView tvItemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategoryTitle == null) {
        break missingId;
      }

      return new SearchItemRowBinding((RelativeLayout) rootView, btnAddInit, itemDesc, itemListRoot,
          itemName, itemPrice, itemSeparator, binding_qtyTicker, tvItemCategoryTitle);
    }
    // id never refers to the root, since itemListRoot sets none. A missing item_price, for
    // example, leaves R.id.item_price here, and the message ends in id/item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
