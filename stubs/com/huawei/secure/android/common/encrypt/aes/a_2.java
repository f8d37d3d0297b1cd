package com.huawei.secure.android.common.encrypt.aes;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the AES helper of the maker's security library (not to be had): AES/CBC/PKCS5Padding
 * with a 16-byte IV on the JDK's Cipher.
 */
public final class a_2 {
    /** Encrypts; an empty array when key or IV is unusable. */
    public static byte[] c(byte[] plain, byte[] key, byte[] iv) {
        return run(Cipher.ENCRYPT_MODE, plain, key, iv);
    }

    /** Decrypts; an empty array when key, IV or cipher text is unusable. */
    public static byte[] a(byte[] cipherText, byte[] key, byte[] iv) {
        return run(Cipher.DECRYPT_MODE, cipherText, key, iv);
    }

    private static byte[] run(int mode, byte[] data, byte[] key, byte[] iv) {
        if (data == null || key == null || iv == null) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
