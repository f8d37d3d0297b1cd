package com.huawei.hms.videoeditor.sdk.hianalytics.imp;

import com.huawei.hms.videoeditor.sdk.engine.DownloadParams;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the per-download analytics report (the analytics service is not available): times
 * each content's download and logs the result.
 */
public class DownloadReporter {
    private static final ConcurrentHashMap<String, DownloadReporter> REPORTERS = new ConcurrentHashMap<>();

    private long startTime;

    private long endTime;

    public static DownloadReporter create(String contentId) {
        DownloadReporter reporter = new DownloadReporter();
        REPORTERS.put(String.valueOf(contentId), reporter);
        return reporter;
    }

    public static DownloadReporter getInstance(String contentId) {
        return REPORTERS.get(String.valueOf(contentId));
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void report(File file, DownloadParams params, boolean success, int code) {
        SmartLog.i("DownloadReporter", params.getContentId() + " success=" + success + " code=" + code + " ms="
            + (endTime - startTime));
    }
}
