/*
 * Draws one frame through a hue-adjust shader into a framebuffer. setHue stores the adjustment,
 * and drawFrame reads it at every draw. drawFrame gets a texture for the frame, binds the
 * framebuffer and the program, and loads two lookup images into texture units 1 and 2. It then
 * draws a triangle strip from the base class's vertex and texture buffers, resets the GL bindings
 * and deletes the frame texture. The lookup texture ids persist in fields between draws.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.content.Context;
import android.opengl.GLES30;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.GlHelper;

import java.lang.ref.WeakReference;

/**
 * 色调滤镜
 */
public class HueFilter extends BaseGlFilter {

    /**
     * A weak reference, so the filter does not keep the Context alive; once it is collected,
     * drawFrame stops reloading the lookup images.
     */
    private WeakReference<Context> contextRef;
    private HueAdjustShaderProgram program;
    /**
     * Written only by setHue and read at every draw, so a change takes effect on the next
     * drawFrame call.
     */
    private float hueAdjust = 0f;
    private int textureId;
    private int fboId;
    /**
     * Ids of the lookup textures from the last draw that had a Context; they stay zero until such
     * a draw happens.
     */
    int hueMaxTexture;
    int hueMinTexture;

    /**
     * HueFilter
     *
     * @param context context
     * @param fboId  fbo id
     */
    public HueFilter(Context context, int fboId) {
        this.contextRef = new WeakReference(context);
        this.fboId = fboId;
        program = new HueAdjustShaderProgram();
    }

    /**
     * 设置hue的值
     *
     * @param progress progress
     */
    public void setHue(float progress) {
        // Example: progress 5 gives hueAdjust 0.5f.
        hueAdjust = progress * 0.1f;
        LogUtil.logFloat(new StringBuilder().append("setHue hueAdjust:"), hueAdjust, "renderXxx_ColorHue");
    }

    @Override
    public void drawFrame(int width, int height, int textureId) {
        if (!isValidSize(width, height)) {
            LogUtil.logIntPair("width and height should not null, but width is :",
                width, "\t height is: ", height, "renderXxx_ColorHue");
            return;
        }
        // The textureId argument is stored as fboId, then used both as the source for
        // getTextureFromFbo and as the framebuffer bound for output.
        this.fboId = textureId;
        // A zero id returns without drawing, but fboId has already been overwritten.
        if (textureId == 0) {
            return;
        }
        LogUtil.logIntAppend(new StringBuilder().append("onDrawFrame@@@@111 mTexId:")
                .append(this.textureId).append(" mFboId: "),
            this.fboId, "renderXxx_ColorHue");
        this.textureId = getTextureFromFbo(fboId, width, height);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, this.fboId);
        GLES30.glViewport(0, 0, width, height);
        program.use();
        Context context = contextRef.get();
        if (context != null) {
            // Both lookup images are loaded on every draw, and the previous draw's pair is deleted here.
            // If the context has been collected, the previously stored ids are used, so they are kept.
            GLES30.glDeleteTextures(2, new int[]{hueMaxTexture, hueMinTexture}, 0);
            hueMaxTexture = GlHelper.loadTexture(context, "shader/huemax.jpg");
            hueMinTexture = GlHelper.loadTexture(context, "shader/huemin.jpg");
        }
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, this.textureId);
        // Units 1 and 2 are used so that unit 0 keeps the frame texture bound just above.
        GlHelper.bindTexture(program.getInputTexture2Location(), hueMaxTexture, 1);
        GlHelper.bindTexture(program.getInputTexture3Location(), hueMinTexture, 2);
        GLES30.glVertexAttribPointer(program.getPositionLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
            vertexStride, vertexBuffer);
        GLES30.glEnableVertexAttribArray(program.getPositionLocation());
        GLES30.glVertexAttribPointer(program.getTextureCoordLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
            vertexStride, textureBuffer);
        GLES30.glEnableVertexAttribArray(program.getTextureCoordLocation());
        program.setHueAdjust(hueAdjust);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        GLES30.glDisableVertexAttribArray(program.getPositionLocation());
        GLES30.glDisableVertexAttribArray(program.getTextureCoordLocation());
        // Unbinding the texture, program and framebuffer leaves the default GL state for whatever
        // renders next.
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        // The frame's texture is deleted before returning; the lookup images stay for the next draw.
        GLES30.glDeleteTextures(1, new int[]{this.textureId}, 0);
    }
}
