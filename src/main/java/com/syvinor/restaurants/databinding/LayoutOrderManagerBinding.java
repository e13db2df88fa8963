/*
 * Binds the views of the layout_order_manager layout resource to typed fields, so callers reach
 * each child without doing their own lookups. A caller can get an instance in two ways: through
 * one of the two inflate methods, or by handing an already inflated root to bind. Both paths end
 * in bind. It looks up every required child by its ID, checks each result for null, and calls the
 * private constructor only when all of them are found. The root must be a SwipeRefreshLayout, and
 * the swipeRefresh field is that same root object rather than a child. Once built, an instance
 * holds fixed references and does no further lookups.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Holds one final reference per view. None of them is null after construction, because bind
 * refuses to build an instance while any lookup returns null.
 */
public final class LayoutOrderManagerBinding implements ViewBinding {
  /**
   * Private handle on the root, exposed through getRoot. It is the same object that bind also
   * stores in swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView addItemsText;

  /**
   * Typed as CardView rather than a button, so listeners set through this field attach to the card
   * itself.
   */
  @NonNull
  public final CardView btnAddItems;

  @NonNull
  public final AppCompatButton btnCloseOrder;

  @NonNull
  public final AppCompatButton btnCompleteOrder;

  @NonNull
  public final AppCompatButton btnGenerateBill;

  @NonNull
  public final AppCompatButton btnKitchenPrint;

  @NonNull
  public final AppCompatButton btnKitchenSend;

  @NonNull
  public final AppCompatButton btnPrintBill;

  @NonNull
  public final AppCompatButton btnProceedPayment;

  @NonNull
  public final AppCompatButton btnReceiptActions;

  @NonNull
  public final AppCompatButton btnSendToQueue;

  @NonNull
  public final AppCompatButton btnSendToQueue2;

  @NonNull
  public final AppCompatButton btnSendToQueuePaid;

  @NonNull
  public final RelativeLayout cartParent;

  @NonNull
  public final LinearLayout containerAdvance;

  @NonNull
  public final LinearLayout containerAfterLock;

  @NonNull
  public final LinearLayout containerAfterPaid;

  @NonNull
  public final LinearLayout containerAssignTable;

  @NonNull
  public final LinearLayout containerBeforeLock;

  @NonNull
  public final LinearLayout containerCartActions;

  /**
   * A NestedScrollView, unlike the LinearLayout containers around it, so its own children scroll
   * inside it.
   */
  @NonNull
  public final NestedScrollView containerCartItems;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final LinearLayout containerEmptyCartState;

  @NonNull
  public final CardView containerParentCartActions;

  @NonNull
  public final LinearLayout containerReference;

  @NonNull
  public final LinearLayout containerRemainingAmt;

  @NonNull
  public final AppCompatImageView ivServiceType;

  /**
   * Only the RecyclerView reference is captured here; nothing in this class sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView orderlistRview;

  @NonNull
  public final ProgressBar pbarGenerateBill;

  /**
   * Not found by ID. bind assigns the root view itself, so this field and getRoot return one
   * SwipeRefreshLayout, and a refresh state set through either is seen through both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvAdvanceAmt;

  @NonNull
  public final AppCompatTextView tvAssignedReference;

  /**
   * Declared as plain TextView, which accepts any TextView subclass the layout provides under this
   * ID.
   */
  @NonNull
  public final TextView tvComments;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvRemainingAmt;

  @NonNull
  public final TextView tvRequirement;

  @NonNull
  public final AppCompatTextView tvServiceType;

  @NonNull
  public final AppCompatTextView tvTotalAmt;

