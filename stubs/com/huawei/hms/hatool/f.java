package com.huawei.hms.hatool;

import android.content.Context;

/**
 * Stand-in for the maker's analytics tool's per-APK class path lookup (not available): the APK's own path.
 */
public class f {
    public static String i(Context context, String apkPath) {
        return apkPath;
    }
}
