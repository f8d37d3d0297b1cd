package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

/** The caller's callback of a materials request. */
public interface MaterialsCallback {
    void onError(MaterialsException exception);
}
