package com.huawei.hms.videoeditor.sdk.util;

import java.io.File;

public class CacheKeyUtil {
    /** A cache key for a file: its path and when it last changed, so an edited file gets a new key. */
    public static String fromPath(String path) {
        return path + "_" + new File(path).lastModified();
    }
}
