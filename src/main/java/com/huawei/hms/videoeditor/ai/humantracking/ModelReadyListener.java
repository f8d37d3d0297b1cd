package com.huawei.hms.videoeditor.ai.humantracking;

import com.huawei.hmf.tasks.OnSuccessListener;

/**
 *  Creates the analyzer when the model is available, otherwise reports an error
 */
public class ModelReadyListener implements OnSuccessListener {
    public final DownloadContext state;

    public ModelReadyListener(DownloadContext context) {
        this.state = context;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast unboxes the result, so a null or non-Boolean result throws here.
        if ((Boolean) result) {
            // The model is available: create the human tracking analyzer.
            if (this.state.callback != null) {
                AIHumanTrackingAnalyzer analyzer = AIHumanTrackingAnalyzer.create(
                        this.state.factory.application, this.state.setting);
                // create may return null when no model file is found. The analyzer is delivered
                // before onDownloadSuccess.
                this.state.callback.createHumanTrackingAnalyzer(analyzer);
                this.state.callback.onDownloadSuccess();
            }
        } else { // the model is not available.
            AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback callback = this.state.callback;
            if (callback != null) {
                callback.onError(0, "Model not exist");
            }
        }
    }
}
