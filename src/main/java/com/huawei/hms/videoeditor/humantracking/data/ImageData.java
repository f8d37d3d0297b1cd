/*
 * Holds one frame for the native tracker: pixel bytes, size, rotation, image format, an optional
 * bitmap and a video flag. Its constructor copies the byte array and flattens a list of points
 * into one comma-separated string ending in a semicolon. createFromFrame refuses a null byte
 * array.
 */
package com.huawei.hms.videoeditor.humantracking.data;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class ImageData {
    public static final String TAG = "ImageData";
    public byte[] buffer;
    public Bitmap bitmap;
    public int width;
    public int height;
    public int rotation;
    public int format;
    public String point;
    public boolean isVideo;

    public ImageData(byte[] buffer, int width, int height, int rotation, int format, Bitmap bitmap,
        List<Point> points, boolean isVideo) {
        if (buffer != null) {
            // Copied so later changes to the caller's array do not reach this frame; a null array
            // leaves the field null.
            this.buffer = Arrays.copyOf(buffer, buffer.length);
        }
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
        if (bitmap != null) {
            // The bitmap reference is kept rather than copied.
            this.bitmap = bitmap;
        }
        if (points != null && points.size() > 0) {
            StringBuilder pointsBuilder = new StringBuilder();
            // Every point but the last is written as "x,y," and the last as "x,y;", so points
            // (10,20) and (30,40) give "10,20,30,40;".
            for (int i = 0; i < points.size() - 1; i++) {
                pointsBuilder
                        .append(points.get(i).x)
                        .append(",")
                        .append(points.get(i).y)
                        .append(",");
            }
            pointsBuilder.append(points.get(points.size() - 1).x)
                    .append(",")
                    .append(points.get(points.size() - 1).y)
                    .append(";");
            this.point =pointsBuilder.toString();
        }
        else {
            // A null or empty point list becomes an empty string, never null.
            this.point = "";
        }
        this.isVideo = isVideo;
    }

    public static ImageData createFromFrame(byte[] buffer, int width, int height, int rotation, int format,
        Bitmap bitmap, List<Point> points, boolean isVideo) {
        // Returns null instead of an object, so callers receive null for a missing buffer.
        if (buffer == null) {
            Log.e(TAG, "Create ImageData failed, byte array is null!");
            return null;
        }
        return new ImageData(buffer, width, height, rotation, format, bitmap, points, isVideo);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public byte[] getBuffer() {
        // Returns an empty array for a missing buffer and otherwise a copy, so callers cannot
        // change the stored bytes.
        if (null == buffer) {
            return new byte[0];
        }
        return buffer.clone();
    }

    public int getFormat() {
        return format;
    }

    public int getHeight() {
        return height;
    }

    public String getPoint() {
        return point;
    }

    public int getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
