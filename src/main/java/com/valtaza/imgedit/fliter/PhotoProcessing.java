package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * The editor's filters, applied in place to a mutable bitmap. Index 0 is the original and leaves
 * the bitmap as it is; 1 to 11 are, in the order of R.array.filters: grey, sepia, negative, warm,
 * cool, high contrast, faded, posterize, vignette, black and white, vivid.
 */
public class PhotoProcessing {

    public static void applyFilter(Bitmap bitmap, int filter) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float cx = w / 2f;
        float cy = h / 2f;
        float maxDist = (float) Math.hypot(cx, cy);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            int grey = (r * 299 + g * 587 + b * 114) / 1000;
            switch (filter) {
                case 1: // grey
                    r = g = b = grey;
                    break;
                case 2: { // sepia
                    int nr = (int) (r * 0.393f + g * 0.769f + b * 0.189f);
                    int ng = (int) (r * 0.349f + g * 0.686f + b * 0.168f);
                    int nb = (int) (r * 0.272f + g * 0.534f + b * 0.131f);
                    r = nr;
                    g = ng;
                    b = nb;
                    break;
                }
                case 3: // negative
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                case 4: // warm
                    r = r + 40;
                    g = g + 10;
                    b = b - 40;
                    break;
                case 5: // cool
                    r = r - 40;
                    g = g + 5;
                    b = b + 40;
                    break;
                case 6: // high contrast
                    r = (int) ((r - 128) * 1.6f + 128);
                    g = (int) ((g - 128) * 1.6f + 128);
                    b = (int) ((b - 128) * 1.6f + 128);
                    break;
                case 7: // faded: washed out towards grey and lifted blacks
                    r = 60 + (int) ((r * 0.5f + grey * 0.5f) * 0.7f);
                    g = 60 + (int) ((g * 0.5f + grey * 0.5f) * 0.7f);
                    b = 70 + (int) ((b * 0.5f + grey * 0.5f) * 0.7f);
                    break;
                case 8: // posterize: four levels per channel
                    r = (r / 64) * 85;
                    g = (g / 64) * 85;
                    b = (b / 64) * 85;
                    break;
                case 9: { // vignette: darker towards the corners
                    int x = i % w;
                    int y = i / w;
                    float d = (float) Math.hypot(x - cx, y - cy) / maxDist;
                    float k = 1f - 0.8f * d * d;
                    r = (int) (r * k);
                    g = (int) (g * k);
                    b = (int) (b * k);
                    break;
                }
                case 10: // black and white
                    r = g = b = grey >= 128 ? 255 : 0;
                    break;
                case 11: // vivid: saturation raised
                    r = (int) (grey + (r - grey) * 1.8f);
                    g = (int) (grey + (g - grey) * 1.8f);
                    b = (int) (grey + (b - grey) * 1.8f);
                    break;
                default:
                    break;
            }
            pixels[i] = (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
