/*
 * A RelativeLayout that adds nothing beyond its context-only constructor.
 */
package com.syvinor.restaurants.customWidget;

import android.content.Context;
import android.widget.RelativeLayout;

public class PaymentModeChip extends RelativeLayout {
    public PaymentModeChip(Context context) {
        super(context);
    }

}
