package com.huawei.hms.videoeditor.ai.humantracking.common;

import android.os.Bundle;

/** Options of a human-tracking call: the caller's bundle and the model folder. */
public class HumanTrackingOptionsParcel {
    public final Bundle bundle;
    public final String folderPath;

    public HumanTrackingOptionsParcel(Bundle bundle, String folderPath) {
        this.bundle = bundle;
        this.folderPath = folderPath;
    }
}
