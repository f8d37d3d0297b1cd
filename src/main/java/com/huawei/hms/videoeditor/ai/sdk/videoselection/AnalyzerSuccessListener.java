/*
 * Forwards the Long result of a successful task, named a frame index, straight to the selection
 * callback.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hmf.tasks.OnSuccessListener;

public class AnalyzerSuccessListener implements OnSuccessListener<Long> {
    public final AIVideoSelectionAnalyzer.SelectionCallback callback;

    public AnalyzerSuccessListener(AIVideoSelectionAnalyzer aiVideoSelectionAnalyzer,
        AIVideoSelectionAnalyzer.SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Long frameIndex) {
        // AnalyzerFailureListener sends 0L through this same method when the task fails.
        callback.onResult(frameIndex);
    }
}
