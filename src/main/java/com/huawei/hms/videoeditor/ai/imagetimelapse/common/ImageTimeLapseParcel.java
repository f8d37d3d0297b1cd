/*
 * Immutable carrier for one time-lapse result from the engine; all nine public fields are final
 * and set once by the constructor.
 */
package com.huawei.hms.videoeditor.ai.imagetimelapse.common;

import android.graphics.Bitmap;

/** A time-lapse result: what the picture holds, the sky and water parts, and the rendered frame. */
public class ImageTimeLapseParcel {
    public final int classType;
    public final int waterHeight;
    public final int waterWidth;
    public final int skyHeight;
    public final int skyWidth;
    public final Bitmap frame;
    public final Bitmap skyBitmap;
    public final Bitmap waterBitmap;
    public final float[] motionPoints;

    /**
     * For both water and sky, height comes before width, so callers must pass the arguments in
     * exactly this order to keep the sizes from being swapped.
     */
    public ImageTimeLapseParcel(int classType, int waterHeight, int waterWidth, int skyHeight, int skyWidth,
            Bitmap frame, Bitmap skyBitmap, Bitmap waterBitmap, float[] motionPoints) {
        this.classType = classType;
        this.waterHeight = waterHeight;
        this.waterWidth = waterWidth;
        this.skyHeight = skyHeight;
        this.skyWidth = skyWidth;
        this.frame = frame;
        this.skyBitmap = skyBitmap;
        this.waterBitmap = waterBitmap;
        this.motionPoints = motionPoints;
    }
}
