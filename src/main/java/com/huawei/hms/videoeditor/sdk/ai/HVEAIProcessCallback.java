package com.huawei.hms.videoeditor.sdk.ai;

/** The caller's callback of an AI job. */
public interface HVEAIProcessCallback {
    void onProgress(int progress);

    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
