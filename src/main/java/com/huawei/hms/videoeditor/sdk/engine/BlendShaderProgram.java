/*
 * The setters only store values in fields, and nothing reaches GL until applyUniforms runs.
 * applyUniforms must run while this program is in use. It writes the size, texture size and ratio,
 * binds the base texture to unit 0 and the blend texture to unit 1, and points the two samplers at
 * those units. Locations are looked up by name on every call.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

/**
 * Blend program of a layer over the frame. The setters keep the values; applyUniforms uploads
 * them to the current program.
 */
public class BlendShaderProgram extends GlProgram {
    private float width;

    private float height;

    private int textureWidth;

    private int textureHeight;

    private int baseTexture;

    private int blendTexture;

    private float ratio;

    public BlendShaderProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    public void setBaseTexture(int texture) {
        baseTexture = texture;
    }

    public void setBlendTexture(int texture) {
        blendTexture = texture;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Looked up on each call. The result is -1 when the name is not an active attribute of the
     * program.
     */
    public int getAttribLocation(String name) {
        return GLES30.glGetAttribLocation(programHandle, name);
    }

    /**
     * Leaves texture unit 1 active afterwards. A uniform name the program lacks gives location -1,
     * and GL ignores writes to it.
     */
    public void applyUniforms() {
        GLES30.glUniform2f(GLES30.glGetUniformLocation(programHandle, "uSize"), width, height);
        GLES30.glUniform2f(GLES30.glGetUniformLocation(programHandle, "uTextureSize"), textureWidth, textureHeight);
        GLES30.glUniform1f(GLES30.glGetUniformLocation(programHandle, "uRatio"), ratio);
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, baseTexture);
        GLES30.glUniform1i(GLES30.glGetUniformLocation(programHandle, "uBaseTexture"), 0);
        GLES30.glActiveTexture(GLES30.GL_TEXTURE1);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, blendTexture);
        GLES30.glUniform1i(GLES30.glGetUniformLocation(programHandle, "uBlendTexture"), 1);
    }
}
