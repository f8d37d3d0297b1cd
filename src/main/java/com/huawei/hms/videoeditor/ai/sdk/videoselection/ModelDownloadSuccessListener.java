/*
 * Handles a finished model download by building an analyzer from the factory's context and the
 * stored setting, then handing it to the callback. The constructor takes its arguments in the
 * order factory, callback, setting, which is not the order ModelDownloadFailureListener uses
 * (factory, setting, callback). Mixing the two up will not compile, because the types differ.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class ModelDownloadSuccessListener implements OnSuccessListener<Void> {
    public final AIVideoSelectionAnalyzerFactory factory;

    public final AIVideoSelectionAnalyzerFactory.AIVideoSelectionCallback callback;

    public final AIVideoSelectionAnalyzerSetting setting;

    public ModelDownloadSuccessListener(AIVideoSelectionAnalyzerFactory factory,
        AIVideoSelectionAnalyzerFactory.AIVideoSelectionCallback callback,
        AIVideoSelectionAnalyzerSetting setting) {
        this.factory = factory;
        this.callback = callback;
        this.setting = setting;

    }

    @Override
    public void onSuccess(Void aVoid) {
        SmartLog.i("AIVideoSelectionAnalyzerFactory", "download model success");
        // With no callback the analyzer is never created, because nothing could receive it. Only
        // an error is logged.
        if (callback != null) {
            AIVideoSelectionAnalyzer analyzer = AIVideoSelectionAnalyzer.create(
                    AIVideoSelectionAnalyzerFactory.getAnalyzerContext(factory), setting);
            // The analyzer is delivered before onDownloadSuccess fires, so the callback already
            // holds it when it is told of success.
            callback.createVideoSelectionAnalyzer(analyzer);
            callback.onDownloadSuccess();
        } else {
            SmartLog.e("AIVideoSelectionAnalyzerFactory", "callback is null");
        }
    }
}
