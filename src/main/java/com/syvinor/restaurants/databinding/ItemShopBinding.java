/*
 * Holds typed references to the views of the item_shop layout: a CardView root with a logo image,
 * name and address text views, an arrow image and a RelativeLayout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id in a fixed order. It then
 * either returns a binding with all five references set or throws, naming the first id it could
 * not find. The fields are final, so each binding stays tied to the one view tree it was built
 * from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ItemShopBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts the view it is given to CardView before
   * calling the constructor, so a root of any other type never reaches this field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final AppCompatTextView shopListItemAddress;

  @NonNull
  public final AppCompatImageView shopListItemLogo;

  @NonNull
  public final AppCompatTextView shopListItemName;

  @NonNull
  public final RelativeLayout shopListItemParentLayout;

  private ItemShopBinding(@NonNull CardView rootView, @NonNull AppCompatImageView arrowRight,
      @NonNull AppCompatTextView shopListItemAddress, @NonNull AppCompatImageView shopListItemLogo,
      @NonNull AppCompatTextView shopListItemName,
      @NonNull RelativeLayout shopListItemParentLayout) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.shopListItemAddress = shopListItemAddress;
    this.shopListItemLogo = shopListItemLogo;
    this.shopListItemName = shopListItemName;
    this.shopListItemParentLayout = shopListItemParentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when parent is non-null it only supplies
    // layout params. Attaching happens on the next line, which calls parent directly, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.shop_list_item_address;
      AppCompatTextView shopListItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopListItemAddress == null) {
        break missingId;
      }

      id = R.id.shop_list_item_logo;
      AppCompatImageView shopListItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (shopListItemLogo == null) {
        break missingId;
      }

      id = R.id.shop_list_item_name;
      AppCompatTextView shopListItemName = ViewBindings.findChildViewById(rootView, id);
      if (shopListItemName == null) {
        break missingId;
      }

      id = R.id.shop_list_item_parent_layout;
      RelativeLayout shopListItemParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopListItemParentLayout == null) {
        break missingId;
      }

      return new ItemShopBinding((CardView) rootView, arrowRight, shopListItemAddress,
          shopListItemLogo, shopListItemName, shopListItemParentLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. If the address
    // view is absent, the message ends with the resource name of shop_list_item_address, and the
    // logo, name and parent layout lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
