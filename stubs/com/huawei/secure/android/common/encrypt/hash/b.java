package com.huawei.secure.android.common.encrypt.hash;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stands in for the SHA-256 helper of the maker's security library (not to be had): the JDK's
 * MessageDigest does the work.
 */
public final class b {
    /** SHA-256 of the UTF-8 text as lower-case hex; "" for null or empty text. */
    public static String b(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte value : digest) {
                hex.append(String.format("%02x", value));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
