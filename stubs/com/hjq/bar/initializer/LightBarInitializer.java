// Stands in for com.hjq:titlebar's LightBarInitializer (the library is not served on Maven Central):
// dark text on a white bar.
package com.hjq.bar.initializer;

import android.graphics.Color;

import com.hjq.bar.ITitleBarInitializer;

public class LightBarInitializer implements ITitleBarInitializer {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public int getTextColor() {
        return 0xFF222222;
    }

    @Override
    public int getLineColor() {
        return 0xFFECECEC;
    }
}
