package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

/** The caller's callback of one material download: progress, the local path, or the failure. */
public interface ResultCallback {
    void onProgress(int progress);

    void onSuccess(String path, MaterialsCutContent content);

    void onError(Exception exception);
}
