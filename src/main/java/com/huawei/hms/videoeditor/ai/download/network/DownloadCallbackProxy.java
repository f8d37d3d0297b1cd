/*
 * The task map comes from the creator of the proxy and is keyed by model name, the same name the
 * error and complete callbacks carry. Progress callbacks leave the map unchanged, and a null
 * listener is allowed.
 */
package com.huawei.hms.videoeditor.ai.download.network;

import java.io.File;
import java.util.Map;

/**
 * Forwards download callbacks to a listener and removes finished tasks from the task map.
 */
public class DownloadCallbackProxy implements DownloadListener {
    public Map<String, DownloadTask> tasks;

    public DownloadListener listener;

    public DownloadCallbackProxy(Map<String, DownloadTask> allTasks, DownloadListener tListener) {
        listener = tListener;
        tasks = allTasks;
    }

    @Override
    public void onProgress(long tmpDownloadByte, long tmpTotalDownloadByte) {
        if (listener != null) {
            listener.onProgress(tmpDownloadByte, tmpTotalDownloadByte);
        }
    }

    @Override
    public void onError(String tmpModelName, Exception tmpException) {
        if (listener != null) {
            listener.onError(tmpModelName, tmpException);
        }
        // The entry is removed after the listener runs, so the listener can still look the task up
        // in the map.
        tasks.remove(tmpModelName);
    }

    @Override
    public void onComplete(String tmpModelName, File tmpFile) {
        if (listener != null) {
            listener.onComplete(tmpModelName, tmpFile);
        }
        tasks.remove(tmpModelName);
    }
}
