package com.huawei.hms.videoeditor.common.network.http.ability.component.exception;

/** The network failed a request. */
public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
