package com.huawei.hms.videoeditor.sdk.engine;

/** Finishes the recording once both tracks are done. */
public class EndOfInputTask implements Runnable {
    private final RecorderEngine engine;

    public EndOfInputTask(RecorderEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.stopMuxer();
    }
}
