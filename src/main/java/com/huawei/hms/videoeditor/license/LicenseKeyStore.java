/*
 * Persists a secret key as text in PrefsStore entries and recovers it on later calls. getSecretKey
 * is the entry point: on first use it builds a new key, passes it with deriveKey's output and a
 * new IV to a_2.c, and stores that result and the IV. Later calls parse the stored values and hand
 * them to a_2.a together with a freshly derived key. deriveKey rebuilds its inputs from the salt,
 * pepper and key-IV stores plus a hashed system setting, so the same stored values give the same
 * key. Byte arrays are saved in Arrays.toString form and read back by parseBytes.
 */
package com.huawei.hms.videoeditor.license;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.huawei.hms.videoeditor.sdk.engine.PrefsStore;

import java.util.Arrays;

/**
 * Stores the AES key material used for encrypting/decrypting the secret.
 * The cipher, IV and key derivation inputs are kept in separate PrefsStore instances.
 */
public class LicenseKeyStore {
    public Context context;
    /**
     * Each store holds one persisted value as text: cipherStore and ivStore back getSecretKey, the
     * salt, pepper and key-IV stores back deriveKey, and randomKeyStore backs getKeyBytes.
     */
    public PrefsStore cipherStore;
    public PrefsStore ivStore;
    public PrefsStore saltStore;
    public PrefsStore pepperStore;
    public PrefsStore keyIvStore;
    public PrefsStore randomKeyStore;
    public LicenseKeyStore(Context context,
                           String secretCipherPrefsKey,
                           boolean isD) {
        this.context = context;
        cipherStore = new PrefsStore(context, (isD ? "" : "") + "" + secretCipherPrefsKey);
        ivStore = new PrefsStore(context, (isD ? "" : "") + "" + secretCipherPrefsKey);
        saltStore = new PrefsStore(context, (isD ? "" : "") + "" + secretCipherPrefsKey);
        pepperStore = new PrefsStore(context, (isD ? "" : "") + "" + secretCipherPrefsKey);
        keyIvStore = new PrefsStore(context, (isD ? "" : "") + "" + secretCipherPrefsKey);
        randomKeyStore = new PrefsStore(context, (isD ? "" : "") + "" + secretCipherPrefsKey);
    }

    /**
     * Derives the key for encrypting/decrypting the secret
     */
    private byte[] deriveKey() {
        // Salt and pepper are created once and then reused, which keeps the derived key stable
        // across calls and restarts.
        String salt = getOrCreateValue(saltStore, "");
        String pepper = getOrCreateValue(pepperStore, "");
        String deviceId = com.huawei.secure.android.common.encrypt.hash.b.b(
                Settings.System.getString(context.getContentResolver(), ""));
        String keyIvString = keyIvStore.getString("", "");

        byte[] keyIv;
        // The first call creates the key IV and stores it in Arrays.toString form, such as "[12,
        // -3, ...]"; later calls parse that text back.
        if (keyIvString.isEmpty()) {
            keyIv = com.huawei.secure.android.common.encrypt.utils.b.a(16);
            keyIvStore.putString("", Arrays.toString(keyIv));
        } else {
            keyIv = parseBytes(keyIvString);
        }

        byte[] aesKey;
        // The last argument is true only on API 26 (Android O) and above; every other input,
        // including the length 32, is the same on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            aesKey = com.huawei.secure.android.common.encrypt.utils.a_2.a(salt, pepper, deviceId, keyIv, 32, true);
        } else {
            aesKey = com.huawei.secure.android.common.encrypt.utils.a_2.a(salt, pepper, deviceId, keyIv, 32, false);
        }

        return aesKey;
    }

    /**
     * Returns the stored byte array; on the first call it creates one, persists it as text and
     * returns it directly without parsing it back.
     */
    public byte[] getKeyBytes() {
        String keyString = randomKeyStore.getString("", "");
        byte[] randomKey;
        if (keyString.isEmpty()) {
            randomKey = com.huawei.secure.android.common.encrypt.utils.b.a(16);
            randomKeyStore.putString("", Arrays.toString(randomKey));
            return randomKey;
        }
        return parseBytes(keyString);
    }
    /**
     * Retrieves and decrypts the secret key, creating and storing a new one if none is stored yet
     */
    public byte[] getSecretKey() {
        String cipherString = cipherStore.getString("", "");
        String ivString = ivStore.getString("", "");
        byte[] decodedKey;
        // A missing cipher or a missing IV both lead to the creation path, which overwrites
        // whichever of the two was still stored.
        if (cipherString.isEmpty() || ivString.isEmpty()) {
            byte[] salt = com.huawei.secure.android.common.encrypt.utils.b.a(16);
            String pin = com.huawei.secure.android.common.encrypt.utils.b.b(16);
            char[] pinArray = pin.toCharArray();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decodedKey = com.huawei.secure.android.common.encrypt.hash.a_2.c(pinArray, salt, 10000, 256);
            } else {
                decodedKey = com.huawei.secure.android.common.encrypt.hash.a_2.b(pinArray, salt, 10000, 256);
            }

            // A null result becomes an empty array, so the next call and the return value never
            // see null.
            if (decodedKey == null) {
                decodedKey = new byte[0];
            }

            byte[] keyIv = com.huawei.secure.android.common.encrypt.utils.b.a(16);
            byte[] keyBytes = deriveKey(); // Derive the key

            byte[] cipher = com.huawei.secure.android.common.encrypt.aes.a_2.c(decodedKey, keyBytes, keyIv);

            cipherStore.putString("", Arrays.toString(cipher));
            ivStore.putString("", Arrays.toString(keyIv));

            return decodedKey;
        }

        // Derive the key and decrypt it using the stored cipher and IV
        byte[] keyBytes = deriveKey();
        return com.huawei.secure.android.common.encrypt.aes.a_2.a(parseBytes(cipherString), keyBytes, parseBytes(ivString));
    }

    /**
     * Clears the cipher, salt, pepper and key IV stores
     */
    public void clearStores() {
        // ivStore and randomKeyStore are left as they are. Emptying cipherStore is enough to send
        // the next getSecretKey down the creation branch, and deriveKey then recreates the salt,
        // pepper and key IV.
        cipherStore.clear();
        saltStore.clear();
        pepperStore.clear();
        keyIvStore.clear();
    }

    /**
     * Helper method to get or create a value in a store
     */
    private String getOrCreateValue(PrefsStore store, String key) {
        String value = store.getString(key, "");
        if (value.isEmpty()) {
            value = com.huawei.secure.android.common.encrypt.utils.b.b(16);
            store.putString(key, value);
        }
        return value;
    }

    /**
     * Parses a string representation of a byte array
     */
    private byte[] parseBytes(String str) {
        // Drops the first and last characters, which are the brackets Arrays.toString writes, then
        // converts each piece with Byte.parseByte; any piece that is not a byte value throws
        // NumberFormatException.
        String[] strArray = str.substring(1, str.length() - 1).split("");
        byte[] byteArray = new byte[strArray.length];
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = Byte.parseByte(strArray[i]);
        }
        return byteArray;
    }
}
