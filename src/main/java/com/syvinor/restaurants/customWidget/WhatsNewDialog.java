package com.syvinor.restaurants.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.syvinor.restaurants.databinding.WhatsNewDialogBinding;
import com.syvinor.restaurants.utils.SharedPrefUtil;

/**
 * Tells what is new after an optional update. Okay marks it as shown, so it appears only once.
 */
public class WhatsNewDialog extends Dialog {

    private final Context context;

    public WhatsNewDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WhatsNewDialogBinding binding = WhatsNewDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window wraps its content, which would shrink it to the icon: as wide as the screen lets it
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.okayButton.setOnClickListener(v -> {
            SharedPrefUtil.getInstance().setHasShownUpdatesDialog(context, true);
            dismiss();
        });
    }
}
