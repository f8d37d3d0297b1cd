package com.huawei.hms.videoeditor.sdk.materials.network.exception;

/** A failed materials request, with the code the manager gives it. */
public class MaterialsException extends Exception {
    private final int errorCode;

    public MaterialsException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
