/*
 * Holds one EGL window surface on top of an EglWrapper. Call createSurface once, then makeCurrent,
 * setPresentationTime and swapBuffers for each frame, and destroySurface to release the surface.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class EglSurfaceHolder {
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public EglWrapper egl;

    public EglSurfaceHolder(EglWrapper egl) {
        this.egl = egl;
    }

    public void createSurface(Object surface) {
        // A holder owns only one surface at a time. destroySurface must run before another one can
        // be created, because it resets the field to EGL_NO_SURFACE.
        if (this.surface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("surface already created");
        }
        this.surface = egl.createWindowSurface(surface);
    }

    public void destroySurface() {
        egl.releaseSurface(surface);
        this.surface = EGL14.EGL_NO_SURFACE;
    }

    public boolean swapBuffers() {
        boolean swapBuffersResult = egl.swapBuffers(surface);
        // A failed swap is only logged, at debug level, and the caller receives false.
        if (!swapBuffersResult) {
            SmartLog.d("GlUtil", "WARNING: swapBuffers() failed");
        }
        return swapBuffersResult;
    }

    public void makeCurrent() {
        egl.makeCurrent(surface);
    }

    public void setPresentationTime(long nsecs) {
        egl.setPresentationTime(surface, nsecs);
    }
}
