/*
 * Mutable options for one image-edit call: the bundle and folder path are fixed at construction,
 * while the mode, texture, size, filter bytes and degree can be changed later.
 */
package com.huawei.hms.videoeditor.ai.imageedit.common;

import android.os.Bundle;

/** Options of an image-edit call. */
public class ImageEditOptionsParcel {
    public final Bundle bundle;
    public int filterMode;
    public final String folderPath;
    public int textureId;
    public int width;
    public int height;
    public byte[] filterBytes;
    public float degree;

    public ImageEditOptionsParcel(Bundle bundle, int analyzerMode, String folderPath) {
        this.bundle = bundle;
        this.filterMode = analyzerMode;
        this.folderPath = folderPath;
    }
}
