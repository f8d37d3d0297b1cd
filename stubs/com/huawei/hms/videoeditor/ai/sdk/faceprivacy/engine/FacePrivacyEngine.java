/*
 * Finds faces by skin colour alone and runs no detector: prepare does nothing, init ignores its
 * options, and detect ignores its context and options. init must come before detect, which
 * otherwise gives an empty list; stop empties the templates and back-added faces, resets the id
 * counter to 0 and needs a new init. A face's feature is the mean red, green and blue of every
 * pixel in its box, each from 0 to 1, and its extIds holds only its own id.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyFrameParcel;
import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyOptionsParcel;
import com.huawei.hms.videoeditor.ai.faceprivacy.common.FacePrivacyParcel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the face-privacy engine (its native face detector cannot be had, and no code of it is
 * here): a face is a skin-tone region of the frame at least {@link #MIN_SIZE} pixels each way; a face
 * overlapping one of the last frame keeps its id, any other gets a new one. The first sighting of each id
 * is its template, the later ones are its back-added faces.
 */
public final class FacePrivacyEngine {
    private static final FacePrivacyEngine INSTANCE = new FacePrivacyEngine();

    private static final int MIN_SIZE = 8;

    private boolean initialized;
    private int nextId;
    private final Map<Integer, FacePrivacyParcel> templates = new LinkedHashMap<>();
    private final Map<String, ArrayList<FacePrivacyParcel>> backAdded = new HashMap<>();
    private List<FacePrivacyParcel> lastFaces = new ArrayList<>();

    private FacePrivacyEngine() {
    }

    public static FacePrivacyEngine getInstance() {
        return INSTANCE;
    }

    public void prepare(Context context) {
    }

    public synchronized int init(FacePrivacyOptionsParcel options) {
        initialized = true;
        return 0;
    }

    public synchronized List<FacePrivacyParcel> detect(Context context, FacePrivacyFrameParcel frame,
            FacePrivacyOptionsParcel options) {
        List<FacePrivacyParcel> faces = new ArrayList<>();
        if (!initialized || frame == null || frame.bitmap == null) {
            return faces;
        }
        Bitmap bitmap = frame.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] seen = new boolean[pixels.length];
        for (int start = 0; start < pixels.length; start++) {
            if (seen[start] || !isSkin(pixels[start])) {
                continue;
            }
            Rect box = fill(pixels, seen, width, height, start);
            if (box.width() >= MIN_SIZE && box.height() >= MIN_SIZE) {
                faces.add(track(bitmap, pixels, width, box));
            }
        }
        lastFaces = faces;
        return faces;
    }

    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return r > 95 && g > 40 && b > 20 && r > g + 15 && r > b;
    }

    /** Marks the 4-connected skin region holding start and gives its box. */
    private static Rect fill(int[] pixels, boolean[] seen, int width, int height, int start) {
        Rect box = new Rect(start % width, start / width, start % width + 1, start / width + 1);
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(start);
        seen[start] = true;
        while (!queue.isEmpty()) {
            int p = queue.poll();
            int x = p % width;
            int y = p / width;
            box.left = Math.min(box.left, x);
            box.top = Math.min(box.top, y);
            box.right = Math.max(box.right, x + 1);
            box.bottom = Math.max(box.bottom, y + 1);
            int[] next = {x > 0 ? p - 1 : -1, x < width - 1 ? p + 1 : -1, y > 0 ? p - width : -1,
                y < height - 1 ? p + width : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n] && isSkin(pixels[n])) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        return box;
    }

    /** The face in box, under the id of the last frame's face it overlaps most, else a new id. */
    private FacePrivacyParcel track(Bitmap bitmap, int[] pixels, int width, Rect box) {
        FacePrivacyParcel face = new FacePrivacyParcel();
        face.minx = box.left;
        face.miny = box.top;
        face.maxx = box.right;
        face.maxy = box.bottom;
        face.faceImg = Bitmap.createBitmap(bitmap, box.left, box.top, box.width(), box.height());
        float[] mean = new float[3];
        for (int y = box.top; y < box.bottom; y++) {
            for (int x = box.left; x < box.right; x++) {
                int c = pixels[y * width + x];
                mean[0] += ((c >> 16) & 0xFF) / 255f;
                mean[1] += ((c >> 8) & 0xFF) / 255f;
                mean[2] += (c & 0xFF) / 255f;
            }
        }
        for (int i = 0; i < 3; i++) {
            mean[i] /= box.width() * box.height();
        }
        face.feature = mean;
        face.id = -1;
        long bestArea = 0;
        for (FacePrivacyParcel last : lastFaces) {
            Rect overlap = new Rect(box);
            if (overlap.intersect(last.minx, last.miny, last.maxx, last.maxy)
                    && (long) overlap.width() * overlap.height() > bestArea) {
                bestArea = (long) overlap.width() * overlap.height();
                face.id = last.id;
            }
        }
        if (face.id < 0) {
            face.id = nextId++;
            templates.put(face.id, face);
        } else {
            backAdded.computeIfAbsent(String.valueOf(face.id), k -> new ArrayList<>()).add(face);
        }
        face.extIds = new int[] {face.id};
        return face;
    }

    public synchronized List<FacePrivacyParcel> getAllFaceTemplates() {
        return new ArrayList<>(templates.values());
    }

    public synchronized Map<String, ArrayList<FacePrivacyParcel>> getBackAddFaces() {
        return new HashMap<>(backAdded);
    }

    public synchronized void clear() {
        templates.clear();
        backAdded.clear();
        lastFaces = new ArrayList<>();
        nextId = 0;
    }

    public synchronized void stop(Context context) {
        clear();
        initialized = false;
    }
}
