/*
 * OpenGL filter that draws a layer image over the current content of a framebuffer. The
 * constructor turns the layer's blend and fill modes into preprocessor defines in front of the
 * fragment shader. Each draw uploads the layer's pixels into a texture that is kept between draws.
 * It then reads the framebuffer into a texture, renders a blended quad back into that framebuffer
 * and restores the GL state. The caller must invoke release once to free the kept layer texture.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.opengl.GLES10;
import android.opengl.GLES30;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.GlHelper;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class BlendFilter extends BaseGlFilter {

    /**
     * Framebuffer drawn into; it is replaced by the argument of every draw call.
     */
    public int framebuffer;

    public int textureId;

    public BlendShaderProgram shader;

    /**
     * Shared layer description; its layerTextureId is written here on the first draw and read
     * again in release.
     */
    public LayerProperties params;

    public BlendFilter(int framebuffer, LayerProperties params, String vertexShader, String fragmentShader) {
        this.params = params;
        this.framebuffer = framebuffer;
        // Center alignment is the default, so any fill mode not matched below draws centered.
        String alignString = "sucaiAlignCenter";
        switch (params.getFillMode()) {
            case "rightdown": {
                alignString = "sucaiAlignRightDown";
                break;
            }
            case "leftdown": {
                alignString = "sucaiAlignLefttDown";
                break;
            }
            case "righttop": {
                alignString = "sucaiAlignRightTop";
                break;
            }
            case "lefttop": {
                alignString = "sucaiAlignLefttTop";
                break;
            }
            case "match": {
                alignString = "sucaiAlignMatch";
                break;
            }
            case "fill": {
                alignString = "sucaiAlignFill";
                break;
            }
            case "fit": {
                alignString = "sucaiAlignFit";
                break;
            }
            case "center": {
                alignString = "sucaiAlignCenter";
                break;
            }
        }
        // Blend mode and alignment are fixed at shader compile time, so changing either needs a
        // new filter.
        shader = new BlendShaderProgram(vertexShader, "#define BLEND " + params.getBlendMode()
                + "\n"
                + "#define BLEND_ALIGN " + alignString +
                "\n" + fragmentShader);
    }

    public void draw(int width, int height, long presentationTimeUs, int frameBuffer) {
        this.framebuffer = frameBuffer;
        // Invalid sizes are logged and skipped so that no viewport or texture is built with them.
        if (!isValidSize(width, height)) {
            SmartLog.d("renderXxx_BlendFilter","width and height should not null, but width is :" + width
                    + "\t height is: " + height);
            return;
        }
        if (framebuffer == 0) {
            return;
        }
        // Zero scale, alpha or height would make the ratio below divide by zero, so such layers
        // are simply not drawn.
        if (params.scale == 0 || params.alpha == 0 || params.height == 0) {
            return;
        }
        // layerTextureId -1 means no layer texture exists yet; the first draw creates it, and later
        // draws upload new pixels into it.
        if (params.layerTextureId == -1) {
        params.layerTextureId = GlHelper.createTexture(params.getPixelBuffer(), params.width, params.height,
                GLES30.GL_RGBA);
        } else {
            GlHelper.updateTexture(params.getPixelBuffer(), params.layerTextureId, params.width,
                    params.height, GLES30.GL_RGBA);
        }

        // Gets a texture id from the base class for this framebuffer and size; it is deleted at
        // the end of this call.
        textureId = getTextureFromFbo(framebuffer,width, height);

        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebuffer);
        GLES30.glViewport(0, 0, width, height);

        shader.use();
        // Standard source-over alpha blending, so the quad's alpha decides how much of the layer
        // covers the base.
        GLES30.glEnable(GLES30.GL_BLEND);// 开启混合。
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
        shader.setSize(params.alpha, params.scale);
        shader.setTextureSize(params.width, params.height);
        shader.setBaseTexture(textureId);
        shader.setBlendTexture(params.layerTextureId);

        float blendHWRatio;
        // Compares the aspect ratio of alpha/scale with that of the layer image and picks the side
        // that limits the fit. Example: alpha 2000 and scale 1000 give 2. A 400x100 layer gives
        // 4.0. Since 2 < 4, the ratio is scale/height = 1000/100 = 10.
        if (params.alpha / params.scale < (float) params.width / params.height) {
            blendHWRatio = params.scale / params.height;
        } else {
            blendHWRatio = params.alpha / params.width;
        }
        shader.setRatio(blendHWRatio);

        shader.applyUniforms();

        int positionLoc = shader.getAttribLocation("aPosition");
        // Position and texture coordinates share the base class's vertex layout (coordsPerVertex,
        // vertexStride) but read separate buffers.
        GLES30.glVertexAttribPointer(positionLoc, coordsPerVertex, GLES30.GL_FLOAT,
                false, vertexStride, vertexBuffer);
        GLES30.glEnableVertexAttribArray(positionLoc);

        int positionCoord = shader.getAttribLocation("aTextureCoord");
        GLES30.glVertexAttribPointer(positionCoord, coordsPerVertex, GLES30.GL_FLOAT,
                false, vertexStride, textureBuffer);
        GLES30.glEnableVertexAttribArray(positionCoord);

        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        GlHelper.checkGlError("draw");

        // Attributes, texture binding, blending, program and framebuffer are all reset so that
        // later filters start from default GL state.
        GLES30.glDisableVertexAttribArray(positionLoc);
        GLES30.glDisableVertexAttribArray(positionCoord);

        GLES10.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);

        GLES30.glDisable(GLES30.GL_BLEND);

        GLES30.glUseProgram(0);

        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        // Only the per-draw framebuffer texture is deleted here; the layer texture in layerTextureId
        // lives until release.
        int[] textures = new int[1];
        textures[0] = textureId;
        GLES30.glDeleteTextures(1, textures, 0);
    }

    /**
     * Deletes the layer texture kept across draws. An id of 0 is skipped.
     */
    public void release() {
        int[] textures = new int[1];
        textures[0] = params.layerTextureId;
        SmartLog.i("renderXxx_BlendFilter","release texture:" + textures[0]);
        if (textures[0] != 0) {
            GLES30.glDeleteTextures(1, textures, 0);
        }
    }
}
