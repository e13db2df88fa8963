/*
 * Title-less dialog that reads a promo code and passes it, together with the current order id, to
 * HelperClass.applyPromo, then closes itself. A blank code keeps the dialog open and shows a hint.
 */
package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.syvinor.restaurants.databinding.DialogApplyPromoBinding;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;

import es.dmoral.toasty.Toasty;

/**
 * Asks for a promo code and applies it to the current order (AppData.tempOrderId).
 */
public class PromoDialog extends Dialog {

    private final Context context;

    public PromoDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView; once content has been added,
        // the window rejects the request by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogApplyPromoBinding binding = DialogApplyPromoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.apply.setOnClickListener(v -> {
            // Because of trim, a code made only of spaces counts as empty.
            String code = binding.etPromo.getText().toString().trim();
            if (code.isEmpty()) {
                Toasty.info(context, "Please enter a promo code").show();
                return;
            }
            HelperClass.getInstance().applyPromo(context, code, AppData.tempOrderId);
            dismiss();
        });
        binding.cancel.setOnClickListener(v -> dismiss());
    }
}
