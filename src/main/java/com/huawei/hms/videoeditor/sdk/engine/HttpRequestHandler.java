package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.HttpRequest;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.TransportResponse;

import java.io.IOException;

/**
 * HttpRequestHandler
 */
public interface HttpRequestHandler {
    /**
     * Handle the request.
     *
     * @param request  request
     * @param response response
     * @throws IOException exception
     */
    void handleRequest(HttpRequest request, TransportResponse response) throws IOException;
}
