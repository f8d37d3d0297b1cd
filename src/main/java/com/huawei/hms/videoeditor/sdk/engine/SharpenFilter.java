/*
 * GL program that sharpens a texture with a 3x3 kernel. The fragment stage subtracts the eight
 * neighbours, taken dx and dy away in texture coordinates, from nine times the centre, then blends
 * that result with the original by sharpness. bindLocations caches the locations that
 * setOffsetsAndSharpness writes to.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

public class SharpenFilter extends GlProgram {
    private final static String VERTEX_SHADER = "attribute vec4 aPosition;                                  \n" +
            "attribute vec4 aTextureCoord;                              \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "void main() {                                              \n" +
            "    gl_Position = aPosition;                               \n" +
            "    textureCoordinate = aTextureCoord.xy;                  \n" +
            "}                                                          \n";

    /**
     * On a flat area the kernel returns the centre unchanged; at an edge, with centre 0.5 and all
     * neighbours 0.4, it gives 4.5 - 3.2 = 1.3, and sharpness 0.5 mixes that to 0.9. Sharpness 0
     * keeps the original, 1 uses the full kernel result, and mix extrapolates beyond 1. For
     * neighbours one texel away, dx and dy are 1/width and 1/height.
     */
    private final static String FRAGMENT_SHADER = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputTexture;\n" +
            "\n" +
            "uniform float dx;\n" +
            "uniform float dy;\n" +
            "uniform float sharpness;\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 center = texture2D(inputTexture, textureCoordinate);\n" +
            "\n" +
            "    vec3 mixin =\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, -dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, 0.0)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, +dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(0.0, -dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(0.0, +dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, -dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, 0.0)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, +dy)).rgb\n" +
            "        + center.rgb * 9.0;\n" +
            "\n" +
            "    gl_FragColor = vec4(mix(center.rgb, mixin, sharpness), center.a);\n" +
            "}";

    public int positionLocation;
    public int textureCoordLocation;
    public int sharpnessLocation;
    public int dxLocation;
    public int dyLocation;

    public SharpenFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Arguments come in the order sharpness, dx, dy; the program must be in use, since glUniform
     * writes to the current program.
     */
    public void setOffsetsAndSharpness(float sharpness, float dx, float dy) {
        GLES30.glUniform1f(sharpnessLocation, sharpness);
        GLES30.glUniform1f(dxLocation, dx);
        GLES30.glUniform1f(dyLocation, dy);
    }

    /**
     * Each uniform name must match the shader source exactly, or its location is -1 and writes to
     * it are ignored.
     */
    @Override
    public void bindLocations() {
        positionLocation = GLES30.glGetAttribLocation(programId, "aPosition");
        textureCoordLocation = GLES30.glGetAttribLocation(programId, "aTextureCoord");
        dxLocation = GLES30.glGetUniformLocation(programId, "dx");
        dyLocation = GLES30.glGetUniformLocation(programId, "dy");
        sharpnessLocation = GLES30.glGetUniformLocation(programId, "sharpness");
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getTextureCoordLocation() {
        return textureCoordLocation;
    }
}
