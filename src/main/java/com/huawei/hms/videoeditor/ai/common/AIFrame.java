package com.huawei.hms.videoeditor.ai.common;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

/** A picture to analyse: the bitmap and, once initialised, its ARGB pixels as bytes. */
public class AIFrame {
    private final Bitmap bitmap;
    private ByteBuffer byteBuffer;

    private AIFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static AIFrame fromBitmap(Bitmap bitmap) {
        return new AIFrame(bitmap);
    }

    /** Reads the bitmap's pixels into a heap buffer, once. */
    public void initialize() {
        if (byteBuffer == null && bitmap != null) {
            byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(byteBuffer);
        }
    }

    /** This frame, its pixels read (the frame is used as it is, neither copied nor rotated). */
    public AIFrame getFrame(boolean copy, boolean readPixels) {
        if (readPixels) {
            initialize();
        }
        return this;
    }

    public Property acquireProperty() {
        return new Property(bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public Bitmap readBitmap() {
        return bitmap;
    }

    public static class Property {
        private final int width;
        private final int height;

        Property(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFormatType() {
            return ImageFormat.UNKNOWN;
        }

        public int getQuadrant() {
            return 0;
        }
    }
}
