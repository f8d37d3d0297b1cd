/*
 * Adjusts saturation by sampling a texture taken from the target framebuffer and redrawing it into
 * that framebuffer. The draw goes through a GrayscaleFilter program whose input level is the
 * stored saturation value. Bindings are reset and the texture is deleted afterwards. A call with
 * an invalid size or framebuffer id 0 draws nothing.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

public class ColorSaturationFilter extends BaseGlFilter {
    public GrayscaleFilter program;

    public float saturation;

    public int fboId;

    public int textureId;

    public ColorSaturationFilter(int fboId) {
        this.fboId = fboId;
        program = new GrayscaleFilter();
        // Because the value passes through setSaturation, the stored starting level is 2.0, not
        // 1.0.
        setSaturation(1.0f);
    }

    /**
     * Maps a slider value to the shader level by scaling negatives by 0.9 and adding 1: -1 gives
     * 0.1, 0 gives 1.0 and 0.5 gives 1.5. Input is not clamped, so the level has no upper bound.
     */
    public void setSaturation(float saturation) {
        if (saturation <= 0) {
            this.saturation = 1.0f + saturation * 0.9f;
        } else {
            this.saturation = 1.0f + saturation;
        }
    }

    public void renderFrame(int width, int height, int fboId) {
        if (!isValidSize(width, height)) {
            LogUtil.logIntPair("width and height should not null, but width is :", width, "\t height is: ", height,
                    "renderXxx_ColorSatur");
            return;
        }
        this.fboId = fboId;
        if (this.fboId == 0) {
            return;
        }
        LogUtil.logIntAppend(LogUtil.newBuilder("onDrawFrame@@@@111 mTexId:").append(textureId).append(" mFboId: "),
                this.fboId, "renderXxx_ColorSatur");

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
        program.setInputLevel(saturation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);

        // release
        GLES30.glDisableVertexAttribArray(program.getPositionLocation());
        GLES30.glDisableVertexAttribArray(program.getTextureCoordLocation());

        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);

        // unbind frame buffer
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);

        // delete texture
        GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
