/*
 * Immutable record of one detected face. All fields are set once by the constructor, and the
 * getters cover the id, the box corners and the feature vector.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import android.graphics.Bitmap;

/** A face found in a video frame: its id, angle, box, feature, picture and the ids it was merged with. */
public class AIFacePrivacy {
    private final int id;
    private final float angle;
    private final int minx;
    /**
     * The box is stored as two corners, (minx, miny) and (maxx, maxy), with no check on their
     * order.
     */
    private final int miny;
    private final int maxx;
    private final int maxy;
    private final float[] feature;
    private final Bitmap faceImg;
    private final int[] extIds;

    public AIFacePrivacy(int id, float angle, int minx, int miny, int maxx, int maxy, float[] feature, Bitmap faceImg,
            int[] extIds) {
        this.id = id;
        this.angle = angle;
        this.minx = minx;
        this.miny = miny;
        this.maxx = maxx;
        this.maxy = maxy;
        this.feature = feature;
        this.faceImg = faceImg;
        this.extIds = extIds;
    }

    public int getId() {
        return id;
    }

    public int getMinx() {
        return minx;
    }

    public int getMiny() {
        return miny;
    }

    public int getMaxx() {
        return maxx;
    }

    public int getMaxy() {
        return maxy;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes this face's feature.
     */
    public float[] getFeature() {
        return feature;
    }
}
