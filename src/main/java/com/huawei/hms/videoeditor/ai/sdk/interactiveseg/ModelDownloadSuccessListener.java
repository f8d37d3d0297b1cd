/*
 * Handles a finished model download by building an analyzer from the factory's settings and
 * passing it to the callback before signalling download success.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class ModelDownloadSuccessListener implements OnSuccessListener<Void> {
    public final AIInteractiveSegAnalyzerFactory.AIInteractiveSegCallback callback;

    public final AIInteractiveSegAnalyzerFactory factory;

    public ModelDownloadSuccessListener(AIInteractiveSegAnalyzerFactory factory, AIInteractiveSegAnalyzerFactory.AIInteractiveSegCallback callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void unused) {
        SmartLog.i("AIInteractiveSegAnalyzerFactory", "download model success");
        // With no callback the analyzer is never created, since nothing could receive it; only an
        // error is logged.
        if (callback != null) {
            AIInteractiveSegAnalyzer interactiveSegAnalyzer = AIInteractiveSegAnalyzer.create(AIInteractiveSegAnalyzerFactory.getAnalyzerSetting(factory));
            // The analyzer is handed over before onDownloadSuccess, so the receiver already holds
            // it when the success signal arrives.
            this.callback.createInteractiveSegAnalyzer(interactiveSegAnalyzer);
            this.callback.onDownloadSuccess();
        } else {
            SmartLog.e("AIInteractiveSegAnalyzerFactory", "callback is null");
        }
    }
}
