/*
 * Turns the sales report print layout into an object whose public fields hold its views, one typed
 * field for each child view the layout must contain. The path runs inflate, then bind, then the
 * private constructor. inflate builds the view tree from R.layout.layout_sales_report_print. bind
 * looks up each required child by id below the root, and the constructor stores them all. If any
 * required child is missing, bind throws a NullPointerException naming that view's resource
 * instead of returning an object with an empty field, so a caller who gets an instance can use
 * every field directly.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

/**
 * Holds final references to views in one inflated tree and does no further lookup afterwards, so
 * the fields stay tied to the root passed to bind even if views are later added or removed.
 */
public final class LayoutSalesReportPrintBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object stored in reportContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerCustomerFee;

  @NonNull
  public final RelativeLayout containerDeliveryCharge;

  @NonNull
  public final RelativeLayout containerSalesTax;

  @NonNull
  public final RelativeLayout containerSd;

  @NonNull
  public final RelativeLayout containerServiceCharge;

  /**
   * The only child bound as a RecyclerView; findChildViewById's generic result is cast at the
   * assignment in bind, so a view of another type under this id fails there with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView printCollectionSummary;

  @NonNull
  public final AppCompatTextView printCustomerFee;

  @NonNull
  public final AppCompatTextView printDate;

  @NonNull
  public final AppCompatTextView printDeliveryCharge;

  @NonNull
  public final AppCompatTextView printDineInCount;

  @NonNull
  public final AppCompatTextView printFoodDeliveryCount;

  @NonNull
  public final AppCompatTextView printNetSales;

  @NonNull
  public final AppCompatTextView printRestaurantDeliveryCount;

  @NonNull
  public final AppCompatTextView printSalesTax;

  @NonNull
  public final AppCompatTextView printSalesTaxTitle;

  @NonNull
  public final AppCompatTextView printSd;

  @NonNull
  public final AppCompatTextView printServiceCharge;

  @NonNull
  public final AppCompatTextView printShiftTerminalDate;

  @NonNull
  public final AppCompatTextView printTakeawayCount;

  @NonNull
  public final AppCompatTextView printTotal;

  @NonNull
  public final AppCompatTextView printTotalOrderCount;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() always
   * return one object.
   */
  @NonNull
  public final LinearLayout reportContainer;

  /**
   * The four numbered service containers and the four numbered text views each come from their own
   * id (service_container_N, tv_report_service_N), all required like the other children.
   */
  @NonNull
  public final RelativeLayout serviceContainer1;

  @NonNull
  public final RelativeLayout serviceContainer2;

  @NonNull
  public final RelativeLayout serviceContainer3;

  @NonNull
  public final RelativeLayout serviceContainer4;

  @NonNull
  public final AppCompatTextView tvReportService1;

  @NonNull
  public final AppCompatTextView tvReportService2;

  @NonNull
  public final AppCompatTextView tvReportService3;

  @NonNull
  public final AppCompatTextView tvReportService4;

  private LayoutSalesReportPrintBinding(@NonNull LinearLayout rootView,
                                        @NonNull RelativeLayout containerCustomerFee,
                                        @NonNull RelativeLayout containerDeliveryCharge,
                                        @NonNull RelativeLayout containerSalesTax,
                                        @NonNull RelativeLayout containerSd,
                                        @NonNull RelativeLayout containerServiceCharge,
                                        @NonNull RecyclerView printCollectionSummary,
                                        @NonNull AppCompatTextView printCustomerFee,
                                        @NonNull AppCompatTextView printDate,
                                        @NonNull AppCompatTextView printDeliveryCharge,
                                        @NonNull AppCompatTextView printDineInCount,
                                        @NonNull AppCompatTextView printFoodDeliveryCount,
                                        @NonNull AppCompatTextView printNetSales,
                                        @NonNull AppCompatTextView printRestaurantDeliveryCount,
                                        @NonNull AppCompatTextView printSalesTax,
                                        @NonNull AppCompatTextView printSalesTaxTitle,
                                        @NonNull AppCompatTextView printSd,
                                        @NonNull AppCompatTextView printServiceCharge,
                                        @NonNull AppCompatTextView printShiftTerminalDate,
                                        @NonNull AppCompatTextView printTakeawayCount,
                                        @NonNull AppCompatTextView printTotal,
                                        @NonNull AppCompatTextView printTotalOrderCount,
                                        @NonNull LinearLayout reportContainer,
                                        @NonNull RelativeLayout serviceContainer1,
                                        @NonNull RelativeLayout serviceContainer2,
                                        @NonNull RelativeLayout serviceContainer3,
                                        @NonNull RelativeLayout serviceContainer4,
                                        @NonNull AppCompatTextView tvReportService1,
                                        @NonNull AppCompatTextView tvReportService2,
                                        @NonNull AppCompatTextView tvReportService3,
                                        @NonNull AppCompatTextView tvReportService4) {
    // Plain field assignment; the order of these stores has no effect, since nothing reads a field
    // during construction.
    this.rootView = rootView;
    this.containerCustomerFee = containerCustomerFee;
    this.containerDeliveryCharge = containerDeliveryCharge;
    this.containerSalesTax = containerSalesTax;
    this.containerSd = containerSd;
    this.containerServiceCharge = containerServiceCharge;
    this.printCollectionSummary = printCollectionSummary;
    this.printCustomerFee = printCustomerFee;
    this.printDate = printDate;
    this.printDeliveryCharge = printDeliveryCharge;
    this.printDineInCount = printDineInCount;
    this.printFoodDeliveryCount = printFoodDeliveryCount;
    this.printNetSales = printNetSales;
    this.printRestaurantDeliveryCount = printRestaurantDeliveryCount;
    this.printSalesTax = printSalesTax;
    this.printSalesTaxTitle = printSalesTaxTitle;
    this.printSd = printSd;
    this.printServiceCharge = printServiceCharge;
    this.printShiftTerminalDate = printShiftTerminalDate;
    this.printTakeawayCount = printTakeawayCount;
    this.printTotal = printTotal;
    this.printTotalOrderCount = printTotalOrderCount;
    this.reportContainer = reportContainer;
    this.serviceContainer1 = serviceContainer1;
    this.serviceContainer2 = serviceContainer2;
    this.serviceContainer3 = serviceContainer3;
    this.serviceContainer4 = serviceContainer4;
    this.tvReportService1 = tvReportService1;
    this.tvReportService2 = tvReportService2;
    this.tvReportService3 = tvReportService3;
    this.tvReportService4 = tvReportService4;
  }

  /**
   * Satisfies ViewBinding so generic code can reach the tree's top view without knowing this
   * layout; the declared return type is narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; without a parent the root's layout parameters from the
   * layout file are not resolved against any container until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutSalesReportPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static LayoutSalesReportPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's own root; with true it would
    // return the parent instead, and bind would then search the wrong tree. A non-null parent
    // still supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_sales_report_print, parent, false);
    // Attaching by hand after inflation gives the same end result as inflating with attach set,
    // while keeping a handle on the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes straight to bind, so inflation failures surface here as the
    // same missing-view exception that bind throws for any tree.
    return bind(root);
  }

  /**
   * Takes any view whose tree holds this layout's ids, whether it was inflated here or elsewhere;
   * rootView must itself be a LinearLayout, since it is cast to one twice.
   */
  @NonNull
  public static LayoutSalesReportPrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a full run
    // reaches the return inside it, so control can never fall through without an instance.
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are missing
      // only the earliest one in this sequence is reported; with container_customer_fee and
      // print_sd both absent, the message names container_customer_fee.
      id = R.id.container_customer_fee;
      RelativeLayout containerCustomerFee = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomerFee == null) {
        break missingId;
      }

      id = R.id.container_delivery_charge;
      RelativeLayout containerDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.container_sales_tax;
      RelativeLayout containerSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (containerSalesTax == null) {
        break missingId;
      }

      id = R.id.container_sd;
      RelativeLayout containerSd = ViewBindings.findChildViewById(rootView, id);
      if (containerSd == null) {
        break missingId;
      }

      id = R.id.container_service_charge;
      RelativeLayout containerServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceCharge == null) {
        break missingId;
      }

      id = R.id.print_collection_summary;
      RecyclerView printCollectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (printCollectionSummary == null) {
        break missingId;
      }

      id = R.id.print_customer_fee;
      AppCompatTextView printCustomerFee = ViewBindings.findChildViewById(rootView, id);
      if (printCustomerFee == null) {
        break missingId;
      }

      id = R.id.print_date;
      AppCompatTextView printDate = ViewBindings.findChildViewById(rootView, id);
      if (printDate == null) {
        break missingId;
      }

      id = R.id.print_delivery_charge;
      AppCompatTextView printDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (printDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.print_dine_in_count;
      AppCompatTextView printDineInCount = ViewBindings.findChildViewById(rootView, id);
      if (printDineInCount == null) {
        break missingId;
      }

      id = R.id.print_food_delivery_count;
      AppCompatTextView printFoodDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (printFoodDeliveryCount == null) {
        break missingId;
      }

      id = R.id.print_net_sales;
      AppCompatTextView printNetSales = ViewBindings.findChildViewById(rootView, id);
      if (printNetSales == null) {
        break missingId;
      }

      id = R.id.print_restaurant_delivery_count;
      AppCompatTextView printRestaurantDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (printRestaurantDeliveryCount == null) {
        break missingId;
      }

      id = R.id.print_sales_tax;
      AppCompatTextView printSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (printSalesTax == null) {
        break missingId;
      }

      id = R.id.print_sales_tax_title;
      AppCompatTextView printSalesTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (printSalesTaxTitle == null) {
        break missingId;
      }

      id = R.id.print_sd;
      AppCompatTextView printSd = ViewBindings.findChildViewById(rootView, id);
      if (printSd == null) {
        break missingId;
      }

      id = R.id.print_service_charge;
      AppCompatTextView printServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (printServiceCharge == null) {
        break missingId;
      }

      id = R.id.print_shift_terminal_date;
      AppCompatTextView printShiftTerminalDate = ViewBindings.findChildViewById(rootView, id);
      if (printShiftTerminalDate == null) {
        break missingId;
      }

      id = R.id.print_takeaway_count;
      AppCompatTextView printTakeawayCount = ViewBindings.findChildViewById(rootView, id);
      if (printTakeawayCount == null) {
        break missingId;
      }

      id = R.id.print_total;
      AppCompatTextView printTotal = ViewBindings.findChildViewById(rootView, id);
      if (printTotal == null) {
        break missingId;
      }

      id = R.id.print_total_order_count;
      AppCompatTextView printTotalOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (printTotalOrderCount == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById checks only
      // descendants of rootView and would never match the root itself; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout reportContainer = (LinearLayout) rootView;

      id = R.id.service_container_1;
      RelativeLayout serviceContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer1 == null) {
        break missingId;
      }

      id = R.id.service_container_2;
      RelativeLayout serviceContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer2 == null) {
        break missingId;
      }

      id = R.id.service_container_3;
      RelativeLayout serviceContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer3 == null) {
        break missingId;
      }

      id = R.id.service_container_4;
      RelativeLayout serviceContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer4 == null) {
        break missingId;
      }

      id = R.id.tv_report_service_1;
      AppCompatTextView tvReportService1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportService1 == null) {
        break missingId;
      }

      id = R.id.tv_report_service_2;
      AppCompatTextView tvReportService2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportService2 == null) {
        break missingId;
      }

      id = R.id.tv_report_service_3;
      AppCompatTextView tvReportService3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportService3 == null) {
        break missingId;
      }

      // Last required lookup; reaching the next statement means id holds the final id tried, so id
      // is only read after a break.
      id = R.id.tv_report_service_4;
      AppCompatTextView tvReportService4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportService4 == null) {
        break missingId;
      }

      // Reached only when every local above is non-null; the root is passed both as rootView and
      // as reportContainer.
      return new LayoutSalesReportPrintBinding((LinearLayout) rootView, containerCustomerFee,
          containerDeliveryCharge, containerSalesTax, containerSd, containerServiceCharge,
          printCollectionSummary, printCustomerFee, printDate, printDeliveryCharge, printDineInCount,
          printFoodDeliveryCount, printNetSales, printRestaurantDeliveryCount, printSalesTax,
          printSalesTaxTitle, printSd, printServiceCharge, printShiftTerminalDate, printTakeawayCount,
          printTotal, printTotalOrderCount, reportContainer, serviceContainer1, serviceContainer2,
          serviceContainer3, serviceContainer4, tvReportService1, tvReportService2, tvReportService3,
          tvReportService4);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, for example com.syvinor.restaurants:id/print_sd, which is
    // readable in a crash log where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see the same error type as for any absent required
    // view; nothing here catches it, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
