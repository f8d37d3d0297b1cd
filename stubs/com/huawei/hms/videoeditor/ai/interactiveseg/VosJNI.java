package com.huawei.hms.videoeditor.ai.interactiveseg;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stands in for the Java side of the native video object segmentation library (vos, a .so file that cannot
 * be had here): no image processing; every call reports "no result" (-1).
 */
public class VosJNI {
    public int init(String modelFolder) {
        return -1;
    }

    public int memorize(Bitmap bitmap, byte[] mask) {
        return -1;
    }

    public int segment(ByteBuffer frame, byte[] mask, int width, int height) {
        return -1;
    }

    public void free() {
    }
}
