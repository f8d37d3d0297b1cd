/*
 * Converts a bitmap's ARGB pixels into an NV21 byte array with integer BT.601 coefficients.
 */
package com.huawei.hms.videoeditor.ai.common.utils;

import android.graphics.Bitmap;

/** Pixel format conversions. */
public final class ImageConvertUtils {
    private ImageConvertUtils() {
    }

    /** ARGB to NV21 (BT.601): a full Y plane, then interleaved V and U for each 2x2 block. */
    public static byte[] bitmapToNv21(Bitmap bitmap, int width, int height) {
        // width and height are not checked against the bitmap, and getPixels throws when they are
        // larger than the bitmap.
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // Y takes width*height bytes and chroma half as much; for example, 4x2 gives 8 + 4 = 12
        // bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // For example, white (255,255,255) gives ((220*255+128)>>8)+16 = 219+16 = 235.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                nv21[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                // Chroma comes from the top-left pixel of each 2x2 block and is not averaged. With
                // an odd width, one row writes more pairs than there is room for: 3x2 has room for
                // only one pair at index 6, and the bound check stops the second.
                if (j % 2 == 0 && i % 2 == 0 && uv + 1 < nv21.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    nv21[uv++] = (byte) Math.max(0, Math.min(255, v));
                    nv21[uv++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return nv21;
    }
}
