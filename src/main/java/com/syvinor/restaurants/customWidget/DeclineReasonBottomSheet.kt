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
class DeclineReasonBottomSheet(val viewContext: Context, private val onDecline: (String?) -> Unit) : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutDeclineBottomsheetBinding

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
