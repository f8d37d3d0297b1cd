package com.huawei.hms.videoeditor.ai.grs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hms.videoeditor.sdk.util.FileHashUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stands in for the maker's model server (not to be had). It listens on this machine's loopback address at the port
 * of {@link GrsUtils#modelServerUrl} (0 picks a free one; see {@link #getPort()}) and serves the model zips of a
 * folder, each named {@code <model name>-<version>.zip} (e.g. {@code humantrack-app-10.zip}, {@code imageedit-3.zip}).
 * POST /model/query answers {"data":[{modelName, modelVersion, downloadUrl, contentSha256}]} for the newest zip of
 * the asked model ({"data":[]} when there is none); the download is named
 * {@code videoeditorkit-<model name>-<asked precision>-<version>.zip}, as the model file managers read it back.
 */
public final class ModelServer {
    private static final String FILES = "/files/videoeditorkit-";

    private final HttpServer server;

    private final File folder;

    public ModelServer(File folder) throws IOException {
        this.folder = folder;
        int port = URI.create(GrsUtils.modelServerUrl).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Math.max(port, 0)), 0);
        server.createContext("/model/query", this::query);
        server.createContext("/files/", this::file);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void query(HttpExchange exchange) throws IOException {
        JsonObject request = new Gson().fromJson(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String name = request.get("modelName").getAsString();
        String precision = request.has("modelAccuracyLevel") ? request.get("modelAccuracyLevel").getAsString() : "f32";
        File newest = null;
        long newestVersion = -1;
        File[] zips = folder.listFiles();
        for (File zip : zips == null ? new File[0] : zips) {
            String file = zip.getName();
            String version = file.startsWith(name + "-") && file.endsWith(".zip")
                    ? file.substring(name.length() + 1, file.length() - 4) : "";
            if (version.matches("\\d+") && Long.parseLong(version) > newestVersion) {
                newest = zip;
                newestVersion = Long.parseLong(version);
            }
        }
        JsonArray data = new JsonArray();
        if (newest != null) {
            JsonObject model = new JsonObject();
            model.addProperty("modelName", name);
            model.addProperty("modelVersion", String.valueOf(newestVersion));
            model.addProperty("downloadUrl", "http://127.0.0.1:" + getPort() + FILES + name + "-" + precision + "-"
                    + newestVersion + ".zip");
            model.addProperty("contentSha256", FileHashUtil.getFileHash(newest, true));
            data.add(model);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** videoeditorkit-<name>-<precision>-<version>.zip is the folder's <name>-<version>.zip. */
    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int version = path.lastIndexOf('-');
        int precision = path.lastIndexOf('-', version - 1);
        File zip = path.startsWith(FILES) && precision >= FILES.length()
                ? new File(folder, path.substring(FILES.length(), precision) + path.substring(version)) : null;
        if (zip == null || !folder.equals(zip.getParentFile()) || !zip.isFile()) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, Files.readAllBytes(zip.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
