/*
 * Turns byte-count progress from a model download into a whole percentage for the interactive
 * segmentation callback, and reports nothing when the callback is null.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

import com.huawei.hms.videoeditor.ai.download.AIModelDownloadListener;

public class AnalyzerDownloadProgressListener implements AIModelDownloadListener {
    public final AIInteractiveSegAnalyzerFactory.AIInteractiveSegCallback callback;

    public AnalyzerDownloadProgressListener(AIInteractiveSegAnalyzerFactory factory, AIInteractiveSegAnalyzerFactory.AIInteractiveSegCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProcess(long alreadyDownLength, long totalLength) {
        if (callback != null) {
            // Example: 512 of 2048 bytes gives 25, because the cast truncates toward zero; a
            // totalLength of 0 makes the double division infinite or NaN before the cast.
            callback.onDownloadProgress((int) (alreadyDownLength * 100.0 / totalLength));
        }
    }
}
