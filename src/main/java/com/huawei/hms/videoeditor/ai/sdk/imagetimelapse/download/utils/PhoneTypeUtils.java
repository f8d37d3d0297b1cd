/*
 * Classifies the device CPU as "f16" or "f32" by reading /proc/cpuinfo line by line and matching
 * the first "CPU part" value against a fixed set of hexadecimal identifiers. Each failure path (no
 * file, a malformed line, no such line, an I/O error) falls back to "f32". Nothing is cached, so
 * each call reopens and rescans the file.
 */
package com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.utils;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class PhoneTypeUtils {
    /**
     * Matching uses exact, case-sensitive string equality against the text after the colon, so
     * "0xD05" would not match "0xd05".
     */
    public static Set<String> fp16CpuParts = new HashSet<>();

    static {
        fp16CpuParts.add("0x803");
        fp16CpuParts.add("0x805");
        fp16CpuParts.add("0xd05");
        fp16CpuParts.add("0x802");
        fp16CpuParts.add("0x804");
        fp16CpuParts.add("0xd01");
        fp16CpuParts.add("0xd40");
        fp16CpuParts.add("0xd41");
        fp16CpuParts.add("0xd44");
        fp16CpuParts.add("0xd0a");
        fp16CpuParts.add("0xd0b");
        fp16CpuParts.add("0xd0d");
    }

    // Returns "f16" when the "CPU part" entry of /proc/cpuinfo is in fp16CpuParts, otherwise "f32".
    public static String getPhoneType() {
        File cpuInfo = new File("/proc/cpuinfo");
        if (!cpuInfo.exists()) {
            return "f32";
        }
        FileInputStream cpuReader = null;
        InputStreamReader cpuInputStreamReader = null;
        BufferedReader buff = null;
        try {
            cpuReader = new FileInputStream(cpuInfo);
            cpuInputStreamReader = new InputStreamReader(cpuReader, StandardCharsets.UTF_8);
            buff = new BufferedReader(cpuInputStreamReader);
            String line;
            while ((line = buff.readLine()) != null) {
                // Only the first matching line decides, so the lines for later cores are never
                // read.
                if (line.contains("CPU part")) {
                    // For example, splitting "CPU part : 0xd05" on ':' gives a second piece "
                    // 0xd05", which is trimmed to the key.
                    String[] values = line.trim().split(":");
                    if (values.length < 2) {
                        return "f32";
                    }
                    String key = values[1].trim();
                    boolean isContains = fp16CpuParts.contains(key);
                    if (isContains) {
                        return "f16";
                    }
                    return "f32";
                }
            }
        } catch (IOException e) {
            SmartLog.e("MLLocalModelManager", "getPhoneType get stream failed: " + e.getMessage());
            return "f32";
        } finally {
            try {
                // The innermost stream is closed first and then the BufferedReader. Each close has
                // its own try, so a failure on one still lets the other run.
                if (cpuReader != null) {
                    cpuReader.close();
                }
            } catch (IOException e) {
                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
            }
            try {
                if (buff != null) {
                    buff.close();
                }
            } catch (IOException e) {
                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
            }
        }
        return "f32";
    }
}
