package com.huawei.hms.videoeditor.sdk.hianalytics.imp;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/** Stand-in for the download statistics report (the analytics service is not available): logs it. */
public class DownloadStatsReporter {
    public static void reportResult(String contentId, long startTime, long endTime, int size, boolean success, int code) {
        SmartLog.i("DownloadStatsReporter", contentId + " success=" + success + " code=" + code);
    }
}
