// Stands in for com.hjq:titlebar's ITitleBarInitializer (the library is not served on Maven Central):
// the colours a TitleBar takes when it is created.
package com.hjq.bar;

public interface ITitleBarInitializer {
    int getBackgroundColor();

    int getTextColor();

    int getLineColor();
}
