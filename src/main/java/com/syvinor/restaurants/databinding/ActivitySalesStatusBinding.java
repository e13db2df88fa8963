/*
 * Holds typed references to the views of the activity_sales_status layout so callers reach each
 * one without their own lookups. Both inflate overloads turn the layout into a view tree and pass
 * its root to bind, which finds every required child by id in a fixed order and hands them all to
 * the private constructor. bind throws a NullPointerException naming the first id it cannot find,
 * so an object of this class exists only when every view was found. The fields are final and set
 * once, and no other state is kept.
 */
package com.syvinor.restaurants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syvinor.restaurants.R;

/**
 * The constructor is private, so bind, reached directly or through inflate, is the only way to get
 * an instance.
 */
public final class ActivitySalesStatusBinding implements ViewBinding {
    /**
     * Root of the bound tree; unlike the children it is not public and is reached only through
     * getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Each public field holds the child bind found under the matching R.id; bind builds an object
     * only after every lookup returns non-null, so none of these fields is null.
     */
    public final LinearLayout containerCollectionSummary;

    public final RelativeLayout containerCustomerFee;

    public final RelativeLayout containerDeliveryCharge;

    public final RelativeLayout containerNetSales;

    public final RelativeLayout containerSalesTax;

    public final RelativeLayout containerServiceCharge;

    public final RelativeLayout containerShiftData;

    public final RelativeLayout containerSupplementaryDuty;

    public final AppCompatImageView ivPrintSalesReport;

    public final LinearLayout orderSummaryRow1;

    public final RecyclerView rvCollectionSummary;

    public final LinearLayout serviceContainer1;

    public final LinearLayout serviceContainer2;

    public final LinearLayout serviceContainer3;

    public final LinearLayout serviceContainer4;

    public final Toolbar toolbar;

    public final AppCompatTextView tvCustomerFeeAmt;

    public final AppCompatTextView tvDeliveryChargeAmt;

    public final AppCompatTextView tvDeliveryCount;

    public final AppCompatTextView tvDineIntCount;

    public final AppCompatTextView tvFoodServiceCount;

    public final AppCompatTextView tvNetSalesAmt;

    public final AppCompatTextView tvSaleDate;

    public final AppCompatTextView tvSalesTaxAmt;

    public final AppCompatTextView tvSalesTaxTitle;

    public final AppCompatTextView tvService1;

    public final AppCompatTextView tvService2;

    public final AppCompatTextView tvService3;

    public final AppCompatTextView tvService4;

    public final AppCompatTextView tvServiceChargeAmt;

    public final AppCompatTextView tvShiftTerminalName;

    public final AppCompatTextView tvSupplementaryDuty;

    public final AppCompatTextView tvTakeawayCount;

    /**
     * The only field typed MaterialTextView; a view of a different class under this id makes bind
     * fail with a ClassCastException at the lookup, not with the missing-view message.
     */
    public final MaterialTextView tvTotalAmt;

    /**
     * Kept as a plain View, so any view class under this id passes the lookup.
     */
    public final View verticalSeparator1;

