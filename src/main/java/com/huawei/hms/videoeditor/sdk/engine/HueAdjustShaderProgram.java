/*
 * GLES shader program that shifts colors with one of two lookup tables: the fragment shader uses
 * blue×63 to pick two neighbouring tiles of an 8×8 grid, places red and green inside each tile
 * with a half-texel inset for a 512-pixel texture, blends the two samples by blue's fraction, and
 * mixes the result with the input by |hueAdjust|. A positive hueAdjust reads inputTexture2, zero
 * or negative reads inputTexture3, and the input alpha is kept.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

/**
 * HueAdjustShaderProgram
 */
public class HueAdjustShaderProgram extends GlProgram {
    /**
     * Passes position through and hands the texture coordinate's xy to the fragment stage.
     */
    private static final String VERTEX_SHADER =
        "attribute vec4 aPosition;attribute vec4 aTextureCoord;                              varying vec2 textureCoordinate;                            void main() {                                                  gl_Position = aPosition;                                   textureCoordinate = aTextureCoord.xy;                  }                                                          ";

    // 片段着色器
    private static final String FRAGMENT_SHADER =
        "precision highp float;  uniform sampler2D inputTexture; uniform sampler2D inputTexture2; uniform sampler2D inputTexture3;  varying vec2 textureCoordinate; uniform float hueAdjust;  void main() {     float mprogress = abs(hueAdjust);     vec4 inputColor = texture2D(inputTexture, textureCoordinate);      float blueColor = inputColor.b * 63.0;      vec2 quad1;     quad1.y = floor(floor(blueColor) / 8.0);     quad1.x = floor(blueColor) - (quad1.y * 8.0);      vec2 quad2;     quad2.y = floor(ceil(blueColor) / 7.9999);     quad2.x = ceil(blueColor) - (quad2.y * 8.0);      vec2 uv1;     uv1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * inputColor.r);     uv1.y = (quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * inputColor.g);      vec2 uv2;     uv2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * inputColor.r);     uv2.y = (quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * inputColor.g);      float alpha = fract(blueColor);    vec4 newColor = vec4(0.0);     if (hueAdjust > 0.0){          vec4 newColor1 = texture2D(inputTexture2, uv1);         vec4 newColor2 = texture2D(inputTexture2, uv2);         newColor = mix(newColor1, newColor2, alpha);     } else {          vec4 newColor1 = texture2D(inputTexture3, uv1);         vec4 newColor2 = texture2D(inputTexture3, uv2);         newColor = mix(newColor1, newColor2, alpha);     }      gl_FragColor = mix(inputColor, vec4(newColor.rgb, inputColor.w), mprogress); }";

    public int positionLocation;

    public int textureCoordLocation;
    public int hueAdjustLocation;
    /**
     * Sampler uniforms take a texture-unit index, so these two handles are where a caller points
     * the positive and negative tables.
     */
    public int inputTexture2Location;

    public int getInputTexture2Location() {
        return inputTexture2Location;
    }

    public int getInputTexture3Location() {
        return inputTexture3Location;
    }

    public int inputTexture3Location;

    public HueAdjustShaderProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Tone -0.3 reads inputTexture3 and outputs 30% table color with 70% input; 0 returns the
     * input unchanged; values beyond ±1 extrapolate past the table color.
     */
    public void setHueAdjust(float tone) {
        GLES30.glUniform1f(hueAdjustLocation, tone);
    }

    /**
     * Worked example of the lookup: blue 0.5 gives 31.5, so tiles 31 (column 7, row 3) and 32
     * (column 0, row 4) are sampled and blended half and half.
     */
    @Override
    public void initLocations() {
        // 顶点位置
        positionLocation = GLES30.glGetAttribLocation(programHandle, "aPosition");
        // u v坐标
        textureCoordLocation = GLES30.glGetAttribLocation(programHandle, "aTextureCoord");
        // color
        hueAdjustLocation = GLES30.glGetUniformLocation(programHandle, "hueAdjust");
        inputTexture2Location = GLES30.glGetUniformLocation(programHandle, "inputTexture2");
        inputTexture3Location = GLES30.glGetUniformLocation(programHandle, "inputTexture3");

    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getTextureCoordLocation() {
        return textureCoordLocation;
    }
}
