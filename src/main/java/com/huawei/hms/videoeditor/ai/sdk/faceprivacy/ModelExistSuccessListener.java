package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Creates the analyzer from the local model if it exists, otherwise reports an error.
 */
public class ModelExistSuccessListener implements OnSuccessListener {
    public final LocalModelFallback fallback;

    public ModelExistSuccessListener(LocalModelFallback fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onSuccess(Object result) {
        // Unboxing throws NullPointerException if the task yields a null result.
        Boolean originResult = (Boolean)result;
        if (originResult) {
            if (fallback.aiFacePrivacyCallback != null) {
                // No analyzer is created when the callback is null. create may throw
                // IllegalArgumentException; when it gives no analyzer, onError is called. The
                // analyzer is delivered before onDownloadSuccess is called.
                final AIFacePrivacyAnalyzer aiFacePrivacyAnalyzer = AIFacePrivacyAnalyzer.create(fallback.factory.application,
                    fallback.setting);
                if (aiFacePrivacyAnalyzer == null) {
                    fallback.aiFacePrivacyCallback.onError(0, "Create analyzer failed");
                    return;
                }
                fallback.aiFacePrivacyCallback.createFacePrivacyAnalyzer(aiFacePrivacyAnalyzer);
                fallback.aiFacePrivacyCallback.onDownloadSuccess();
            }
        } else {
            final AIFacePrivacyAnalyzerFactory.AIFacePrivacyCallback aiFacePrivacyCallback = fallback.aiFacePrivacyCallback;
            if (aiFacePrivacyCallback != null) {
                aiFacePrivacyCallback
                    .onError(0, "Model not exist");
            }
        }
    }
}
