package com.huawei.hms.videoeditor.sdk.engine;

/** Encodes the queued audio into the muxer once the muxer has started. */
public class MuxerStartedTask implements Runnable {
    private final RecorderEngine engine;

    public MuxerStartedTask(RecorderEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.encodeAudioLoop();
    }
}
