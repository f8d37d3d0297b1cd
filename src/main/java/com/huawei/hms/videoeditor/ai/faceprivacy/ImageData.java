/*
 * Holds one image as a private byte copy plus its width, height, rotation and format.
 * createFromByteArray checks the buffer length against the format before building the object, and
 * getBuffer returns a further copy, so changes to the returned array do not reach the stored
 * bytes.
 */
package com.huawei.hms.videoeditor.ai.faceprivacy;

import android.graphics.ImageFormat;
import android.util.Log;

import java.util.Arrays;

public class ImageData {
    public static final String TAG = "ImageData";

    public byte[] buffer;

    public int width;

    public int height;

    public int rotation = 0;

    public int format;

    public ImageData(byte[] bufferIn, int widthIn, int heightIn, int rotationIn, int formatIn) {
        // A null input leaves buffer null, and getBuffer then returns an empty array.
        if (null != bufferIn) {
            Log.d(TAG, StringBuilderFactory.createBuilder("ImageData new size:")
                .append(bufferIn.length)
                .toString());
            buffer = Arrays.copyOf(bufferIn, bufferIn.length);
        }
        width = widthIn;
        height = heightIn;
        rotation = rotationIn;
        format = formatIn;
    }

    public static ImageData createFromByteArray(byte[] buf, int w, int h, int rotation, int format) {
        if (null == buf) {
            Log.e(TAG, "Create ImageData failed, byte array is null!");
            return null;
        }
        if (format == ImageFormat.JPEG) {
            // JPEG data must be exactly w*h*4 bytes, for example 16 bytes for a 2x2 image.
            if (w * h * 4 != buf.length) {
                Log.e(TAG, "Create ImageData failed, byte array not equal w * h * 4!");
                return null;
            }
        } else if (format == ImageFormat.NV21) {
            // NV21 data needs w*h*1.5 bytes, for example 24 bytes for 4x4; odd products such as
            // 3x3 give 13.5 and always fail. Other formats skip the length check.
            if (w * h * 1.5 != buf.length) {
                Log.e(TAG, "Create ImageData failed, byte array not equal w * h * 1.5!");
                return null;
            }
        }
        return new ImageData(buf, w, h, rotation, format);
    }

    public int getFormat() {
        return this.format;
    }

    public byte[] getBuffer() {
        return null == buffer ? new byte[0] : Arrays.copyOf(buffer, buffer.length);
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getRotation() {
        return this.rotation;
    }
}
