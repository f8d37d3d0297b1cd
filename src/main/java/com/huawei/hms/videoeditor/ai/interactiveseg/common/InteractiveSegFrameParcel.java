package com.huawei.hms.videoeditor.ai.interactiveseg.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** A frame handed to the interactive-segmentation engine, with the user's mask. */
public class InteractiveSegFrameParcel {
    public Bitmap bitmap;
    public byte[] mask;
    public ByteBuffer byteBuffer;
    public int width;
    public int height;
}
