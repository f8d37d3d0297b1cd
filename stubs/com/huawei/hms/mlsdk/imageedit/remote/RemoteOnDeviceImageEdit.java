package com.huawei.hms.mlsdk.imageedit.remote;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.imageedit.AIImageEditAnalyzer;
import com.huawei.hms.videoeditor.ai.imageedit.AIImageParameter;
import com.huawei.hms.videoeditor.ai.imageedit.common.ImageEditOptionsParcel;
import com.huawei.hms.videoeditor.ai.imageedit.common.ImageEditParcel;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the maker's ML kit image-edit client and its engine (not served, no code of it here).
 * Filter bytes are a 4x5 colour matrix (20 big-endian floats, rows R, G, B, A: a*R + b*G + c*B + d*A + e).
 * Applying filter bytes applies the matrix; generating gives the matrix that turns a grey of the picture's
 * mean level into its channel means; imitating gives the matrix that maps the picture's channel means to
 * the reference's. The texture-id mode (no texture can be drawn here) succeeds when its bytes are a matrix.
 * A failure, or a mode this engine has not, gives an empty list.
 */
public class RemoteOnDeviceImageEdit {
    public boolean initialized;

    private AIImageParameter parameter;

    public static final class SingletonHolder {
        public static final RemoteOnDeviceImageEdit INSTANCE = new RemoteOnDeviceImageEdit();
    }

    public void preloadModule(Context context) {
    }

    public synchronized int initialize(ImageEditOptionsParcel options) {
        initialized = options.folderPath != null && new File(options.folderPath).exists();
        return initialized ? 0 : -1;
    }

    public synchronized void setImageParameter(AIImageParameter parameter) {
        this.parameter = parameter;
    }

    public synchronized List<ImageEditParcel> detect(Context context, AIFrame frame, ImageEditOptionsParcel options) {
        ImageEditParcel result = new ImageEditParcel();
        if (!initialized) {
            return new ArrayList<>();
        }
        if (options.filterMode == AIImageEditAnalyzer.MODE_TEXTURE_ID_FILTER) {
            result.isSuccess = toMatrix(options.filterBytes) != null;
        } else if (frame != null && frame.readBitmap() != null && parameter != null) {
            Bitmap bitmap = frame.readBitmap();
            if (parameter.mode == AIImageEditAnalyzer.MODE_APPLY_FILTER) {
                float[] matrix = toMatrix(parameter.filterBytes);
                result.bitmap = matrix == null ? null : apply(bitmap, matrix);
                result.isSuccess = result.bitmap != null;
            } else if (parameter.mode == AIImageEditAnalyzer.MODE_GENERATE_FILTER) {
                float[] mean = means(bitmap);
                float grey = (mean[0] + mean[1] + mean[2]) / 3;
                result.filterBytes = toBytes(scaling(new float[] {grey, grey, grey}, mean));
                result.isSuccess = true;
            } else if (parameter.mode == AIImageEditAnalyzer.MODE_IMITATE_FILTER && parameter.filterBitmap != null) {
                result.filterBytes = toBytes(scaling(means(bitmap), means(parameter.filterBitmap)));
                result.isSuccess = true;
            }
        }
        return result.isSuccess ? Collections.singletonList(result) : new ArrayList<>();
    }

    public synchronized void destroy() {
        parameter = null;
    }

    private static float[] toMatrix(byte[] bytes) {
        if (bytes == null || bytes.length != 20 * 4) {
            return null;
        }
        float[] matrix = new float[20];
        ByteBuffer.wrap(bytes).asFloatBuffer().get(matrix);
        return matrix;
    }

    private static byte[] toBytes(float[] matrix) {
        ByteBuffer buffer = ByteBuffer.allocate(matrix.length * 4);
        buffer.asFloatBuffer().put(matrix);
        return buffer.array();
    }

    /** The matrix scaling each colour channel from its value in from to its value in to (alpha kept). */
    private static float[] scaling(float[] from, float[] to) {
        float[] matrix = new float[20];
        for (int c = 0; c < 3; c++) {
            if (from[c] > 0) {
                matrix[c * 6] = to[c] / from[c];
            } else {
                matrix[c * 6] = 1;
                matrix[c * 5 + 4] = to[c];
            }
        }
        matrix[18] = 1;
        return matrix;
    }

    /** Mean red, green and blue of the bitmap, 0..255. */
    private static float[] means(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        float[] mean = new float[3];
        for (int p : pixels) {
            mean[0] += (p >> 16) & 0xFF;
            mean[1] += (p >> 8) & 0xFF;
            mean[2] += p & 0xFF;
        }
        for (int c = 0; c < 3; c++) {
            mean[c] /= Math.max(pixels.length, 1);
        }
        return mean;
    }

    private static Bitmap apply(Bitmap bitmap, float[] m) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int[] in = {(pixels[i] >> 16) & 0xFF, (pixels[i] >> 8) & 0xFF, pixels[i] & 0xFF, pixels[i] >>> 24};
            int[] out = new int[4];
            for (int row = 0; row < 4; row++) {
                float v = m[row * 5 + 4];
                for (int c = 0; c < 4; c++) {
                    v += m[row * 5 + c] * in[c];
                }
                out[row] = Math.max(0, Math.min(255, Math.round(v)));
            }
            pixels[i] = (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
