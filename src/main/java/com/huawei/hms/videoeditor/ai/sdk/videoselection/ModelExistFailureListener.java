/*
 * Reports a failed local-model check to the owning download-failure listener's callback, as error
 * code 0 with the exception's message.
 */
package com.huawei.hms.videoeditor.ai.sdk.videoselection;

import com.huawei.hmf.tasks.OnFailureListener;

public class ModelExistFailureListener implements OnFailureListener {
    public final ModelDownloadFailureListener owner;

    public ModelExistFailureListener(ModelDownloadFailureListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        // With a null callback the failure is dropped without any log.
        if (owner.callback != null) {
            owner.callback.onError(0, e.getMessage());
        }
    }
}
