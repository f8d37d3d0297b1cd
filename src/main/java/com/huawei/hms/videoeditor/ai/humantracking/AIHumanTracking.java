/*
 * Holds one tracked person's result in final fields set once by the constructor and returned
 * unchanged by the getters.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

import android.graphics.Bitmap;

/** A tracked person: the box around them, and a mask where the engine gives one. */
public class AIHumanTracking {
    private final Bitmap masks;
    /**
     * The box is stored as two corners, (minx, miny) and (maxx, maxy), and the constructor does
     * not check their order.
     */
    private final int minx;
    private final int miny;
    private final int maxx;
    private final int maxy;

    public AIHumanTracking(Bitmap masks, int minx, int miny, int maxx, int maxy) {
        this.masks = masks;
        this.minx = minx;
        this.miny = miny;
        this.maxx = maxx;
        this.maxy = maxy;
    }

    public Bitmap getMasks() {
        return masks;
    }

    public int getMinx() {
        return minx;
    }

    public int getMiny() {
        return miny;
    }

    public int getMaxx() {
        return maxx;
    }

    public int getMaxy() {
        return maxy;
    }
}
