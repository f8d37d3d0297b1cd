package com.huawei.hms.videoeditor.ai.humantracking.common;

import android.graphics.Bitmap;

/** One tracked person as the engine gives it: the box, and a mask where the engine makes one. */
public class HumanTrackingParcel {
    public Bitmap masks;
    public final int minx;
    public final int miny;
    public final int maxx;
    public final int maxy;

    public HumanTrackingParcel(int minx, int miny, int maxx, int maxy) {
        this.minx = minx;
        this.miny = miny;
        this.maxx = maxx;
        this.maxy = maxy;
    }
}
