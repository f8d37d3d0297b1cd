/*
 * Handles a failed model download by checking whether the model already exists on the device. The
 * check's result goes to ModelExistSuccessListener and its failure to ModelExistFailureListener,
 * and both read this object's callback, setting and factory.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 * Falls back to the local model after the model download fails.
 */
public class LocalModelFallback implements OnFailureListener {
    public final AIFacePrivacyAnalyzerFactory.AIFacePrivacyCallback aiFacePrivacyCallback;
    public final AIFacePrivacyAnalyzerSetting setting;
    public final AIFacePrivacyAnalyzerFactory factory;

    public LocalModelFallback(AIFacePrivacyAnalyzerFactory factory, AIFacePrivacyAnalyzerSetting setting,
                              AIFacePrivacyAnalyzerFactory.AIFacePrivacyCallback callback) {
        this.factory = factory;
        this.setting = setting;
        this.aiFacePrivacyCallback = callback;
    }

    @Override
    public void onFailure(Exception exception) {
        SmartLog.e(AIFacePrivacyAnalyzerFactory.TAG, "download model fail, "
            + "try to use local model");
        // Uses the static model and manager that getFacePrivacyAnalyzer set, so that call must
        // come before any download failure. The download exception itself is not passed on.
        Task<Boolean> task = AIFacePrivacyAnalyzerFactory.mLocalModelManager
            .isModelExist(AIFacePrivacyAnalyzerFactory.mLocalModel);
        task.addOnSuccessListener(new ModelExistSuccessListener(this))
            .addOnFailureListener(new ModelExistFailureListener(this));
    }
}
