/*
 * Loads a sticker as a single image, or as an animated sequence (gif, apng or png frames) decoded
 * on a background thread. For animated types, prepare creates a decoder and starts a thread that
 * runs its decode. The decoder reports each frame through onFrameStatus, which appends it to the
 * frame list. Bitmap lookups find a frame by adding up frame durations. Frame access is
 * synchronized because the list is filled by the decoding thread while callers read it.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.utils.BitmapLoader;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.List;

public class StickerEngine implements StickerSource, FrameStatusListener {
    /**
     * Set even when the type is empty or unsupported, so prepare runs its body at most once.
     */
    public boolean prepared = false;
    public String type;
    public String filePath;
    public FrameDecoder animator;
    public int width;
    public int height;
    //处理后的帧
    public List<StickerFrame> frames;
    public Bitmap bitmap;

    public StickerEngine(String filePath, String type) {
        this.filePath = filePath;
        this.type = type;
        // The bitmap is loaded from the path whatever the type; prepare loads it again for images.
        bitmap = BitmapLoader.loadFromPath(filePath);
        SmartLog.d("StickerEngine", filePath + "  type:" + type);
    }

    /**
     * Width and height are read only after the decoder's prepare, so they reflect the decoded
     * size. Frames arrive later from the new thread.
     */
    private void startPlayback() {
        if (null == animator) {
            return;
        }
        animator.prepare();
        height = animator.getHeight();
        width = animator.getWidth();
        new Thread(new StickerStartTask(this)).start();
    }

    /**
     * Gives StickerStartTask access to the decoder so that its thread can run decode.
     */
    public static FrameDecoder getEngine(StickerEngine engine) {
        return engine.animator;

    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Returns 0 until the first frame arrives, which makes the lookups below return the current
     * bitmap.
     */
    private synchronized long getTotalDuration() {
        int d = 0;
        if (frames == null) {
            return d;
        }
        for (StickerFrame frame : frames) {
            d += frame.duration;
        }
        return d;
    }

    public synchronized void prepare() {
        if (prepared) {
            return;
        }
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(filePath)) {
            SmartLog.e("StickerEngine", "Sticker type or filePath is empty, setDataSource failed.");
        } else {
            switch (type) {
                case "image":
                    bitmap = BitmapLoader.loadFromPath(filePath);
                    if (bitmap != null) {
                        height = bitmap.getHeight();
                        width = bitmap.getWidth();
                        SmartLog.i("StickerEngine", "stickerEngine: " + width + "/" + height);
                    }
                    break;
                case "gif":
                    animator = new GifDecoder(filePath, this);
                    startPlayback();
                    break;
                case "apng":
                    animator = new ApngDecoder(filePath, this);
                    startPlayback();
                    break;
                case "pngs":
                    animator = new PngSequenceDecoder(filePath, this);
                    startPlayback();
                    break;
                default:
                    SmartLog.e("StickerEngine", "Unsupported: " + filePath);
                    break;
            }
        }
        prepared = true;
    }

    /**
     * Returns the first frame whose cumulative end time is at or after time. With durations 100,
     * 100 and 100, time 150 gives frame 1 and time 100 gives frame 0. A time past the total gives
     * null.
     */
    private synchronized StickerFrame findFrameAt(long time) {
        if (frames == null || frames.isEmpty()) {
            return null;
        }
        int d = 0;
        int i = 0;
        while (i < frames.size() && d + frames.get(i).duration < time) {
            d += frames.get(i).duration;
            i++;
        }
        if (i >= frames.size()) {
            return null;
        } else {
            return frames.get(i);
        }
    }

    /**
     * The list is created lazily on the first decoded frame.
     */
    private synchronized void addFrame(StickerFrame frame) {
        if (frames == null) {
            frames = new ArrayList<>();
        }
        frames.add(frame);
    }

    /**
     * Frame bitmaps are recycled only when not already recycled; after a lookup, the bitmap field
     * may point at one of them. Always returns false. Type and path are cleared only when frames
     * exist.
     */
    public synchronized boolean release() {

        SmartLog.i("StickerEngine", "release");
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (animator != null) {
            animator.stop();
            animator.release();
        }
        if (frames != null) {
            for (StickerFrame frame : frames) {
                if (frame != null) {
                    if (frame.bitmap != null && !frame.bitmap.isRecycled()) {
                        frame.bitmap.recycle();
                    }
                }
            }
            frames.clear();
            type = null;
            filePath = null;
        }
        return false;
    }

    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Progress is scaled by the total duration. With a total of 300, progress 0.5 maps to time
     * 150, and progress 1.0 maps to the last frame. When no frame is found, the previous bitmap is
     * kept.
     */
    public synchronized Bitmap getBitmapAtProgress(float progress) {
        if ("gif".equals(type) || "apng".equals(type) || "pngs".equals(type)) {
            long totalDuration = getTotalDuration();
            if (totalDuration != 0) {
                long time = (long) (progress * totalDuration);
                StickerFrame frame = findFrameAt(time);
                if (frame != null) {
                    bitmap = frame.bitmap;
                }
            }
        }
        return bitmap;
    }

    /**
     * The time is taken modulo the total duration, so an animation loops. With a total of 300,
     * time 450 shows the frame at 150.
     */
    public synchronized Bitmap getBitmapAtTime(long time) {
        if ("gif".equals(type) || "apng".equals(type) || "pngs".equals(type)) {
            long totalDuration = getTotalDuration();
            if (totalDuration != 0) {
                StickerFrame frame = findFrameAt(time % totalDuration);
                if (frame != null) {
                    bitmap = frame.bitmap;
                }
            }
        }
        return bitmap;
    }

    /**
     * Invoked by the decoder. Failed or null frames are dropped, and frames are appended in
     * arrival order; the index is only logged.
     */
    @Override
    public void onFrameStatus(boolean success, int index, StickerFrame frame) {
        SmartLog.d("StickerEngine", "===notifyFrameStatus===" + success + "  " + index);
        if (success && frame != null) {
            addFrame(frame);
        }
    }
}
