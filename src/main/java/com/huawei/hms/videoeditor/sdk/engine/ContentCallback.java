/*
 * Forwards a download's errors and progress to the ResultCallback unchanged. A reported path
 * becomes onSuccess, with the path and the content given at construction.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

import java.io.File;

/** Hands the events of a content's download to the caller's ResultCallback. */
public class ContentCallback implements DownloadListener {
    private final ResultCallback callback;

    private final MaterialsCutContent content;

    public ContentCallback(ResultCallback callback, MaterialsCutContent content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public void onError(Exception exception) {
        callback.onError(exception);
    }

    @Override
    public void onProgress(int progress) {
        callback.onProgress(progress);
    }

    @Override
    public void onPath(String path) {
        callback.onSuccess(path, content);
    }

    /**
     * Does nothing here, because the result arrives through onPath instead.
     */
    @Override
    public void onFileDownloaded(File file) {
    }
}
