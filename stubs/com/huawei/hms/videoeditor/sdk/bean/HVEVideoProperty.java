package com.huawei.hms.videoeditor.sdk.bean;

/** Stand-in for the video editor SDK core (not available): a plain in-memory model. Properties of an exported video. */
public class HVEVideoProperty {
    public enum EncodeType {
        ENCODE_H_264,
        ENCODE_H_265
    }
}
