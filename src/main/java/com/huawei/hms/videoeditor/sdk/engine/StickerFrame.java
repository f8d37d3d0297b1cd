package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;

/** One decoded frame of an animated sticker and how long it shows, in milliseconds. */
public class StickerFrame {
    public Bitmap bitmap;

    public int duration;

    public StickerFrame(Bitmap bitmap, int duration) {
        this.bitmap = bitmap;
        this.duration = duration;
    }
}
