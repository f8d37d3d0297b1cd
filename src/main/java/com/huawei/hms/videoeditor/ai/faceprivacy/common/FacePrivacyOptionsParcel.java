package com.huawei.hms.videoeditor.ai.faceprivacy.common;

import android.os.Bundle;

/** Options of a face-privacy call: the caller's bundle and the model folder. */
public class FacePrivacyOptionsParcel {
    public final Bundle bundle;
    public final String folderPath;

    public FacePrivacyOptionsParcel(Bundle bundle, String folderPath) {
        this.bundle = bundle;
        this.folderPath = folderPath;
    }
}
