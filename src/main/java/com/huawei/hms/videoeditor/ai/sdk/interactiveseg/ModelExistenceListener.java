/*
 * Completes the local-model fallback: when the existence check finds the model, it builds an
 * analyzer and reports success exactly as a finished download would; otherwise it reports error
 * code 0.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

import com.huawei.hmf.tasks.OnSuccessListener;

public class ModelExistenceListener implements OnSuccessListener<Boolean> {
    public final LocalModelFallbackListener fallback;

    public ModelExistenceListener(LocalModelFallbackListener fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onSuccess(Boolean exist) {
        // Auto-unboxing means a null result would throw NullPointerException here.
        if (exist) {
            if (fallback.callback != null) {
                AIInteractiveSegAnalyzer analyzer = AIInteractiveSegAnalyzer
                        .create(AIInteractiveSegAnalyzerFactory.getAnalyzerSetting(fallback.factory));
                fallback.callback.createInteractiveSegAnalyzer(analyzer);
                fallback.callback.onDownloadSuccess();
            }
        } else {
            // A null callback ends both branches silently, without the log the download success
            // path writes.
            if (fallback.callback != null) {
                fallback.callback.onError(0, "Model not exist");
            }
        }
    }
}
