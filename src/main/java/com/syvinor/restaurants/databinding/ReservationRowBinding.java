/*
 * Wraps the reservation_row layout, whose root is a ConstraintLayout, exposing twenty views as
 * typed final fields. Callers go from an inflate overload to bind to the private constructor, or
 * call bind directly on an inflated row. bind checks nineteen ids in a fixed order and leaves a
 * labeled block at the first null. The resource name of that id is then put into a
 * NullPointerException. containerParent is not looked up at all: it is the root itself, so it and
 * getRoot refer to the same view object.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class ReservationRowBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same object that is stored in containerParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerAdvancePayment;

  @NonNull
  public final CardView containerNotifyMe;

  /**
   * Not found by id. bind sets it to the root view cast to ConstraintLayout, so it is not a
   * separate child, and anything applied to it applies to the whole row.
   */
  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final LinearLayoutCompat containerReservationInfo;

  @NonNull
  public final CardView containerReservationPeople;

  @NonNull
  public final CardView containerReservationTable;

  @NonNull
  public final CardView containerReservationTime;

  @NonNull
  public final CardView cvReservationStatus;

  @NonNull
  public final LinearLayoutCompat row2;

  @NonNull
  public final AppCompatTextView tvAdvancePayment;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvNotification;

  /**
   * The declared types mix TextView and AppCompatTextView. Each must match the class of the view
   * placed under that id in the layout.
   */
  @NonNull
  public final AppCompatTextView tvOrderStatus;

  /**
   * Uses the id tv_paymentModeTitle, the same id as the field of the same name in
   * RowPaymentmethodsummaryBinding, but here it is typed as AppCompatTextView rather than
   * TextView.
   */
  @NonNull
  public final AppCompatTextView tvPaymentModeTitle;

  @NonNull
  public final TextView tvPeopleNo;

  @NonNull
  public final TextView tvReservationTime;

  @NonNull
  public final TextView tvTableNo;

  /**
   * Receives the root twice, as rootView and as containerParent. Every argument has already been
   * checked for null by bind.
   */
  private ReservationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerAdvancePayment, @NonNull CardView containerNotifyMe,
      @NonNull ConstraintLayout containerParent,
      @NonNull LinearLayoutCompat containerReservationInfo,
      @NonNull CardView containerReservationPeople, @NonNull CardView containerReservationTable,
      @NonNull CardView containerReservationTime, @NonNull CardView cvReservationStatus,
      @NonNull LinearLayoutCompat row2, @NonNull AppCompatTextView tvAdvancePayment,
      @NonNull TextView tvComments, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvNotification, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvPaymentModeTitle, @NonNull TextView tvPeopleNo,
      @NonNull TextView tvReservationTime, @NonNull TextView tvTableNo) {
    this.rootView = rootView;
    this.containerAdvancePayment = containerAdvancePayment;
    this.containerNotifyMe = containerNotifyMe;
    this.containerParent = containerParent;
    this.containerReservationInfo = containerReservationInfo;
    this.containerReservationPeople = containerReservationPeople;
    this.containerReservationTable = containerReservationTable;
    this.containerReservationTime = containerReservationTime;
    this.cvReservationStatus = cvReservationStatus;
    this.row2 = row2;
    this.tvAdvancePayment = tvAdvancePayment;
    this.tvComments = tvComments;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvNotification = tvNotification;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentModeTitle = tvPaymentModeTitle;
    this.tvPeopleNo = tvPeopleNo;
    this.tvReservationTime = tvReservationTime;
    this.tvTableNo = tvTableNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from it, and attaches by hand only
    // when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.reservation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationRowBinding bind(@NonNull View rootView) {
    int id;
    // Every break in this block jumps past the return to the throw below. id then still holds the
    // id whose lookup failed.
    missingId: {
      id = R.id.container_advance_payment;
      // findChildViewById is generic in its return type, so the declared variable type decides the
      // cast. If the layout has a view of an incompatible class under this id, a
      // ClassCastException is thrown here instead of the missing-view exception.
      LinearLayoutCompat containerAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (containerAdvancePayment == null) {
        break missingId;
      }

      id = R.id.container_notify_me;
      CardView containerNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (containerNotifyMe == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing container_advance_payment or container_notify_me
      // is therefore reported before a wrong root type would fail. From here on, a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout containerParent = (ConstraintLayout) rootView;

      id = R.id.container_reservation_info;
      LinearLayoutCompat containerReservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerReservationInfo == null) {
        break missingId;
      }

      id = R.id.container_reservation_people;
      CardView containerReservationPeople = ViewBindings.findChildViewById(rootView, id);
      if (containerReservationPeople == null) {
        break missingId;
      }

      id = R.id.container_reservation_table;
      CardView containerReservationTable = ViewBindings.findChildViewById(rootView, id);
      if (containerReservationTable == null) {
        break missingId;
      }

      id = R.id.container_reservation_time;
      CardView containerReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (containerReservationTime == null) {
        break missingId;
      }

      id = R.id.cv_reservation_status;
      CardView cvReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvReservationStatus == null) {
        break missingId;
      }

      id = R.id.row_2;
      LinearLayoutCompat row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.tv_advance_payment;
      AppCompatTextView tvAdvancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancePayment == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The mixed-case id name is used as written. If this view is missing, getResourceName
      // reports it with that spelling.
      id = R.id.tv_paymentModeTitle;
      AppCompatTextView tvPaymentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_people_no;
      TextView tvPeopleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNo == null) {
        break missingId;
      }

      id = R.id.tv_reservation_time;
      TextView tvReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTime == null) {
        break missingId;
      }

      id = R.id.tv_table_no;
      TextView tvTableNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNo == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have returned views. rootView is cast again for
      // the root argument, so both it and containerParent end up as the same object.
      return new ReservationRowBinding((ConstraintLayout) rootView, containerAdvancePayment,
          containerNotifyMe, containerParent, containerReservationInfo, containerReservationPeople,
          containerReservationTable, containerReservationTime, cvReservationStatus, row2,
          tvAdvancePayment, tvComments, tvCreatedAt, tvCustomerName, tvCustomerPhone,
          tvNotification, tvOrderStatus, tvPaymentModeTitle, tvPeopleNo, tvReservationTime,
          tvTableNo);
    }
    // Example: if tv_customer_phone is missing, the twelve lookups before it pass and id is
    // R.id.tv_customer_phone when the break happens. The six lookups after it are skipped, and the
    // message names tv_customer_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
