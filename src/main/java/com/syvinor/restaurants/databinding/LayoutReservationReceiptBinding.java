/*
 * Gives direct references to the views of the reservation receipt layout, so callers can fill in
 * receipt fields without looking each one up again. Both inflate overloads inflate
 * R.layout.layout_reservation_receipt and pass its root to bind. bind finds each required child by
 * id, wraps the header and footer sections in their own binding objects, and hands everything to
 * the private constructor. The root view is stored twice, as rootView and as containerReceipt, so
 * both refer to the same LinearLayout. If any lookup comes back null, bind throws a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the same
 * views for as long as it lives.
 */
public final class LayoutReservationReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in containerReceipt.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAdvance;

  @NonNull
  public final LinearLayout containerArea;

  @NonNull
  public final LinearLayout containerCustomerDetails;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final LinearLayout containerDiners;

  @NonNull
  public final LinearLayout containerPaidThrough;

  /**
   * Not found by id: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout containerReceipt;

  @NonNull
  public final LinearLayout containerTables;

  @NonNull
  public final LinearLayout containerTime;

  /**
   * A nested binding over the footer subtree, built in bind from the view with id
   * receipt_footer_section; reach footer views through it.
   */
  @NonNull
  public final LayoutReceiptFooterBinding receiptFooterSection;

  @NonNull
  public final LayoutReceiptHeaderBinding receiptHeaderSection;

  @NonNull
  public final TextView tvAdvanceAmt;

  @NonNull
  public final AppCompatTextView tvContactDetails;

  @NonNull
  public final AppCompatTextView tvCustomerAddress;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final TextView tvDiners;

  @NonNull
  public final TextView tvPaidThrough;

  @NonNull
  public final TextView tvReservationDate;

  @NonNull
  public final TextView tvReservationTime;

  @NonNull
  public final TextView tvReservedArea;

  @NonNull
  public final TextView tvReservedTables;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * the constructor itself only stores references.
   */
  private LayoutReservationReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAdvance, @NonNull LinearLayout containerArea,
      @NonNull LinearLayout containerCustomerDetails, @NonNull LinearLayout containerDate,
      @NonNull LinearLayout containerDiners, @NonNull LinearLayout containerPaidThrough,
      @NonNull LinearLayout containerReceipt, @NonNull LinearLayout containerTables,
      @NonNull LinearLayout containerTime, @NonNull LayoutReceiptFooterBinding receiptFooterSection,
      @NonNull LayoutReceiptHeaderBinding receiptHeaderSection, @NonNull TextView tvAdvanceAmt,
      @NonNull AppCompatTextView tvContactDetails, @NonNull AppCompatTextView tvCustomerAddress,
      @NonNull AppCompatTextView tvDateTime, @NonNull TextView tvDiners,
      @NonNull TextView tvPaidThrough, @NonNull TextView tvReservationDate,
      @NonNull TextView tvReservationTime, @NonNull TextView tvReservedArea,
      @NonNull TextView tvReservedTables) {
    this.rootView = rootView;
    this.containerAdvance = containerAdvance;
    this.containerArea = containerArea;
    this.containerCustomerDetails = containerCustomerDetails;
    this.containerDate = containerDate;
    this.containerDiners = containerDiners;
    this.containerPaidThrough = containerPaidThrough;
    this.containerReceipt = containerReceipt;
    this.containerTables = containerTables;
    this.containerTime = containerTime;
    this.receiptFooterSection = receiptFooterSection;
    this.receiptHeaderSection = receiptHeaderSection;
    this.tvAdvanceAmt = tvAdvanceAmt;
    this.tvContactDetails = tvContactDetails;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvDateTime = tvDateTime;
    this.tvDiners = tvDiners;
    this.tvPaidThrough = tvPaidThrough;
    this.tvReservationDate = tvReservationDate;
    this.tvReservationTime = tvReservationTime;
    this.tvReservedArea = tvReservedArea;
    this.tvReservedTables = tvReservedTables;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top of the inflated receipt; this is the view to add to a parent or set as content.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not checked against any container,
   * and the caller must attach the returned root.
   */
  @NonNull
  public static LayoutReservationReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, even when attachToParent is true, because inflate with
    // attaching on returns the parent instead of the layout root, and bind needs the root; passing
    // parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.layout_reservation_receipt, parent, false);
    if (attachToParent) {
      // Added by hand after inflation, so the parent gains the same root that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; rootView must be a LinearLayout, because it is cast
   * to one below and any other type throws ClassCastException.
   */
  @NonNull
  public static LayoutReservationReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, with id still holding
    // the id that was just searched for.
    missingId: {
      id = R.id.container_advance;
      LinearLayout containerAdvance = ViewBindings.findChildViewById(rootView, id);
      if (containerAdvance == null) {
        break missingId;
      }

      id = R.id.container_area;
      LinearLayout containerArea = ViewBindings.findChildViewById(rootView, id);
      if (containerArea == null) {
        break missingId;
      }

      id = R.id.container_customer_details;
      LinearLayout containerCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomerDetails == null) {
        break missingId;
      }

      id = R.id.container_date;
      LinearLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.container_diners;
      LinearLayout containerDiners = ViewBindings.findChildViewById(rootView, id);
      if (containerDiners == null) {
        break missingId;
      }

      id = R.id.container_paidThrough;
      LinearLayout containerPaidThrough = ViewBindings.findChildViewById(rootView, id);
      if (containerPaidThrough == null) {
        break missingId;
      }

      // The receipt container is the layout's top view, so it is taken from rootView rather than
      // looked up, and this step cannot fail a lookup.
      LinearLayout containerReceipt = (LinearLayout) rootView;

      id = R.id.container_tables;
      LinearLayout containerTables = ViewBindings.findChildViewById(rootView, id);
      if (containerTables == null) {
        break missingId;
      }

      id = R.id.container_time;
      LinearLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.receipt_footer_section;
      // Found as a plain View because its typed access comes from the nested binding made on the
      // next line.
      View receiptFooterSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptFooterSection == null) {
        break missingId;
      }
      // Built only after the null check, so the footer binding is never created over a missing
      // view.
      LayoutReceiptFooterBinding binding_receiptFooterSection = LayoutReceiptFooterBinding.bind(receiptFooterSection);

      id = R.id.receipt_header_section;
      View receiptHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptHeaderSection == null) {
        break missingId;
      }
      LayoutReceiptHeaderBinding binding_receiptHeaderSection = LayoutReceiptHeaderBinding.bind(receiptHeaderSection);

      id = R.id.tv_advanceAmt;
      TextView tvAdvanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_contact_details;
      // The generic result is cast to AppCompatTextView here, so the layout must hold that class
      // at this id or a ClassCastException is thrown.
      AppCompatTextView tvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetails == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      AppCompatTextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_diners;
      TextView tvDiners = ViewBindings.findChildViewById(rootView, id);
      if (tvDiners == null) {
        break missingId;
      }

      id = R.id.tv_paidThrough;
      TextView tvPaidThrough = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidThrough == null) {
        break missingId;
      }

      id = R.id.tv_reservationDate;
      TextView tvReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDate == null) {
        break missingId;
      }

      id = R.id.tv_reservationTime;
      TextView tvReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTime == null) {
        break missingId;
      }

      id = R.id.tv_reservedArea;
      TextView tvReservedArea = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedArea == null) {
        break missingId;
      }

      id = R.id.tv_reservedTables;
      TextView tvReservedTables = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedTables == null) {
        break missingId;
      }

      // Cast again for the rootView field, so rootView and containerReceipt end up as the same
      // object.
      return new LayoutReservationReceiptBinding((LinearLayout) rootView, containerAdvance,
          containerArea, containerCustomerDetails, containerDate, containerDiners,
          containerPaidThrough, containerReceipt, containerTables, containerTime,
          binding_receiptFooterSection, binding_receiptHeaderSection, tvAdvanceAmt,
          tvContactDetails, tvCustomerAddress, tvDateTime, tvDiners, tvPaidThrough,
          tvReservationDate, tvReservationTime, tvReservedArea, tvReservedTables);
    }
    // Reached only by a break, so id holds the lookup that failed. For example, the resource name
    // comes back as "com.syvinor.restaurants:id/container_area".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name looked up just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
