package com.huawei.hms.videoeditor.ai.sdk.videoselection.engine;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Stands in for the video-selection engine (its native model cannot be had, and no code of it is here):
 * the chosen frame is the sharpest one, the one with the largest sum of luminance differences between
 * neighbouring pixels.
 */
public final class VideoSelectionEngine {
    private static final VideoSelectionEngine INSTANCE = new VideoSelectionEngine();

    private VideoSelectionEngine() {
    }

    public static VideoSelectionEngine getInstance() {
        return INSTANCE;
    }

    /** The index of the sharpest frame (the first of equals); IllegalArgumentException when there is none. */
    public long select(List<Bitmap> frames) {
        if (frames == null || frames.isEmpty()) {
            throw new IllegalArgumentException("No frames.");
        }
        long best = 0;
        long bestSharpness = -1;
        for (int f = 0; f < frames.size(); f++) {
            Bitmap bitmap = frames.get(f);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] luma = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                luma[i] = (299 * ((pixels[i] >> 16) & 0xFF) + 587 * ((pixels[i] >> 8) & 0xFF) + 114 * (pixels[i] & 0xFF))
                        / 1000;
            }
            long sharpness = 0;
            for (int i = 0; i < luma.length; i++) {
                if (i % width < width - 1) {
                    sharpness += Math.abs(luma[i] - luma[i + 1]);
                }
                if (i + width < luma.length) {
                    sharpness += Math.abs(luma[i] - luma[i + width]);
                }
            }
            if (sharpness > bestSharpness) {
                bestSharpness = sharpness;
                best = f;
            }
        }
        return best;
    }
}