  @NonNull
  public final AppCompatTextView tvVatInc;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Parameter
   * order must match the call at the end of bind, because many neighbouring parameters share a
   * type (twelve AppCompatButton in a row), and a swap would still compile while wiring the wrong
   * view to a field.
   */
  private LayoutOrderManagerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView addItemsText, @NonNull CardView btnAddItems,
      @NonNull AppCompatButton btnCloseOrder, @NonNull AppCompatButton btnCompleteOrder,
      @NonNull AppCompatButton btnGenerateBill, @NonNull AppCompatButton btnKitchenPrint,
      @NonNull AppCompatButton btnKitchenSend, @NonNull AppCompatButton btnPrintBill,
      @NonNull AppCompatButton btnProceedPayment, @NonNull AppCompatButton btnReceiptActions,
      @NonNull AppCompatButton btnSendToQueue, @NonNull AppCompatButton btnSendToQueue2,
      @NonNull AppCompatButton btnSendToQueuePaid, @NonNull RelativeLayout cartParent,
      @NonNull LinearLayout containerAdvance, @NonNull LinearLayout containerAfterLock,
      @NonNull LinearLayout containerAfterPaid, @NonNull LinearLayout containerAssignTable,
      @NonNull LinearLayout containerBeforeLock, @NonNull LinearLayout containerCartActions,
      @NonNull NestedScrollView containerCartItems, @NonNull LinearLayout containerData,
      @NonNull LinearLayout containerEmptyCartState,
      @NonNull CardView containerParentCartActions, @NonNull LinearLayout containerReference,
      @NonNull LinearLayout containerRemainingAmt, @NonNull AppCompatImageView ivServiceType,
      @NonNull RecyclerView orderlistRview, @NonNull ProgressBar pbarGenerateBill,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvAdvanceAmt,
      @NonNull AppCompatTextView tvAssignedReference, @NonNull TextView tvComments,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvRemainingAmt,
      @NonNull TextView tvRequirement, @NonNull AppCompatTextView tvServiceType,
      @NonNull AppCompatTextView tvTotalAmt, @NonNull AppCompatTextView tvVatInc) {
    // Plain assignments with no checks of their own; non-null is ensured by bind before this runs.
    this.rootView = rootView;
    this.addItemsText = addItemsText;
    this.btnAddItems = btnAddItems;
    this.btnCloseOrder = btnCloseOrder;
    this.btnCompleteOrder = btnCompleteOrder;
    this.btnGenerateBill = btnGenerateBill;
    this.btnKitchenPrint = btnKitchenPrint;
    this.btnKitchenSend = btnKitchenSend;
    this.btnPrintBill = btnPrintBill;
    this.btnProceedPayment = btnProceedPayment;
    this.btnReceiptActions = btnReceiptActions;
    this.btnSendToQueue = btnSendToQueue;
    this.btnSendToQueue2 = btnSendToQueue2;
    this.btnSendToQueuePaid = btnSendToQueuePaid;
    this.cartParent = cartParent;
    this.containerAdvance = containerAdvance;
    this.containerAfterLock = containerAfterLock;
    this.containerAfterPaid = containerAfterPaid;
    this.containerAssignTable = containerAssignTable;
    this.containerBeforeLock = containerBeforeLock;
    this.containerCartActions = containerCartActions;
    this.containerCartItems = containerCartItems;
    this.containerData = containerData;
    this.containerEmptyCartState = containerEmptyCartState;
    this.containerParentCartActions = containerParentCartActions;
    this.containerReference = containerReference;
    this.containerRemainingAmt = containerRemainingAmt;
    this.ivServiceType = ivServiceType;
    this.orderlistRview = orderlistRview;
    this.pbarGenerateBill = pbarGenerateBill;
    this.swipeRefresh = swipeRefresh;
    this.tvAdvanceAmt = tvAdvanceAmt;
    this.tvAssignedReference = tvAssignedReference;
    this.tvComments = tvComments;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRemainingAmt = tvRemainingAmt;
    this.tvRequirement = tvRequirement;
    this.tvServiceType = tvServiceType;
    this.tvTotalAmt = tvTotalAmt;
    this.tvVatInc = tvVatInc;
  }

  /**
   * Satisfies ViewBinding by returning the view that was passed to bind, narrowed to
   * SwipeRefreshLayout so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent, and
   * the caller must place getRoot into a container itself.
   */
  @NonNull
  public static LayoutOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. The parent, if any, only
    // supplies layout params, and the inflater then returns the layout's own root instead of the
    // parent, which bind needs because it casts that root to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.layout_order_manager, parent, false);
    // Attaching is done by hand after inflating. A call with attachToParent true and a null parent
    // fails with a NullPointerException on addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate. It throws
   * NullPointerException naming the first missing ID, or ClassCastException if the root is not a
   * SwipeRefreshLayout or a child has an incompatible class.
   */
  @NonNull
  public static LayoutOrderManagerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID, which is reported below.
    int id;
    // The block ends in a return, so control falls past it only through a break, and then id holds
    // the lookup that failed.
    missingId: {
      // id is set before each lookup rather than after it, so at a break it already names the view
      // that was not found. Lookups run in this fixed order, so when several views are missing
      // only the first in this order is reported; if every view is absent, that is add_items_text.
      id = R.id.add_items_text;
      // findChildViewById returns null when nothing under rootView has this ID. The result is cast
      // to the declared type on assignment, so a view of an unrelated class under this ID fails
      // with ClassCastException instead of the missing-view message.
      AppCompatTextView addItemsText = ViewBindings.findChildViewById(rootView, id);
      if (addItemsText == null) {
        break missingId;
      }

      id = R.id.btn_add_items;
      CardView btnAddItems = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItems == null) {
        break missingId;
      }

      id = R.id.btn_close_order;
      AppCompatButton btnCloseOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOrder == null) {
        break missingId;
      }

      id = R.id.btn_complete_order;
      AppCompatButton btnCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteOrder == null) {
        break missingId;
      }

      id = R.id.btn_generate_bill;
      AppCompatButton btnGenerateBill = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateBill == null) {
        break missingId;
      }

      id = R.id.btn_kitchen_print;
      AppCompatButton btnKitchenPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnKitchenPrint == null) {
        break missingId;
      }

      id = R.id.btn_kitchen_send;
      AppCompatButton btnKitchenSend = ViewBindings.findChildViewById(rootView, id);
      if (btnKitchenSend == null) {
        break missingId;
      }

      id = R.id.btn_print_bill;
      AppCompatButton btnPrintBill = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintBill == null) {
        break missingId;
      }

      id = R.id.btn_proceed_payment;
      AppCompatButton btnProceedPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedPayment == null) {
        break missingId;
      }

      id = R.id.btn_receipt_actions;
      AppCompatButton btnReceiptActions = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiptActions == null) {
        break missingId;
      }

      id = R.id.btn_send_to_queue;
      AppCompatButton btnSendToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToQueue == null) {
        break missingId;
      }

      // A separate ID from btn_send_to_queue, so the two fields refer to two distinct buttons, and
      // each must exist in the layout.
      id = R.id.btn_send_to_queue2;
      AppCompatButton btnSendToQueue2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToQueue2 == null) {
        break missingId;
      }

      id = R.id.btn_send_to_queue_paid;
      AppCompatButton btnSendToQueuePaid = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToQueuePaid == null) {
        break missingId;
      }

      id = R.id.cart_parent;
      RelativeLayout cartParent = ViewBindings.findChildViewById(rootView, id);
      if (cartParent == null) {
        break missingId;
      }

      id = R.id.container_advance;
      LinearLayout containerAdvance = ViewBindings.findChildViewById(rootView, id);
      if (containerAdvance == null) {
        break missingId;
      }

      id = R.id.container_after_lock;
      LinearLayout containerAfterLock = ViewBindings.findChildViewById(rootView, id);
      if (containerAfterLock == null) {
        break missingId;
      }

      id = R.id.container_after_paid;
      LinearLayout containerAfterPaid = ViewBindings.findChildViewById(rootView, id);
      if (containerAfterPaid == null) {
        break missingId;
      }

      id = R.id.container_assign_table;
      LinearLayout containerAssignTable = ViewBindings.findChildViewById(rootView, id);
      if (containerAssignTable == null) {
        break missingId;
      }

      id = R.id.container_before_lock;
      LinearLayout containerBeforeLock = ViewBindings.findChildViewById(rootView, id);
      if (containerBeforeLock == null) {
        break missingId;
      }

      id = R.id.container_cart_actions;
      LinearLayout containerCartActions = ViewBindings.findChildViewById(rootView, id);
      if (containerCartActions == null) {
        break missingId;
      }

      id = R.id.container_cart_items;
      NestedScrollView containerCartItems = ViewBindings.findChildViewById(rootView, id);
      if (containerCartItems == null) {
        break missingId;
      }

      id = R.id.container_data;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.container_empty_cart_state;
      LinearLayout containerEmptyCartState = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyCartState == null) {
        break missingId;
      }

      id = R.id.container_parent_cart_actions;
      CardView containerParentCartActions = ViewBindings.findChildViewById(rootView, id);
      if (containerParentCartActions == null) {
        break missingId;
      }

      id = R.id.container_reference;
      LinearLayout containerReference = ViewBindings.findChildViewById(rootView, id);
      if (containerReference == null) {
        break missingId;
      }

      id = R.id.container_remaining_amt;
      LinearLayout containerRemainingAmt = ViewBindings.findChildViewById(rootView, id);
      if (containerRemainingAmt == null) {
        break missingId;
      }

      id = R.id.iv_service_type;
      AppCompatImageView ivServiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.orderlist_rview;
      RecyclerView orderlistRview = ViewBindings.findChildViewById(rootView, id);
      if (orderlistRview == null) {
        break missingId;
      }

      // The last lookup before the root is taken; if it fails, the root's type has not been
      // checked yet.
      id = R.id.pbar_generate_bill;
      ProgressBar pbarGenerateBill = ViewBindings.findChildViewById(rootView, id);
      if (pbarGenerateBill == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly. A root of any other type
      // throws ClassCastException at this point, after every lookup above has succeeded, instead
      // of the missing-view NullPointerException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root is taken, in the same set-id, look up, check-null pattern as
      // before.
      id = R.id.tv_advanceAmt;
      AppCompatTextView tvAdvanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_assigned_reference;
      AppCompatTextView tvAssignedReference = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedReference == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_remainingAmt;
      AppCompatTextView tvRemainingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmt == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      TextView tvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirement == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      AppCompatTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_totalAmt;
      AppCompatTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // Final required lookup. Getting past this check means all thirty-nine child views were
      // found.
      id = R.id.tv_vat_inc;
      AppCompatTextView tvVatInc = ViewBindings.findChildViewById(rootView, id);
      if (tvVatInc == null) {
        break missingId;
      }

      // Casts the root again rather than reusing swipeRefresh, so the rootView and swipeRefresh
      // fields end up holding the same object. Arguments follow the constructor's parameter order
      // exactly.
      return new LayoutOrderManagerBinding((SwipeRefreshLayout) rootView, addItemsText, btnAddItems,
          btnCloseOrder, btnCompleteOrder, btnGenerateBill, btnKitchenPrint, btnKitchenSend,
          btnPrintBill, btnProceedPayment, btnReceiptActions, btnSendToQueue, btnSendToQueue2,
          btnSendToQueuePaid, cartParent, containerAdvance, containerAfterLock,
          containerAfterPaid, containerAssignTable, containerBeforeLock, containerCartActions,
          containerCartItems, containerData, containerEmptyCartState, containerParentCartActions,
          containerReference, containerRemainingAmt, ivServiceType, orderlistRview,
          pbarGenerateBill, swipeRefresh, tvAdvanceAmt, tvAssignedReference, tvComments,
          tvOrderStatus, tvRemainingAmt, tvRequirement, tvServiceType, tvTotalAmt, tvVatInc);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.syvinor.restaurants:id/btn_close_order".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. The message joins
    // a fixed prefix with the resource name, giving for example "Missing required view with ID:
    // com.syvinor.restaurants:id/tv_vat_inc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
