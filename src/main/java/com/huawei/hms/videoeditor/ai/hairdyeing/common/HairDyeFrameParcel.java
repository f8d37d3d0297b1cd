package com.huawei.hms.videoeditor.ai.hairdyeing.common;

import android.graphics.Bitmap;

/** A frame handed to the hair-dye engine. */
public class HairDyeFrameParcel {
    public byte[] bytes;
    public Bitmap bitmap;
    public int width;
    public int height;
}
