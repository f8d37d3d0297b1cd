/*
 * Handles a failed model download by checking whether the factory's local model is already on the
 * device. The listener passes itself on to the next listeners, which reach the factory, setting
 * and callback through its public fields.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/** When the download fails, falls back to a model already on the device. */
public class DownloadContext implements OnFailureListener {
    public final AIHumanTrackingAnalyzerFactory factory;
    public final AIHumanTrackingAnalyzerSetting setting;
    public final AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback callback;

    public DownloadContext(AIHumanTrackingAnalyzerFactory factory, AIHumanTrackingAnalyzerSetting setting,
            AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback callback) {
        this.factory = factory;
        this.setting = setting;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        SmartLog.e(AIHumanTrackingAnalyzerFactory.TAG, "download model fail, try to use local model");
        // The check runs as a task. Its answer goes to ModelReadyListener, and a failure of the
        // check itself goes to DownloadFailureListener.
        Task<Boolean> task = AIHumanTrackingAnalyzerFactory.mLocalModelManager
                .isModelExist(AIHumanTrackingAnalyzerFactory.mLocalModel);
        task.addOnSuccessListener(new ModelReadyListener(this)).addOnFailureListener(new DownloadFailureListener(this));
    }
}
