package com.huawei.hms.videoeditor.sdk.util;

public class StringUtil {
    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
