package com.huawei.hms.videoeditor.sdk.engine.audio;

import java.util.List;

/** A batch of PCM frames handed to the recorder together. */
public class AudioData {
    private final List<AudioFrame> frames;

    public AudioData(List<AudioFrame> frames) {
        this.frames = frames;
    }

    public List<AudioFrame> getFrames() {
        return frames;
    }
}
