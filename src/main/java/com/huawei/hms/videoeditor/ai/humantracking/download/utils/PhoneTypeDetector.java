/*
 * Picks the numeric precision variant of a model, "f16" or "f32", from the processor part reported
 * by the kernel. getPhoneType scans /proc/cpuinfo line by line, stops at the first line containing
 * "CPU part", and checks the value after its colon against the static cpuPartIds set. A missing
 * file, no such line or a read error all yield "f32". Only non-IO throwables leave the method, and
 * only after the streams are closed. Nothing is cached, so each call reads the file again.
 */
package com.huawei.hms.videoeditor.ai.humantracking.download.utils;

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
 * Phone Type Detector
 */
public class PhoneTypeDetector {
    // CPU part ids for which the "f16" model variant is chosen
    public static Set<String> cpuPartIds = new HashSet<>();

    static {
        // Entries must match the text after the colon exactly, as lowercase hex with the "0x"
        // prefix, since lookup is a plain HashSet string match with no case folding.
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
     * Obtains the type of the mobile phone from the first "CPU part" entry of /proc/cpuinfo.
     *
     * @return "f16" if the CPU part is a known one, otherwise "f32"
     */
    public static String getPhoneType() {
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            File file = new File("/proc/cpuinfo");
            // Environments without this file fall straight back to "f32" without opening anything.
            if (!file.exists()) {
                return "f32";
            }
            fileInputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);
            // Loops until either the first "CPU part" line or the end of the file; each of these
            // exits closes both streams before returning.
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        if (readLine.contains("CPU part")) {
                            // Example: the line "CPU part\t: 0xd05" is trimmed and split into "CPU
                            // part\t" and " 0xd05". The second part, trimmed, is "0xd05", which is
                            // in the set, so the result is "f16". Only the first such line counts,
                            // so any later "CPU part" lines in the file are never read.
                            String[] split = readLine.trim().split(":");
                            String phoneType = split.length >= 2 && cpuPartIds.contains(split[1].trim()) ? "f16" : "f32";
                            // Closing both is harmless: the reader's close also closes the file
                            // stream, and closing an already closed FileInputStream has no effect.
                            try {
                                fileInputStream.close();
                            } catch (IOException io) {
                                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io.getMessage());
                            }
                            try {
                                bufferedReader.close();
                            } catch (IOException io) {
                                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io.getMessage());
                            }
                            return phoneType;
                        }
                    } else {
                        // End of file reached without a "CPU part" line, so the default applies
                        // after closing.
                        try {
                            fileInputStream.close();
                        } catch (IOException io) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io.getMessage());
                        }
                        try {
                            bufferedReader.close();
                        } catch (IOException io) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io.getMessage());
                        }
                        return "f32";
                    }
                } catch (IOException io) {
                    // A failed read ends the scan with "f32" instead of passing the exception on.
                    SmartLog.e("MLLocalModelManager", "getPhoneType get stream failed: " + io.getMessage());

                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException io2) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io2.getMessage());
                        }
                    }
                    if (bufferedReader == null) {
                        return "f32";
                    }
                    try {
                        bufferedReader.close();
                        return "f32";
                    } catch (IOException io2) {
                        SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io2.getMessage());
                        return "f32";
                    }
                } catch (Throwable th) {
                    // Errors other than IOException still close both streams, then reach the
                    // caller unchanged.
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException io) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io.getMessage());
                        }
                    }
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException io) {
                            SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io.getMessage());
                        }
                    }
                    throw th;
                }
            }
        } catch (IOException io) {
            // Reached when opening the file fails, for instance with FileNotFoundException when it
            // exists but cannot be read; the reader may still be null then, hence the null checks.
            SmartLog.e("MLLocalModelManager", "getPhoneType get stream failed: " + io.getMessage());

            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException io2) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io2.getMessage());
                }
            }
            if (bufferedReader == null) {
                return "f32";
            }
            try {
                bufferedReader.close();
                return "f32";
            } catch (IOException io2) {
                SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io2.getMessage());
                return "f32";
            }

        } catch (Throwable th) {
            // Outer counterpart of the inner handler: closes whatever was opened and rethrows.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException io2) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io2.getMessage());
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException io2) {
                    SmartLog.e("MLLocalModelManager", "getPhoneType close stream failed: " + io2.getMessage());
                }
            }
            throw th;
        }
    }
}
