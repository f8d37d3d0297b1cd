package com.huawei.hms.videoeditor.sdk.hianalytics.imp;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 * Stand-in for the library's analytics reports (the analytics service is not available): logs
 * each result code.
 */
public class HiAnalyticsReporter {
    public static void reportOverall(String code) {
        SmartLog.i("HiAnalyticsReporter", "overall result " + code);
    }

    public static void reportResult(String code) {
        SmartLog.i("HiAnalyticsReporter", "result " + code);
    }
}
