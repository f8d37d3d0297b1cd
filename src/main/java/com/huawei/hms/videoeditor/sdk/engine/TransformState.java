package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.Matrix;

import java.nio.ByteBuffer;

/**
 * TransformState
 */
public class TransformState {

    public int width;
    public int height;
    public float translateX = 0f;
    public float translateY = 0f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    /**
     * Same cache rule as TransformMatrix: true while matrix matches translation, rotation and
     * scale.
     */
    public boolean dirty = false;

    // 旋转
    public float rotation = 0f;

    // 裁切区域:
    public float cropX = 0.5f;
    public float cropY = 0.5f;
    public float cropWidth = 1.0f, cropHeight = 1.0f;
    /**
     * setCrop sets this when the crop moves. Nothing in this class clears it.
     */
    public boolean cropChanged = false;

    // 透明度
    public float opacity = 0f;

    /**
     * Each stays -1 until a texture or mask id is assigned.
     */
    public int textureId = -1;
    public int maskId = -1;

    public ByteBuffer pixelBuffer;

    public float shadow = 0;
    public float[] matrix;

    /**
     * Construction method
     *
     * @param width
     * @param height
     */
    public TransformState(int width, int height) {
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
     * @return matrix
     */
    public float[] getMatrix() {
        // Crop, opacity and shadow do not enter the matrix. Only translate, rotate about z and
        // scale do, applied in that order.
        if (!dirty) {
            Matrix.setIdentityM(matrix, 0);
            Matrix.translateM(matrix, 0, translateX, translateY, 0);
            if (rotation != 0) {
                Matrix.rotateM(matrix, 0, rotation, 0.0f, 0.0f, 1.0f);
            }
            Matrix.scaleM(matrix, 0, scaleX, scaleY, 1.0f);

            dirty = true;
        }
        // Returns a copy, so the cached matrix cannot be changed by callers.
        return matrix.clone();
    }

    /**
     * set angle
     *
     * @param rotation angle
     */
    public void setRotation(float rotation) {
        // Folds the angle into (-360, 360) and keeps its sign. 370 becomes 10.
        while (rotation >= 360f) {
            rotation -= 360f;
        }
        while (rotation <= -360f) {
            rotation += 360f;
        }
        this.rotation = rotation;
        dirty = false;
    }

    /**
     * get image pixel data
     *
     * @return pixelBuffer
     */
    public ByteBuffer getPixelBuffer() {
        return pixelBuffer;
    }

    /**
     * set image data for rendering
     *
     * @param pixelBuffer layer image pixel data
     */
    public void setPixelBuffer(ByteBuffer pixelBuffer) {
        // Stored by reference, not copied.
        this.pixelBuffer = pixelBuffer;
    }

    /**
     * set crop area
     *
     * @param cropX      starting x coordinate of cropping area
     * @param cropY      starting y coordinate of cropping area
     * @param cropWidth  width of cropping area
     * @param cropHeight height of cropping area
     */
    public void setCrop(float cropX, float cropY, float cropWidth, float cropHeight) {
        // Only a difference above 1e-7 counts as a change, so float noise does not raise the flag.
        // Equal values leave cropChanged as it was.
        if (Math.abs(this.cropX - cropX) > 1e-7
            || Math.abs(this.cropY - cropY) > 1e-7
            || Math.abs(this.cropWidth - cropWidth) > 1e-7
            || Math.abs(this.cropHeight - cropHeight) > 1e-7) {
            this.cropChanged = true;
        }
        this.cropX = cropX;
        this.cropY = cropY;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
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
