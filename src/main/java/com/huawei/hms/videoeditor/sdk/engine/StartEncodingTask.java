package com.huawei.hms.videoeditor.sdk.engine;

/** Drains the video encoder into the muxer until the recording ends. */
public class StartEncodingTask implements Runnable {
    private final RecorderEngine engine;

    public StartEncodingTask(RecorderEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.drainVideoEncoder();
    }
}
