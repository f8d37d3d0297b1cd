/*
 * Supplies sticker images to rendering, either as a single still bitmap or as an animated sequence
 * decoded frame by frame. loadBitmap decodes a still bitmap from the file when needed. For the
 * "apng" and "pngs" types, setDataSource creates a decoder, reads its size and starts decoding on
 * the task executor. The decoder receives this engine as its listener and reports frames back
 * through onFrameStatus, which appends them to the frame list. getFrameAt maps a timestamp onto
 * that list, looping over its total duration, and uses the still bitmap while no frames exist.
 * getThumbnail and getImage scale the bitmap and deliver results through executor tasks.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.utils.BitmapDecodeUtil;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEThumbnailCallback;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.util.CacheKeyUtil;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageEngine
 */
public class StickerImageEngine implements ImageSource, FrameStatusListener {
    public String filePath;

    public String type;

    /**
     * Decoded animation frames in arrival order. The list is null until the first frame is added
     * and is read and appended through synchronized methods.
     */
    public List<StickerFrame> frames;

    public FrameDecoder decoder;

    /**
     * The still image, or in animated mode the frame most recently chosen by getFrameAt.
     */
    public Bitmap bitmap;

    /**
     * Set from the decoded bitmap, from the 1024 default, or from the decoder after prepare.
     */
    public int displayHeight;

    public int displayWidth;

