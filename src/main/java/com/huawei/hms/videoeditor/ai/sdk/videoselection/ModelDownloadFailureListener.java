/*
 * Handles a failed model download by falling back to a model already on the device. It asks the
 * factory's model manager whether the model exists and hands itself to the two listeners that act
 * on the answer. Those listeners read its public factory, setting and callback fields, which the
 * constructor sets once.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class ModelDownloadFailureListener implements OnFailureListener {
    public final AIVideoSelectionAnalyzerFactory factory;

    public final AIVideoSelectionAnalyzerSetting setting;

    public final AIVideoSelectionAnalyzerFactory.AIVideoSelectionCallback callback;

    public ModelDownloadFailureListener(AIVideoSelectionAnalyzerFactory factory,
                                        AIVideoSelectionAnalyzerSetting setting,
                                        AIVideoSelectionAnalyzerFactory.AIVideoSelectionCallback callback) {
        this.factory = factory;
        this.setting = setting;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception error) {
        // The download error is only logged and not passed to the callback, so the outcome depends
        // only on the existence check.
        SmartLog.e("AIVideoSelectionAnalyzerFactory", "download model fail, try to use local model");
        Task<Boolean> task =
            AIVideoSelectionAnalyzerFactory.getModelManager().isModelExist(AIVideoSelectionAnalyzerFactory.getModel());
        // Passing this lets the existence listeners build the analyzer or report an error through
        // the same callback and setting.
        task.addOnSuccessListener(new ModelExistSuccessListener(this));
        task.addOnFailureListener(new ModelExistFailureListener(this));
    }

}
