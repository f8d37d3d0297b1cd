/*
 * Runs when the model download succeeds: it builds an analyzer from the factory's application and
 * the requested setting, then reports it to the callback.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class DownloadSuccessHandler implements OnSuccessListener<Void> {

    public final AIHairDyeAnalyzerFactory factory;
    public final AIHairDyeAnalyzerFactory.AIDownloadCallback callback;
    public final AIHairDyeAnalyzerSetting setting;

    public DownloadSuccessHandler(AIHairDyeAnalyzerFactory factory, AIHairDyeAnalyzerFactory.AIDownloadCallback callback,
                                  AIHairDyeAnalyzerSetting setting) {
        this.factory = factory;
        this.callback = callback;
        this.setting = setting;
    }

    @Override
    public void onSuccess(Void aVoid) {
        SmartLog.i("AIHairDyeAnalyzerFactory", "download model success");

        // No analyzer is built without a callback, since nothing could receive it, so the else
        // branch only logs.
        if (callback != null) {
            AIHairDyeAnalyzer analyzer = AIHairDyeAnalyzer.create(AIHairDyeAnalyzerFactory.getApplication(factory), setting);
            // createAnalyzer is called before onDownloadSuccess, so the analyzer has already been
            // delivered when success is signalled.
            callback.createAnalyzer(analyzer);
            callback.onDownloadSuccess();
        } else {
            SmartLog.e("AIHairDyeAnalyzerFactory", "callback is null");
        }
    }
}
