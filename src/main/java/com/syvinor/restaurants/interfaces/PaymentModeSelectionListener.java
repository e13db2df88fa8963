/*
 * Callback that hands the selected payment mode's key to the implementer.
 */
package com.syvinor.restaurants.interfaces;

import com.syvinor.restaurants.models.Responses.ResponsePayment;

public interface PaymentModeSelectionListener {
    void onPaymentModeSelected(ResponsePayment.PaymentMode.ModeKey modeKey);
}
