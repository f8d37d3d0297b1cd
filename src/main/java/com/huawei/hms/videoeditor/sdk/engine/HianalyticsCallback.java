package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

/** Takes the materials server's answer to the request it was built for to the caller's callback. */
public class HianalyticsCallback implements MaterialsCallback<Integer> {
    public final MaterialsCallback<Integer> callback;

    public HianalyticsCallback(MaterialsCallback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Integer reports) {
        callback.onSuccess(reports);
    }

    @Override
    public void onError(MaterialsException exception) {
        callback.onError(exception);
    }
}
