package com.huawei.hms.videoeditor.sdk.util;

public class MathUtils {
    /** value / divisor, or 0 for a zero divisor. */
    public static double divide(long value, double divisor) {
        return divisor == 0 ? 0 : value / divisor;
    }
}
