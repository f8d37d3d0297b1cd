/*
 * Works out every result with plain colour rules in Java and runs no model: loadModelFromBuf only
 * checks that both paths are files and never reads them, and motionType, waterSpeed and waterAngle
 * never change a rendered frame, since water speed and angle only move the motion points.
 * mindSporeRunModel must run first, on a picture the same size as the later frames, because
 * usersetMotionInfo and mindSporeGenSingleFrame fail while the sky mask is missing or of another
 * size.
 */
package com.huawei.hms.videoeditor.ai.imagetimelapse;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseFrameParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseOptionsParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.data.ImageTimeLapse;

import java.io.File;

/**
 * Stands in for the Java side of the native image time-lapse library (a .so file that cannot be had here).
 * The models load when both files exist. Segmentation: sky is the bright, blue-dominant part of the
 * picture's top half, water the blue-dominant part of its bottom half (class type: 1 sky, 2 water, 3 both;
 * masks white on clear). A rendered frame is the picture with its sky moved along the sky angle by
 * sky speed times the frame's phase (1 to circleNum, counting up with each frame).
 */
public class ImageTimeLapseJNI {
    private boolean loaded;
    private boolean[] sky;
    private int motionType;
    private int circleNum;
    private float skySpeed;
    private float skyAngle;
    private float waterSpeed;
    private float waterAngle;
    private int phase;
    private float[] centres;
    private ImageTimeLapse result;

    public ImageTimeLapseJNI(Context context) {
    }

    public void loadLibrary() {
    }

    public boolean loadModelFromBuf(String segModelPath, String flowModelPath) {
        loaded = new File(segModelPath).isFile() && new File(flowModelPath).isFile();
        return loaded;
    }

    public void UnloadModel() {
        loaded = false;
        sky = null;
    }

    public void mindSporeRunModel(ImageTimeLapseFrameParcel frame, ImageTimeLapse result) {
        if (!loaded) {
            return;
        }
        Bitmap bitmap = frame.srcBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        sky = new boolean[pixels.length];
        boolean[] water = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] >> 16) & 0xFF;
            int g = (pixels[i] >> 8) & 0xFF;
            int b = pixels[i] & 0xFF;
            boolean blue = b > r && b > g;
            if (i / width < height / 2) {
                sky[i] = blue && r + g + b > 3 * 128;
            } else {
                water[i] = blue;
            }
        }
        int[] skyBox = box(sky, width);
        int[] waterBox = box(water, width);
        result.skyWidth = skyBox[2] - skyBox[0];
        result.skyHeight = skyBox[3] - skyBox[1];
        result.waterWidth = waterBox[2] - waterBox[0];
        result.waterHeight = waterBox[3] - waterBox[1];
        result.classType = (result.skyWidth > 0 ? 1 : 0) | (result.waterWidth > 0 ? 2 : 0);
        result.skyBitmap = mask(sky, width, height);
        result.waterBitmap = mask(water, width, height);
        centres = new float[] {(skyBox[0] + skyBox[2]) / 2f, (skyBox[1] + skyBox[3]) / 2f,
            (waterBox[0] + waterBox[2]) / 2f, (waterBox[1] + waterBox[3]) / 2f};
        result.motionPoints = centres;
        this.result = result;
        phase = 0;
    }

    public boolean usersetMotionInfo(ImageTimeLapseOptionsParcel options) {
        motionType = options.motionType;
        circleNum = options.circleNum;
        skySpeed = options.skySpeed;
        skyAngle = options.skyAngle;
        waterSpeed = options.waterSpeed;
        waterAngle = options.waterAngle;
        phase = 0;
        return loaded && sky != null && circleNum > 0;
    }

    /** Motion points: the sky's and the water's centres, each followed by where one step moves it. */
    public void updataMotionPoint() {
        if (result == null) {
            return;
        }
        float[] p = centres;
        result.motionPoints = new float[] {p[0], p[1], p[0] + dx(skySpeed, skyAngle), p[1] + dy(skySpeed, skyAngle),
            p[2], p[3], p[2] + dx(waterSpeed, waterAngle), p[3] + dy(waterSpeed, waterAngle)};
    }

    public boolean mindSporeGenSingleFrame(ImageTimeLapseFrameParcel frame, Bitmap out) {
        Bitmap bitmap = frame.srcBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (!loaded || sky == null || sky.length != width * height || circleNum <= 0) {
            return false;
        }
        phase = phase % circleNum + 1;
        int shiftX = Math.round(dx(skySpeed * phase, skyAngle));
        int shiftY = Math.round(dy(skySpeed * phase, skyAngle));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rendered = pixels.clone();
        for (int i = 0; i < pixels.length; i++) {
            int from = Math.floorMod(i / width - shiftY, height) * width + Math.floorMod(i % width - shiftX, width);
            if (sky[i] && sky[from]) {
                rendered[i] = pixels[from];
            }
        }
        out.setPixels(rendered, 0, width, 0, 0, width, height);
        return true;
    }

    private static float dx(float distance, float angle) {
        return (float) (distance * Math.cos(Math.toRadians(angle)));
    }

    private static float dy(float distance, float angle) {
        return (float) (distance * Math.sin(Math.toRadians(angle)));
    }

    /** left, top, right, bottom (exclusive) of the marked pixels; all 0 when none is. */
    private static int[] box(boolean[] marked, int width) {
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0};
        for (int i = 0; i < marked.length; i++) {
            if (marked[i]) {
                box[0] = Math.min(box[0], i % width);
                box[1] = Math.min(box[1], i / width);
                box[2] = Math.max(box[2], i % width + 1);
                box[3] = Math.max(box[3], i / width + 1);
            }
        }
        return box[2] == 0 ? new int[4] : box;
    }

    private static Bitmap mask(boolean[] marked, int width, int height) {
        int[] pixels = new int[marked.length];
        for (int i = 0; i < marked.length; i++) {
            pixels[i] = marked[i] ? 0xFFFFFFFF : 0;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
