/*
 * Small logging helpers: one starts a StringBuilder with a given prefix, and the other appends an
 * IOException message to a builder and logs it as an error under the given tag.
 */
package com.huawei.hms.videoeditor.ai.download.network;

import java.io.IOException;

public class StringBuilderUtil {
    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void appendError(IOException iOException, StringBuilder sb, String str) {
        com.huawei.hms.videoeditor.sdk.util.SmartLog.e(str, sb.append(iOException.getMessage()).toString());
    }
}
