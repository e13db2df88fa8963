/*
 * A plain dialog with two print choices, sales and kitchen, that passes the choice to PrintHelper
 * as 1 or 2. The sales choice depends on AppData.isBillGenerated: until a bill exists it shows a
 * reminder toast, and once one exists the row's compound drawables are cleared when the dialog is
 * created.
 */
package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syvinor.restaurants.R;
import com.syvinor.restaurants.receipt.PrintHelper;
import com.syvinor.restaurants.utils.AppData;

import es.dmoral.toasty.Toasty;

public class PrintDialog extends Dialog implements
        View.OnClickListener {

    private Context context;

    public TextView sales;
    public TextView kitchen;

    public PrintDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_print_options);
        sales = (TextView) findViewById(R.id.tv_sales);
        kitchen = (TextView) findViewById(R.id.tv_kitchen);
        sales.setOnClickListener(this);
        kitchen.setOnClickListener(this);
        if(AppData.isBillGenerated){
            // Clears all four drawables from the sales row, so the row looks different once a bill
            // exists.
            sales.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
    }

    @Override
    public void onClick(View v) {
        // A new PrintHelper is built on every click, using the context given to the constructor.
        PrintHelper printHelper = new PrintHelper(context);
        if (v.getId() == R.id.tv_sales) {
            if(!AppData.isBillGenerated){
                // The dialog stays open here, so the user can still pick kitchen.
                Toasty.info(context,"Please generate bill first").show();
            }else {
                printHelper.handlePrinting(1);
                dismiss();
            }
        } else if (v.getId() == R.id.tv_kitchen) {
            printHelper.handlePrinting(2);
            dismiss();
        }

    }
}
