/*
 * Applies a brightness adjustment to a framebuffer in place. drawFrame gets a texture from the
 * given FBO, binds that same FBO as the render target, and draws the inherited vertex buffer as a
 * triangle strip through BrightnessShaderProgram with the current brightness uniform.
 * setBrightness may be called at any time, and its value is used on the next drawFrame. Vertex and
 * texture buffers, stride and vertex count come from BaseGlFilter.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES30;

public class BrightnessFilter extends BaseGlFilter {
    public BrightnessShaderProgram program;

    //加载后纹理ID
    public int mTexId;

    //最外层fbo的ID
    public int mFboId;

    //亮度级别 -0.25至0.25，默认为0
    public float brightness = 0f;

    public BrightnessFilter(int fboId) {
        mFboId = fboId;
        program = new BrightnessShaderProgram();
    }

    /**
     * Clamps the input to [-1, 1] and stores a quarter of it, so the shader sees -0.25 to 0.25;
     * for example, 0.6 becomes 0.15 and 3.0 becomes 0.25.
     */
    public void setBrightness(float brightness) {
        if (brightness < -1.0f) {
            brightness = -1.0f;
        } else if (brightness > 1.0f) {
            brightness = 1.0f;
        }
        this.brightness = brightness / 4.0f;
    }

    /**
     * 绘制调整亮度后的帧
     *
     * @param width  最外层fbo的width
     * @param height 最外层fbo的height
     * @param fboId  最外层fbo的ID
     */
    public void drawFrame(int width, int height, int fboId) {

        // 校验长宽
        if (!isValidSize(width, height)) {
            LogUtil.logIntPair("width and height should not null, but width is :", width, "\t height is: ", height, "renderXxx_ColorBright");
            return;
        }

        // The passed fboId replaces the one given to the constructor; id 0 is the default
        // framebuffer, which is left untouched.
        mFboId = fboId;
        // 1.mFboId为0 直接返回
        if (mFboId == 0) {
            return;
        }
        LogUtil.logIntAppend(LogUtil.newBuilder("onDrawFrame@@@@111 mTexId:").append(mTexId).append(" mFboId: "), mFboId, "renderXxx_ColorBright");

        // 2.处理输入的outFBO得到textureId
        mTexId = getTextureFromFbo(mFboId, width, height);

        // 3.绑定mFboId为帧缓存对象
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, mFboId);
        GLES30.glViewport(0, 0, width, height);
        // 4.program 使用
        program.use();
        // 5.激活纹理单元0
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        // 6.将纹理与之绑定
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, mTexId);
        // 7.传入顶点数组
        GLES30.glVertexAttribPointer(program.getPositionHandle(), coordsPerVertex, GLES30.GL_FLOAT, false, vertexStride,
            vertexBuffer);
        GLES30.glEnableVertexAttribArray(program.getPositionHandle());
        // 8.传入纹理坐标数组
        GLES30.glVertexAttribPointer(program.getTextureCoordHandle(), coordsPerVertex, GLES30.GL_FLOAT, false,
                vertexStride, textureBuffer);
        GLES30.glEnableVertexAttribArray(program.getTextureCoordHandle());

        // 设置亮度
        program.setBrightness(brightness);

        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        // 9.禁止顶点数组的句柄
        GLES30.glDisableVertexAttribArray(program.getPositionHandle());
        GLES30.glDisableVertexAttribArray(program.getTextureCoordHandle());
        // 10.取消program
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);
        // 11.取消FrameBuffer
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);

        // The texture obtained in step 2 is deleted after each draw, so mTexId names a freed
        // texture once this returns.
        GLES30.glDeleteTextures(1, new int[]{mTexId}, 0);
    }

}
