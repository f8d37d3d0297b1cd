/*
 * Passes a failure's exception message to the callback held by a DownloadContext, with error code
 * 0; does nothing when the callback is null.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Reports a failure to the human tracking callback
 *
 */
public class DownloadFailureListener implements OnFailureListener {
    public final DownloadContext state;

    public DownloadFailureListener(DownloadContext context) {
        this.state = context;
    }

    @Override
    public void onFailure(Exception ex) {
        AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback callback = this.state.callback;
        if (callback != null) {
            callback.onError(0, ex.getMessage());
        }
    }
}
