/*
 * Converts model download byte counts into a whole-number percentage for the factory's callback.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hms.videoeditor.ai.download.AIModelDownloadListener;

public class DownloadProgressListener implements AIModelDownloadListener {
    public final AIVideoSelectionAnalyzerFactory.AIVideoSelectionCallback callback;

    public DownloadProgressListener(AIVideoSelectionAnalyzerFactory factory,
                             AIVideoSelectionAnalyzerFactory.AIVideoSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProcess(long alreadyDownLength, long totalLength) {
        // A null callback is allowed, and the progress update is then dropped.
        if (callback != null) {
            // Multiplying by 100.0 makes the division floating point before the cast truncates it,
            // so 512 of 2048 bytes gives 25.0, sent as 25. If totalLength is 0, the int cast turns
            // the resulting NaN into 0 and Infinity into Integer.MAX_VALUE.
            callback.onDownloadProgress((int) (alreadyDownLength * 100.0 / totalLength));
        }
    }
}
