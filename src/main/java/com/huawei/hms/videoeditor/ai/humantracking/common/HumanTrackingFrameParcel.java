package com.huawei.hms.videoeditor.ai.humantracking.common;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.List;

/** A frame handed to the human-tracking engine: its pixels as bytes and as a bitmap, and picked points. */
public class HumanTrackingFrameParcel {
    public int width;
    public int height;
    public int format;
    public int rotation;
    public byte[] bytes;
    public Bitmap bitmap;
    public List<Point> point;
}
