/*
 * GLES shader program brightening only highlights: each pixel's RGB is scaled by 1.5 to the power
 * of intensity and mixed with the original by a smooth step of luma centred at 0.75. initLocations
 * must run on the linked program before the getters or setIntensity are used.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

/**
 * Highlight brightening shader program
 */
public class BrightenShaderProgram extends GlProgram {
    // 顶点着色器
    private static final String VERTEX_SHADER =
        "attribute vec4 aPosition;\n" + "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n"
            + "void main() {\n" + "    gl_Position = aPosition;\n" + "    textureCoordinate = aTextureCoord.xy;\n"
            + "}";

    // 片段着色器
    private static final String FRAGMENT_SHADER =
        "precision highp float;\n" + "uniform sampler2D inputTexture;\n" + "varying vec2 textureCoordinate;\n\n"
            + "uniform float intensity;\n\n" + "float my_tanh(float x) {\n"
            + "    return (exp(x + x) - 1.0) / (exp(x + x) + 1.0);\n" + "}\n\n"
            + "float highlight_step(float x) {\n    return (my_tanh((x - 0.75) * 20.0) + 1.0) * 0.5;\n}\n\n"
            + "void main() {\n    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n\n"
            + "    vec3 brightened = texColor.rgb * pow(1.5, intensity);\n\n"
            + "    float lum = dot(vec3(0.299, 0.587, 0.114), texColor.rgb);\n    \n"
            + "    texColor.rgb = mix(texColor.rgb, brightened, highlight_step(lum));\n\n"
            + "    gl_FragColor = texColor;\n}";

    public int positionLocation;

    public int textureCoordLocation;
    public int intensityLocation;

    /**
     * Blend weight example from the fragment shader: luma 0.75 gives (tanh(0)+1)/2 = 0.5, luma 0.9
     * about 0.998 and luma 0.5 nearly 0, so mid-tones keep their color.
     */
    public BrightenShaderProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Applies to the program currently bound. Intensity 0 gives a factor of 1 and no change, 1
     * gives 1.5, 2 gives 2.25, and negative values darken the highlights instead.
     */
    public void setIntensity(float intensity) {
        GLES30.glUniform1f(intensityLocation, intensity);
    }

    @Override
    public void initLocations() {
        // 顶点位置
        positionLocation = GLES30.glGetAttribLocation(programHandle, "aPosition");
        // u v坐标
        textureCoordLocation = GLES30.glGetAttribLocation(programHandle, "aTextureCoord");
        // 提亮强度
        intensityLocation = GLES30.glGetUniformLocation(programHandle, "intensity");
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getTextureCoordLocation() {
        return textureCoordLocation;
    }
}
