/*
 * Callback telling the caller that a shift has been closed.
 */
package com.syvinor.restaurants.customWidget

interface ShiftSummaryPrinterListener {
    fun onShiftClosed()
}
