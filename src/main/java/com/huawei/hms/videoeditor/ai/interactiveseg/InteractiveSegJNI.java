package com.huawei.hms.videoeditor.ai.interactiveseg;

import android.util.Log;

/*
 * Stand-in: the native library interactivate_seg (a .so file) cannot be had here, so the methods that were native have
 * plain Java bodies that do no image processing and report "no result" (-1 codes).
 */
/**
 * JNI Layer
 *
 */
public class InteractiveSegJNI {

     public static final String TAG = "InteractiveSegJNI";

     public long interSegHandle;

     /**
      * Loading stops at the first library that fails. The error is only logged; the methods below
      * stand in for the libraries.
      */
     public void loadLibrary() {
        try {
            System.loadLibrary("interactivate_seg");
            System.loadLibrary("omp");
            System.loadLibrary("vos");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "AIInteractiveSeg loadLibrary failed. UnsatisfiedLinkError e: " + e);
        }
    }

    public int create(String method) {
        return -1;
    }

    public void destroy() {
    }

    public int process(Object bitmap, byte[] mask) {
        return -1;
    }

}
