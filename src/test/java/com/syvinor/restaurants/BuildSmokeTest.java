/*
 * Checks that the Kotlin helpers and generated resources load under Robolectric: toPrettyDouble
 * drops decimals only for whole amounts, and the raw alert resource has a fixed id.
 */
package com.syvinor.restaurants;

import static org.junit.Assert.assertEquals;

import com.syvinor.restaurants.utils.ExtensionsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void wholeAmountsDropTheirDecimals() {
        // A whole amount gives "10", while 5.5 keeps two places as "5.50".
        assertEquals("10", ExtensionsKt.toPrettyDouble(10.0));
        assertEquals("5.50", ExtensionsKt.toPrettyDouble(5.5));
        assertEquals(0x7f110000, R.raw.alert);
    }
}
