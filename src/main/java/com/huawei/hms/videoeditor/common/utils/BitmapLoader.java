package com.huawei.hms.videoeditor.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {
    /** The image file decoded, or null when it is missing or not an image. */
    public static Bitmap loadFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
