/*
 * GL program that lifts dark areas of a texture. The fragment stage brightens each pixel toward
 * white by an amount set by intensity, and applies that change mostly where luminance is low.
 * bindLocations caches the uniform and attribute locations that setIntensity and the getters use.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

public class ShadowBrightenShaderProgram extends GlProgram {
    private final static String VERTEX_SHADER = "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    textureCoordinate = aTextureCoord.xy;\n" +
            "}";

    /**
     * brightened = c + rgb * (1 - c) with c = 0.15 * intensity, and the blend weight is near 1
     * below luminance 0.25, exactly 0.5 at 0.25 and near 0 above it. At intensity 1 a black pixel
     * becomes 0.15 grey, while a pixel of luminance 0.5 gets a weight of about 0.00005 and stays
     * almost unchanged.
     */
    private final static String FRAGMENT_SHADER = "precision highp float;\n" +
            "uniform sampler2D inputTexture;\n" +
            "varying vec2 textureCoordinate;\n\n" +
            "uniform float intensity;\n\n" +
            "float my_tanh(float x) { // old GLSL doesnt support tanh\n" +
            "    return (exp(x + x) - 1.0) / (exp(x + x) + 1.0);\n" +
            "}\n\n" +
            "float shadows_step(float x) {\n" +
            "    return 1.0 - (my_tanh((x - 0.25) * 20.0) + 1.0) * 0.5;\n" +
            "}\n\n" +
            "void main() {\n" +
            "    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n\n" +
            "    float cor_int = 0.15 * intensity;\n\n" +
            "    vec3 brightened = cor_int + texColor.rgb * (1.0 - cor_int);\n\n" +
            "    float lum = dot(vec3(0.299, 0.587, 0.114), texColor.rgb);\n" +
            "    \n" +
            "    texColor.rgb = mix(texColor.rgb, brightened, shadows_step(lum));\n\n" +
            "    gl_FragColor = texColor;\n" +
            "}";

    public int positionLocation;
    public int textureCoordLocation;
    public int intensityLocation;

    public ShadowBrightenShaderProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * The program must be in use when this is called, since glUniform targets the current program.
     */
    public void setIntensity(float intensity) {
        GLES30.glUniform1f(intensityLocation, intensity);
    }

    @Override
    public void bindLocations() {
        positionLocation = GLES30.glGetAttribLocation(programId, "aPosition");
        textureCoordLocation = GLES30.glGetAttribLocation(programId, "aTextureCoord");
        intensityLocation = GLES30.glGetUniformLocation(programId, "intensity");
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getTextureCoordLocation() {
        return textureCoordLocation;
    }
}
