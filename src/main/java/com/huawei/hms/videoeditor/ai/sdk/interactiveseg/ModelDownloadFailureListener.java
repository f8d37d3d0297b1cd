/*
 * Reports a failed local-model existence check to the fallback's callback as error code 0 with the
 * exception's message, and does nothing when that callback is null.
 */
package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

import com.huawei.hmf.tasks.OnFailureListener;

public class ModelDownloadFailureListener implements OnFailureListener {
    public final LocalModelFallbackListener fallback;

    public ModelDownloadFailureListener(LocalModelFallbackListener fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onFailure(Exception ex) {
        if (fallback.callback != null) {
            fallback.callback.onError(0, ex.getMessage());
        }
    }
}
