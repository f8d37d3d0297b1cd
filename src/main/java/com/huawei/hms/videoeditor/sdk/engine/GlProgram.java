/*
 * Compiles and links a vertex shader and a fragment shader into a GL program the first time use()
 * runs. Every use() then makes the program current and calls initLocations() and bindLocations(),
 * which subclasses override to fetch their attribute and uniform locations. All calls go through
 * GLES30, so use() must run on a thread with a current GL context.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 * A GL program from a vertex and a fragment shader, built on the GL thread when first used.
 * use() makes it current and then lets the subclass look up its locations.
 */
public abstract class GlProgram {
    public final String vertexShader;

    public final String fragmentShader;

    public int programHandle;

    public int programId;

    public GlProgram(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void use() {
        // A handle of 0 means the program is not linked yet; glCreateProgram also returns 0 on
        // failure, so a failed creation is tried again on the next use().
        if (programHandle == 0) {
            programHandle = link(vertexShader, fragmentShader);
            programId = programHandle;
        }
        GLES30.glUseProgram(programHandle);
        initLocations();
        bindLocations();
    }

    public void initLocations() {
    }

    public void bindLocations() {
    }

    private static int compile(int type, String source) {
        int shader = GLES30.glCreateShader(type);
        GLES30.glShaderSource(shader, source);
        GLES30.glCompileShader(shader);
        int[] status = new int[1];
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            SmartLog.e("GlProgram", "shader compile failed: " + GLES30.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static int link(String vertex, String fragment) {
        int program = GLES30.glCreateProgram();
        GLES30.glAttachShader(program, compile(GLES30.GL_VERTEX_SHADER, vertex));
        GLES30.glAttachShader(program, compile(GLES30.GL_FRAGMENT_SHADER, fragment));
        GLES30.glLinkProgram(program);
        return program;
    }
}
