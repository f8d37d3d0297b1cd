package com.huawei.hms.videoeditor.sdk.engine;

/** One point of an animation curve: the value at a progress from 0 to 1. */
public class SimplifiedKeyframe {
    public float progress;

    public float value;

    public SimplifiedKeyframe(float progress, float value) {
        this.progress = progress;
        this.value = value;
    }
}
