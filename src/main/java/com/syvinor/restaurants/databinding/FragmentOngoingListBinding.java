/*
 * Holds direct references to the 14 child views of the fragment_ongoing_list layout, whose root is
 * a RelativeLayout. Either inflate overload inflates that layout and passes the root to bind. bind
 * looks up each id in turn and builds the object through the private constructor only when every
 * view is present; otherwise it throws a NullPointerException naming the first missing id. Fields
 * are final and set once, so a binding never holds a null view and never changes afterward.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvinor.restaurants.R;

public final class FragmentOngoingListBinding implements ViewBinding {
  /**
   * The private root is read through getRoot. bind casts the incoming view to RelativeLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomLimit;

  @NonNull
  public final RelativeLayout containerNoOrder;

  @NonNull
  public final RelativeLayout containerOngoingTitle;

  @NonNull
  public final LinearLayoutCompat containerShiftTerminal;

  @NonNull
  public final FloatingActionButton fabNewOrder;

  @NonNull
  public final AppCompatImageView ivNoOrders;

  @NonNull
  public final ImageView ivOngoingOrders;

  /**
   * rvThumbnailView and rviewOngoing are two separate lists. Neither gets an adapter here, so the
   * holder must set each up before it shows items.
   */
  @NonNull
  public final RecyclerView rvThumbnailView;

  @NonNull
  public final RecyclerView rviewOngoing;

  /**
   * Stored only. No refresh listener is attached here, so a pull triggers no callback until one is
   * set.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCurrentSaleDate;

  @NonNull
  public final TextView tvCurrentShift;

  @NonNull
  public final AppCompatTextView tvNoOrder;

  @NonNull
  public final TextView tvOngingOrders;

  /**
   * Private and reachable only from bind, which has already rejected every null. It copies the
   * references as given.
   */
  private FragmentOngoingListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomLimit, @NonNull RelativeLayout containerNoOrder,
      @NonNull RelativeLayout containerOngoingTitle,
      @NonNull LinearLayoutCompat containerShiftTerminal,
      @NonNull FloatingActionButton fabNewOrder, @NonNull AppCompatImageView ivNoOrders,
      @NonNull ImageView ivOngoingOrders, @NonNull RecyclerView rvThumbnailView,
      @NonNull RecyclerView rviewOngoing, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvCurrentSaleDate, @NonNull TextView tvCurrentShift,
      @NonNull AppCompatTextView tvNoOrder, @NonNull TextView tvOngingOrders) {
    this.rootView = rootView;
    this.bottomLimit = bottomLimit;
    this.containerNoOrder = containerNoOrder;
    this.containerOngoingTitle = containerOngoingTitle;
    this.containerShiftTerminal = containerShiftTerminal;
    this.fabNewOrder = fabNewOrder;
    this.ivNoOrders = ivNoOrders;
    this.ivOngoingOrders = ivOngoingOrders;
    this.rvThumbnailView = rvThumbnailView;
    this.rviewOngoing = rviewOngoing;
    this.swipeRefresh = swipeRefresh;
    this.tvCurrentSaleDate = tvCurrentSaleDate;
    this.tvCurrentShift = tvCurrentShift;
    this.tvNoOrder = tvNoOrder;
    this.tvOngingOrders = tvOngingOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no parent
   * layout params.
   */
  @NonNull
  public static FragmentOngoingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. The layout is
   * always inflated unattached so that the returned view is the root itself.
   */
  @NonNull
  public static FragmentOngoingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ongoing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among rootView's children with ViewBindings.findChildViewById, in field
   * order, keeping the last tried id in id. For example, if swipe_refresh is missing, nine lookups
   * succeed, the tenth breaks out, and the message names swipe_refresh.
   */
  @NonNull
  public static FragmentOngoingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_limit;
      TextView bottomLimit = ViewBindings.findChildViewById(rootView, id);
      if (bottomLimit == null) {
        break missingId;
      }

      id = R.id.container_no_order;
      RelativeLayout containerNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerNoOrder == null) {
        break missingId;
      }

      id = R.id.container_ongoing_title;
      RelativeLayout containerOngoingTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerOngoingTitle == null) {
        break missingId;
      }

      id = R.id.container_shift_terminal;
      LinearLayoutCompat containerShiftTerminal = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftTerminal == null) {
        break missingId;
      }

      id = R.id.fab_new_order;
      FloatingActionButton fabNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (fabNewOrder == null) {
        break missingId;
      }

      id = R.id.iv_no_orders;
      AppCompatImageView ivNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivNoOrders == null) {
        break missingId;
      }

      id = R.id.iv_ongoing_orders;
      ImageView ivOngoingOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOngoingOrders == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail_view;
      RecyclerView rvThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailView == null) {
        break missingId;
      }

      id = R.id.rview_ongoing;
      RecyclerView rviewOngoing = ViewBindings.findChildViewById(rootView, id);
      if (rviewOngoing == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_current_sale_date;
      TextView tvCurrentSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_current_shift;
      TextView tvCurrentShift = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentShift == null) {
        break missingId;
      }

      id = R.id.tv_no_order;
      AppCompatTextView tvNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrder == null) {
        break missingId;
      }

      id = R.id.tv_onging_orders;
      TextView tvOngingOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOngingOrders == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed. The RelativeLayout cast is unchecked, so a root
      // of another class throws ClassCastException here.
      return new FragmentOngoingListBinding((RelativeLayout) rootView, bottomLimit,
          containerNoOrder, containerOngoingTitle, containerShiftTerminal, fabNewOrder,
          ivNoOrders, ivOngoingOrders, rvThumbnailView, rviewOngoing, swipeRefresh,
          tvCurrentSaleDate, tvCurrentShift, tvNoOrder, tvOngingOrders);
    }
    // The block is left early only through a break that follows a null lookup, so id always holds
    // the missing view's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
