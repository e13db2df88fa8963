/*
 * Tells the caller whether starting a shift succeeded or not.
 */
package com.syvinor.restaurants.customWidget

interface ShiftStartListener {
    fun onShiftStarted()
    fun onShiftStartFailed()
}
