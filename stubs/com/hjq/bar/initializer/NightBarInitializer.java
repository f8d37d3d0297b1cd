// Stands in for com.hjq:titlebar's NightBarInitializer (the library is not served on Maven Central):
// white text on a black bar.
package com.hjq.bar.initializer;

import android.graphics.Color;

import com.hjq.bar.ITitleBarInitializer;

public class NightBarInitializer implements ITitleBarInitializer {
    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getLineColor() {
        return 0xFF333333;
    }
}
