package com.huawei.hms.videoeditor.humantracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.videoeditor.humantracking.data.HumanBox;
import com.huawei.hms.videoeditor.humantracking.data.ImageData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

/**
 * Stands in (a Robolectric shadow) for the native human-tracking library humantracking_jni (a .so file that cannot
 * be had here). The person is the colour at the marked points: pre-detect gives the box around the points and the
 * pixels of that colour, later frames (their pixels as Bitmap.copyPixelsToBuffer lays them out) the box of the pixels
 * of that colour again.
 */
@Implements(value = HumanTrackingJNI.class, isInAndroidSdk = false)
public class ShadowHumanTrackingJNI {
    private static final int TOLERANCE = 40;

    private int person;

    @Implementation
    protected int initialize(Context context, ImageData imageData, String detection, String reid,
            String portraitSeg) {
        return 0;
    }

    @Implementation
    protected int humanTrackingPreDetect(ImageData imageData, byte[] buffer, HumanBox humanBoxes) {
        String[] values = imageData.getPoint().replace(";", "").split(",");
        if (values.length < 2 || imageData.getBitmap() == null) {
            return -1;
        }
        int count = values.length / 2;
        int[] rgb = new int[3];
        reset(humanBoxes);
        for (int i = 0; i < count; i++) {
            int x = Integer.parseInt(values[2 * i].trim());
            int y = Integer.parseInt(values[2 * i + 1].trim());
            add(humanBoxes, x, y);
            int pixel = imageData.getBitmap().getPixel(x, y);
            rgb[0] += Color.red(pixel);
            rgb[1] += Color.green(pixel);
            rgb[2] += Color.blue(pixel);
        }
        person = Color.rgb(rgb[0] / count, rgb[1] / count, rgb[2] / count);
        box(imageData.getBitmap(), humanBoxes);
        return 0;
    }

    @Implementation
    protected int humanTrackingDetectBitMap(ByteBuffer buffer, int width, int height, HumanBox humanBoxes) {
        if (buffer == null || buffer.capacity() < width * height * 4) {
            return -1;
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(buffer.duplicate().rewind());
        reset(humanBoxes);
        box(frame, humanBoxes);
        return humanBoxes.maxx < 0 ? -1 : 0;
    }

    @Implementation
    protected int destroyInstance() {
        return 0;
    }

    /** Adds the frame's pixels of the person's colour to the box. */
    private void box(Bitmap frame, HumanBox box) {
        int width = frame.getWidth();
        int[] pixels = new int[width * frame.getHeight()];
        frame.getPixels(pixels, 0, width, 0, 0, width, frame.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            if (Math.abs(Color.red(pixels[i]) - Color.red(person)) <= TOLERANCE
                    && Math.abs(Color.green(pixels[i]) - Color.green(person)) <= TOLERANCE
                    && Math.abs(Color.blue(pixels[i]) - Color.blue(person)) <= TOLERANCE) {
                add(box, i % width, i / width);
            }
        }
    }

    private static void reset(HumanBox box) {
        box.minx = Integer.MAX_VALUE;
        box.miny = Integer.MAX_VALUE;
        box.maxx = -1;
        box.maxy = -1;
    }

    private static void add(HumanBox box, int x, int y) {
        box.minx = Math.min(box.minx, x);
        box.miny = Math.min(box.miny, y);
        box.maxx = Math.max(box.maxx, x);
        box.maxy = Math.max(box.maxy, y);
    }
}
