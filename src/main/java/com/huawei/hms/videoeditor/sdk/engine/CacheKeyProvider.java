/*
 * One shared instance turns a request string into the lowercase hex SHA-256 of its UTF-8 bytes,
 * which is always 64 characters. If SHA-256 is unavailable, the key is the string's hashCode in
 * decimal instead.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Cache keys of requests: the SHA-256 hex of the request's text. */
public class CacheKeyProvider {
    private static final CacheKeyProvider INSTANCE = new CacheKeyProvider();

    public static CacheKeyProvider getInstance() {
        return INSTANCE;
    }

    /**
     * A null request throws a NullPointerException from getBytes.
     */
    public String getKey(String request) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(request.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(request.hashCode());
        }
    }
}
