package com.huawei.hms.videoeditor.ai.common;

/** A failure of the AI library, with its error code. */
public class AIException extends Exception {
    private final int errCode;

    public AIException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }
}
