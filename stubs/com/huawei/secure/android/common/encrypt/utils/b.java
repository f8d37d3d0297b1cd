package com.huawei.secure.android.common.encrypt.utils;

import java.security.SecureRandom;

/**
 * Stands in for the random helper of the maker's security library (not to be had): the JDK's
 * SecureRandom does the work.
 */
public final class b {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** n random bytes. */
    public static byte[] a(int n) {
        byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** n random bytes as lower-case hex (2n characters). */
    public static String b(int n) {
        StringBuilder hex = new StringBuilder();
        for (byte value : a(n)) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }
}
