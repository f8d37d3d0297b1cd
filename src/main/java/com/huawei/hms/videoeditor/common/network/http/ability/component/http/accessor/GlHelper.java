/*
 * Stateless static helpers for the engine. They create, update and bind GLES 3.0 textures,
 * interpolate one named value between two EffectKeyFrames, step presentation times by frame rate,
 * and choose the HVEEffect class from an options name. The GL methods act on the GL context
 * current on the calling thread, so they must run on that thread.
 */
package com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.impl.HairDyeingEffect;
import com.huawei.hms.videoeditor.sdk.engine.EffectKeyFrame;
import com.huawei.hms.videoeditor.sdk.engine.KeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Helpers of the engine: GL textures, key frame value interpolation, presentation times and the
 * effect factory.
 */
public class GlHelper {
    private static final String TAG = "GlHelper";

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Returns the new GL texture name. The texture is still bound to GL_TEXTURE_2D afterwards,
     * with linear filtering for shrinking and enlarging.
     */
    public static int createTexture(ByteBuffer pixels, int width, int height, int format) {
        int[] textures = new int[1];
        GLES30.glGenTextures(1, textures, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        // The same format is passed as both the internal and the pixel format, and every channel
        // is an unsigned byte.
        GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES30.GL_UNSIGNED_BYTE, pixels);
        return textures[0];
    }

    /**
     * Overwrites from the corner (0,0). width and height must fit inside the size the texture was
     * created with.
     */
    public static void updateTexture(ByteBuffer pixels, int texture, int width, int height, int format) {
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture);
        GLES30.glTexSubImage2D(GLES30.GL_TEXTURE_2D, 0, 0, 0, width, height, format, GLES30.GL_UNSIGNED_BYTE, pixels);
    }

    public static void checkGlError(String op) {
        // glGetError returns and clears one error flag per call, so this logs at most one pending
        // error.
        int error = GLES30.glGetError();
        if (error != GLES30.GL_NO_ERROR) {
            SmartLog.e(TAG, op + ": glError " + error);
        }
    }

    /** A texture of the image in the app's assets, 0 when there is no such image. */
    public static int loadTexture(Context context, String assetPath) {
        Bitmap bitmap;
        // try-with-resources closes the asset stream before any GL work starts.
        try (InputStream in = context.getAssets().open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            SmartLog.e(TAG, "loadTexture: no asset " + assetPath);
            return 0;
        }
        // decodeStream returns null for data it cannot decode. 0 is returned then too, and
        // glGenTextures never hands out 0 as a name.
        if (bitmap == null) {
            return 0;
        }
        int[] textures = new int[1];
        GLES30.glGenTextures(1, textures, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        // GLUtils takes the format and type from the bitmap. Once the pixels have been uploaded
        // the bitmap is recycled and must not be used again.
        GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return textures[0];
    }

    /**
     * Example: unit 2 activates GL_TEXTURE2, binds the texture there and sets the sampler uniform
     * to 2.
     */
    public static void bindTexture(int uniformLocation, int texture, int unit) {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + unit);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture);
        GLES30.glUniform1i(uniformLocation, unit);
    }

    /** Puts into out the key's integer value at time, taken linearly or from the end that has it. */
    public static void interpolateIntegerValue(long time, EffectKeyFrame start, EffectKeyFrame end, String key, EffectKeyFrame out) {
        // If both frames have the key, the value is interpolated by their timestamps. If only one
        // has it, that value is copied. If neither has it, out is left unchanged.
        if (start.hasIntegerValue(key) && end.hasIntegerValue(key)) {
            out.putIntegerValue(key, KeyFrame.interpolateInt(time, start.timestamp, end.timestamp,
                start.getIntegerValue(key), end.getIntegerValue(key)));
        } else if (start.hasIntegerValue(key)) {
            out.putIntegerValue(key, start.getIntegerValue(key));
        } else if (end.hasIntegerValue(key)) {
            out.putIntegerValue(key, end.getIntegerValue(key));
        }
    }

    /** Puts into out the key's float value at time, taken linearly or from the end that has it. */
    public static void interpolateFloatValue(long time, EffectKeyFrame start, EffectKeyFrame end, String key, EffectKeyFrame out) {
        // Uses the same three cases as the integer version, but for float values.
        if (start.hasFloatValue(key) && end.hasFloatValue(key)) {
            out.putFloatValue(key, KeyFrame.interpolateFloat(time, start.timestamp, end.timestamp,
                start.getFloatValue(key), end.getFloatValue(key)));
        } else if (start.hasFloatValue(key)) {
            out.putFloatValue(key, start.getFloatValue(key));
        } else if (end.hasFloatValue(key)) {
            out.putFloatValue(key, end.getFloatValue(key));
        }
    }

    /** The presentation time in microseconds of the frame after pts at fps frames a second. */
    public static long computeNextPts(long pts, int fps) {
        // Example: pts 0 at 30 fps gives 1000000/30 = 33333 µs. Integer division drops the
        // remainder, so 30 steps add up to 999990. An fps of 0 throws ArithmeticException.
        return pts + 1000000L / fps;
    }

    /** A new effect of the kind the options name: "hairDyeing" gives a HairDyeingEffect. */
    public static HVEEffect createEffect(WeakReference<HuaweiVideoEditor> editor, HVEEffect.Options options) {
        // The constant comes first, so a null options.name gives a plain HVEEffect instead of
        // throwing. Any other name also gives a plain HVEEffect.
        if ("hairDyeing".equals(options.name)) {
            return new HairDyeingEffect(editor, options);
        }
        return new HVEEffect(editor, options);
    }
}
