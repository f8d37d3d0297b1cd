package com.huawei.hms.videoeditor.sdk.engine;

/** One filter of a list: its id and file. */
public class EffectItem {
    public final String effectId;

    public final String path;

    public EffectItem(String effectId, String path) {
        this.effectId = effectId;
        this.path = path;
    }
}
