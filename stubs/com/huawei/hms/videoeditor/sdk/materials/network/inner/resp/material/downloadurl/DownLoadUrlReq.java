package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.videoeditor.sdk.engine.DownloadUrlCallback;

/**
 * Stand-in for the materials cloud client: the materials server cannot be had, so every request
 * is refused at once with code 1 (not sent) and the callback is never called.
 */
public class DownLoadUrlReq {
    public static final int NOT_SENT = 1;

    private final DownloadUrlCallback callback;

    public DownLoadUrlReq(DownloadUrlCallback callback) {
        this.callback = callback;
    }

    public int downloadUrlReqAsync(DownLoadUrlEvent event) {
        return NOT_SENT;
    }
}