    /**
     * Construction method.
     * @param filePath filepath
     * @param type bitmap type
     */
    public StickerImageEngine(String filePath, String type) {
        this.filePath = filePath;
        this.type = type;
        // With no path there is nothing to decode, so a blank 1024x1024 ARGB bitmap is created as
        // the image.
        if (filePath == null || filePath.isEmpty()) {
            bitmap = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888); //default size
            displayWidth = 1024;
            displayHeight = 1024;
        } else {
            loadBitmap();
            SmartLog.i("ImageEngine",
                LogUtil.newBuilder("Display Width= ").append(displayWidth).append("; Height :")
                    .append(displayHeight).append(" type:").append(type).toString());
        }

    }

    /**
     * Walks the frames, summing their durations until the running total is no longer below pts, so
     * a frame whose end equals pts still matches. With durations 100, 100, 100 and pts 150, frame
     * 0 is passed (100 < 150), and the loop stops at frame 1 (200 is not below 150) and returns
     * it. A pts of 100 returns frame 0. A pts past the total of 300 returns null.
     */
    private synchronized StickerFrame findFrame(long pts) {
        // Find the correct frame according to the timestamp
        if (frames == null || frames.isEmpty()) {
            return null;
        }
        int curr = 0;
        int index = 0;
        while (index < frames.size() && curr + frames.get(index).duration < pts) {
            curr += frames.get(index).duration;
            index++;
        }
        if (index >= frames.size()) {
            return null;
        }
        return frames.get(index);
    }

    /**
     * Does nothing when setDataSource created no decoder.
     */
    private void prepareDecoder() {
        if (decoder == null) {
            return;
        }
        // The size is read only after prepare. Decoding runs on the task executor, so frames
        // arrive later through onFrameStatus.
        decoder.prepare();
        displayHeight = decoder.getHeight();
        displayWidth = decoder.getWidth();
        TaskExecutor.getInstance().execute(() -> startDecode());

    }

    /**
     * Sums frame durations in an int before widening to long. Returns 0 while no frames have
     * arrived, which getFrameAt treats as decoding still in progress.
     */
    private synchronized long getTotalDuration() {
        int duration = 0;
        if (frames != null) {
            for (StickerFrame frame : frames) {
                duration += frame.duration;
            }
        }
        return duration;
    }

    private void startDecode() {
        decoder.decode();
    }

    /**
     * Decodes only when no usable bitmap is held, so any bitmap that is set and not recycled is
     * kept, including an animation frame placed there by getFrameAt. If the ARGB_8888 copy fails,
     * the original bitmap is kept.
     */
    public void loadBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            return;
        }
        bitmap = BitmapDecodeUtil.decodeBitmap(filePath);
        if (bitmap != null) {
            displayWidth = bitmap.getWidth();
            displayHeight = bitmap.getHeight();
            if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                // must convert to argb
                Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                if (newBitmap != null) {
                    bitmap = newBitmap;
                }
            }
        }
    }

    public int getHeight() {
        return displayHeight;
    }

    public int getWidth() {
        return displayWidth;
    }

    /**
     * Only "apng" and "pngs" get a decoder. An empty type or path, or any other type, is logged
     * and leaves the engine using its still bitmap.
     */
    public void setDataSource() {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(filePath)) {
            SmartLog.e("ImageEngine", "Sticker type or filePath is empty, setDataSource failed.");
            return;
        }

        switch (type) {
            case "apng":
                decoder = new ApngDecoder(filePath, this);
                prepareDecoder();
                break;
            case "pngs":
                decoder = new PngSequenceDecoder(filePath, this);
                prepareDecoder();
                break;
            default:
                SmartLog.e("ImageEngine", LogUtil.newBuilder("Unsupported: ").append(filePath).toString());
                break;
        }
    }

    /**
     * Both references are nulled, so a later loadBitmap decodes the file again.
     */
    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
    }

    public String getCacheKey() {
        return CacheKeyUtil.fromPath(filePath);
    }

    /**
     * Only begin notifications that carry a frame are stored; frameNum appears only in the log
     * line.
     */
    @Override
    public void onFrameStatus(boolean isBegin, int frameNum, StickerFrame frame) {
        SmartLog.d("ImageEngine", "===notifyFrameStatus===" + isBegin + "  " + frameNum);
        if (isBegin && frame != null) {
            addFrame(frame);
        }
    }

    private synchronized void addFrame(StickerFrame frame) {
        if (frames == null) {
            frames = new ArrayList<>();
        }
        frames.add(frame);
    }

    /**
     * Get thumbnail
     * @param outWidth out width
     * @param outHeight out height
     * @param start Starting timestamp for obtaining an image sequence
     * @param end End timestamp of obtaining the image sequence
     * @param interval Time interval for obtaining the image sequence
     * @param callback Thumbnail callback
     */
    public void getThumbnail(int outWidth, int outHeight, long start, long end, long interval,
        HVEThumbnailCallback callback) {
        // Returns without calling the callback at all when no bitmap can be loaded.
        loadBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        long duration = end - start;
        Matrix mx = new Matrix();
        int sourceW = bitmap.getWidth();
        int sourceH = bitmap.getHeight();
        float scaleSize;
        // Picks the larger scale so the result covers the requested box. A 200x100 request from a
        // 100x100 source has an output ratio of 2, which exceeds 1, so the scale is 200/100 = 2
        // and the result is 200x200. A 100x200 request also gives a scale of 200/100 = 2.
        if ((float) outWidth / (float) outHeight > (float) sourceW / (float) sourceH) {
            scaleSize = (float) outWidth / sourceW;
        } else {
            scaleSize = (float) outHeight / sourceH;
        }
        mx.postScale(scaleSize, scaleSize);
        // Passing true as the filter argument smooths the pixels while scaling.
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceW, sourceH, mx, true);
        if (callback != null) {
            // The task receives start, and end - start as its time span.
            TaskExecutor.getInstance().execute(new ThumbnailTask(callback, start, duration, interval, scaleBitmap));
        }
    }

    /***
     * Get a scaled image
     * @param outWidth out width
     * @param outHeight out height
     * @param startTimeMs start time ms
     * @param filePath sticker filepath
     * @param callback image callback
     */
    public void getImage(int outWidth, int outHeight, long startTimeMs, String filePath,
        HuaweiVideoEditor.ImageCallback callback) {
        // On a decode failure, the result "0" is reported to analytics and onFail(0) is called if
        // a callback exists. No scaling is attempted.
        loadBitmap();
        if (bitmap == null) {
            if (callback != null) {
                HiAnalyticsReporter.reportResult("0");
                callback.onFail(0);
            }
            return;
        }
        Matrix mx = new Matrix();
        int sourceW = bitmap.getWidth();
        int sourceH = bitmap.getHeight();
        float scaleSize;
        // Uses the same cover scaling as getThumbnail.
        if ((float) outWidth / (float) outHeight > (float) sourceW / (float) sourceH) {
            scaleSize = (float) outWidth / sourceW;
        } else {
            scaleSize = (float) outHeight / sourceH;
        }
        mx.postScale(scaleSize, scaleSize);
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceW, sourceH, mx, true);
        if (callback != null) {
            // The result is delivered on the task executor, not on the calling thread.
            TaskExecutor.getInstance().execute(new ImageResultTask(callback, scaleBitmap, startTimeMs));
        }
    }

    /**
     * Get frame at timestamp
     *
     * @param timestamp pts
     * @return frame data
     */
    public FrameData getFrameAt(long timestamp) {
        // Animated types take their image from the decoded frames. A total duration of 0 means no
        // frame has arrived yet, so the still-image path below is used instead.
        if ("gif".equals(type) || "apng".equals(type) || "pngs".equals(type)) {
            // get bitmap from frames
            long duration = getTotalDuration();
            if (duration == 0) {
                //Wait the decoder
            } else {
                // The timestamp loops over the animation: with a 300 ms total, 450 becomes 150 and
                // selects the second 100 ms frame.
                timestamp %= duration;
                StickerFrame frame = findFrame(timestamp);
                if (frame != null) {
                    bitmap = frame.bitmap;
                }
            }
        }
        // A frame just assigned is kept, because loadBitmap decodes only when the bitmap is null
        // or recycled.
        loadBitmap();
        FrameData frameData = new FrameData();
        // The blank 400x400 bitmap is also stored in the field, so later calls reuse it instead of
        // trying to decode again.
        if (bitmap == null) {
            SmartLog.w("ImageEngine", "Get Bitmap Failed");
            bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            frameData.setBitmap(bitmap);
            frameData.setWidth(400);
            frameData.setHeight(400);
        } else {
            frameData.setBitmap(bitmap);
            frameData.setWidth(bitmap.getWidth());
            frameData.setHeight(bitmap.getHeight());
            bitmap.getWidth();
            bitmap.getHeight();
        }
        return frameData;
    }

    /**
     * Sends the same scaled bitmap for every requested timestamp, then calls onSuccess. With a
     * null callback, no calls are made.
     */
    public static class ThumbnailTask implements Runnable {
        public Bitmap bitmap;

        public HVEThumbnailCallback callback;

        public long startTime;

        public long duration;

        public long interval;

        public ThumbnailTask(HVEThumbnailCallback callback, long startTime, long duration, long interval, Bitmap bitmap) {
            this.callback = callback;
            this.startTime = startTime;
            this.duration = duration;
            this.interval = interval;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // Emits one image per interval from startTime to startTime + duration inclusive. duration
            // 1000 with interval 250 gives 5 callbacks. interval must be nonzero, or the long
            // division throws.
            for (int i = 0; i <= duration / interval; i++) {
                if (callback != null) {
                    callback.onImageAvailable(bitmap, startTime + i * interval);
                }
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Calls the callback without a null check, relying on getImage creating this task only when a
     * callback is present.
     */
    public static class ImageResultTask implements Runnable {
        public Bitmap bitmap;

        public HuaweiVideoEditor.ImageCallback callback;

        public long timestamp;

        public ImageResultTask(HuaweiVideoEditor.ImageCallback callback, Bitmap bitmap, long timestamp) {
            this.callback = callback;
            this.bitmap = bitmap;
            this.timestamp = timestamp;
        }

        @Override
        public void run() {
            callback.onSuccess(bitmap, timestamp);
        }
    }
}
