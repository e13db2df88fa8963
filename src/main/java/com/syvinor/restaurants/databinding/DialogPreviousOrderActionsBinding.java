/*
 * Holds typed references to the dialog_previous_order_actions views: a LinearLayout root and four
 * LinearLayout containers. inflate passes the new tree to bind. bind finds each container by id
 * among the root's descendants and throws naming the first id that is absent. A caller therefore
 * gets either a fully filled holder or an exception, never a holder with null fields.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class DialogPreviousOrderActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id container_add_feedback must be a LinearLayout or
   * subclass, or the lookup line throws ClassCastException.
   */
  @NonNull
  public final LinearLayout containerAddFeedback;

  @NonNull
  public final LinearLayout containerEmailReceipt;

  @NonNull
  public final LinearLayout containerPrintReceipt;

  @NonNull
  public final LinearLayout containerShareReceipt;

  private DialogPreviousOrderActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAddFeedback, @NonNull LinearLayout containerEmailReceipt,
      @NonNull LinearLayout containerPrintReceipt, @NonNull LinearLayout containerShareReceipt) {
    this.rootView = rootView;
    this.containerAddFeedback = containerAddFeedback;
    this.containerEmailReceipt = containerEmailReceipt;
    this.containerPrintReceipt = containerPrintReceipt;
    this.containerShareReceipt = containerShareReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviousOrderActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviousOrderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is a separate step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_previous_order_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviousOrderActionsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order here sets which id is reported. If add_feedback and print_receipt are both
      // missing, only container_add_feedback appears in the message.
      id = R.id.container_add_feedback;
      LinearLayout containerAddFeedback = ViewBindings.findChildViewById(rootView, id);
      if (containerAddFeedback == null) {
        break missingId;
      }

      id = R.id.container_email_receipt;
      LinearLayout containerEmailReceipt = ViewBindings.findChildViewById(rootView, id);
      if (containerEmailReceipt == null) {
        break missingId;
      }

      id = R.id.container_print_receipt;
      LinearLayout containerPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (containerPrintReceipt == null) {
        break missingId;
      }

      id = R.id.container_share_receipt;
      LinearLayout containerShareReceipt = ViewBindings.findChildViewById(rootView, id);
      if (containerShareReceipt == null) {
        break missingId;
      }

      // Reached only when all four containers were found. The root must itself be a LinearLayout
      // for this cast to succeed.
      return new DialogPreviousOrderActionsBinding((LinearLayout) rootView, containerAddFeedback,
          containerEmailReceipt, containerPrintReceipt, containerShareReceipt);
    }
    // id holds the container id whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
