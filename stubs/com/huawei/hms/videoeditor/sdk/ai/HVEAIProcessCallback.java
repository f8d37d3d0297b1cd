package com.huawei.hms.videoeditor.sdk.ai;

/** Stand-in for the video editor SDK core (not available): a plain in-memory model. The caller's callback of an AI job. */
public interface HVEAIProcessCallback {
    void onProgress(int progress);

    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
