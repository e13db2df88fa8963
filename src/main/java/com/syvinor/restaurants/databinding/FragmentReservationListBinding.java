/*
 * Binds the reservation list layout to typed view fields so callers do not repeat id lookups.
 * Callers either inflate the layout through one of the inflate overloads, which always hand the
 * new root to bind, or they pass an existing root straight to bind. bind looks up nine required
 * child views in a fixed order and builds the instance only when every one is found. Otherwise it
 * throws, naming the first id it could not find. All fields are final, so a binding keeps
 * referring to the views that were found at bind time.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * The constructor is private, so instances come only from bind. getRoot returns the top-level
 * ConstraintLayout under which every child field was found.
 */
public final class FragmentReservationListBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which lets the ViewBinding method return it
   * with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomLimit;

  @NonNull
  public final RelativeLayout containerDateSelector;

  @NonNull
  public final RelativeLayout containerNoReservation;

  @NonNull
  public final AppCompatImageView ivNoReservation;

  @NonNull
  public final ImageView ivSelectedDate;

  @NonNull
  public final RecyclerView rvReservation;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshReservation;

  @NonNull
  public final AppCompatTextView tvNoReservation;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * Only stores the references. Every null check happens in bind before this runs, which is why
   * each parameter can be marked non-null.
   */
  private FragmentReservationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomLimit, @NonNull RelativeLayout containerDateSelector,
      @NonNull RelativeLayout containerNoReservation, @NonNull AppCompatImageView ivNoReservation,
      @NonNull ImageView ivSelectedDate, @NonNull RecyclerView rvReservation,
      @NonNull SwipeRefreshLayout swipeRefreshReservation,
      @NonNull AppCompatTextView tvNoReservation, @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.bottomLimit = bottomLimit;
    this.containerDateSelector = containerDateSelector;
    this.containerNoReservation = containerNoReservation;
    this.ivNoReservation = ivNoReservation;
    this.ivSelectedDate = ivSelectedDate;
    this.rvReservation = rvReservation;
    this.swipeRefreshReservation = swipeRefreshReservation;
    this.tvNoReservation = tvNoReservation;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. Attaching, when asked for, is done separately by addView below.
    View root = inflater.inflate(R.layout.fragment_reservation_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the first id that was not found,
    // and the code after the block reports it.
    int id;
    // Each lookup leaves this labeled block on null, so the return inside is reached only when all
    // nine views exist. For example, if bottom_limit is found but container_date_selector is not,
    // the second check breaks past the return with id set to R.id.container_date_selector.
    missingId: {
      id = R.id.bottom_limit;
      TextView bottomLimit = ViewBindings.findChildViewById(rootView, id);
      if (bottomLimit == null) {
        break missingId;
      }

      id = R.id.container_date_selector;
      RelativeLayout containerDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (containerDateSelector == null) {
        break missingId;
      }

      id = R.id.container_no_reservation;
      RelativeLayout containerNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (containerNoReservation == null) {
        break missingId;
      }

      id = R.id.iv_no_reservation;
      AppCompatImageView ivNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (ivNoReservation == null) {
        break missingId;
      }

      id = R.id.iv_selected_date;
      ImageView ivSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedDate == null) {
        break missingId;
      }

      id = R.id.rv_reservation;
      RecyclerView rvReservation = ViewBindings.findChildViewById(rootView, id);
      if (rvReservation == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_reservation;
      SwipeRefreshLayout swipeRefreshReservation = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshReservation == null) {
        break missingId;
      }

      id = R.id.tv_no_reservation;
      AppCompatTextView tvNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReservation == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type fails with a
      // ClassCastException even when all children exist.
      return new FragmentReservationListBinding((ConstraintLayout) rootView, bottomLimit,
          containerDateSelector, containerNoReservation, ivNoReservation, ivSelectedDate,
          rvReservation, swipeRefreshReservation, tvNoReservation, tvSelectedDate);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
