package com.huawei.secure.android.common.encrypt.hash;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stands in for the PBKDF2 helper of the maker's security library (not to be had): the JDK's
 * SecretKeyFactory does the work.
 */
public final class a_2 {
    /** PBKDF2WithHmacSHA256; null when the input is unusable. */
    public static byte[] c(char[] password, byte[] salt, int iterations, int keyBits) {
        return pbkdf2("PBKDF2WithHmacSHA256", password, salt, iterations, keyBits);
    }

    /** PBKDF2WithHmacSHA1; null when the input is unusable. */
    public static byte[] b(char[] password, byte[] salt, int iterations, int keyBits) {
        return pbkdf2("PBKDF2WithHmacSHA1", password, salt, iterations, keyBits);
    }

    static byte[] pbkdf2(String algorithm, char[] password, byte[] salt, int iterations, int keyBits) {
        if (password == null || salt == null || salt.length == 0) {
            return null;
        }
        try {
            return SecretKeyFactory.getInstance(algorithm)
                    .generateSecret(new PBEKeySpec(password, salt, iterations, keyBits)).getEncoded();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
