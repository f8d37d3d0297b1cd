package com.huawei.hms.videoeditor.sdk.util;

import java.io.IOException;

/** A file or its folder could not be made. */
public class FileCreateException extends IOException {
    public FileCreateException(String message) {
        super(message);
    }
}
