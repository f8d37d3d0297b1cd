package com.huawei.hms.videoeditor.ai.download.network;

import java.io.IOException;

public class StringBuilderUtil {
    /**
     * Callers chain append calls on the returned builder.
     */
    public static StringBuilder newStringBuilder(String str) {
        return com.android.tools.r8.a_2.e0(str);
    }

    public static void appendError(IOException iOException, StringBuilder sb, String str) {
        com.android.tools.r8.a_2.z0(iOException, sb, str);
    }
}
