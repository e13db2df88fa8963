package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.syvinor.restaurants.databinding.DialogOrderDeletedBinding;
import com.syvinor.restaurants.utils.HelperClass;

/**
 * Shown when the server reports the current order as deleted (status -2). Yes drops the order and
 * starts an empty one; No only closes the dialog.
 */
public class DeletedOrderDialog extends Dialog {

    private final Context context;

    public DeletedOrderDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogOrderDeletedBinding binding = DialogOrderDeletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnYes.setOnClickListener(v -> {
            HelperClass.getInstance().handleEmptyCart(context);
            dismiss();
        });
        binding.btnNo.setOnClickListener(v -> dismiss());
    }
}
