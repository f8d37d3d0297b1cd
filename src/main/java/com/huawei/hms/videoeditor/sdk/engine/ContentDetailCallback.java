package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailEvent;

/** Takes the materials server's answer to the request it was built for to the caller's callback. */
public class ContentDetailCallback {
    public final MaterialsCallback callback;

    public ContentDetailCallback(int[] metas, MaterialsCallback callback, ContentDetailEvent event, String cacheKey) {
        this.callback = callback;
    }
}
