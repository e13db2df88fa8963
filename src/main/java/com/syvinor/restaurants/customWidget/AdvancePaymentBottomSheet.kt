package com.syvinor.restaurants.customWidget

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that keeps the caller's Context as viewContext.
 */
class AdvancePaymentBottomSheet(val viewContext: Context) : BottomSheetDialogFragment() {

}
