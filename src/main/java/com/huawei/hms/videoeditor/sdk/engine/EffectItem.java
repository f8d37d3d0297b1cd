package com.huawei.hms.videoeditor.sdk.engine;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. One filter of a list: its id and file. */
public class EffectItem {
    public final String effectId;

    public final String path;

    public EffectItem(String effectId, String path) {
        this.effectId = effectId;
        this.path = path;
    }
}
