/*
 * Decrypts downloaded material files and unpacks zip archives, logging each failure through
 * SmartLog and reporting it as false or -1 instead of throwing. Both work through 8192-byte
 * buffers and share no state.
 */
package com.huawei.hms.videoeditor.sdk.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileUtils {
    /**
     * Decrypts a downloaded material: the file is a 12-byte IV, then the material sealed with AES-GCM under the key
     * (Base64, as the materials cloud gives it). False, and no out file, when the key or the file is wrong.
     */
    public static boolean decryptFile(File in, File out, String key) {
        // Opening out creates or empties it before the IV is even read, which is why every failure
        // deletes it; try-with-resources has closed both streams by the time the catch runs.
        try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(out)) {
            byte[] iv = new byte[12];
            if (input.read(iv) != iv.length) {
                throw new IOException("no IV");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // With a 128-bit tag the file's last 16 bytes are the tag; a key that is not valid
            // Base64 throws IllegalArgumentException, which the catch below turns into false.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"),
                new GCMParameterSpec(128, iv));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                byte[] part = cipher.update(buffer, 0, n);
                if (part != null) {
                    output.write(part);
                }
            }
            // doFinal checks the tag, so a wrong key or altered file throws only here, after parts
            // may already have been written; the catch then removes them along with the file.
            output.write(cipher.doFinal());
            return true;
        } catch (IOException | GeneralSecurityException | IllegalArgumentException e) {
            SmartLog.e("FileUtils", "decrypt failed: " + e.getMessage());
            out.delete();
            return false;
        }
    }

    /** Unpacks the zip file into dir; 0 on success, -1 on failure. */
    public static int unzip(String zipPath, String dir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made even when the archive has no folder entry for them.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the archive, so this
                    // loop copies exactly one entry before getNextEntry moves on.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return 0;
        } catch (IOException e) {
            SmartLog.e("FileUtils", "unzip failed: " + e.getMessage());
            return -1;
        }
    }

    /** Makes sure the folder exists. */
    public static void prepareDirectory(String dir) {
        new File(dir).mkdirs();
    }
}
