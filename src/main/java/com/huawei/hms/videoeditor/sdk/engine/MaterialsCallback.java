package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

/** The caller's callback of a materials request: the answer, or the failure with its code. */
public interface MaterialsCallback<T> {
    void onSuccess(T result);

    void onError(MaterialsException exception);
}
