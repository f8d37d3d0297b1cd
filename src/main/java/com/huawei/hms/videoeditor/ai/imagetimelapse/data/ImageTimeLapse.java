/*
 * Mutable holder for the segmentation, whose fields are public and written directly. The getters
 * cover only the motion points and the sky and water bitmaps.
 */
package com.huawei.hms.videoeditor.ai.imagetimelapse.data;

import android.graphics.Bitmap;

/** The segmentation the time-lapse engine fills in. */
public class ImageTimeLapse {
    public int classType;
    public int waterHeight;
    public int waterWidth;
    public int skyHeight;
    public int skyWidth;
    public Bitmap skyBitmap;
    public Bitmap waterBitmap;
    public float[] motionPoints;

    public float[] getMotionPoints() {
        return motionPoints;
    }

    public Bitmap getSkyBitmap() {
        return skyBitmap;
    }

    public Bitmap getWaterBitmap() {
        return waterBitmap;
    }
}
