package com.huawei.hms.videoeditor.sdk.engine.video.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Stand-in for the native thumbnail decoder (not available): frames through the platform's
 * MediaMetadataRetriever.
 */
public class HmcThumbnailDecoder {
    private final MediaMetadataRetriever retriever;

    private HmcThumbnailDecoder(MediaMetadataRetriever retriever) {
        this.retriever = retriever;
    }

    /** A decoder of the video file, or null when it cannot be opened. */
    public static HmcThumbnailDecoder create(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            return null;
        }
        return new HmcThumbnailDecoder(retriever);
    }

    public Bitmap getThumbnailAt(long timeMs) {
        return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    public void release() {
        try {
            retriever.release();
        } catch (java.io.IOException ignored) {
            // already released
        }
    }
}
