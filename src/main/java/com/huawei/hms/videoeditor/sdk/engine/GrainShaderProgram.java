/*
 * GLES shader program that adds film grain: the fragment shader rotates each texture coordinate by
 * a fixed angle in aspect-corrected space, scales it by resolution over grain_size, samples a 3D
 * gradient noise built from a sine hash and the quintic fade curve, damps that noise by a
 * luminance response, and adds it scaled by grain_power times 0.25. initLocations must run on the
 * linked program first, and every setter writes uniforms of whichever program is bound, so the
 * program has to be in use when they are called.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.GlHelper;

/**
 * Film grain shader program
 */
public class GrainShaderProgram extends GlProgram {
    // 顶点着色器
    private static final String VERTEX_SHADER =
        "attribute vec4 aPosition;\n" + "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n"
            + "void main() {\n" + "    gl_Position = aPosition;\n" + "    textureCoordinate = aTextureCoord.xy;\n"
            + "}";

    // 片段着色器
    private static final String FRAGMENT_SHADER =
        "precision highp float;\n" + "uniform sampler2D inputTexture;\n" + "varying vec2 textureCoordinate;\n\n"
            + "uniform float grain_power;\n" + "uniform float grain_size;\n" + "uniform float grain_luma;\n"
            + "uniform float resolutionx;\n" + "uniform float resolutiony;\n\n" + "vec4 random(vec2 tc){\n"
            + "    float noise = sin(dot(tc, vec2(12.9898, 78.233))) * 43758.5453;\n"
            + "    float noiseR = fract(noise)*2.0-1.0;\n" + "    float noiseG = fract(noise*1.2154)*2.0-1.0; \n"
            + "    float noiseB = fract(noise*1.3453)*2.0-1.0;\n" + "    float noiseA = fract(noise*1.3647)*2.0-1.0;\n"
            + "    return vec4(noiseR,noiseG,noiseB,noiseA);\n" + "}\n\n"
            + "float fade(float t) {\n    return t*t*t*(t*(t*6.0-15.0)+10.0);\n}\n\n"
            + "float pnoise3D(vec3 p) {\n" + "    const float permTexUnit = 1.0/256.0;\n\n"
            + "    vec3 pi = permTexUnit*(floor(p)+0.5);\n" + "    vec3 pf = fract(p);\n    \n"
            + "    float perm00 = random(pi.xy).a ;\n" + "    vec3  grad000 = random(vec2(perm00, pi.z)).rgb * 4.0 - 1.0;\n"
            + "    float n000 = dot(grad000, pf);\n" + "    vec3  grad001 = random(vec2(perm00, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
            + "    float n001 = dot(grad001, pf - vec3(0.0, 0.0, 1.0));\n    \n"
            + "    // Noise contributions from (x=0, y=1), z=0 and z=1\n"
            + "    float perm01 = random(pi.xy + vec2(0.0, permTexUnit)).a ;\n"
            + "    vec3  grad010 = random(vec2(perm01, pi.z)).rgb * 4.0 - 1.0;\n"
            + "    float n010 = dot(grad010, pf - vec3(0.0, 1.0, 0.0));\n"
            + "    vec3  grad011 = random(vec2(perm01, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
            + "    float n011 = dot(grad011, pf - vec3(0.0, 1.0, 1.0));\n\n"
            + "    // Noise contributions from (x=1, y=0), z=0 and z=1\n"
            + "    float perm10 = random(pi.xy + vec2(permTexUnit, 0.0)).a ;\n"
            + "    vec3  grad100 = random(vec2(perm10, pi.z)).rgb * 4.0 - 1.0;\n"
            + "    float n100 = dot(grad100, pf - vec3(1.0, 0.0, 0.0));\n"
            + "    vec3  grad101 = random(vec2(perm10, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
            + "    float n101 = dot(grad101, pf - vec3(1.0, 0.0, 1.0));\n\n"
            + "    // Noise contributions from (x=1, y=1), z=0 and z=1\n"
            + "    float perm11 = random(pi.xy + vec2(permTexUnit, permTexUnit)).a ;\n"
            + "    vec3  grad110 = random(vec2(perm11, pi.z)).rgb * 4.0 - 1.0;\n"
            + "    float n110 = dot(grad110, pf - vec3(1.0, 1.0, 0.0));\n"
            + "    vec3  grad111 = random(vec2(perm11, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
            + "    float n111 = dot(grad111, pf - vec3(1.0, 1.0, 1.0));\n\n"
            + "    // Blend contributions along x\n"
            + "    vec4 n_x = mix(vec4(n000, n001, n010, n011), vec4(n100, n101, n110, n111), fade(pf.x));\n\n"
            + "    // Blend contributions along y\n" + "    vec2 n_xy = mix(n_x.xy, n_x.zw, fade(pf.y));\n\n"
            + "    // Blend contributions along z\n" + "    float n_xyz = mix(n_xy.x, n_xy.y, fade(pf.z));\n\n"
            + "    // We're done, return the final noise value.\n" + "    return n_xyz;\n" + "}\n\n"
            + "vec2 coordRot(vec2 tc, float angle) {\n" + "    float aspectr = resolutionx / resolutiony;\n"
            + "    float rotX = ((tc.x*2.0-1.0)*aspectr*cos(angle)) - ((tc.y*2.0-1.0)*sin(angle));\n"
            + "    float rotY = ((tc.y*2.0-1.0)*cos(angle)) + ((tc.x*2.0-1.0)*aspectr*sin(angle));\n"
            + "    rotX = ((rotX/aspectr)*0.5+0.5);\n" + "    rotY = rotY*0.5+0.5;\n" + "    return vec2(rotX,rotY);\n"
            + "}\n\n" + "void main() {\n" + "\tvec2 resolution = vec2(resolutionx,resolutiony);\n"
            + "    vec2 rotCoordsR = coordRot(textureCoordinate, 1.337);\n"
            + "    vec2 rot = rotCoordsR * resolution / grain_size;\n\n"
            + "    vec3 noise = vec3(pnoise3D(vec3(rot.x, rot.y, 0.0)));\n    \n"
            + "    vec4 col = texture2D(inputTexture, textureCoordinate);\n\n"
            + "    // Noisiness response curve based on scene luminance\n" + "    vec3 lumcoeff = vec3(0.299, 0.587, 0.114);\n"
            + "    float luminance = mix(0.0,dot(col.rgb, lumcoeff),grain_luma);\n"
            + "    float lum = smoothstep(0.2, 0.0, luminance);\n" + "    lum += luminance;\n"
            + "    \n    noise = mix(noise, vec3(0), pow(lum,4.0));\n" + "    col.rgb += noise * grain_power * 0.25;\n"
            + "    \n" + "\tgl_FragColor = col;\n" + "}";

