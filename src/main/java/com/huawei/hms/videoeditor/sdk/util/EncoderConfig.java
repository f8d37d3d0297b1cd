package com.huawei.hms.videoeditor.sdk.util;

/** Encoder choice of the library: the software codecs are used unless a host turns them off. */
public class EncoderConfig {
    private static final EncoderConfig INSTANCE = new EncoderConfig();

    public volatile boolean softEncoderEnabled = true;

    public static EncoderConfig getInstance() {
        return INSTANCE;
    }

    public boolean isSoftEncoderEnabled() {
        return softEncoderEnabled;
    }
}
