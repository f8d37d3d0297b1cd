/*
 * Classifies the device as "f16" or "f32" by reading /proc/cpuinfo: it finds the first line
 * containing "CPU part", takes the trimmed text after the colon and looks it up in fp16CpuParts. A
 * match gives "f16". Every other outcome gives "f32": a missing file, no matching line, a line
 * with nothing after the colon, an unlisted value or an IOException. The file is read again on
 * each call, and nothing is cached.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.utils;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * phone type 判断
 */
public class PhoneTypeUtils {

    /**
     * 数据类型fp16
     */
    private static final String F16 = "f16";

    /**
     * 数据类型fp32
     */
    private static final String F32 = "f32";

    /**
     * Values are matched exactly and case-sensitively against the trimmed text after the colon;
     * the set is public and static, so its contents at call time decide the result.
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

    /**
     * 手机硬件类型是fp16还是fp32
     *
     * @return f16/f32
     */
    public static String getPhoneType() {
        // When the file is missing, the method returns f32 without opening any stream.
        File file = new File("/proc/cpuinfo");
        if (!file.exists()) {
            return F32;
        }
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while (null != (line = bufferedReader.readLine())) {
                if (line.contains("CPU part")) {
                    // The line is split at every colon and the second piece is used, e.g. "CPU
                    // part\t: 0xd05" gives "0xd05" after trimming. "CPU part:" leaves only one
                    // piece, because split drops trailing empty strings, so it returns f32.
                    String[] splits = line.trim().split(":");
                    if (splits.length < 2) {
                        return F32;
                    }
                    String s = splits[1].trim();
                    // Both branches return, so only the first "CPU part" line in the file is ever
                    // examined.
                    if (fp16CpuParts.contains(s)) {
                        return F16;
                    } else {
                        return F32;
                    }
                }
            }
        } catch (IOException e) {
            SmartLog.e("MLLocalModelManager", "getPhoneType get stream failed: " + e.getMessage());
            return F32;
        } finally {
            // The raw stream and the buffered reader are closed in separate try blocks, so a
            // failure closing one still lets the other be attempted. Errors here are only logged
            // and do not change the returned value.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (IOException e) {
                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
            }
            try {
                if (null != bufferedReader) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
            }
        }
        // Reached when the whole file was read without finding a line containing "CPU part".
        return F32;
    }
}
