/*
 * Wraps the delivery-info layout, a RelativeLayout holding four TextInputLayout fields each paired
 * with a TextInputEditText, so callers reach those views through typed final fields instead of
 * repeated id lookups. Both inflate overloads funnel into bind, which looks up every view by id
 * under the root, stops at the first one that is absent, and otherwise hands all of them to the
 * private constructor. Once built, the binding keeps fixed references and never searches again, so
 * a view swapped into the hierarchy later is not picked up.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.restaurants.R;

public final class FragmentDeliveryInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout ilContactName;

  @NonNull
  public final TextInputLayout ilContactNo;

  @NonNull
  public final TextInputLayout ilDeliveryAddress;

  @NonNull
  public final TextInputLayout ilDeliveryCharge;

  @NonNull
  public final TextInputEditText tvContactName;

  @NonNull
  public final TextInputEditText tvContactNo;

  @NonNull
  public final TextInputEditText tvDeliveryAddress;

  @NonNull
  public final TextInputEditText tvDeliveryCharge;

  private FragmentDeliveryInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout ilContactName, @NonNull TextInputLayout ilContactNo,
      @NonNull TextInputLayout ilDeliveryAddress, @NonNull TextInputLayout ilDeliveryCharge,
      @NonNull TextInputEditText tvContactName, @NonNull TextInputEditText tvContactNo,
      @NonNull TextInputEditText tvDeliveryAddress, @NonNull TextInputEditText tvDeliveryCharge) {
    this.rootView = rootView;
    this.ilContactName = ilContactName;
    this.ilContactNo = ilContactNo;
    this.ilDeliveryAddress = ilDeliveryAddress;
    this.ilDeliveryCharge = ilDeliveryCharge;
    this.tvContactName = tvContactName;
    this.tvContactNo = tvContactNo;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryCharge = tvDeliveryCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching,
    // when asked, is done by the explicit addView below, which keeps the returned root the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view;
    // checks run in field order and only the first absent view is reported, e.g. with
    // il_contact_no and tv_delivery_charge both gone the message names il_contact_no.
    missingId: {
      id = R.id.il_contact_name;
      TextInputLayout ilContactName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactName == null) {
        break missingId;
      }

      id = R.id.il_contact_no;
      TextInputLayout ilContactNo = ViewBindings.findChildViewById(rootView, id);
      if (ilContactNo == null) {
        break missingId;
      }

      id = R.id.il_delivery_address;
      TextInputLayout ilDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.il_delivery_charge;
      TextInputLayout ilDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (ilDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextInputEditText tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_no;
      TextInputEditText tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextInputEditText tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_charge;
      TextInputEditText tvDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCharge == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new FragmentDeliveryInfoBinding((RelativeLayout) rootView, ilContactName, ilContactNo,
          ilDeliveryAddress, ilDeliveryCharge, tvContactName, tvContactNo, tvDeliveryAddress,
          tvDeliveryCharge);
    }
    // Reached only through a break; the numeric id is turned into its full resource name and
    // thrown as a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
