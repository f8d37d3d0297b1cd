package com.huawei.hms.videoeditor.common.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {
    /** Closes quietly; null is skipped. */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
