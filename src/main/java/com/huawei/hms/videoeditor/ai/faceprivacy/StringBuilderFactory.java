/*
 * Wraps a message in a new StringBuilder for chained appends.
 */
package com.huawei.hms.videoeditor.ai.faceprivacy;

public class StringBuilderFactory {
    public static StringBuilder createBuilder(String msg) {
        return new StringBuilder(msg);
    }
}
