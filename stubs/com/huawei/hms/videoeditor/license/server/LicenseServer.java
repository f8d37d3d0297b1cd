package com.huawei.hms.videoeditor.license.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the maker's licence server (not to be had). It listens on this machine's loopback
 * address only and refuses every request, whatever it carries: HTTP 200 with retCode "2001"
 * (AUTH_ERROR) and no licence data. Point the app's "license_url" setting at {@link #url()}.
 */
public final class LicenseServer {
    public static final String REFUSAL = "{\"retCode\":\"2001\",\"retMsg\":\"not authorized\"}";

    private final HttpServer server;

    public LicenseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            byte[] answer = REFUSAL.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The address it answers on, e.g. http://127.0.0.1:40123/license */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/license";
    }

    public void stop() {
        server.stop(0);
    }
}
