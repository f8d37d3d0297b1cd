package com.huawei.hms.videoeditor.ai.imageedit.common;

import android.graphics.Bitmap;

/** An image-edit result from the engine. */
public class ImageEditParcel {
    public Bitmap bitmap;
    public byte[] filterBytes;
    public boolean isSuccess;
}
