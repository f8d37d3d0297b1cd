/*
 * GL program that shifts a texture's colour temperature. The fragment stage builds a per-channel
 * tint from the temperature and scales the pixel by it according to strength, then optionally
 * restores the original luminance. bindLocations caches the locations that setParams writes to, so
 * it must run before setParams, with this program bound.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

public class TemperatureFilter extends GlProgram {
    private final static String VERTEX_SHADER = "attribute vec4 aPosition;                                  \n" +
            "attribute vec4 aTextureCoord;                              \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "void main() {                                              \n" +
            "    gl_Position = aPosition;                               \n" +
            "    textureCoordinate = aTextureCoord.xy;                  \n" +
            "}                                                          \n";

    /**
     * Per channel the tint is mat[0] / (T + mat[1]) + mat[2], clamped to 0..1, where mat[i] is the
     * i-th column. T at or below 6500 picks lowTempMat, whose first column is zero, so its red
     * factor is 0 / T + 1 = 1. Luminance preservation then multiplies by original luminance over
     * new luminance, with the divisor floored at 1e-5: original 0.5, tinted 0.4 and factor 1 give
     * a scale of 1.25, while factor 0 leaves the tinted result as it is.
     */
    private final static String FRAGMENT_SHADER = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputTexture;\n" +
            "\n" +
            "uniform float temperature;\n" +
            "uniform float luminancePreservationFactor;\n" +
            "uniform float strength;\n" +
            "\n" +
            "const mat3 lowTempMat = mat3 (0.0, -2902.1955373783176, -8257.7997278925690,\n" +
            "                              0.0, 1669.5803561666639, 2575.2827530017594,\n" +
            "                              1.0, 1.3302673723350029, 1.8993753891711275);\n" +
            "\n" +
            "const mat3 highTempMat = mat3 (1745.0425298314172, 1216.6168361476490, -8257.7997278925690,\n" +
            "                               -2666.3474220535695, -2173.1012343082230, 2575.2827530017594,\n" +
            "                               0.55995389139931482, 0.70381203140554553, 1.8993753891711275);\n" +
            "\n" +
            "const vec3 luminanceVector = vec3(0.2126, 0.7152, 0.0722);\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 original = texture2D(inputTexture, textureCoordinate);\n" +
            "\n" +
            "    mat3 mat = (temperature <= 6500.0) ? lowTempMat : highTempMat;\n" +
            "    vec3 temperatureMixin = mix(\n" +
            "        clamp(vec3(mat[0] / (vec3(temperature) + mat[1]) + mat[2]), vec3(0.0), vec3(1.0)),\n" +
            "        vec3(1.0),\n" +
            "        smoothstep(1000.0, 0.0, temperature)\n" +
            "    );\n" +
            "\n" +
            "    vec3 result = mix(original.rgb, original.rgb * temperatureMixin, strength);\n" +
            "    result *= mix(1.0, dot(original.rgb, luminanceVector) / max(dot(result, luminanceVector), 1e-5),\n" +
            "                  luminancePreservationFactor);\n" +
            "\n" +
            "    gl_FragColor = vec4(result, original.a);\n" +
            "}";

    public int positionLocation;
    public int textureCoordLocation;
    public int temperatureLocation;
    public int luminancePreservationLocation;
    public int strengthLocation;

    public TemperatureFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Arguments come as temperature, strength, luminance preservation factor; strength 0 leaves
     * the colour untouched and 1 applies the full tint.
     */
    public void setParams(float temperature, float strength, float luminancePreservationFactor) {
        GLES30.glUniform1f(temperatureLocation, temperature);
        GLES30.glUniform1f(strengthLocation, strength);
        GLES30.glUniform1f(luminancePreservationLocation, luminancePreservationFactor);
    }

    /**
     * Uniform names here must match the shader text, or the lookup yields -1 and the matching
     * setParams write is ignored.
     */
    @Override
    public void bindLocations() {
        positionLocation = GLES30.glGetAttribLocation(programId, "aPosition");
        textureCoordLocation = GLES30.glGetAttribLocation(programId, "aTextureCoord");
        temperatureLocation = GLES30.glGetUniformLocation(programId, "temperature");
        luminancePreservationLocation = GLES30.glGetUniformLocation(programId, "luminancePreservationFactor");
        strengthLocation = GLES30.glGetUniformLocation(programId, "strength");
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getTextureCoordLocation() {
        return textureCoordLocation;
    }
}
