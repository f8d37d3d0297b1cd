/*
 * Passes the list of contents on success, and any error, straight on to the callback given at
 * construction.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

import java.util.List;

/** Takes the materials server's answer to the request it was built for to the caller's callback. */
public class ContentDetailCallback implements MaterialsCallback<List<MaterialsCutContent>> {
    public final MaterialsCallback<List<MaterialsCutContent>> callback;

    public ContentDetailCallback(int[] metas, MaterialsCallback<List<MaterialsCutContent>> callback,
        ContentDetailEvent event, String cacheKey) {
        this.callback = callback;
    }

    /**
     * The list is passed on as received.
     */
    @Override
    public void onSuccess(List<MaterialsCutContent> contents) {
        callback.onSuccess(contents);
    }

    @Override
    public void onError(MaterialsException exception) {
        callback.onError(exception);
    }
}
