/*
 * Picks the model precision tag, "f16" or "f32", for the running device. It reads the first "CPU
 * part" line of /proc/cpuinfo and checks the value against a fixed set of part ids. FileManager
 * puts the tag into model file names. The file is read again on each call, and no result is
 * cached.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.utils;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class PhoneTypeUtils {
    /**
     * Matched by exact string equality after trimming, so an entry must have the same spelling and
     * case as the cpuinfo text to select "f16".
     */
    public static Set<String> cpuPartIds;

    static {
        // CPU part ids for which the f16 model is chosen
        cpuPartIds = new HashSet<>();
        cpuPartIds.add("0x803");
        cpuPartIds.add("0x805");
        cpuPartIds.add("0xd05");
        cpuPartIds.add("0x802");
        cpuPartIds.add("0x804");
        cpuPartIds.add("0xd01");
        cpuPartIds.add("0xd40");
        cpuPartIds.add("0xd41");
        cpuPartIds.add("0xd44");
        cpuPartIds.add("0xd0a");
        cpuPartIds.add("0xd0b");
        cpuPartIds.add("0xd0d");

    }

    /**
     * Any outcome other than a matched part id gives "f32": a missing file, no "CPU part" line, a
     * line without ':', or a read error.
     */
    public static String getPhoneType() {
        String cpuPart;
        InputStream inputStream = null;
        File file = new File("/proc/cpuinfo");
        if (!file.exists()) {
            return "f32";
        }
        BufferedReader bufferedReader = null;
        String line;
        try {
            inputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            while ((line = bufferedReader.readLine()) != null) {
                // Only the first matching line decides; later "CPU part" lines, such as those for
                // other cores, are never read.
                if (line.contains("CPU part")) {
                    // Example: "CPU part\t: 0xd05" splits into "CPU part\t" and " 0xd05", and
                    // trimming leaves "0xd05".
                    String[] parts = line.trim().split(":");
                    if (parts.length < 2) {
                        return "f32";
                    }
                    cpuPart = parts[1].trim();
                    if (cpuPartIds.contains(cpuPart)) {
                        // Returning from inside the try still runs the finally block, so both
                        // streams are closed on this path too.
                        return "f16";
                    } else {
                        return "f32";
                    }
                }
            }
        } catch (IOException e) {
            SmartLog.e("MLLocalModelManager", "getPhoneType get stream failed: " + e.getMessage());
        } finally {
            // A close failure is only logged and does not change the tag already chosen.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + e.getMessage());
                }
            }
        }
        return "f32";
    }
}