    /**
     * Only stores what bind passes, in parameter order, with no checks of its own. Adding a view
     * means a field, a parameter, an assignment, a lookup in bind and an argument in bind's
     * constructor call, all kept in the same position.
     */
    private ActivitySalesStatusBinding(LinearLayout rootView, LinearLayout containerCollectionSummary,
            RelativeLayout containerCustomerFee, RelativeLayout containerDeliveryCharge,
            RelativeLayout containerNetSales, RelativeLayout containerSalesTax,
            RelativeLayout containerServiceCharge, RelativeLayout containerShiftData,
            RelativeLayout containerSupplementaryDuty, AppCompatImageView ivPrintSalesReport,
            LinearLayout orderSummaryRow1, RecyclerView rvCollectionSummary,
            LinearLayout serviceContainer1, LinearLayout serviceContainer2,
            LinearLayout serviceContainer3, LinearLayout serviceContainer4, Toolbar toolbar,
            AppCompatTextView tvCustomerFeeAmt, AppCompatTextView tvDeliveryChargeAmt,
            AppCompatTextView tvDeliveryCount, AppCompatTextView tvDineIntCount,
            AppCompatTextView tvFoodServiceCount, AppCompatTextView tvNetSalesAmt,
            AppCompatTextView tvSaleDate, AppCompatTextView tvSalesTaxAmt,
            AppCompatTextView tvSalesTaxTitle, AppCompatTextView tvService1,
            AppCompatTextView tvService2, AppCompatTextView tvService3, AppCompatTextView tvService4,
            AppCompatTextView tvServiceChargeAmt, AppCompatTextView tvShiftTerminalName,
            AppCompatTextView tvSupplementaryDuty, AppCompatTextView tvTakeawayCount,
            MaterialTextView tvTotalAmt, View verticalSeparator1) {
        // Assignments mirror the parameter list one to one; two same-typed arguments swapped in
        // bind's call would still compile and put each view in the other's field.
        this.rootView = rootView;
        this.containerCollectionSummary = containerCollectionSummary;
        this.containerCustomerFee = containerCustomerFee;
        this.containerDeliveryCharge = containerDeliveryCharge;
        this.containerNetSales = containerNetSales;
        this.containerSalesTax = containerSalesTax;
        this.containerServiceCharge = containerServiceCharge;
        this.containerShiftData = containerShiftData;
        this.containerSupplementaryDuty = containerSupplementaryDuty;
        this.ivPrintSalesReport = ivPrintSalesReport;
        this.orderSummaryRow1 = orderSummaryRow1;
        this.rvCollectionSummary = rvCollectionSummary;
        this.serviceContainer1 = serviceContainer1;
        this.serviceContainer2 = serviceContainer2;
        this.serviceContainer3 = serviceContainer3;
        this.serviceContainer4 = serviceContainer4;
        this.toolbar = toolbar;
        this.tvCustomerFeeAmt = tvCustomerFeeAmt;
        this.tvDeliveryChargeAmt = tvDeliveryChargeAmt;
        this.tvDeliveryCount = tvDeliveryCount;
        this.tvDineIntCount = tvDineIntCount;
        this.tvFoodServiceCount = tvFoodServiceCount;
        this.tvNetSalesAmt = tvNetSalesAmt;
        this.tvSaleDate = tvSaleDate;
        this.tvSalesTaxAmt = tvSalesTaxAmt;
        this.tvSalesTaxTitle = tvSalesTaxTitle;
        this.tvService1 = tvService1;
        this.tvService2 = tvService2;
        this.tvService3 = tvService3;
        this.tvService4 = tvService4;
        this.tvServiceChargeAmt = tvServiceChargeAmt;
        this.tvShiftTerminalName = tvShiftTerminalName;
        this.tvSupplementaryDuty = tvSupplementaryDuty;
        this.tvTakeawayCount = tvTakeawayCount;
        this.tvTotalAmt = tvTotalAmt;
        this.verticalSeparator1 = verticalSeparator1;
    }

    /**
     * Overrides the ViewBinding method with the narrower LinearLayout type, so code holding this
     * class needs no cast; it returns the same view object bind received.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false, so the root is
     * inflated without a parent and the caller places it.
     */
    public static ActivitySalesStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws a NullPointerException.
     */
    public static ActivitySalesStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns parent instead of the
        // inflated view, and bind needs the inflated root; a non-null parent is still used to
        // build layout params for that root.
        View root = inflater.inflate(R.layout.activity_sales_status, parent, false);
        if (attachToParent) {
            // Attaching here gives the same tree the inflater would build, while root keeps
            // pointing at the layout's own root view.
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, not only one made by inflate. Each required
     * view is searched for beneath rootView; rootView itself must be a LinearLayout for the final
     * cast to succeed.
     */
    public static ActivitySalesStatusBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup jump past the return to the error code below
        // with id still holding the failing id; a full pass returns from inside the block, so the
        // throw is never reached.
        missingId: {
            // Lookups follow the constructor's parameter order, so when several views are missing
            // only the first in this order is named, for example container_customer_fee if it and
            // toolbar are both absent. findChildViewById returns null when no view beneath
            // rootView has the id.
            id = R.id.container_collection_summary;
            LinearLayout containerCollectionSummary = ViewBindings.findChildViewById(rootView, id);
            if (containerCollectionSummary == null) {
                break missingId;
            }

            // id must be assigned before each lookup, not after, because the error path reads it
            // to name the view; a lookup written with a literal id instead would report the
            // previous view's id.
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

            id = R.id.container_shift_data;
            RelativeLayout containerShiftData = ViewBindings.findChildViewById(rootView, id);
            if (containerShiftData == null) {
                break missingId;
            }

            id = R.id.container_supplementary_duty;
            RelativeLayout containerSupplementaryDuty = ViewBindings.findChildViewById(rootView, id);
            if (containerSupplementaryDuty == null) {
                break missingId;
            }

            id = R.id.iv_print_sales_report;
            AppCompatImageView ivPrintSalesReport = ViewBindings.findChildViewById(rootView, id);
            if (ivPrintSalesReport == null) {
                break missingId;
            }

            id = R.id.order_summary_row_1;
            LinearLayout orderSummaryRow1 = ViewBindings.findChildViewById(rootView, id);
            if (orderSummaryRow1 == null) {
                break missingId;
            }

            // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
            id = R.id.rv_collection_summary;
            RecyclerView rvCollectionSummary = ViewBindings.findChildViewById(rootView, id);
            if (rvCollectionSummary == null) {
                break missingId;
            }

            id = R.id.service_container_1;
            LinearLayout serviceContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (serviceContainer1 == null) {
                break missingId;
            }

            id = R.id.service_container_2;
            LinearLayout serviceContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (serviceContainer2 == null) {
                break missingId;
            }

            id = R.id.service_container_3;
            LinearLayout serviceContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (serviceContainer3 == null) {
                break missingId;
            }

            id = R.id.service_container_4;
            LinearLayout serviceContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (serviceContainer4 == null) {
                break missingId;
            }

            // The type is the appcompat Toolbar, so a platform android.widget.Toolbar under this
            // id fails the implicit cast with a ClassCastException.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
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

            id = R.id.tv_delivery_count;
            AppCompatTextView tvDeliveryCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryCount == null) {
                break missingId;
            }

            id = R.id.tv_dine_int_count;
            AppCompatTextView tvDineIntCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDineIntCount == null) {
                break missingId;
            }

