package com.huawei.hms.videoeditor.sdk.ai;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. The caller's callback of an AI job. */
public interface HVEAIProcessCallback {
    void onProgress(int progress);

    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
