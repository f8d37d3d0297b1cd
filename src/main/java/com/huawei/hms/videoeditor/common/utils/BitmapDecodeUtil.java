/*
 * Decodes an image file by path through BitmapLoader.loadFromPath.
 */
package com.huawei.hms.videoeditor.common.utils;

import android.graphics.Bitmap;

public class BitmapDecodeUtil {
    public static Bitmap decodeBitmap(String path) {
        return BitmapLoader.loadFromPath(path);
    }
}
