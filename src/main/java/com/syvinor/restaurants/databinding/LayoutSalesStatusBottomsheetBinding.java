/*
 * Builds typed references to the views of the sales status bottom sheet layout, so callers can use
 * its fields instead of looking views up by id. Either inflate method creates the layout's view
 * tree and hands its root to bind. bind looks up every required child by id and returns an
 * instance only when all of them are present and of the declared types. The constructor is
 * private, so bind is the only way in, and every public field is therefore non-null and fixed for
 * the instance's life. Any missing view ends bind with an exception that names the first id it
 * could not find.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvinor.restaurants.R;

public final class LayoutSalesStatusBottomsheetBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot. It is kept private, while each
   * child view is exposed as a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field below, this is assigned once in the constructor and never null, because
   * bind refuses to build the binding when the view is absent.
   */
  @NonNull
  public final AppCompatButton btnPrintReport;

  /**
   * The container types vary (LinearLayout, LinearLayoutCompat, RelativeLayout), and each must
   * match the element used in the layout, or bind fails with a ClassCastException when the lookup
   * result is assigned.
   */
  @NonNull
  public final LinearLayout containerBreakdownSummary;

  @NonNull
  public final LinearLayoutCompat containerCollectionSummary;

  @NonNull
  public final RelativeLayout containerCustomerFee;

  @NonNull
  public final RelativeLayout containerDeliveryCharge;

  @NonNull
  public final RelativeLayout containerNetSales;

  @NonNull
  public final RelativeLayout containerSalesTax;

  @NonNull
  public final RelativeLayout containerServiceCharge;

  @NonNull
  public final RelativeLayout containerServiceWiseSummary;

  @NonNull
  public final RelativeLayout containerShiftData;

  @NonNull
  public final LinearLayout containerShiftServiceSummary1;

  @NonNull
  public final LinearLayout containerShiftServiceSummary2;

  @NonNull
  public final RelativeLayout containerSupplementaryDuty;

  @NonNull
  public final LinearLayoutCompat containerTotalSales;

  /**
   * Only the reference is held here; no adapter or layout manager is set on this RecyclerView in
   * this class.
   */
  @NonNull
  public final RecyclerView rvCollectionSummary;

  /**
   * The amount, date and title text views are plain references; this class writes no text into
   * them.
   */
  @NonNull
  public final AppCompatTextView tvCustomerFeeAmt;

  @NonNull
  public final AppCompatTextView tvDeliveryChargeAmt;

  @NonNull
  public final AppCompatTextView tvNetSalesAmt;

  @NonNull
  public final AppCompatTextView tvSaleDate;

  @NonNull
  public final AppCompatTextView tvSalesTaxAmt;

  @NonNull
  public final AppCompatTextView tvSalesTaxTitle;

  /**
   * The service views come as four fixed count and title pairs, numbered 1 to 4, and bind looks up
   * each count before its title.
   */
  @NonNull
  public final AppCompatTextView tvService1Count;

  @NonNull
  public final AppCompatTextView tvService1Title;

  @NonNull
  public final AppCompatTextView tvService2Count;

  @NonNull
  public final AppCompatTextView tvService2Title;

  @NonNull
  public final AppCompatTextView tvService3Count;

  @NonNull
  public final AppCompatTextView tvService3Title;

  @NonNull
  public final AppCompatTextView tvService4Count;

  @NonNull
  public final AppCompatTextView tvService4Title;

  @NonNull
  public final AppCompatTextView tvServiceChargeAmt;

  @NonNull
  public final AppCompatTextView tvShiftName;

  @NonNull
  public final AppCompatTextView tvShiftSalesReport;

  @NonNull
  public final AppCompatTextView tvSupplementaryDuty;

  @NonNull
  public final AppCompatTextView tvTotalAmt;

  /**
   * Reached only from bind, after every lookup has succeeded. Many parameters share a type, so
   * swapping two of them, for example two AppCompatTextView arguments, would still compile but
   * bind each field to the wrong view. The argument order in bind must match this list exactly.
   */
  private LayoutSalesStatusBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPrintReport,
      @NonNull LinearLayout containerBreakdownSummary,
      @NonNull LinearLayoutCompat containerCollectionSummary,
      @NonNull RelativeLayout containerCustomerFee,
      @NonNull RelativeLayout containerDeliveryCharge, @NonNull RelativeLayout containerNetSales,
      @NonNull RelativeLayout containerSalesTax, @NonNull RelativeLayout containerServiceCharge,
      @NonNull RelativeLayout containerServiceWiseSummary,
      @NonNull RelativeLayout containerShiftData,
      @NonNull LinearLayout containerShiftServiceSummary1,
      @NonNull LinearLayout containerShiftServiceSummary2,
      @NonNull RelativeLayout containerSupplementaryDuty,
      @NonNull LinearLayoutCompat containerTotalSales,
      @NonNull RecyclerView rvCollectionSummary, @NonNull AppCompatTextView tvCustomerFeeAmt,
      @NonNull AppCompatTextView tvDeliveryChargeAmt, @NonNull AppCompatTextView tvNetSalesAmt,
      @NonNull AppCompatTextView tvSaleDate, @NonNull AppCompatTextView tvSalesTaxAmt,
      @NonNull AppCompatTextView tvSalesTaxTitle, @NonNull AppCompatTextView tvService1Count,
      @NonNull AppCompatTextView tvService1Title, @NonNull AppCompatTextView tvService2Count,
      @NonNull AppCompatTextView tvService2Title, @NonNull AppCompatTextView tvService3Count,
      @NonNull AppCompatTextView tvService3Title, @NonNull AppCompatTextView tvService4Count,
      @NonNull AppCompatTextView tvService4Title, @NonNull AppCompatTextView tvServiceChargeAmt,
      @NonNull AppCompatTextView tvShiftName, @NonNull AppCompatTextView tvShiftSalesReport,
      @NonNull AppCompatTextView tvSupplementaryDuty, @NonNull AppCompatTextView tvTotalAmt) {
    this.rootView = rootView;
    this.btnPrintReport = btnPrintReport;
    this.containerBreakdownSummary = containerBreakdownSummary;
    this.containerCollectionSummary = containerCollectionSummary;
    this.containerCustomerFee = containerCustomerFee;
    this.containerDeliveryCharge = containerDeliveryCharge;
    this.containerNetSales = containerNetSales;
    this.containerSalesTax = containerSalesTax;
    this.containerServiceCharge = containerServiceCharge;
    this.containerServiceWiseSummary = containerServiceWiseSummary;
    this.containerShiftData = containerShiftData;
    this.containerShiftServiceSummary1 = containerShiftServiceSummary1;
    this.containerShiftServiceSummary2 = containerShiftServiceSummary2;
    this.containerSupplementaryDuty = containerSupplementaryDuty;
    this.containerTotalSales = containerTotalSales;
    this.rvCollectionSummary = rvCollectionSummary;
    this.tvCustomerFeeAmt = tvCustomerFeeAmt;
    this.tvDeliveryChargeAmt = tvDeliveryChargeAmt;
    this.tvNetSalesAmt = tvNetSalesAmt;
    this.tvSaleDate = tvSaleDate;
    this.tvSalesTaxAmt = tvSalesTaxAmt;
    this.tvSalesTaxTitle = tvSalesTaxTitle;
    this.tvService1Count = tvService1Count;
    this.tvService1Title = tvService1Title;
    this.tvService2Count = tvService2Count;
    this.tvService2Title = tvService2Title;
    this.tvService3Count = tvService3Count;
    this.tvService3Title = tvService3Title;
    this.tvService4Count = tvService4Count;
    this.tvService4Title = tvService4Title;
    this.tvServiceChargeAmt = tvServiceChargeAmt;
    this.tvShiftName = tvShiftName;
    this.tvShiftSalesReport = tvShiftSalesReport;
    this.tvSupplementaryDuty = tvSupplementaryDuty;
    this.tvTotalAmt = tvTotalAmt;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind received and cast,
   * which is the view to add to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * those attributes are ignored until the root is added to a parent somewhere else.
   */
  @NonNull
  public static LayoutSalesStatusBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly on it. When parent is given but attachToParent is false, the parent only supplies
   * layout params and is left unchanged.
   */
  @NonNull
  public static LayoutSalesStatusBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. bind
    // needs that root, since it casts it to ConstraintLayout and searches beneath it.
    View root = inflater.inflate(R.layout.layout_sales_status_bottomsheet, parent, false);
    // The root is attached only after inflation, with the layout params the parent produced during
    // inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run whether or not the root was attached. If one fails, the exception is thrown
    // after any attachment has already happened.
    return bind(root);
  }

  /**
   * Can also be called on a view tree that was inflated elsewhere, as long as that tree's root is
   * a ConstraintLayout holding every required id.
   */
  @NonNull
  public static LayoutSalesStatusBottomsheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block can end in only two ways: the return at its end, or a break when a lookup
    // yields null. Control reaches the lines after the block only on a failure.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Moving
      // this assignment after the lookup would report the wrong view.
      id = R.id.btn_print_report;
      // findChildViewById searches the views beneath rootView, and its result type is taken from
      // this declaration. A view that exists under this id but has a different class causes a
      // ClassCastException here, not the missing-view message.
      AppCompatButton btnPrintReport = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintReport == null) {
        break missingId;
      }

      id = R.id.container_breakdown_summary;
      LinearLayout containerBreakdownSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerBreakdownSummary == null) {
        break missingId;
      }

      id = R.id.container_collection_summary;
      LinearLayoutCompat containerCollectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerCollectionSummary == null) {
        break missingId;
      }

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

      id = R.id.container_net_sales;
      RelativeLayout containerNetSales = ViewBindings.findChildViewById(rootView, id);
      if (containerNetSales == null) {
        break missingId;
      }

      id = R.id.container_sales_tax;
      RelativeLayout containerSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (containerSalesTax == null) {
        break missingId;
      }

      id = R.id.container_service_charge;
      RelativeLayout containerServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceCharge == null) {
        break missingId;
      }

      id = R.id.container_service_wise_summary;
      RelativeLayout containerServiceWiseSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceWiseSummary == null) {
        break missingId;
      }

      id = R.id.container_shift_data;
      RelativeLayout containerShiftData = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftData == null) {
        break missingId;
      }

      id = R.id.container_shift_service_summary_1;
      LinearLayout containerShiftServiceSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftServiceSummary1 == null) {
        break missingId;
      }

      id = R.id.container_shift_service_summary_2;
      LinearLayout containerShiftServiceSummary2 = ViewBindings.findChildViewById(rootView, id);
      if (containerShiftServiceSummary2 == null) {
        break missingId;
      }

      id = R.id.container_supplementary_duty;
      RelativeLayout containerSupplementaryDuty = ViewBindings.findChildViewById(rootView, id);
      if (containerSupplementaryDuty == null) {
        break missingId;
      }

      id = R.id.container_total_sales;
      LinearLayoutCompat containerTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalSales == null) {
        break missingId;
      }

      // The lookup order follows the field order, and the first null stops the search. If both
      // this view and tv_total_amt were missing, only this id would be reported.
      id = R.id.rv_collection_summary;
      RecyclerView rvCollectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionSummary == null) {
        break missingId;
      }

      id = R.id.tv_customer_fee_amt;
      AppCompatTextView tvCustomerFeeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerFeeAmt == null) {
        break missingId;
      }

      id = R.id.tv_delivery_charge_amt;
      AppCompatTextView tvDeliveryChargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryChargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_net_sales_amt;
      AppCompatTextView tvNetSalesAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSalesAmt == null) {
        break missingId;
      }

      id = R.id.tv_sale_date;
      AppCompatTextView tvSaleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax_amt;
      AppCompatTextView tvSalesTaxAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTaxAmt == null) {
        break missingId;
      }

      id = R.id.tv_sales_tax_title;
      AppCompatTextView tvSalesTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_service1_count;
      AppCompatTextView tvService1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvService1Count == null) {
        break missingId;
      }

      id = R.id.tv_service1_title;
      AppCompatTextView tvService1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvService1Title == null) {
        break missingId;
      }

      id = R.id.tv_service2_count;
      AppCompatTextView tvService2Count = ViewBindings.findChildViewById(rootView, id);
      if (tvService2Count == null) {
        break missingId;
      }

      id = R.id.tv_service2_title;
      AppCompatTextView tvService2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvService2Title == null) {
        break missingId;
      }

      id = R.id.tv_service3_count;
      AppCompatTextView tvService3Count = ViewBindings.findChildViewById(rootView, id);
      if (tvService3Count == null) {
        break missingId;
      }

      id = R.id.tv_service3_title;
      AppCompatTextView tvService3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvService3Title == null) {
        break missingId;
      }

      id = R.id.tv_service4_count;
      AppCompatTextView tvService4Count = ViewBindings.findChildViewById(rootView, id);
      if (tvService4Count == null) {
        break missingId;
      }

      id = R.id.tv_service4_title;
      AppCompatTextView tvService4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvService4Title == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_amt;
      AppCompatTextView tvServiceChargeAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_shift_name;
      AppCompatTextView tvShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftName == null) {
        break missingId;
      }

      id = R.id.tv_shift_sales_report;
      AppCompatTextView tvShiftSalesReport = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftSalesReport == null) {
        break missingId;
      }

      id = R.id.tv_supplementary_duty;
      AppCompatTextView tvSupplementaryDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementaryDuty == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      AppCompatTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a ConstraintLayout, even after
      // every child lookup has succeeded.
      return new LayoutSalesStatusBottomsheetBinding((ConstraintLayout) rootView, btnPrintReport,
          containerBreakdownSummary, containerCollectionSummary, containerCustomerFee,
          containerDeliveryCharge, containerNetSales, containerSalesTax, containerServiceCharge,
          containerServiceWiseSummary, containerShiftData, containerShiftServiceSummary1,
          containerShiftServiceSummary2, containerSupplementaryDuty, containerTotalSales,
          rvCollectionSummary, tvCustomerFeeAmt, tvDeliveryChargeAmt, tvNetSalesAmt, tvSaleDate,
          tvSalesTaxAmt, tvSalesTaxTitle, tvService1Count, tvService1Title, tvService2Count,
          tvService2Title, tvService3Count, tvService3Title, tvService4Count, tvService4Title,
          tvServiceChargeAmt, tvShiftName, tvShiftSalesReport, tvSupplementaryDuty, tvTotalAmt);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing tv_total_amt is reported with a name ending in id/tv_total_amt, which is easier to
    // trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this first missing id is reported. Because the views are looked up one by one, a layout
    // with several missing views needs a separate run to reveal each one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
