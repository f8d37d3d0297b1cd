package com.huawei.hms.videoeditor.sdk.util;

import android.util.Log;

/**
 * The library's log: hands each line to android.util.Log. A null message is logged as "null".
 */
public class SmartLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
