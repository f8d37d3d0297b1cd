/*
 * GL program that desaturates a texture. The vertex stage passes positions and texture coordinates
 * through unchanged, and the fragment stage blends each pixel between its luminance, a weighted
 * sum of its RGB values, and its original colour. bindLocations reads programId and caches the
 * attribute and uniform locations that setInputLevel and the location getters rely on.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

public class GrayscaleFilter extends GlProgram {
    private final static String VERTEX_SHADER = "attribute vec4 aPosition;                                  \n" +
            "attribute vec4 aTextureCoord;                              \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "void main() {                                              \n" +
            "    gl_Position = aPosition;                               \n" +
            "    textureCoordinate = aTextureCoord.xy;                  \n" +
            "}                                                          \n";

    /**
     * inputLevel 0 gives pure grey, 1 leaves the colour unchanged and 0.5 lands halfway; alpha is
     * copied from the texture.
     */
    private final static String FRAGMENT_SHADER = "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputTexture;\n" +
            "uniform lowp float inputLevel;\n" +
            "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main() {\n" +
            "    lowp vec4 textureColor = texture2D(inputTexture, textureCoordinate);\n" +
            "    lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n" +
            "    lowp vec3 greyScaleColor = vec3(luminance);\n" +
            "    gl_FragColor = vec4(mix(greyScaleColor, textureColor.rgb, inputLevel), textureColor.w);\n" +
            "}";

    public int positionLocation;
    public int textureCoordLocation;
    public int levelLocation;

    public GrayscaleFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * glUniform writes to the program currently in use, so this program must be bound and
     * bindLocations must already have run.
     */
    public void setInputLevel(float level) {
        GLES30.glUniform1f(levelLocation, level);
    }

    /**
     * An attribute or uniform missing from the linked program yields location -1.
     */
    @Override
    public void bindLocations() {
        positionLocation = GLES30.glGetAttribLocation(programId, "aPosition");
        textureCoordLocation = GLES30.glGetAttribLocation(programId, "aTextureCoord");
        levelLocation = GLES30.glGetUniformLocation(programId, "inputLevel");
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getTextureCoordLocation() {
        return textureCoordLocation;
    }
}
