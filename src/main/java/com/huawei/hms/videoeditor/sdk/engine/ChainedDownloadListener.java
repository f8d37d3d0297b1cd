/*
 * Passes errors from an extractor straight to a delegate listener and drops progress and path
 * calls. A downloaded file is reported to the delegate as its canonical path, after which the
 * handler's completion action runs if one was given.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import java.io.File;
import java.io.IOException;

public class ChainedDownloadListener implements DownloadListener {
    public final DownloadListener delegate;
    public final MaterialsManager.MaterialFileHandler callback;

    public ChainedDownloadListener(MaterialsManager.MaterialFileHandler materialFileHandler, DownloadListener downloadListener) {
        this.callback = materialFileHandler;
        this.delegate = downloadListener;
    }

    @Override
    public void onError(Exception exception) {
        delegate.onError(exception);
    }

    @Override
    public void onProgress(int progressValue) {

    }

    @Override
    public void onPath(String path) {

    }

    @Override
    public void onFileDownloaded(File file) throws IOException {
        delegate.onPath(file.getCanonicalPath());
        // A handler built with the no-argument constructor has no action, so the null check skips
        // the run.
        if (MaterialsManager.MaterialFileHandler.getCompletionAction(callback) != null) {
            MaterialsManager.MaterialFileHandler.getCompletionAction(callback).run();
        }
    }
}
