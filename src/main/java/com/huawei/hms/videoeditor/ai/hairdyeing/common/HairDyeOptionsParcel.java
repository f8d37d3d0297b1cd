/*
 * Carries the options, fixed once built, that the hair-dye delegate's initialize and detect calls
 * take.
 */
package com.huawei.hms.videoeditor.ai.hairdyeing.common;

import android.graphics.Bitmap;
import android.os.Bundle;

/** Options of a hair-dye call; mode is the engine's imageVideoMode (0 = image, 1 = video). */
public class HairDyeOptionsParcel {
    public final Bundle bundle;
    public final int degree;
    public final Bitmap colorBitmap;
    public final int imageVideoMode;
    public final boolean isChangeColorBitmap;
    public final String folderPath;

    /**
     * The mode argument is stored as imageVideoMode. The bundle and bitmap are kept by reference,
     * so any later change the caller makes to them is seen through this object.
     */
    public HairDyeOptionsParcel(Bundle bundle, int degree, Bitmap colorBitmap, int mode, boolean isChangeColorBitmap,
            String folderPath) {
        this.bundle = bundle;
        this.degree = degree;
        this.colorBitmap = colorBitmap;
        this.imageVideoMode = mode;
        this.isChangeColorBitmap = isChangeColorBitmap;
        this.folderPath = folderPath;
    }
}
