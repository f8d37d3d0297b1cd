package com.huawei.hms.videoeditor.sdk.engine;

import java.nio.ByteBuffer;

/**
 *LayerProperties
 */
public class LayerProperties {

    /**
     * Stays -1 until the layer texture is created.
     */
    public int layerTextureId = -1;
    public int width;
    public int height;
    /**
     * These are the defaults used when no blend or fill mode is set.
     */
    public String blendMode = "blendNormal";
    public String fillMode = "fill";
    /**
     * scale and alpha start at 0 unless assigned.
     */
    public float scale;
    public float alpha;
    public ByteBuffer pixelBuffer;

    /**
     * set Pixel buffer
     *
     * @param pixelBuffer pixelBuffer
     */
    public void setPixelBuffer(ByteBuffer pixelBuffer) {
        // Stores the caller's buffer by reference, so later writes to that buffer show through
        // here.
        this.pixelBuffer = pixelBuffer;
    }

    /**
     * get Blend mode
     *
     * @return blendMode
     */
    public String getBlendMode() {
        return blendMode;
    }

    /**
     * get Pixel buffer
     *
     * @return pixel Buffer
     */
    public ByteBuffer getPixelBuffer() {
        return pixelBuffer;
    }

    /**
     * get fill Mode
     *
     * @return fillMode
     */
    public String getFillMode() {
        return fillMode;
    }

    /**
     * set Blend mode
     *
     * @param blendMode
     */
    public void setBlendMode(String blendMode) {
        this.blendMode = blendMode;
    }

    /**
     * set fill Mode
     *
     * @param fillMode
     */
    public void setFillMode(String fillMode) {
        this.fillMode = fillMode;
    }

}
