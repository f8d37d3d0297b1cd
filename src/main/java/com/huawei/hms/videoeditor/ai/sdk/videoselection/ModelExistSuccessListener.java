/*
 * Finishes the local-model fallback. If the model exists, it builds an analyzer the same way a
 * successful download does and reports success; otherwise it reports error 0.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hmf.tasks.OnSuccessListener;

public class ModelExistSuccessListener implements OnSuccessListener<Boolean> {
    public final ModelDownloadFailureListener owner;

    public ModelExistSuccessListener(ModelDownloadFailureListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean exist) {
        // exist is a boxed Boolean, so a null value would throw NullPointerException when it is
        // unboxed here.
        if (exist) {
            if (owner.callback != null) {
                AIVideoSelectionAnalyzer analyzer =
                        AIVideoSelectionAnalyzer.create(AIVideoSelectionAnalyzerFactory.getAnalyzerContext(
                                owner.factory), owner.setting);
                owner.callback.createVideoSelectionAnalyzer(analyzer);
                owner.callback.onDownloadSuccess();
            }
        } else {
            if (owner.callback != null) {
                // This uses the same code 0 as a failed check, so only the message text tells the
                // two cases apart.
                owner.callback.onError(0, "Model not exist");
            }
        }
    }
}
