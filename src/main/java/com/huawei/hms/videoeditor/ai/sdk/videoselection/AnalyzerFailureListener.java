/*
 * Adapts a failed task to the selection callback: the exception is not passed on, and the callback
 * receives 0L as its result instead.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hmf.tasks.OnFailureListener;

public class AnalyzerFailureListener implements OnFailureListener {
    public final AIVideoSelectionAnalyzer.SelectionCallback callback;

    public AnalyzerFailureListener(AIVideoSelectionAnalyzer aiVideoSelectionAnalyzer,
        AIVideoSelectionAnalyzer.SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception error) {
        callback.onResult(0L);

    }
}
