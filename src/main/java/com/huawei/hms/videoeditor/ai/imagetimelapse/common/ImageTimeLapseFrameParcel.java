package com.huawei.hms.videoeditor.ai.imagetimelapse.common;

import android.graphics.Bitmap;

/** A picture handed to the time-lapse engine; isNewBitmap asks for a new segmentation. */
public class ImageTimeLapseFrameParcel {
    public Bitmap srcBitmap;
    public boolean isNewBitmap;
}
