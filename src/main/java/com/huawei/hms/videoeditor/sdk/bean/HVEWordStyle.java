package com.huawei.hms.videoeditor.sdk.bean;

/** Style of a text: size, colour and alignment. */
public class HVEWordStyle {
    public float fontSize;

    public int fontColor;

    public int alignment;

    public void copyFrom(HVEWordStyle other) {
        if (other != null) {
            fontSize = other.fontSize;
            fontColor = other.fontColor;
            alignment = other.alignment;
        }
    }
}
