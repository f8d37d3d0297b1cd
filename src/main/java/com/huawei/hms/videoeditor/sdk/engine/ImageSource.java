package com.huawei.hms.videoeditor.sdk.engine;

/** Something that gives image frames. */
public interface ImageSource {
}
