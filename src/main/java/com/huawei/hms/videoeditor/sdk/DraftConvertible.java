package com.huawei.hms.videoeditor.sdk;

/** Something that has a draft (JSON bean) form. */
public interface DraftConvertible<T> {
    T convertToDraft();
}
