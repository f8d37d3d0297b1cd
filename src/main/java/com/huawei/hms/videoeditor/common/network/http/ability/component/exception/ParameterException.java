package com.huawei.hms.videoeditor.common.network.http.ability.component.exception;

/** A request was built with a bad parameter. */
public class ParameterException extends Exception {
    public ParameterException(String message) {
        super(message);
    }
}
