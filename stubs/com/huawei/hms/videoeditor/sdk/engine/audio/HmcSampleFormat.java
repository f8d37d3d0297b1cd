package com.huawei.hms.videoeditor.sdk.engine.audio;

/** Stand-in for the native audio codec's sample formats (not available). */
public enum HmcSampleFormat {
    HMC_SAMPLE_FMT_S16
}
