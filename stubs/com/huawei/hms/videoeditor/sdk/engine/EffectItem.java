package com.huawei.hms.videoeditor.sdk.engine;

/** Stand-in for the video editor SDK core (not available): a plain in-memory model. One filter of a list: its id and file. */
public class EffectItem {
    public final String effectId;

    public final String path;

    public EffectItem(String effectId, String path) {
        this.effectId = effectId;
        this.path = path;
    }
}
