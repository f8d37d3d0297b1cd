/*
 * Serializable pair of strings, a crash description and its stack trace text, held in public
 * fields and printed by toString in a CrashInfo{...} form.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import java.io.Serializable;

public class CrashInfo implements Serializable {

    public String crashInfo;

    public String stackTraceInfo;

    public CrashInfo(String crashInfo, String stackTraceInfo) {
        this.crashInfo = crashInfo;
        this.stackTraceInfo = stackTraceInfo;
    }

    @Override
    public String toString() {
        return "CrashInfo{" +
                "crashInfo='" + crashInfo + '\'' +
                ", stackTraceInfo='" + stackTraceInfo + '\'' +
                '}';
    }
}
