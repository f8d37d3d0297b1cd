package com.huawei.hms.videoeditor.ai.faceprivacy.common;

import android.graphics.Bitmap;

/** A video frame handed to the face-privacy engine. */
public class FacePrivacyFrameParcel {
    public Bitmap bitmap;
    public long presentationTimeUs;
}
