package com.huawei.hms.videoeditor.sdk.engine;

import java.io.File;

/**
 * DownloadManager's callback for one material: a finished file goes through
 * MaterialsManager.processDownloadedFile, a failure to the listener.
 */
public class DownloadCallback {
    private final DownloadListener listener;

    private final DownloadParams params;

    private final String zipSuffix;

    private final String lastSuffix;

    public DownloadCallback(DownloadListener listener, String dir, DownloadParams params, String encryptSuffix,
        String zipSuffix, String lastSuffix) {
        this.listener = listener;
        this.params = params;
        this.zipSuffix = zipSuffix;
        this.lastSuffix = lastSuffix;
    }

    public void onProgress(int progress) {
        listener.onProgress(progress);
    }

    /** The decrypted file takes the URL's own suffix, so it does not overwrite the download. */
    public void onSuccess(File file) {
        try {
            MaterialsManager.processDownloadedFile(file, zipSuffix, lastSuffix, params, listener);
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    public void onFailure(Exception exception) {
        listener.onError(exception);
        MaterialsManager.reportDownloadResult(params, null, false, -1);
    }
}
