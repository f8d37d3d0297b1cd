package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics;

import com.huawei.hms.videoeditor.sdk.engine.HianalyticsCallback;

/**
 * Stand-in for the materials cloud client: the materials server cannot be had, so every request
 * is refused at once with code 1 (not sent) and the callback is never called.
 */
public class HianalyticsReq {
    public static final int NOT_SENT = 1;

    private final HianalyticsCallback callback;

    public HianalyticsReq(HianalyticsCallback callback) {
        this.callback = callback;
    }

    public int hianalyticsReqAsync(HianalyticsEvent event) {
        return NOT_SENT;
    }
}
