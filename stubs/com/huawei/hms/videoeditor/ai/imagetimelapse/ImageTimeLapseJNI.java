package com.huawei.hms.videoeditor.ai.imagetimelapse;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseFrameParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseOptionsParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.data.ImageTimeLapse;

/**
 * Stands in for the Java side of the native image time-lapse library (a .so file that cannot be had here):
 * no image processing; the model never loads and every step reports failure.
 */
public class ImageTimeLapseJNI {
    public ImageTimeLapseJNI(Context context) {
    }

    public void loadLibrary() {
    }

    public boolean loadModelFromBuf(String segModelPath, String flowModelPath) {
        return false;
    }

    public void UnloadModel() {
    }

    public void mindSporeRunModel(ImageTimeLapseFrameParcel frame, ImageTimeLapse result) {
    }

    public boolean usersetMotionInfo(ImageTimeLapseOptionsParcel options) {
        return false;
    }

    public void updataMotionPoint() {
    }

    public boolean mindSporeGenSingleFrame(ImageTimeLapseFrameParcel frame, Bitmap out) {
        return false;
    }
}
