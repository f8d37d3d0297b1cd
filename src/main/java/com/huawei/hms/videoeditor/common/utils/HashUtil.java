package com.huawei.hms.videoeditor.common.utils;

import com.huawei.hms.videoeditor.sdk.util.FileHashUtil;

import java.io.File;

public class HashUtil {
    public enum HashType {
        SHA256
    }

    /** Lower-case hex digest of the file, "" when it cannot be read. */
    public static String computeHash(File file, HashType type) {
        return FileHashUtil.getFileHash(file, true);
    }
}
