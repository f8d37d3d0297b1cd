package com.huawei.hms.videoeditor.ai.interactiveseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Stands in for the Java side of the native video object segmentation library (vos, a .so file that cannot be had
 * here). memorize keeps the mean colour of the object that a 512x512 mask marks (non-zero) in a frame; segment marks
 * (1) the pixels of a new frame (its pixels as Bitmap.copyPixelsToBuffer lays them out) near that colour in a 512x512 mask.
 */
public class VosJNI {
    private int[] object;

    public int init(String modelFolder) {
        return new File(modelFolder).isDirectory() ? 0 : -1;
    }

    public int memorize(Bitmap bitmap, byte[] mask) {
        object = meanColor(bitmap, mask);
        return object == null ? -1 : 0;
    }

    public int segment(ByteBuffer frame, byte[] mask, int width, int height) {
        if (object == null || frame == null || frame.capacity() < width * height * 4) {
            return -1;
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.copyPixelsFromBuffer(frame.duplicate().rewind());
        int size = ShadowInteractiveSegJNI.SIZE;
        for (int i = 0; i < mask.length; i++) {
            mask[i] = (byte) (near(picture.getPixel(i % size * width / size, i / size * height / size), object) ? 1 : 0);
        }
        return 0;
    }

    public void free() {
        object = null;
    }

    /** The mean colour (r, g, b) of the frame's pixels under the mask's marks, or null when nothing is marked. */
    static int[] meanColor(Bitmap frame, byte[] mask) {
        int size = ShadowInteractiveSegJNI.SIZE;
        long[] sum = new long[4];
        for (int i = 0; i < mask.length; i++) {
            if (mask[i] != 0) {
                int pixel = frame.getPixel(i % size * frame.getWidth() / size, i / size * frame.getHeight() / size);
                sum[0] += Color.red(pixel);
                sum[1] += Color.green(pixel);
                sum[2] += Color.blue(pixel);
                sum[3]++;
            }
        }
        return sum[3] == 0 ? null
                : new int[] {(int) (sum[0] / sum[3]), (int) (sum[1] / sum[3]), (int) (sum[2] / sum[3])};
    }

    static boolean near(int pixel, int[] color) {
        int tolerance = ShadowInteractiveSegJNI.TOLERANCE;
        return Math.abs(Color.red(pixel) - color[0]) <= tolerance && Math.abs(Color.green(pixel) - color[1]) <= tolerance
                && Math.abs(Color.blue(pixel) - color[2]) <= tolerance;
    }
}
