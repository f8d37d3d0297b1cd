/*
 * Turns the byte counts reported during the model download into a whole percentage for the
 * callback; for example 1023 of 2048 bytes gives 49.95, which the int cast truncates to 49.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import com.huawei.hms.videoeditor.ai.download.AIModelDownloadListener;

public class DownloadProgressListener implements AIModelDownloadListener {

    public final AIHairDyeAnalyzerFactory.AIDownloadCallback callback;

    public DownloadProgressListener(AIHairDyeAnalyzerFactory factory, AIHairDyeAnalyzerFactory.AIDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProcess(long alreadyDownLength, long totalLength) {
        if (callback != null) {
            callback.onDownloadProgress((int) (alreadyDownLength * 100.0 / totalLength));
        }
    }
}
