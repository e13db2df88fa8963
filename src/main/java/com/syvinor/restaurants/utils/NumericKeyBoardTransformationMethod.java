/*
 * Subclasses the password transformation but hands back the source text unchanged, so typed
 * characters stay visible.
 */
package com.syvinor.restaurants.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }
}
