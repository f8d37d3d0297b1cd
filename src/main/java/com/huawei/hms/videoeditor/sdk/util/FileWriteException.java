package com.huawei.hms.videoeditor.sdk.util;

import java.io.IOException;

/** A file could not be written. */
public class FileWriteException extends IOException {
    public FileWriteException(String message) {
        super(message);
    }
}
