/*
 * Callback through which an HTTP response is handed to a parser together with its transport.
 * Implementations may fail with IOException.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.HttpTransport;

import java.io.IOException;

/**
 * Handles an HTTP response.
 */
public interface ResponseHandler {
    void onResponse(ResponseParser<?> parser, HttpTransport transport) throws IOException;
}