    /**
     * Attribute handles read by the getters; zero until initLocations assigns them.
     */
    public int positionLocation;

    public int textureCoordLocation;

    /**
     * Uniform handle for grain_power; a noise sample of 0.4 at power 1 shifts each channel by 0.4
     * × 1 × 0.25 = 0.1, and power 0 disables the grain.
     */
    public int grainPowerLocation;
    /**
     * Handle for grain_luma, which scales the pixel's luma before the response curve; the curve's
     * result is raised to the fourth power and used to fade noise toward zero, so a result of 0.5
     * keeps 93.75% of the grain and 1 removes it.
     */
    public int grainLumaLocation;
    /**
     * Handle for grain_size, roughly the number of output pixels per noise cell: at a width of
     * 1920 and size 2 the noise has about 960 cells across.
     */
    public int grainSizeLocation;
    /**
     * Handles for the resolution uniforms; their ratio is the aspect used by the rotation, so the
     * height must be non-zero.
     */
    public int resolutionXLocation;
    public int resolutionYLocation;

    public GrainShaderProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Writes grain_power; 0 leaves the image unchanged because the added noise term is multiplied
     * by it.
     */
    public void setGrainPower(float power) {
        GLES30.glUniform1f(grainPowerLocation, power);
    }

    /**
     * Sets size and luma together, checking GL errors after each upload; size must be non-zero
     * since the shader divides the scaled coordinate by it.
     */
    public void setGrainSizeAndLuma(float size, float luma) {
        GLES30.glUniform1f(grainSizeLocation, size);
        GlHelper.checkGlError("glUniform1f");
        GLES30.glUniform1f(grainLumaLocation, luma);
        GlHelper.checkGlError("glUniform1f");
    }

    /**
     * Integer pixel dimensions go to float uniforms; width 1920 and height 1080 give an aspect of
     * about 1.78 for the rotation.
     */
    public void setResolution(int x, int y) {
        GLES30.glUniform1f(resolutionXLocation, x);
        GlHelper.checkGlError("glUniform1f");
        GLES30.glUniform1f(resolutionYLocation, y);
        GlHelper.checkGlError("glUniform1f");
    }

    /**
     * Looks up the two attributes and five uniforms by the names used in the shader sources; a
     * misspelt name yields -1, and GL ignores uniform writes to location -1.
     */
    @Override
    public void initLocations() {
        // 顶点位置
        positionLocation = GLES30.glGetAttribLocation(programHandle, "aPosition");
        // u v坐标
        textureCoordLocation = GLES30.glGetAttribLocation(programHandle, "aTextureCoord");
        // 颗粒强度
        grainPowerLocation = GLES30.glGetUniformLocation(programHandle, "grain_power");
        grainSizeLocation = GLES30.glGetUniformLocation(programHandle, "grain_size");
        grainLumaLocation = GLES30.glGetUniformLocation(programHandle, "grain_luma");
        resolutionXLocation = GLES30.glGetUniformLocation(programHandle, "resolutionx");
        resolutionYLocation = GLES30.glGetUniformLocation(programHandle, "resolutiony");
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getTextureCoordLocation() {
        return textureCoordLocation;
    }
}
