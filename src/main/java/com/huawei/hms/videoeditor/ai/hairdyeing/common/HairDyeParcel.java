package com.huawei.hms.videoeditor.ai.hairdyeing.common;

import android.graphics.Bitmap;

/** A hair-dye result: the dyed picture. */
public class HairDyeParcel {
    public final Bitmap bitmap;

    public HairDyeParcel(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
