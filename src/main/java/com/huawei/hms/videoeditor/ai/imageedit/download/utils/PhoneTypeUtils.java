/*
 * Chooses the precision of the model to load, "f16" or "f32", from the CPU part id that the Linux
 * kernel lists in /proc/cpuinfo. getPhoneType reads the file line by line and stops at the first
 * line containing "CPU part". It returns "f16" only when the value after that line's colon is in
 * the static f16CpuParts set. A missing file, no such line, a malformed line or an IOException all
 * yield "f32". Both streams are closed before each return, and close failures are only logged.
 */
package com.huawei.hms.videoeditor.ai.imageedit.download.utils;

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
    // CPU part ids for which the f16 model type is chosen
    public static Set<String> f16CpuParts = new HashSet<>();

    static {
        // Entries are matched as exact, case-sensitive strings after trimming, so "0xD05" would
        // not match "0xd05".
        f16CpuParts.add("0x803");
        f16CpuParts.add("0x805");
        f16CpuParts.add("0xd05");
        f16CpuParts.add("0x802");
        f16CpuParts.add("0x804");
        f16CpuParts.add("0xd01");
        f16CpuParts.add("0xd40");
        f16CpuParts.add("0xd41");
        f16CpuParts.add("0xd44");
        f16CpuParts.add("0xd0a");
        f16CpuParts.add("0xd0b");
        f16CpuParts.add("0xd0d");
    }

    public static String getPhoneType() {
        // When the file is absent, the default "f32" is returned without opening any stream.
        File file = new File("/proc/cpuinfo");
        String result = "f32";
        if (!file.exists()) {
            return result;
        }
        FileInputStream fileInputStream = null;
        BufferedReader reader = null;
        try {
            fileInputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fileInputStream, StandardCharsets.UTF_8));
            // Only the first "CPU part" line decides the result; later lines are never read.
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else if (line.contains("CPU part")) {
                    // For example, "CPU part\t: 0xd05" splits on ":" into "CPU part\t" and "
                    // 0xd05", and the second element trims to "0xd05", which is in the set, so the
                    // result is "f16". A line with no colon, or with nothing after it, yields one
                    // element because split drops trailing empty strings, so the result is "f32".
                    String[] tmpArray = line.trim().split(":");
                    if (tmpArray.length < 2) {
                        result = "f32";
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
                        }
                        try {
                            reader.close();
                        } catch (IOException e2) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e2.getMessage());
                        }
                        return result;
                    }
                    // Only the second element is used, so a value that itself contains a colon
                    // would be cut at that colon.
                    String cpuPart = tmpArray[1].trim();
                    if (f16CpuParts.contains(cpuPart)) {
                        result = "f16";
                        try {
                            fileInputStream.close();
                        } catch (IOException e3) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e3.getMessage());
                        }
                        try {
                            reader.close();
                        } catch (IOException e4) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e4.getMessage());
                        }
                        return result;
                    }
                    // A well-formed line whose value is not in the set ends the scan with "f32".
                    result = "f32";
                    try {
                        fileInputStream.close();
                    } catch (IOException e5) {
                        SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e5.getMessage());
                    }
                    try {
                        reader.close();
                    } catch (IOException e6) {
                        SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e6.getMessage());
                    }
                    return result;
                }
            }
            // Control reaches here only when the file has no "CPU part" line, so result still
            // holds its initial "f32".
            try {
                fileInputStream.close();
            } catch (IOException e7) {
                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e7.getMessage());
            }
            try {
                reader.close();
                return result;
            } catch (IOException e8) {
                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e8.getMessage());
                return result;
            }
        } catch (IOException e9) {
            // The result is still "f32" here, because it changes only just before one of the
            // returns inside the loop.
            SmartLog.e("MLLocalModelManager", "getPhoneType get stream failed: " + e9.getMessage());
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e10) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e10.getMessage());
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e11) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e11.getMessage());
                }
            }
            return result;
        } catch (Throwable th) {
            // Any other throwable is rethrown after the same best-effort closes, so unchecked
            // errors from the reader propagate to the caller.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e12) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e12.getMessage());
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e13) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e13.getMessage());
                }
            }
            throw th;
        }
    }
}
