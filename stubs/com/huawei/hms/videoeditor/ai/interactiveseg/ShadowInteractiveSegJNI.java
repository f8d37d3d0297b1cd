package com.huawei.hms.videoeditor.ai.interactiveseg;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayDeque;

/**
 * Stands in (a Robolectric shadow) for the native interactive-segmentation library interactivate_seg (a .so file that
 * cannot be had here). create needs the model file; process grows the object from the marked (non-zero) pixels of
 * the 512x512 mask to the touching pixels of their mean colour, and writes it into the mask as 1, the rest as 0.
 */
@Implements(value = InteractiveSegJNI.class, isInAndroidSdk = false)
public class ShadowInteractiveSegJNI {
    static final int SIZE = 512;

    static final int TOLERANCE = 40;

    @Implementation
    protected int create(String method) {
        return new File(method).isFile() ? 0 : -1;
    }

    @Implementation
    protected void destroy() {
    }

    @Implementation
    protected int process(Object bitmap, byte[] mask) {
        Bitmap frame = (Bitmap) bitmap;
        int[] color = VosJNI.meanColor(frame, mask);
        if (color == null) {
            return -1;
        }
        ArrayDeque<Integer> open = new ArrayDeque<>();
        for (int i = 0; i < mask.length; i++) {
            if (mask[i] != 0) {
                mask[i] = 1;
                open.add(i);
            }
        }
        while (!open.isEmpty()) {
            int i = open.poll();
            int x = i % SIZE;
            int y = i / SIZE;
            int[] next = {x > 0 ? i - 1 : -1, x < SIZE - 1 ? i + 1 : -1, y > 0 ? i - SIZE : -1, i + SIZE};
            for (int n : next) {
                if (n >= 0 && n < mask.length && mask[n] == 0
                        && VosJNI.near(frame.getPixel(n % SIZE * frame.getWidth() / SIZE,
                        n / SIZE * frame.getHeight() / SIZE), color)) {
                    mask[n] = 1;
                    open.add(n);
                }
            }
        }
        return 0;
    }
}
