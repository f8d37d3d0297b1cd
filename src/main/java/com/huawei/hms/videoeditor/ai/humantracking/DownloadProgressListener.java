/*
 * Forwards download progress to the human-tracking callback and ignores it when no callback was
 * given; the factory argument is not kept.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

import com.huawei.hms.videoeditor.ai.download.AIModelDownloadListener;

/** Passes the model download's progress to the callback, in percent. */
public class DownloadProgressListener implements AIModelDownloadListener {
    public final AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback callback;

    public DownloadProgressListener(AIHumanTrackingAnalyzerFactory factory,
            AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProcess(long alreadyDownLength, long totalLength) {
        if (callback != null) {
            // Multiplying by 100.0 makes the division floating point before the cast truncates it,
            // so 1 of 3 bytes reports 33.
            callback.onDownloadProgress((int) (alreadyDownLength * 100.0 / totalLength));
        }
    }
}
