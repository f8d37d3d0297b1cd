package com.huawei.hms.videoeditor.sdk;

/** Stand-in for the video editor SDK core (not available): a plain in-memory model. Something that has a draft (JSON bean) form. */
public interface DraftConvertible<T> {
    T convertToDraft();
}
