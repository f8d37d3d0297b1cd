package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.Matrix;

/**
 * TransformMatrix
 */
public class TransformMatrix {

    public int width;
    public int height;
    public float depth = 0f;
    public int zIndex = 0;
    public float translateX = 0f;
    public float translateY = 0f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation = 0f; //rotation angle
    public float opacity = 1f;
    /**
     * True while matrix matches the fields. Every setter that changes the transform clears it, so
     * getMatrix rebuilds.
     */
    public boolean dirty = false;
    public float[] matrix;//transform matrix

    /**
     * Construction method
     *
     * @param width
     * @param height
     */
    public TransformMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        matrix = new float[16];
    }

    /**
     * set center
     */
    public void setTranslation(float x, float y) {
        this.translateX = x;
        this.translateY = y;
        dirty = false;
    }

    /**
     * get transform matrix
     *
     * @return transform matrix
     */
    public float[] getMatrix() {
        // Translate, then rotate about z, then scale. A vertex is therefore scaled first, then
        // rotated, then moved.
        if (!dirty) {
            Matrix.setIdentityM(matrix, 0);
            Matrix.translateM(matrix, 0, translateX, translateY, 0);
            if (rotation != 0) {
                Matrix.rotateM(matrix, 0, rotation, 0.0f, 0.0f, 1.0f);
            }
            Matrix.scaleM(matrix, 0, scaleX, scaleY, 1.0f);

            dirty = true;
        }
        // Returns a copy, so callers cannot alter the cached matrix.
        return matrix.clone();
    }

    /**
     * Set the Angle
     *
     * @param rotation degree
     */
    public void setRotation(float rotation) {
        // Folds the angle into (-360, 360) and keeps its sign. 725 becomes 5, and -400 becomes
        // -40.
        while (rotation >= 360f) { //rotation degree
            rotation -= 360f;
        }
        while (rotation <= -360f) { //rotate counter clockwise
            rotation += 360f;
        }
        this.rotation = rotation;
        dirty = false;
    }

    /**
     * Get the zIndex property of the layer.
     *
     * @return zIndex
     */
    public int getZIndex() {
        return zIndex;
    }

    /**
     * Set the zIndex property for the layer.
     *
     * @param zIndex Layer zIndex property to set.
     */
    public void setZIndex(int zIndex) {
        // zIndex is not part of the matrix, so the cache is left as is.
        this.zIndex = zIndex;
    }

    /**
     * Set scale
     *
     * @param scaleX x scale
     * @param scaleY y scale
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        dirty = false;
    }
}
