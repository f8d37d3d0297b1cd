/*
 * Holds a full-frame quad, four corner positions with matching texture coordinates, as direct
 * float buffers. It can also copy a framebuffer's picture into a new texture. drawFrame does
 * nothing here, and subclasses give it its work.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A filter drawn as one full-frame quad over a framebuffer's own picture.
 */
public abstract class BaseGlFilter {
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    private static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public int coordsPerVertex = 2;

    /**
     * The stride is 2 floats × 4 bytes = 8 bytes, and vertexCount is 8 / 2 = 4. Both are computed
     * once from the starting coordsPerVertex, so changing that field later does not update them.
     */
    public int vertexStride = coordsPerVertex * 4;

    public int vertexCount = VERTICES.length / coordsPerVertex;

    public FloatBuffer vertexBuffer = toBuffer(VERTICES);

    public FloatBuffer textureBuffer = toBuffer(TEXTURE_COORDS);

    /**
     * The buffers are direct and in native order for GL to read, and the position is reset to 0 so
     * reading starts at the first value.
     */
    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public boolean isValidSize(int width, int height) {
        return width > 0 && height > 0;
    }

    /** A new texture holding a copy of the framebuffer's colour picture. */
    public int getTextureFromFbo(int fboId, int width, int height) {
        int[] textures = new int[1];
        GLES30.glGenTextures(1, textures, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId);
        GLES30.glCopyTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, 0, 0, width, height, 0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        return textures[0];
    }

    public void drawFrame(int width, int height, int fboId) {
    }
}
