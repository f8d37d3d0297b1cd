/*
 * After a successful download, builds an analyzer from the factory's application and the stored
 * setting and gives it to the callback.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

import com.huawei.hmf.tasks.OnSuccessListener;

/** Once the model is downloaded, creates the analyzer and hands it to the callback. */
public class DownloadSuccessListener implements OnSuccessListener<Void> {
    public final AIHumanTrackingAnalyzerFactory factory;
    public final AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback callback;
    public final AIHumanTrackingAnalyzerSetting setting;

    public DownloadSuccessListener(AIHumanTrackingAnalyzerFactory factory,
            AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback callback, AIHumanTrackingAnalyzerSetting setting) {
        this.factory = factory;
        this.callback = callback;
        this.setting = setting;
    }

    @Override
    public void onSuccess(Void result) {
        // With no callback, no analyzer is created and nothing is reported.
        if (callback != null) {
            AIHumanTrackingAnalyzer analyzer = AIHumanTrackingAnalyzer.create(factory.application, setting);
            // The analyzer is delivered before onDownloadSuccess, so the callback already holds it
            // when it is told the download finished.
            callback.createHumanTrackingAnalyzer(analyzer);
            callback.onDownloadSuccess();
        }
    }
}
