package com.huawei.hms.videoeditor.sdk.engine.ai.bean;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. One face region an effect is put on. */
public class AIFaceEffectInput {
    public float left;

    public float top;

    public float right;

    public float bottom;
}
