package com.huawei.hms.videoeditor.sdk;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. Something that has a draft (JSON bean) form. */
public interface DraftConvertible<T> {
    T convertToDraft();
}
