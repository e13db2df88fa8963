/*
 * Adds Double helpers that format with two decimals through DecimalFormat, and a click helper that
 * ignores taps that come too soon after the last handled one.
 */
package com.syvinor.restaurants.utils

import android.os.SystemClock
import android.view.View
import java.text.DecimalFormat

fun Double.toPrettyDouble(): String{
    val format = DecimalFormat("#0.00")
    var value = format.format(this)
    val separator = format.decimalFormatSymbols.decimalSeparator
    // Only whole, finite values lose their decimals. 10.0 formats to 10.00, drops its trailing
    // zeros to become 10., then drops the separator to become 10. A value like 4.999 is not whole,
    // so it stays 5.00.
    if(this == Math.floor(this) && !this.isInfinite()){
        if (value.contains(separator)) {
            value = value.replace("0*$".toRegex(), "")
            value = value.replace((Regex.escape(separator.toString()) + "$").toRegex(), "")
        }
    }
    return value
}

fun Double.toPrettyDoubleWithZeros(): String{
    return DecimalFormat("#0.00").format(this)
}

fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // The window is measured from the last handled click, because lastClickTime is updated
            // only after action runs.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
