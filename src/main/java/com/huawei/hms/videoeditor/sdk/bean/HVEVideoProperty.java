package com.huawei.hms.videoeditor.sdk.bean;

/** Properties of an exported video. */
public class HVEVideoProperty {
    public enum EncodeType {
        ENCODE_H_264,
        ENCODE_H_265
    }
}
