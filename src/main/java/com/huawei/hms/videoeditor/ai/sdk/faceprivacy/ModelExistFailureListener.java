/*
 * When the local model check itself fails, reports error code 0 with the exception's message to
 * the fallback's callback. If the callback is null, nothing is reported.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Reports an error when checking for a local model fails.
 */
public class ModelExistFailureListener implements OnFailureListener {
    public final LocalModelFallback fallback;

    public ModelExistFailureListener(LocalModelFallback fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onFailure(Exception exception) {
         final AIFacePrivacyAnalyzerFactory.AIFacePrivacyCallback aiFacePrivacyCallback = fallback.aiFacePrivacyCallback;
        if (aiFacePrivacyCallback != null) {
            aiFacePrivacyCallback.onError(0,
                exception.getMessage());
        }
    }
}
