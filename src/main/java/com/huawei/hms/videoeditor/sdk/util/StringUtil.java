package com.huawei.hms.videoeditor.sdk.util;

public class StringUtil {
    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    /** String.substring that gives "" instead of throwing for a null string or bad bounds. */
    public static String substring(String str, int start, int end) {
        if (str == null || start < 0 || end > str.length() || start > end) {
            return "";
        }
        return str.substring(start, end);
    }
}
