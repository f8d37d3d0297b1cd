package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/** Runs once a material's archive is unpacked and its path reported. */
public class ExtractedPathRunnable implements Runnable {
    private final DownloadParams params;

    public ExtractedPathRunnable(DownloadParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        SmartLog.i("ExtractedPathRunnable", "material ready: " + params.getContentId());
    }
}
