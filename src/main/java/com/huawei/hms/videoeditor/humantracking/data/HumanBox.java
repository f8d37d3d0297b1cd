package com.huawei.hms.videoeditor.humantracking.data;

/** The box around a tracked person, filled in by the native engine. */
public class HumanBox {
    public int minx;
    public int miny;
    public int maxx;
    public int maxy;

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
