package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.videoeditor.sdk.engine.DownloadUrlCallback;
import com.huawei.hms.videoeditor.sdk.materials.network.MaterialsCloudClient;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsResponse;

/**
 * Asks the materials cloud for a material's download URL, checksum and key; the answer goes to the callback.
 */
public class DownLoadUrlReq {
    private final DownloadUrlCallback callback;

    public DownLoadUrlReq(DownloadUrlCallback callback) {
        this.callback = callback;
    }

    /** 0 when the request is under way, else not sent. */
    public int downloadUrlReqAsync(DownLoadUrlEvent event) {
        callback.setContentId(event.getId());
        return MaterialsCloudClient.post("/material/downloadurl", event, MaterialsResponse.class, callback);
    }
}
