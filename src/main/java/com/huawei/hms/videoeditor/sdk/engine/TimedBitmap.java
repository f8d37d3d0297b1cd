/*
 * Mutable pairing of a Bitmap with a long timestamp; the bitmap starts null and the timestamp 0,
 * and the setters store values unchecked.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;

public class TimedBitmap {
    public Bitmap bitmap;
    public long timestamp =0L;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
