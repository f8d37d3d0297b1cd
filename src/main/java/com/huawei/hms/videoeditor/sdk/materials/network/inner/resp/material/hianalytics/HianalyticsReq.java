package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics;

import com.huawei.hms.videoeditor.sdk.engine.HianalyticsCallback;
import com.huawei.hms.videoeditor.sdk.materials.network.MaterialsCloudClient;

/**
 * Reports a material event to the materials cloud; its answer, how many reports of the material it holds, goes to
 * the callback.
 */
public class HianalyticsReq {
    private final HianalyticsCallback callback;

    public HianalyticsReq(HianalyticsCallback callback) {
        this.callback = callback;
    }

    /** 0 when the request is under way, else not sent. */
    public int hianalyticsReqAsync(HianalyticsEvent event) {
        return MaterialsCloudClient.post("/material/event", event, Integer.class, callback);
    }
}
