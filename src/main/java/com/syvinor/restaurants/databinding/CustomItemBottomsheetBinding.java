/*
 * Holds typed references to the eighteen views of the custom_item_bottomsheet layout under a
 * ConstraintLayout root: name, price, quantity and tax amount fields, a category spinner, two
 * switches, several containers and labels. The inflate overloads inflate that layout and pass the
 * root to bind, which can also be called on its own with a root inflated elsewhere. bind resolves
 * every required id below the root in a fixed order and throws on the first missing one, so an
 * instance is only ever built with every reference set. After construction the references never
 * change.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout root through
 * getRoot.
 */
public final class CustomItemBottomsheetBinding implements ViewBinding {
  /**
   * Root given to bind; private and returned only by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCustomItem;

  @NonNull
  public final RelativeLayout containerAddServiceCharge;

  @NonNull
  public final RelativeLayout containerEtSalesTax;

  @NonNull
  public final RelativeLayout containerSalesTax;

  @NonNull
  public final AppCompatEditText etItemName;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatEditText etQuantity;

  @NonNull
  public final AppCompatEditText etSalesTaxAmt;

  /**
   * Only the spinner reference is kept; no adapter or selection is set in this class.
   */
  @NonNull
  public final AppCompatSpinner spCategory;

  @NonNull
  public final RelativeLayout spCategoryContainer;

  @NonNull
  public final SwitchCompat swAddSalesTax;

  @NonNull
  public final SwitchCompat swAddServiceCharge;

  @NonNull
  public final TextView tvAddCustomItemTitle;

  @NonNull
  public final AppCompatTextView tvAddSalesTax;

  @NonNull
  public final AppCompatTextView tvAddServiceCharge;

  /**
   * Although named with a tv prefix, this reference is typed LinearLayout, and the lookup in bind
   * assigns it to that type.
   */
  @NonNull
  public final LinearLayout tvContainer;

  /**
   * Uses the same id, tv_discountMode, as a field of the discount bottom sheet binding; each bind
   * searches only below its own root, so the id resolves to a different view in each layout.
   */
  @NonNull
  public final TextView tvDiscountMode;

  /**
   * Typed RelativeLayout despite its tv prefix; a view of another class under this id fails the
   * assignment in bind.
   */
  @NonNull
  public final RelativeLayout tvFreeItemContainer;

  /**
   * Private, so bind is the only way to obtain an instance and every instance has passed all
   * eighteen lookups.
   */
  private CustomItemBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddCustomItem,
      @NonNull RelativeLayout containerAddServiceCharge,
      @NonNull RelativeLayout containerEtSalesTax,
      @NonNull RelativeLayout containerSalesTax, @NonNull AppCompatEditText etItemName,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatEditText etQuantity,
      @NonNull AppCompatEditText etSalesTaxAmt, @NonNull AppCompatSpinner spCategory,
      @NonNull RelativeLayout spCategoryContainer, @NonNull SwitchCompat swAddSalesTax,
      @NonNull SwitchCompat swAddServiceCharge, @NonNull TextView tvAddCustomItemTitle,
      @NonNull AppCompatTextView tvAddSalesTax, @NonNull AppCompatTextView tvAddServiceCharge,
      @NonNull LinearLayout tvContainer, @NonNull TextView tvDiscountMode,
      @NonNull RelativeLayout tvFreeItemContainer) {
    this.rootView = rootView;
    this.btnAddCustomItem = btnAddCustomItem;
    this.containerAddServiceCharge = containerAddServiceCharge;
    this.containerEtSalesTax = containerEtSalesTax;
    this.containerSalesTax = containerSalesTax;
    this.etItemName = etItemName;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.etSalesTaxAmt = etSalesTaxAmt;
    this.spCategory = spCategory;
    this.spCategoryContainer = spCategoryContainer;
    this.swAddSalesTax = swAddSalesTax;
    this.swAddServiceCharge = swAddServiceCharge;
    this.tvAddCustomItemTitle = tvAddCustomItemTitle;
    this.tvAddSalesTax = tvAddSalesTax;
    this.tvAddServiceCharge = tvAddServiceCharge;
    this.tvContainer = tvContainer;
    this.tvDiscountMode = tvDiscountMode;
    this.tvFreeItemContainer = tvFreeItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without LayoutParams taken from its layout_
    // attributes, so the code that later adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the layout root itself, the view bind
    // expects; parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.custom_item_bottomsheet, parent, false);
    // When attaching is requested the root is added by hand; true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order, so when several views are missing only the first one in that
   * order is reported.
   */
  @NonNull
  public static CustomItemBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if the button and both service charge and sales tax containers resolve but
      // et_item_name does not, id holds R.id.et_item_name at the break and the message names that
      // view.
      id = R.id.btn_add_custom_item;
      // findChildViewById returns null when no descendant of rootView has the id; a view of a
      // different class under the id fails with ClassCastException at the assignment instead.
      AppCompatButton btnAddCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomItem == null) {
        break missingId;
      }

      id = R.id.container_add_service_charge;
      RelativeLayout containerAddServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerAddServiceCharge == null) {
        break missingId;
      }

      id = R.id.container_et_salesTax;
      RelativeLayout containerEtSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (containerEtSalesTax == null) {
        break missingId;
      }

      id = R.id.container_sales_tax;
      RelativeLayout containerSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (containerSalesTax == null) {
        break missingId;
      }

      id = R.id.et_item_name;
      AppCompatEditText etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.et_price;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      AppCompatEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_sales_tax_amt;
      AppCompatEditText etSalesTaxAmt = ViewBindings.findChildViewById(rootView, id);
      if (etSalesTaxAmt == null) {
        break missingId;
      }

      id = R.id.sp_category;
      AppCompatSpinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.sp_category_container;
      RelativeLayout spCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (spCategoryContainer == null) {
        break missingId;
      }

      id = R.id.sw_add_sales_tax;
      SwitchCompat swAddSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (swAddSalesTax == null) {
        break missingId;
      }

      id = R.id.sw_add_service_charge;
      SwitchCompat swAddServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (swAddServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_add_custom_item_title;
      TextView tvAddCustomItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_sales_tax;
      AppCompatTextView tvAddSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSalesTax == null) {
        break missingId;
      }

      id = R.id.tv_add_service_charge;
      AppCompatTextView tvAddServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvAddServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_container;
      LinearLayout tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tv_discountMode;
      TextView tvDiscountMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMode == null) {
        break missingId;
      }

      id = R.id.tv_free_item_container;
      RelativeLayout tvFreeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItemContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new CustomItemBottomsheetBinding((ConstraintLayout) rootView, btnAddCustomItem,
          containerAddServiceCharge, containerEtSalesTax, containerSalesTax, etItemName, etPrice,
          etQuantity, etSalesTaxAmt, spCategory, spCategoryContainer, swAddSalesTax,
          swAddServiceCharge, tvAddCustomItemTitle, tvAddSalesTax, tvAddServiceCharge, tvContainer,
          tvDiscountMode, tvFreeItemContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException naming it, never in a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
