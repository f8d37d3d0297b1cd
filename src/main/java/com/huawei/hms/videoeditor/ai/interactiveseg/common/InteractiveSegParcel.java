package com.huawei.hms.videoeditor.ai.interactiveseg.common;

/** An interactive-segmentation result: the 512x512 mask and the engine's code. */
public class InteractiveSegParcel {
    public final byte[] mask;
    public final int result;

    public InteractiveSegParcel(byte[] mask, int result) {
        this.mask = mask;
        this.result = result;
    }
}
