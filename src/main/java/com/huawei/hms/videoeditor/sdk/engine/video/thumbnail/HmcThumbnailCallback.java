package com.huawei.hms.videoeditor.sdk.engine.video.thumbnail;

import android.graphics.Bitmap;

/** Receives each thumbnail a ThumbnailTask decodes. */
public interface HmcThumbnailCallback {
    void onImageAvailable(Bitmap bitmap, long timeMs);
}
