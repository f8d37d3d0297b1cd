package com.huawei.hms.videoeditor.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    /**
     * Decrypts a downloaded material. Stand-in, kept here in src/main: a refusing one for the materials
     * cloud's encryption, whose format cannot be had here, so every encrypted material is refused (false).
     */
    public static boolean decryptFile(File in, File out, String key) {
        SmartLog.e("FileUtils", "encrypted materials are not supported");
        return false;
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
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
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
