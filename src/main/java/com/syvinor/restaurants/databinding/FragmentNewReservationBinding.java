/*
 * Wraps the views of the fragment_new_reservation layout in one object whose public final fields
 * hold direct references to 37 child views, so callers read them without repeated lookups.
 * Creation runs one way: either inflate overload inflates the layout and hands the root to bind,
 * bind looks up every id under that root in a fixed order, and only when all are found does it
 * call the private constructor. A missing view stops bind with a NullPointerException naming that
 * id, so a returned binding never holds a null field. The object keeps no other state and does not
 * change after construction.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvinor.restaurants.R;

public final class FragmentNewReservationBinding implements ViewBinding {
  /**
   * The layout's root is kept private and handed out only through getRoot. bind casts the view it
   * is given to ConstraintLayout, so the root of the layout must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are typed AppCompatButton. A view found under the right id but of another class
   * fails with a ClassCastException when it is assigned in bind, not with the missing-view
   * exception.
   */
  @NonNull
  public final AppCompatButton btnAddReservation;

  @NonNull
  public final AppCompatButton btnPrintReservation;

  /**
   * containerLoading is typed as the shimmer library's ShimmerFrameLayout. The binding only stores
   * it and starts no shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout containerLoading;

  @NonNull
  public final RelativeLayout containerPayment;

  @NonNull
  public final LinearLayout containerReservationActions;

  @NonNull
  public final ScrollView containerReservationForm;

  @NonNull
  public final LinearLayout containerTableInfo;

  @NonNull
  public final LinearLayout containerTime;

  @NonNull
  public final CardView cvReservationActions;

  /**
   * The twelve TextInputLayout fields are found by their own ids, apart from the TextInputEditText
   * fields further down. bind does not check which layout holds which edit text.
   */
  @NonNull
  public final TextInputLayout ilContactNo;

  @NonNull
  public final TextInputLayout ilCustomerAddress;

  @NonNull
  public final TextInputLayout ilCustomerName;

  @NonNull
  public final TextInputLayout ilNote;

  @NonNull
  public final TextInputLayout ilNotifyMe;

  @NonNull
  public final TextInputLayout ilPayment;

  @NonNull
  public final TextInputLayout ilPeopleNo;

  @NonNull
  public final TextInputLayout ilReservationDate;

  @NonNull
  public final TextInputLayout ilReservationEndTime;

  @NonNull
  public final TextInputLayout ilReservationStartTime;

  @NonNull
  public final TextInputLayout ilRestaurantArea;

  @NonNull
  public final TextInputLayout ilTableNo;

  /**
   * The progress bar and every other view are stored as found. Visibility and state stay as
   * inflation left them.
   */
  @NonNull
  public final ProgressBar pbarAddReservation;

  /**
   * rvSubPayment gets no adapter or layout manager here. Whoever holds the binding must attach
   * them before the list can show any rows.
   */
  @NonNull
  public final RecyclerView rvSubPayment;

  @NonNull
  public final TextInputEditText tvCustomerAddress;

  @NonNull
  public final TextInputEditText tvCustomerName;

  @NonNull
  public final TextInputEditText tvCustomerNo;

  @NonNull
  public final TextInputEditText tvNote;

  @NonNull
  public final TextInputEditText tvNotifyMe;

  @NonNull
  public final TextInputEditText tvPaymentAmount;

  @NonNull
  public final TextInputEditText tvPeopleNo;

  @NonNull
  public final TextInputEditText tvReservationDate;

  /**
   * tvReservationDetails, like tvSelectMode further down, is a plain TextView. Every other tv
   * field is a TextInputEditText, so only these two lack the edit-text API.
   */
  @NonNull
  public final TextView tvReservationDetails;

  @NonNull
  public final TextInputEditText tvReservationEndTime;

  @NonNull
  public final TextInputEditText tvReservationStartTime;

  @NonNull
  public final TextInputEditText tvRestaurantArea;

  @NonNull
  public final TextView tvSelectMode;

  @NonNull
  public final TextInputEditText tvTableNo;

  private FragmentNewReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddReservation, @NonNull AppCompatButton btnPrintReservation,
      @NonNull ShimmerFrameLayout containerLoading, @NonNull RelativeLayout containerPayment,
      @NonNull LinearLayout containerReservationActions, @NonNull ScrollView containerReservationForm,
      @NonNull LinearLayout containerTableInfo, @NonNull LinearLayout containerTime,
      @NonNull CardView cvReservationActions, @NonNull TextInputLayout ilContactNo,
      @NonNull TextInputLayout ilCustomerAddress, @NonNull TextInputLayout ilCustomerName,
      @NonNull TextInputLayout ilNote, @NonNull TextInputLayout ilNotifyMe,
      @NonNull TextInputLayout ilPayment, @NonNull TextInputLayout ilPeopleNo,
      @NonNull TextInputLayout ilReservationDate, @NonNull TextInputLayout ilReservationEndTime,
      @NonNull TextInputLayout ilReservationStartTime, @NonNull TextInputLayout ilRestaurantArea,
      @NonNull TextInputLayout ilTableNo, @NonNull ProgressBar pbarAddReservation,
      @NonNull RecyclerView rvSubPayment, @NonNull TextInputEditText tvCustomerAddress,
      @NonNull TextInputEditText tvCustomerName, @NonNull TextInputEditText tvCustomerNo,
      @NonNull TextInputEditText tvNote, @NonNull TextInputEditText tvNotifyMe,
      @NonNull TextInputEditText tvPaymentAmount, @NonNull TextInputEditText tvPeopleNo,
      @NonNull TextInputEditText tvReservationDate, @NonNull TextView tvReservationDetails,
      @NonNull TextInputEditText tvReservationEndTime,
      @NonNull TextInputEditText tvReservationStartTime,
      @NonNull TextInputEditText tvRestaurantArea, @NonNull TextView tvSelectMode,
      @NonNull TextInputEditText tvTableNo) {
    this.rootView = rootView;
    this.btnAddReservation = btnAddReservation;
    this.btnPrintReservation = btnPrintReservation;
    this.containerLoading = containerLoading;
    this.containerPayment = containerPayment;
    this.containerReservationActions = containerReservationActions;
    this.containerReservationForm = containerReservationForm;
    this.containerTableInfo = containerTableInfo;
    this.containerTime = containerTime;
    this.cvReservationActions = cvReservationActions;
    this.ilContactNo = ilContactNo;
    this.ilCustomerAddress = ilCustomerAddress;
    this.ilCustomerName = ilCustomerName;
    this.ilNote = ilNote;
    this.ilNotifyMe = ilNotifyMe;
    this.ilPayment = ilPayment;
    this.ilPeopleNo = ilPeopleNo;
    this.ilReservationDate = ilReservationDate;
    this.ilReservationEndTime = ilReservationEndTime;
    this.ilReservationStartTime = ilReservationStartTime;
    this.ilRestaurantArea = ilRestaurantArea;
    this.ilTableNo = ilTableNo;
    this.pbarAddReservation = pbarAddReservation;
    this.rvSubPayment = rvSubPayment;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNo = tvCustomerNo;
    this.tvNote = tvNote;
    this.tvNotifyMe = tvNotifyMe;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPeopleNo = tvPeopleNo;
    this.tvReservationDate = tvReservationDate;
    this.tvReservationDetails = tvReservationDetails;
    this.tvReservationEndTime = tvReservationEndTime;
    this.tvReservationStartTime = tvReservationStartTime;
    this.tvRestaurantArea = tvRestaurantArea;
    this.tvSelectMode = tvSelectMode;
    this.tvTableNo = tvTableNo;
  }

  /**
   * Returns the root with its ConstraintLayout type rather than the plain View of the ViewBinding
   * interface, so callers need no cast. Each call returns the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root gets no layout
   * params from a parent container.
   */
  @NonNull
  public static FragmentNewReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentNewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the call returns the inflated root rather than the parent,
    // which is the view bind needs. A non-null parent still supplies layout params, and attaching
    // is done by hand next, only when asked.
    View root = inflater.inflate(R.layout.fragment_new_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root
    // already sits in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids, not just one from inflate.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself.
   */
  @NonNull
  public static FragmentNewReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes the next id into id before looking it up, so when a break fires, id already
    // names the view that was not found. Checks run in field order, so only the first missing view
    // is reported. For example, with tv_note absent but all earlier views present, 26 lookups
    // succeed and id ends as R.id.tv_note.
    missingId: {
      id = R.id.btn_add_reservation;
      AppCompatButton btnAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReservation == null) {
        break missingId;
      }

      id = R.id.btn_print_reservation;
      AppCompatButton btnPrintReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintReservation == null) {
        break missingId;
      }

      id = R.id.container_loading;
      ShimmerFrameLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.container_payment;
      RelativeLayout containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.id.container_reservation_actions;
      LinearLayout containerReservationActions = ViewBindings.findChildViewById(rootView, id);
      if (containerReservationActions == null) {
        break missingId;
      }

      id = R.id.container_reservation_form;
      ScrollView containerReservationForm = ViewBindings.findChildViewById(rootView, id);
      if (containerReservationForm == null) {
        break missingId;
      }

      id = R.id.container_table_info;
      LinearLayout containerTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerTableInfo == null) {
        break missingId;
      }

      id = R.id.container_time;
      LinearLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.cv_reservation_actions;
      CardView cvReservationActions = ViewBindings.findChildViewById(rootView, id);
      if (cvReservationActions == null) {
        break missingId;
      }

      id = R.id.il_contact_no;
      TextInputLayout ilContactNo = ViewBindings.findChildViewById(rootView, id);
      if (ilContactNo == null) {
        break missingId;
      }

      id = R.id.il_customer_address;
      TextInputLayout ilCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilCustomerAddress == null) {
        break missingId;
      }

      id = R.id.il_customer_name;
      TextInputLayout ilCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (ilCustomerName == null) {
        break missingId;
      }

      id = R.id.il_note;
      TextInputLayout ilNote = ViewBindings.findChildViewById(rootView, id);
      if (ilNote == null) {
        break missingId;
      }

      id = R.id.il_notify_me;
      TextInputLayout ilNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (ilNotifyMe == null) {
        break missingId;
      }

      id = R.id.il_payment;
      TextInputLayout ilPayment = ViewBindings.findChildViewById(rootView, id);
      if (ilPayment == null) {
        break missingId;
      }

      id = R.id.il_people_no;
      TextInputLayout ilPeopleNo = ViewBindings.findChildViewById(rootView, id);
      if (ilPeopleNo == null) {
        break missingId;
      }

      id = R.id.il_reservation_date;
      TextInputLayout ilReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (ilReservationDate == null) {
        break missingId;
      }

      id = R.id.il_reservation_end_time;
      TextInputLayout ilReservationEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ilReservationEndTime == null) {
        break missingId;
      }

      id = R.id.il_reservation_start_time;
      TextInputLayout ilReservationStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ilReservationStartTime == null) {
        break missingId;
      }

      id = R.id.il_restaurant_area;
      TextInputLayout ilRestaurantArea = ViewBindings.findChildViewById(rootView, id);
      if (ilRestaurantArea == null) {
        break missingId;
      }

      id = R.id.il_table_no;
      TextInputLayout ilTableNo = ViewBindings.findChildViewById(rootView, id);
      if (ilTableNo == null) {
        break missingId;
      }

      id = R.id.pbar_add_reservation;
      ProgressBar pbarAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (pbarAddReservation == null) {
        break missingId;
      }

      // This id is rv_subPayment in mixed case, unlike the snake_case ids around it. The R field
      // is referenced exactly as written.
      id = R.id.rv_subPayment;
      RecyclerView rvSubPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvSubPayment == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextInputEditText tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextInputEditText tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_no;
      TextInputEditText tvCustomerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNo == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextInputEditText tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_notify_me;
      TextInputEditText tvNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMe == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextInputEditText tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_people_no;
      TextInputEditText tvPeopleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNo == null) {
        break missingId;
      }

      id = R.id.tv_reservation_date;
      TextInputEditText tvReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDate == null) {
        break missingId;
      }

      id = R.id.tv_reservation_details;
      TextView tvReservationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDetails == null) {
        break missingId;
      }

      id = R.id.tv_reservation_end_time;
      TextInputEditText tvReservationEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationEndTime == null) {
        break missingId;
      }

      id = R.id.tv_reservation_start_time;
      TextInputEditText tvReservationStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationStartTime == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_area;
      TextInputEditText tvRestaurantArea = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantArea == null) {
        break missingId;
      }

      id = R.id.tv_select_mode;
      TextView tvSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMode == null) {
        break missingId;
      }

      id = R.id.tv_table_no;
      TextInputEditText tvTableNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNo == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The ConstraintLayout cast of rootView
      // is not checked beforehand, so a root of another class throws ClassCastException here,
      // after every child was found.
      return new FragmentNewReservationBinding((ConstraintLayout) rootView, btnAddReservation,
          btnPrintReservation, containerLoading, containerPayment, containerReservationActions,
          containerReservationForm, containerTableInfo, containerTime, cvReservationActions,
          ilContactNo, ilCustomerAddress, ilCustomerName, ilNote, ilNotifyMe, ilPayment, ilPeopleNo,
          ilReservationDate, ilReservationEndTime, ilReservationStartTime, ilRestaurantArea,
          ilTableNo, pbarAddReservation, rvSubPayment, tvCustomerAddress, tvCustomerName,
          tvCustomerNo, tvNote, tvNotifyMe, tvPaymentAmount, tvPeopleNo, tvReservationDate,
          tvReservationDetails, tvReservationEndTime, tvReservationStartTime, tvRestaurantArea,
          tvSelectMode, tvTableNo);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:id/tv_note,
    // so the message names the view rather than a raw number. It throws
    // Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers are not forced to catch it, and a layout
    // that lacks a view fails at bind time rather than at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
