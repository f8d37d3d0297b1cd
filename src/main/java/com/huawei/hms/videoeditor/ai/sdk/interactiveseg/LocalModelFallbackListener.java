/*
 * Runs when a model download fails: it logs the failure, then asks the static model manager
 * whether the model already exists locally and leaves the outcome to ModelExistenceListener or
 * ModelDownloadFailureListener. Both receive this instance and read its public factory and
 * callback fields, so those fields carry the state along the fallback chain.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class LocalModelFallbackListener implements OnFailureListener {

    public final AIInteractiveSegAnalyzerFactory factory;

    public final AIInteractiveSegAnalyzerFactory.AIInteractiveSegCallback callback;


    public LocalModelFallbackListener(AIInteractiveSegAnalyzerFactory factory, AIInteractiveSegAnalyzerFactory.AIInteractiveSegCallback callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception ex) {
        SmartLog.e("AIInteractiveSegAnalyzerFactory", "download model fail, try to use local model");
        Task<Boolean> task = AIInteractiveSegAnalyzerFactory.getModelManager().isModelExist(AIInteractiveSegAnalyzerFactory.getModel());
        // The existence check is asynchronous, so its result reaches the caller only through these
        // two listeners.
        task.addOnSuccessListener(new ModelExistenceListener(LocalModelFallbackListener.this));
        task.addOnFailureListener(new ModelDownloadFailureListener(LocalModelFallbackListener.this));
    }
}
