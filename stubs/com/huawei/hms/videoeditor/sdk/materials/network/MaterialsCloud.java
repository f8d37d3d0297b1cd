package com.huawei.hms.videoeditor.sdk.materials.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the materials cloud, which cannot be had here: an HTTP server on the loopback address only, at the
 * port of the setting {@link MaterialsCloudClient#serverUrl} (port 0: a free port, which the setting then names).
 * It serves the materials in a folder, each file one material whose id is the file's name without its extension:
 * their details, their download URLs with the SHA-256 of the bytes it serves and, for a material to be encrypted, the
 * key (Base64), and the files themselves, those to be encrypted as a 12-byte IV and then the file sealed with AES-GCM
 * under a random key of their own. It counts the reports of each material and answers the count.
 */
public class MaterialsCloud {
    private final File folder;

    private final Set<String> encryptedIds;

    private final Map<String, String> keys = new ConcurrentHashMap<>();

    private final Map<String, byte[]> sealed = new ConcurrentHashMap<>();

    private final Map<String, Integer> reports = new ConcurrentHashMap<>();

    private HttpServer server;

    public MaterialsCloud(File folder, String... encryptedIds) {
        this.folder = folder;
        this.encryptedIds = new HashSet<>(Arrays.asList(encryptedIds));
    }

    public void start() throws IOException {
        int port = URI.create(MaterialsCloudClient.serverUrl).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        MaterialsCloudClient.serverUrl = base;
        server.createContext("/material/detail", exchange -> {
            JsonArray details = new JsonArray();
            for (JsonElement id : read(exchange).getAsJsonArray("idList")) {
                File file = find(id.getAsString());
                if (file != null) {
                    JsonObject content = new JsonObject();
                    content.addProperty("contentId", id.getAsString());
                    content.addProperty("contentName", file.getName());
                    content.addProperty("updateTime", String.valueOf(file.lastModified()));
                    details.add(content);
                }
            }
            send(exchange, 200, details.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/material/downloadurl", exchange -> {
            String id = read(exchange).get("id").getAsString();
            File file = find(id);
            if (file == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("downloadUrl", base + "/files/" + file.getName());
            answer.addProperty("checkSum", sha256(served(id, file)));
            answer.addProperty("encryptKey", keys.get(id));
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/material/event", exchange -> {
            int count = reports.merge(read(exchange).get("contentId").getAsString(), 1, Integer::sum);
            send(exchange, 200, String.valueOf(count).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            File file = new File(folder, name);
            if (name.contains("/") || !file.isFile()) {
                send(exchange, 404, new byte[0]);
                return;
            }
            send(exchange, 200, served(name.substring(0, name.lastIndexOf('.')), file));
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private File find(String id) {
        File[] files = folder.listFiles((dir, name) -> name.startsWith(id + ".") && name.indexOf('.') == id.length());
        return files == null || files.length == 0 ? null : files[0];
    }

    /** The bytes served for a material: the file, or for one to be encrypted, the file sealed once under its key. */
    private byte[] served(String id, File file) throws IOException {
        if (!encryptedIds.contains(id)) {
            return Files.readAllBytes(file.toPath());
        }
        try {
            return sealed.computeIfAbsent(id, key -> seal(id, file));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    private byte[] seal(String id, File file) {
        try {
            SecureRandom random = new SecureRandom();
            byte[] key = new byte[16];
            byte[] iv = new byte[12];
            random.nextBytes(key);
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(Files.readAllBytes(file.toPath()));
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            keys.put(id, Base64.getEncoder().encodeToString(key));
            return out;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject read(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
            .getAsJsonObject();
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
