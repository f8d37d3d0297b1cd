package com.huawei.hms.videoeditor.sdk.bean;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. Style of a text: size, colour and alignment. */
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
