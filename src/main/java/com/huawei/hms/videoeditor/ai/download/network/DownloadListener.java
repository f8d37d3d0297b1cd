package com.huawei.hms.videoeditor.ai.download.network;

import java.io.File;

/** Told of a file download's progress and end. */
public interface DownloadListener {
    void onProgress(long downloadedBytes, long totalBytes);

    void onError(String modelName, Exception e);

    void onComplete(String modelName, File file);
}
