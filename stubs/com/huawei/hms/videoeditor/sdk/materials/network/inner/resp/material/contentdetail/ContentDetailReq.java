package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.videoeditor.sdk.engine.ContentDetailCallback;

/**
 * Stand-in for the materials cloud client: the materials server cannot be had, so every request
 * is refused at once with code 1 (not sent) and the callback is never called.
 */
public class ContentDetailReq {
    public static final int NOT_SENT = 1;

    private final ContentDetailCallback callback;

    public ContentDetailReq(ContentDetailCallback callback) {
        this.callback = callback;
    }

    public int columnDetailReqAsync(ContentDetailEvent event) {
        return NOT_SENT;
    }
}
