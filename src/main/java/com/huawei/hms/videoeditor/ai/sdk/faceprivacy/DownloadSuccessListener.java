package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 * Creates the analyzer after the model has been downloaded.
 */
public class DownloadSuccessListener implements OnSuccessListener {
    public final AIFacePrivacyAnalyzerFactory factory;
    public final AIFacePrivacyAnalyzerFactory.AIFacePrivacyCallback aiFacePrivacyCallback;
    public final AIFacePrivacyAnalyzerSetting setting;

    public DownloadSuccessListener(AIFacePrivacyAnalyzerFactory factory, AIFacePrivacyAnalyzerFactory.AIFacePrivacyCallback aiFacePrivacyCallback,
                                   AIFacePrivacyAnalyzerSetting setting) {
        this.factory = factory;
        this.aiFacePrivacyCallback = aiFacePrivacyCallback;
        this.setting = setting;
    }

    @Override
    public void onSuccess(Object result) {
        SmartLog.i(AIFacePrivacyAnalyzerFactory.TAG, "download model success");
        // A null callback means no analyzer is created at all. create may throw
        // IllegalArgumentException out of this listener; when it gives no analyzer, onError is
        // called. createFacePrivacyAnalyzer always runs before onDownloadSuccess.
        if (aiFacePrivacyCallback != null) {
            final AIFacePrivacyAnalyzer aiFacePrivacyAnalyzer = AIFacePrivacyAnalyzer.create(factory.application,
                setting);
            if (aiFacePrivacyAnalyzer == null) {
                aiFacePrivacyCallback.onError(0, "Create analyzer failed");
                return;
            }
            aiFacePrivacyCallback.createFacePrivacyAnalyzer(aiFacePrivacyAnalyzer);
            aiFacePrivacyCallback.onDownloadSuccess();
        } else {
            SmartLog.e(AIFacePrivacyAnalyzerFactory.TAG, "callback is null");
        }
    }
}
