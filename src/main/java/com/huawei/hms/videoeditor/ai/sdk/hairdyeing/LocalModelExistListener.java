/*
 * Receives the result of the local model check after a failed download. If the model exists, it
 * builds an analyzer from the handler's factory application and setting and reports it as a
 * successful download would, calling createAnalyzer and then onDownloadSuccess. Otherwise it
 * reports error code 0. With a null callback, neither branch reports anything.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import com.huawei.hmf.tasks.OnSuccessListener;

public class LocalModelExistListener implements OnSuccessListener<Boolean> {

    public final DownloadFailureHandler fallbackHandler;

    public LocalModelExistListener(DownloadFailureHandler handler) {
        this.fallbackHandler = handler;
    }

    @Override
    public void onSuccess(Boolean exist) {
        if (exist) {
            // Use the local model to create an analyzer.
            if (fallbackHandler.callback != null) {
                AIHairDyeAnalyzer analyzer = AIHairDyeAnalyzer.create(
                        AIHairDyeAnalyzerFactory.getApplication(fallbackHandler.factory), fallbackHandler.setting);
                fallbackHandler.callback.createAnalyzer(analyzer);
                fallbackHandler.callback.onDownloadSuccess();
            }
        } else {
            AIHairDyeAnalyzerFactory.AIDownloadCallback callback = fallbackHandler.callback;
            if (callback != null) {
                callback.onError(0, "Model not exist");
            }
        }
    }
}
