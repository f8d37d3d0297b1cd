/*
 * Reports a failed local model check to the callback as error code 0 with the exception's message;
 * with a null callback the failure is dropped silently.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import com.huawei.hmf.tasks.OnFailureListener;

public class LocalModelFailureListener implements OnFailureListener {

    public final DownloadFailureHandler fallbackHandler;

    public LocalModelFailureListener(DownloadFailureHandler handler) {
        this.fallbackHandler = handler;
    }

    @Override
    public void onFailure(Exception e) {
        AIHairDyeAnalyzerFactory.AIDownloadCallback callback = fallbackHandler.callback;
        if (callback != null) {
            callback.onError(0, e.getMessage());
        }
    }
}
