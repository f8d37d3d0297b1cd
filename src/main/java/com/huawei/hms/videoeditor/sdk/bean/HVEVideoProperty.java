package com.huawei.hms.videoeditor.sdk.bean;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. Properties of an exported video. */
public class HVEVideoProperty {
    public enum EncodeType {
        ENCODE_H_264,
        ENCODE_H_265
    }
}
