package com.huawei.hms.videoeditor.ai.download;

/** Told how much of a model has been downloaded. */
public interface AIModelDownloadListener {
    void onProcess(long alreadyDownLength, long totalLength);
}
