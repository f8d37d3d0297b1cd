package com.huawei.hms.videoeditor.sdk.asset;

/** The part of an image that is kept, as fractions of its width and height. */
public class HVECut {
    public float left;

    public float top;

    public float right = 1f;

    public float bottom = 1f;
}
