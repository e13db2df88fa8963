/*
 * Kitchen-instruction sheet whose add button reports the typed text to the listener and then
 * submits it with the order in AppData.tempOrderId through HelperClass.processOrder. The
 * two-argument constructor records the new sheet in a static field, and getInstance() returns it
 * to whoever closes it after the server call. The no-argument constructor leaves context and
 * listener null, and a sheet that the system rebuilds that way is closed in onCreate.
 */
package com.syvinor.restaurants.customWidget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syvinor.restaurants.databinding.LayoutDeclineBottomsheetBinding;
import com.syvinor.restaurants.utils.AppData;
import com.syvinor.restaurants.utils.HelperClass;

/**
 * Bottom sheet for the order's kitchen instruction. The entered text goes to the listener and is
 * sent with process-order; the host (INetworkCallBack) dismisses the sheet through getInstance()
 * once the server accepted it.
 */
public class CommentBottomSheet extends BottomSheetDialogFragment {

    /**
     * Holds the last sheet built with the two-argument constructor. Nothing here clears it after
     * dismissal; it changes only when a newer sheet replaces it.
     */
    private static CommentBottomSheet commentBottomSheet;
    private Context context;
    private KitchenInstructionAddListener listener;
    private LayoutDeclineBottomsheetBinding binding;
    private String message = "";

    public CommentBottomSheet() {

    }

    public CommentBottomSheet(Context context, KitchenInstructionAddListener listener) {
        this.context = context;
        this.listener = listener;
        commentBottomSheet = this;
    }

    public static CommentBottomSheet getInstance() {
        return commentBottomSheet;
    }

    /**
     * Prefills the text box. Call this before the view is created, because onViewCreated reads the
     * message only once.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutDeclineBottomsheetBinding.inflate(getLayoutInflater());
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvInstructionText.setText("Kitchen Instruction");
        binding.comments.setText(message);
        binding.addComment.setOnClickListener(v -> {
            String comment = binding.comments.getText().toString();
            // The listener is told first, then the order is sent. An empty box is passed on as an
            // empty string, because nothing here checks it.
            listener.onKitchenInstructionAdded(comment);
            HelperClass.getInstance().processOrder(context, AppData.tempOrderId, comment, false);
        });
    }

    public interface KitchenInstructionAddListener {
        void onKitchenInstructionAdded(String message);
    }
}
