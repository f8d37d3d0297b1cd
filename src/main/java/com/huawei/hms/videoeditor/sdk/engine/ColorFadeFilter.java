/*
 * Redraws a framebuffer's contents back into that same framebuffer through a fade shader. The
 * caller sets fade, then calls renderFrame once per frame with the target size and framebuffer id.
 * Each call takes a texture from that framebuffer and draws one triangle strip over the viewport,
 * sampling that texture. It then resets the GL bindings to zero and deletes the texture.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

/**
 * Renders a fade into the given framebuffer through a ShadowBrightenShaderProgram, with the
 * intensity taken from fade.
 */
public class ColorFadeFilter extends BaseGlFilter {
    public ShadowBrightenShaderProgram program;

    public float fade = 0.0f;

    public int fboId;

    public int textureId;

    public ColorFadeFilter(int fboId) {
        this.fboId = fboId;
        program = new ShadowBrightenShaderProgram();
    }

    /**
     * Clamps the value to [0, 1], so 1.3 is stored as 1.0 and -0.2 as 0.0; the stored value is the
     * intensity the shader receives.
     */
    public void setFade(float fade) {
        this.fade = fade;
        if (this.fade < 0.0f) {
            this.fade = 0.0f;
        } else if (this.fade > 1.0f) {
            this.fade = 1.0f;
        }
    }

    public void renderFrame(int width, int height, int fboId) {
        if (!isValidSize(width, height)) {
            LogUtil.logIntPair("width and height should not null, but width is :", width, "\t height is: ", height,
                    "renderXxx_ColorFadeFilter");
            return;
        }
        this.fboId = fboId;
        // A framebuffer id of 0 is skipped, so this filter never draws straight into the default
        // framebuffer.
        if (this.fboId == 0) {
            return;
        }
        LogUtil.logIntAppend(LogUtil.newBuilder("onDrawFrame@@@@111 mTexId:").append(textureId).append(" mFboId: "),
                this.fboId, "renderXxx_ColorFadeFilter");

        // get texture by fboID
        textureId = getTextureFromFbo(this.fboId, width, height);

        // bind fbo
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, this.fboId);
        GLES30.glViewport(0, 0, width, height);

        program.use();

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);

        // draw
        GLES30.glVertexAttribPointer(program.getPositionLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
                vertexStride, vertexBuffer);
        GLES30.glEnableVertexAttribArray(program.getPositionLocation());
        GLES30.glVertexAttribPointer(program.getTextureCoordLocation(), coordsPerVertex, GLES30.GL_FLOAT,
                false, vertexStride, textureBuffer);
        GLES30.glEnableVertexAttribArray(program.getTextureCoordLocation());
        program.setIntensity(fade);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);

        // release
        GLES30.glDisableVertexAttribArray(program.getPositionLocation());
        GLES30.glDisableVertexAttribArray(program.getTextureCoordLocation());

        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        // The program, texture and framebuffer bindings are reset to 0, so GL code that runs
        // afterwards does not inherit this filter's state.
        GLES30.glUseProgram(0);

        // unbind frame buffer
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);

        // delete texture
        GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
