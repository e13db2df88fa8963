/*
 * Binds the order_history_row layout, a FrameLayout root holding a print icon, a status card,
 * payment-mode views, a row container and seven text views, to typed fields. Both inflate
 * overloads route through bind, which finds each child by id and throws on the first one absent,
 * so a returned instance always has every field filled. The containerMain field is not looked up;
 * it is the root itself, so it and getRoot return the same FrameLayout.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Fields are set once, by the constructor that bind alone calls, and all refer to views inside the
 * one inflated row.
 */
public final class OrderHistoryRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnPrint;

  @NonNull
  public final CardView cardStatus;

  /**
   * Same object as rootView. It is filled from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final LinearLayout containerPaymentMode;

  @NonNull
  public final ImageView ivPaymentIcon;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDishes;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final TextView tvPaymentModeTitle;

  @NonNull
  public final TextView tvTableTokenNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalAmt;

  private OrderHistoryRowBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnPrint,
      @NonNull CardView cardStatus, @NonNull FrameLayout containerMain,
      @NonNull LinearLayout containerPaymentMode, @NonNull ImageView ivPaymentIcon,
      @NonNull LinearLayout row1, @NonNull TextView tvComments, @NonNull TextView tvDishes,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull TextView tvPaymentModeTitle,
      @NonNull TextView tvTableTokenNo, @NonNull TextView tvTime, @NonNull TextView tvTotalAmt) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.cardStatus = cardStatus;
    this.containerMain = containerMain;
    this.containerPaymentMode = containerPaymentMode;
    this.ivPaymentIcon = ivPaymentIcon;
    this.row1 = row1;
    this.tvComments = tvComments;
    this.tvDishes = tvDishes;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentModeTitle = tvPaymentModeTitle;
    this.tvTableTokenNo = tvTableTokenNo;
    this.tvTime = tvTime;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row gets no parent layout params; adapters or callers that need them
    // should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row's root, while attachToRoot stays false so that
    // the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.order_history_row, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryRowBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one breaks out and is reported by id.
    int id;
    // Lookup order decides which id is reported when several are absent. If both card_status and
    // tv_time are missing, only card_status is named, because it is checked first and the break
    // skips the rest.
    missingId: {
      id = R.id.btn_print;
      AppCompatImageView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.card_status;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      // No lookup and no null check happen here: the root itself fills containerMain, so this step
      // cannot break out. The cast needs a FrameLayout root, and a wrong type throws
      // ClassCastException before any later child is checked.
      FrameLayout containerMain = (FrameLayout) rootView;

      id = R.id.containerPaymentMode;
      LinearLayout containerPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentMode == null) {
        break missingId;
      }

      id = R.id.iv_PaymentIcon;
      ImageView ivPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_dishes;
      TextView tvDishes = ViewBindings.findChildViewById(rootView, id);
      if (tvDishes == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_paymentModeTitle;
      TextView tvPaymentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_table_token_no;
      TextView tvTableTokenNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTokenNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_totalAmt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The same root is cast again. The containerMain cast has already succeeded by now, so this
      // one cannot fail.
      return new OrderHistoryRowBinding((FrameLayout) rootView, btnPrint, cardStatus, containerMain,
          containerPaymentMode, ivPaymentIcon, row1, tvComments, tvDishes, tvOrderStatus,
          tvPaymentModeTitle, tvTableTokenNo, tvTime, tvTotalAmt);
    }
    // Only a break reaches this point, and id then holds the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
