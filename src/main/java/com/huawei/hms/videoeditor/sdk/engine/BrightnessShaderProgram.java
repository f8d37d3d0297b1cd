/*
 * Passes positions and texture coordinates straight through. The fragment stage adds the
 * brightness value to red, green and blue, clamps each to 0..1 and keeps alpha. initLocations must
 * run before the handles are read or setBrightness is called.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

/**
 * Brightness program: adds the brightness uniform to each colour channel.
 */
public class BrightnessShaderProgram extends GlProgram {
    private static final String VERTEX_SHADER = "#version 300 es\n"
        + "in vec4 aPosition;\n"
        + "in vec4 aTextureCoord;\n"
        + "out vec2 vTextureCoord;\n"
        + "void main() {\n"
        + "    gl_Position = aPosition;\n"
        + "    vTextureCoord = aTextureCoord.xy;\n"
        + "}\n";

    /**
     * For example, brightness 0.2 turns a channel value of 0.9 into 1.0 after clamping, and
     * brightness -0.5 turns 0.3 into 0.0.
     */
    private static final String FRAGMENT_SHADER = "#version 300 es\n"
        + "precision mediump float;\n"
        + "in vec2 vTextureCoord;\n"
        + "uniform sampler2D inputTexture;\n"
        + "uniform float brightness;\n"
        + "out vec4 fragColor;\n"
        + "void main() {\n"
        + "    vec4 color = texture(inputTexture, vTextureCoord);\n"
        + "    fragColor = vec4(clamp(color.rgb + vec3(brightness), 0.0, 1.0), color.a);\n"
        + "}\n";

    private int positionHandle;

    private int textureCoordHandle;

    private int brightnessHandle;

    public BrightnessShaderProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void initLocations() {
        positionHandle = GLES30.glGetAttribLocation(programHandle, "aPosition");
        textureCoordHandle = GLES30.glGetAttribLocation(programHandle, "aTextureCoord");
        brightnessHandle = GLES30.glGetUniformLocation(programHandle, "brightness");
    }

    public int getPositionHandle() {
        return positionHandle;
    }

    public int getTextureCoordHandle() {
        return textureCoordHandle;
    }

    /**
     * The value is uploaded at once, so this program must be the current one. Until initLocations
     * runs, the handle is still 0.
     */
    public void setBrightness(float brightness) {
        GLES30.glUniform1f(brightnessHandle, brightness);
    }
}
