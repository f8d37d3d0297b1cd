package com.huawei.secure.android.common.encrypt.utils;

/**
 * Stands in for the root-key helper of the maker's security library (not to be had): the three key
 * components are joined and stretched by PBKDF2 on the JDK.
 */
public final class a_2 {
    private static final int ITERATIONS = 10000;

    /**
     * Derives a root key of len bytes from three components and a salt, with PBKDF2WithHmacSHA256
     * when sha256 is true and PBKDF2WithHmacSHA1 otherwise; null when the input is unusable.
     */
    public static byte[] a(String c1, String c2, String c3, byte[] salt, int len, boolean sha256) {
        char[] password = (String.valueOf(c1) + c2 + c3).toCharArray();
        return sha256
                ? com.huawei.secure.android.common.encrypt.hash.a_2.c(password, salt, ITERATIONS, len * 8)
                : com.huawei.secure.android.common.encrypt.hash.a_2.b(password, salt, ITERATIONS, len * 8);
    }
}
