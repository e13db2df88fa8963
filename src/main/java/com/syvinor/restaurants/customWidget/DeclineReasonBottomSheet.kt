package com.syvinor.restaurants.customWidget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syvinor.restaurants.databinding.LayoutDeclineBottomsheetBinding

/**
 * Bottom sheet that asks why an online order is declined and hands the reason (null when left
 * empty) to onDecline.
 */
class DeclineReasonBottomSheet() : BottomSheetDialogFragment() {
    lateinit var viewContext: Context
    private lateinit var onDecline: (String?) -> Unit

    constructor(viewContext: Context, onDecline: (String?) -> Unit) : this() {
        this.viewContext = viewContext
        this.onDecline = onDecline
    }

    private lateinit var binding: LayoutDeclineBottomsheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system rebuilds has lost what its caller gave it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutDeclineBottomsheetBinding.inflate(layoutInflater)
        return binding.root.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addComment.setOnClickListener {
            onDecline(binding.comments.text.toString().ifBlank { null })
            dismiss()
        }
    }
}
