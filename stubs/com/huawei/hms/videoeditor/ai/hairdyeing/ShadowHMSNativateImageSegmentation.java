package com.huawei.hms.videoeditor.ai.hairdyeing;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

/**
 * Stands in (a Robolectric shadow) for the native hair-dyeing library hairdyeing (a .so file that cannot be had
 * here). The hair mask is the frame's dark pixels; the output is the colour bitmap blended over them at degree/100,
 * and the frame as it is elsewhere. Video frames use the colour bitmap of the last grid update and the last degree.
 */
@Implements(value = HMSNativateImageSegmentation.class, isInAndroidSdk = false)
public class ShadowHMSNativateImageSegmentation {
    private static final int DARK = 80;

    private static long handles;

    private Bitmap gridColor;

    private int lastDegree = 100;

    @Implementation
    protected long loadModel(AssetManager assetzFile, ByteBuffer bufferHairSeg, ByteBuffer bufferFaceSeg,
            ByteBuffer butterGuideMap, ByteBuffer bufferOpencl) {
        return ++handles;
    }

    @Implementation
    protected int runNet(long netEnv, Bitmap input, Bitmap colorBitmap, int degree, Bitmap output) {
        lastDegree = degree;
        return dye(input, colorBitmap, degree, output);
    }

    @Implementation
    protected int updateGrid(long netEnv, Bitmap oriBitmap, Bitmap colorBitmap, int w, int h) {
        gridColor = colorBitmap;
        return 0;
    }

    @Implementation
    protected int runNetVideo(long netEnv, Bitmap bitmap, Bitmap bitmap289, Bitmap output) {
        return gridColor == null ? -1 : dye(bitmap, gridColor, lastDegree, output);
    }

    @Implementation
    protected int setDegree(long netEnv, Bitmap bitmap, Bitmap colorBitmap, int degree, Bitmap output) {
        lastDegree = degree;
        return dye(bitmap, colorBitmap, degree, output);
    }

    @Implementation
    protected boolean unloadModel(long netEnv) {
        gridColor = null;
        return true;
    }

    private static int dye(Bitmap input, Bitmap color, int degree, Bitmap output) {
        int width = Math.min(input.getWidth(), output.getWidth());
        int height = Math.min(input.getHeight(), output.getHeight());
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = input.getPixel(x, y);
                if (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114 < DARK * 1000) {
                    int dye = color.getPixel(x * color.getWidth() / width, y * color.getHeight() / height);
                    pixel = Color.rgb(blend(pixel, dye, degree, 16), blend(pixel, dye, degree, 8),
                            blend(pixel, dye, degree, 0));
                }
                output.setPixel(x, y, pixel);
            }
        }
        return 0;
    }

    private static int blend(int pixel, int dye, int degree, int shift) {
        return (((pixel >> shift) & 0xff) * (100 - degree) + ((dye >> shift) & 0xff) * degree) / 100;
    }
}
