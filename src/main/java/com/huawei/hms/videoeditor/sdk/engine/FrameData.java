/*
 * Mutable holder for one captured video frame: the bitmap together with its index, timestamp,
 * rotation and size, each exposed through a plain getter and setter. The four lifecycle callbacks
 * do nothing here; a subclass can override them to receive begin, progress, end and error events.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;

/**
 * Video Frame Data Classes
 *
 */
public class FrameData {
    /**
     * Screenshot bitmap information
     */
    public Bitmap bitmap;
    /**
     * Screenshot corresponding frame subscript
     */
    public int index;
    /**
     * Time stamp corresponding to the frame
     */
    public long timestamp;
    /**
     * Screen capture frame rotation angle
     */
    public int rotation;
    /**
     *Screen capture frame height
     */
    public int height;
    /**
     *Screen capture frame width
     */
    public int width;

    /**
     * Returns the stored reference itself, so the caller shares the same Bitmap object as this
     * holder.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * The callbacks are empty by default; onBegin, onProgress and onEnd take a request id, while
     * onError takes an error code.
     */
    public void onEnd(int requestId) {
    }

    public void onProgress(int requestId) {
    }

    public void onBegin(int requestId) {
    }

    public void onError(int errorCode) {
    }
}
