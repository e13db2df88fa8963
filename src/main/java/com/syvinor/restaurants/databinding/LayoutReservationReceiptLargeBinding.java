/*
 * Mirrors LayoutReservationReceiptBinding field for field, but works on
 * R.layout.layout_reservation_receipt_large and wraps the header and footer in
 * LayoutReceiptHeaderLargeBinding and LayoutReceiptFooterLargeBinding. Either inflate overload
 * produces the layout root and sends it to bind. bind checks the required views one at a time in a
 * fixed order and builds the binding only once all of them have been found. The first missing view
 * stops the search, and its id is reported in a NullPointerException. The root LinearLayout is
 * held both as rootView and as containerReceipt.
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
 * Each reference is final and assigned only by the constructor, so a binding never switches to
 * other views after bind returns it.
 */
public final class LayoutReservationReceiptLargeBinding implements ViewBinding {
  /**
   * The same object as containerReceipt; getRoot hands it out.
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
   * Taken from rootView in bind instead of from an id lookup, so it matches getRoot().
   */
  @NonNull
  public final LinearLayout containerReceipt;

  @NonNull
  public final LinearLayout containerTables;

  @NonNull
  public final LinearLayout containerTime;

  /**
   * Typed as the Large footer binding, which bind creates from the view with id
   * receipt_footer_section; footer children are reached through it.
   */
  @NonNull
  public final LayoutReceiptFooterLargeBinding receiptFooterSection;

  /**
   * The Large header binding, built the same way from the view with id receipt_header_section.
   */
  @NonNull
  public final LayoutReceiptHeaderLargeBinding receiptHeaderSection;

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
   * Only bind calls this, once every view is known to be non-null; no checks are repeated here.
   */
  private LayoutReservationReceiptLargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAdvance, @NonNull LinearLayout containerArea,
      @NonNull LinearLayout containerCustomerDetails, @NonNull LinearLayout containerDate,
      @NonNull LinearLayout containerDiners, @NonNull LinearLayout containerPaidThrough,
      @NonNull LinearLayout containerReceipt, @NonNull LinearLayout containerTables,
      @NonNull LinearLayout containerTime,
      @NonNull LayoutReceiptFooterLargeBinding receiptFooterSection,
      @NonNull LayoutReceiptHeaderLargeBinding receiptHeaderSection,
      @NonNull TextView tvAdvanceAmt, @NonNull AppCompatTextView tvContactDetails,
      @NonNull AppCompatTextView tvCustomerAddress, @NonNull AppCompatTextView tvDateTime,
      @NonNull TextView tvDiners, @NonNull TextView tvPaidThrough,
      @NonNull TextView tvReservationDate, @NonNull TextView tvReservationTime,
      @NonNull TextView tvReservedArea, @NonNull TextView tvReservedTables) {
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
    // The inflated layout's top LinearLayout, ready to attach or display.
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and no attaching; the
   * returned root still has to be placed by the caller.
   */
  @NonNull
  public static LayoutReservationReceiptLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationReceiptLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here even when attachToParent is true, since attaching would make
    // inflate return parent instead of the new root; parent is still passed so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.layout_reservation_receipt_large, parent, false);
    if (attachToParent) {
      // Attaches by hand, so the view added to parent is the same root that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: it is cast twice below, and another view type throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutReservationReceiptLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the
    // lookup that failed.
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

      // The receipt container is the root itself, so no id is set and no null check is needed for
      // this step.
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
      // Found as a plain View; the Large footer binding below gives typed access to its children.
      View receiptFooterSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptFooterSection == null) {
        break missingId;
      }
      // Runs only after the null check above, so it always receives a view that was found.
      LayoutReceiptFooterLargeBinding binding_receiptFooterSection = LayoutReceiptFooterLargeBinding.bind(receiptFooterSection);

      id = R.id.receipt_header_section;
      View receiptHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (receiptHeaderSection == null) {
        break missingId;
      }
      LayoutReceiptHeaderLargeBinding binding_receiptHeaderSection = LayoutReceiptHeaderLargeBinding.bind(receiptHeaderSection);

      id = R.id.tv_advanceAmt;
      TextView tvAdvanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_contact_details;
      // The lookup result is cast to AppCompatTextView at this assignment, so another view class
      // at this id throws ClassCastException.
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

      // rootView is passed as both the root and containerReceipt, so the two fields share one
      // object.
      return new LayoutReservationReceiptLargeBinding((LinearLayout) rootView, containerAdvance,
          containerArea, containerCustomerDetails, containerDate, containerDiners,
          containerPaidThrough, containerReceipt, containerTables, containerTime,
          binding_receiptFooterSection, binding_receiptHeaderSection, tvAdvanceAmt,
          tvContactDetails, tvCustomerAddress, tvDateTime, tvDiners, tvPaidThrough,
          tvReservationDate, tvReservationTime, tvReservedArea, tvReservedTables);
    }
    // Reached only by a break, so id names the view that was not found. For example, this gives
    // "com.syvinor.restaurants:id/tv_diners".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
