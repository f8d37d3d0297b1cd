package com.huawei.hms.videoeditor.humantracking;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.videoeditor.humantracking.data.HumanBox;
import com.huawei.hms.videoeditor.humantracking.data.ImageData;

import java.nio.ByteBuffer;

/*
 * Stand-in: the native library humantracking_jni (a .so file) cannot be had here, so the methods that were native have
 * plain Java bodies that do no image processing and report "no result" (-1; destroy succeeds).
 */
public class HumanTrackingJNI {
    public static final String TAG = HumanTrackingJNI.class.getSimpleName();

    public HumanTrackingJNI() {
    }

    /**
     * Loads the native library.
     */
    public void loadLibrary() {
        try {
            System.loadLibrary("humantracking_jni");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "loadLibrary failed. UnsatisfiedLinkError e: " + e);
        }
    }


    // JNI Method
    public int humanTrackingDetectBitMap(ByteBuffer buffer, int width, int height, HumanBox humanBoxes) {
        return -1;
    }
    public int humanTrackingPreDetect(ImageData imageData, byte[] buffer, HumanBox humanBoxes) {
        return -1;
    }
    public int initialize(Context context, ImageData imageData, String detection, String reid, String portraitSeg) {
        return -1;
    }
    public int destroyInstance() {
        return 0;
    }
}
