/*
 * Inflates every generated view-binding class against the app's theme and records each class whose
 * inflate throws, so one run reports all broken layouts together rather than stopping at the
 * first. The classes are found by listing the databinding package's directory on the classpath.
 */
package com.syvinor.restaurants;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    /** Each binding's inflate throws when its layout lacks a bound view or has one of another class. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // Wrapping the application in AppTheme gives layouts a theme for their attributes to
        // resolve against.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String pkg = "com.syvinor.restaurants.databinding";
        // Needs the compiled classes as a directory, because a classpath entry inside a jar gives
        // a URI that File cannot take.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            // Cuts the six characters of ".class", so XBinding.class becomes XBinding.
            Class<?> binding = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
            try {
                // inflate is static, hence the null receiver; anything it throws arrives wrapped
                // in InvocationTargetException, and its cause is what gets recorded.
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // A lower bound on the count, so a listing that finds few or no bindings cannot pass the
        // empty-failures check vacuously.
        assertTrue("bindings inflated: " + inflated, inflated >= 144);
    }
}
