package com.syvinor.restaurants.customWidget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.syvinor.restaurants.databinding.DialogOrderDeletedV2Binding;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.SharedPrefUtil;

/**
 * Non-cancelable notice that the current order was deleted. Its only button drops the order's
 * temp id and hands over to the listener, which goes back to the order list.
 */
public class DeletedOrderDialogV2 extends Dialog {

    private final Activity activity;
    private final ClickListener listener;

    public DeletedOrderDialogV2(Activity activity, ClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogOrderDeletedV2Binding binding = DialogOrderDeletedV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.btnShowAllOrders.setOnClickListener(v -> {
            AppData.tempOrderId = -1;
            SharedPrefUtil.getInstance().setTempOrderId(activity, -1);
            dismiss();
            listener.onQueueClickListener();
        });
    }

    public interface ClickListener {
        void onQueueClickListener();
    }
}
