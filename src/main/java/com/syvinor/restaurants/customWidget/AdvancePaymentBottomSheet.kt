/*
 * A bottom sheet fragment that only stores a context, which its secondary constructor sets.
 */
package com.syvinor.restaurants.customWidget

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdvancePaymentBottomSheet() : BottomSheetDialogFragment() {
    lateinit var viewContext: Context

    constructor(viewContext: Context) : this() {
        this.viewContext = viewContext
    }
}
