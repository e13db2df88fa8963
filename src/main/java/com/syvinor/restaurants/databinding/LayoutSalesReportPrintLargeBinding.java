/*
 * Binds the views of the large sales report print layout to typed fields, so callers can fill them
 * without repeated id lookups. Control runs from inflate into bind, which finds each required
 * child by id and passes them all to the private constructor. The finished object only holds
 * references and does no further work. A missing child stops binding with a NullPointerException
 * naming the first absent id, so an instance never exists with an unset field. The root
 * LinearLayout is stored twice, as rootView and as reportContainer.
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
 * Holds only final references, so the views stay fixed for the object's life. A view added to or
 * removed from the layout file needs a matching field, constructor parameter and lookup in bind.
 */
public final class LayoutSalesReportPrintLargeBinding implements ViewBinding {
  /**
   * The inflated or supplied root, typed as LinearLayout because bind casts the view it receives;
   * getRoot returns this same reference.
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
   * A RecyclerView shows nothing until the caller gives it a layout manager and an adapter; this
   * binding sets neither.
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
  public final AppCompatTextView printPoweredBy;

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
   * Not looked up by id: bind assigns the root view itself here, so reportContainer and getRoot()
   * are the same object.
   */
  @NonNull
  public final LinearLayout reportContainer;

  /**
   * One of four numbered service slots; each serviceContainerN pairs by number with
   * tvReportServiceN. A fifth slot would need a new field, parameter and lookup.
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

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check first. Many parameters share a type, so swapping two AppCompatTextView arguments here or
   * in the call in bind still compiles but binds the wrong views.
   */
  private LayoutSalesReportPrintLargeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerCustomerFee, @NonNull RelativeLayout containerDeliveryCharge,
      @NonNull RelativeLayout containerSalesTax, @NonNull RelativeLayout containerSd,
      @NonNull RelativeLayout containerServiceCharge,
      @NonNull RecyclerView printCollectionSummary, @NonNull AppCompatTextView printCustomerFee,
      @NonNull AppCompatTextView printDate, @NonNull AppCompatTextView printDeliveryCharge,
      @NonNull AppCompatTextView printDineInCount,
      @NonNull AppCompatTextView printFoodDeliveryCount, @NonNull AppCompatTextView printNetSales,
      @NonNull AppCompatTextView printPoweredBy,
      @NonNull AppCompatTextView printRestaurantDeliveryCount,
      @NonNull AppCompatTextView printSalesTax, @NonNull AppCompatTextView printSalesTaxTitle,
      @NonNull AppCompatTextView printSd, @NonNull AppCompatTextView printServiceCharge,
      @NonNull AppCompatTextView printShiftTerminalDate,
      @NonNull AppCompatTextView printTakeawayCount, @NonNull AppCompatTextView printTotal,
      @NonNull AppCompatTextView printTotalOrderCount, @NonNull LinearLayout reportContainer,
      @NonNull RelativeLayout serviceContainer1, @NonNull RelativeLayout serviceContainer2,
      @NonNull RelativeLayout serviceContainer3, @NonNull RelativeLayout serviceContainer4,
      @NonNull AppCompatTextView tvReportService1, @NonNull AppCompatTextView tvReportService2,
      @NonNull AppCompatTextView tvReportService3, @NonNull AppCompatTextView tvReportService4) {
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
    this.printPoweredBy = printPoweredBy;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. As LayoutInflater does with a null
   * parent, the root's own layout_ attributes are not turned into layout parameters.
   */
  @NonNull
  public static LayoutSalesReportPrintLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added through
   * parent.addView and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static LayoutSalesReportPrintLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the return value stays the inflated root. With true,
    // LayoutInflater would return the parent instead, and bind would search the wrong view. The
    // parent is still passed so that layout parameters are generated for it.
    View root = inflater.inflate(R.layout.layout_sales_report_print_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The view must be a LinearLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutSalesReportPrintLargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label marks a plain block rather than a loop, so break leaves it at once and skips the
    // return. After a failed lookup, the only way out is the throw.
    missingId: {
      // id is overwritten before each lookup, so when the block is left it still holds the id that
      // failed. Lookups run in field order, and the first absent one is reported: if both
      // print_date and tv_report_service_4 were missing, the message names only print_date.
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

      // The declared local type fixes the generic result of findChildViewById. A view with this id
      // but of another type fails with ClassCastException, not with the missing-view message.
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

      id = R.id.print_powered_by;
      AppCompatTextView printPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (printPoweredBy == null) {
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

      // A cast rather than a lookup, so this step cannot break out of the block; it fails only
      // with ClassCastException when the root is not a LinearLayout.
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

      id = R.id.tv_report_service_4;
      AppCompatTextView tvReportService4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReportService4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, and reportContainer passes the same object.
      return new LayoutSalesReportPrintLargeBinding((LinearLayout) rootView,
          containerCustomerFee, containerDeliveryCharge, containerSalesTax, containerSd,
          containerServiceCharge, printCollectionSummary, printCustomerFee, printDate,
          printDeliveryCharge, printDineInCount, printFoodDeliveryCount, printNetSales,
          printPoweredBy, printRestaurantDeliveryCount, printSalesTax, printSalesTaxTitle,
          printSd, printServiceCharge, printShiftTerminalDate, printTakeawayCount, printTotal,
          printTotalOrderCount, reportContainer, serviceContainer1, serviceContainer2,
          serviceContainer3, serviceContainer4, tvReportService1, tvReportService2, tvReportService3,
          tvReportService4);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // :id/print_date, which shows which view the layout lacks. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the same exception type whichever view is missing; only the message, built from
    // the resource name above, differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
