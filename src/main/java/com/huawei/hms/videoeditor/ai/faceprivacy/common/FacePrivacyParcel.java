/*
 * Mutable holder for one detected face: its box corners, angle, feature vector, face bitmap and
 * extra ids.
 */
package com.huawei.hms.videoeditor.ai.faceprivacy.common;

import android.graphics.Bitmap;

/** A face the face-privacy engine found. */
public class FacePrivacyParcel {
    public int id;
    public float angle;
    public int minx;
    public int miny;
    public int maxx;
    public int maxy;
    public float[] feature;
    public Bitmap faceImg;
    public int[] extIds;
}
