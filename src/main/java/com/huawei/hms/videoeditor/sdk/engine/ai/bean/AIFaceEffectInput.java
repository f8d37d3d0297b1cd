package com.huawei.hms.videoeditor.sdk.engine.ai.bean;

/** One face region an effect is put on. */
public class AIFaceEffectInput {
    public float left;

    public float top;

    public float right;

    public float bottom;
}
