/*
 * Streams a file through a MessageDigest in 8 KB chunks and returns the digest as lowercase hex,
 * two characters per byte, so SHA-256 gives 64 characters and MD5 gives 32.
 */
package com.huawei.hms.videoeditor.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHashUtil {
    /**
     * Hex digest of the file's bytes: SHA-256 when sha256, else MD5; "" when it cannot be read.
     */
    public static String getFileHash(File file, boolean sha256) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(sha256 ? "SHA-256" : "MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps the leading zero and handles the sign: byte -1 gives "ff" and byte 10
                // gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            SmartLog.e("FileHashUtil", "getFileHash failed: " + e.getMessage());
            // Callers see a failure only as the empty string; the cause goes to the log.
            return "";
        }
    }
}