            id = R.id.tv_food_service_count;
            AppCompatTextView tvFoodServiceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFoodServiceCount == null) {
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

            id = R.id.tv_service1;
            AppCompatTextView tvService1 = ViewBindings.findChildViewById(rootView, id);
            if (tvService1 == null) {
                break missingId;
            }

            id = R.id.tv_service2;
            AppCompatTextView tvService2 = ViewBindings.findChildViewById(rootView, id);
            if (tvService2 == null) {
                break missingId;
            }

            id = R.id.tv_service3;
            AppCompatTextView tvService3 = ViewBindings.findChildViewById(rootView, id);
            if (tvService3 == null) {
                break missingId;
            }

            id = R.id.tv_service4;
            AppCompatTextView tvService4 = ViewBindings.findChildViewById(rootView, id);
            if (tvService4 == null) {
                break missingId;
            }

            id = R.id.tv_service_charge_amt;
            AppCompatTextView tvServiceChargeAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceChargeAmt == null) {
                break missingId;
            }

            id = R.id.tv_shift_terminal_name;
            AppCompatTextView tvShiftTerminalName = ViewBindings.findChildViewById(rootView, id);
            if (tvShiftTerminalName == null) {
                break missingId;
            }

            id = R.id.tv_supplementary_duty;
            AppCompatTextView tvSupplementaryDuty = ViewBindings.findChildViewById(rootView, id);
            if (tvSupplementaryDuty == null) {
                break missingId;
            }

            id = R.id.tv_takeaway_count;
            AppCompatTextView tvTakeawayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeawayCount == null) {
                break missingId;
            }

            id = R.id.tv_total_amt;
            MaterialTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmt == null) {
                break missingId;
            }

            id = R.id.vertical_separator_1;
            View verticalSeparator1 = ViewBindings.findChildViewById(rootView, id);
            if (verticalSeparator1 == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. None of them checks the class of rootView,
            // so a root that is not a LinearLayout throws ClassCastException here instead of the
            // missing-view NullPointerException.
            return new ActivitySalesStatusBinding((LinearLayout) rootView, containerCollectionSummary,
                containerCustomerFee, containerDeliveryCharge, containerNetSales,
                containerSalesTax, containerServiceCharge, containerShiftData,
                containerSupplementaryDuty, ivPrintSalesReport, orderSummaryRow1, rvCollectionSummary,
                serviceContainer1, serviceContainer2, serviceContainer3, serviceContainer4, toolbar,
                tvCustomerFeeAmt, tvDeliveryChargeAmt, tvDeliveryCount, tvDineIntCount,
                tvFoodServiceCount, tvNetSalesAmt, tvSaleDate, tvSalesTaxAmt, tvSalesTaxTitle,
                tvService1, tvService2, tvService3, tvService4, tvServiceChargeAmt,
                tvShiftTerminalName, tvSupplementaryDuty, tvTakeawayCount, tvTotalAmt,
                verticalSeparator1);
        }
        // Reached only through break, so id is the first id whose lookup returned null. The
        // resource name makes the message readable, for example
        // "com.syvinor.restaurants:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never receive a
        // partly bound object and need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
