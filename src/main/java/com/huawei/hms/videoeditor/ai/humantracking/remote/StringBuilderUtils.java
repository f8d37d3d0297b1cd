/*
 * Starts a StringBuilder seeded with the given text, for chained appends.
 */
package com.huawei.hms.videoeditor.ai.humantracking.remote;

public class StringBuilderUtils {
    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder(str);
    }
}
