package com.huawei.hms.videoeditor.sdk.engine;

/** Takes the materials server's answer to the request it was built for to the caller's callback. */
public class HianalyticsCallback {
    public final MaterialsCallback callback;

    public HianalyticsCallback(MaterialsCallback callback) {
        this.callback = callback;
    }
}
