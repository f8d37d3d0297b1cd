/*
 * Produces thumbnails from a media file and hands each one to a callback. Adding requests builds a
 * queue of time points, cancels the previous batch and submits a new job to
 * ThumbnailEngine.getInstance(). The job decodes each point under mDecodeLock. release cancels
 * pending work and frees the decoder under the same lock; after that, any remaining points are
 * skipped.
 */
package com.huawei.hms.videoeditor.sdk.engine.video.thumbnail;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.FutureTask;

@KeepOriginal
public class ThumbnailTask {

    public Object mDecodeLock = new Object();

    public FutureTask mCurrentFutureTask;

    public HmcThumbnailDecoder mDecoder;

    public HmcThumbnailCallback mThumbnailCallback;

    public String TAG = "ThumbnailTask[" + hashCode() + "]";

    public ThumbnailTask(String path, HmcThumbnailCallback callback) {
        mThumbnailCallback = callback;
        long t = SystemClock.uptimeMillis();
        mDecoder = HmcThumbnailDecoder.create(path);
        long duration = SystemClock.uptimeMillis() - t;
        SmartLog.d(TAG, "create decoder " + " cost: " + duration + "");
    }

    private void processMultiple(Queue<Long> q) {
        Long timeMs;
        while ((timeMs = q.poll()) != null) {
            processOne(timeMs);
        }
    }

    private void processOne(long timeMs) {
        Bitmap image = null;
        long cost = 0;
        // Holding mDecodeLock across the decode keeps release from freeing the decoder in the
        // middle of a call. Once release has run, mDecoder is null and the point is skipped.
        synchronized (mDecodeLock) {
            if (mDecoder == null) {
                return;
            }
            final long t = SystemClock.uptimeMillis();
            image = mDecoder.getThumbnailAt(timeMs);
            cost = SystemClock.uptimeMillis() - t;
            SmartLog.d(TAG, "Got thumbnail for " + timeMs + ", cost " + cost + "");
        }
        // The callback runs outside the lock, so a slow consumer does not block release; null
        // images are dropped.
        if (image != null && mThumbnailCallback != null) {
            mThumbnailCallback.onImageAvailable(image, timeMs);
        }
    }

    public void addThumbnailRequest(long pointMs) {
        addThumbnailRequests(pointMs, 0, 0);
    }

    // Queues times from startMs to endMs, each aligned down to a multiple of perMs;
    // if perMs is 0 or endMs < startMs, only startMs is queued.
    public void addThumbnailRequests(long startMs, long endMs, long perMs) {
        final LinkedList<Long> timesMsQueue = new LinkedList<>();
        if (perMs != 0 && endMs >= startMs) {
            // Each step jumps to the next multiple of perMs. For startMs 1250, endMs 3000 and
            // perMs 1000 the queue is 1000, 2000, 3000, so the first point lands below startMs.
            for (long t = startMs; t <= endMs; t = t - t % perMs + perMs) {
                timesMsQueue.add(t - t % perMs);
            }
        } else {
            timesMsQueue.add(startMs);
        }

        SmartLog.d(TAG, "Adding thumbnail requests from " + startMs + "" + endMs +
                "ms, interval is " + perMs + "ms. And " + timesMsQueue.size() + " requests were added.");

        // cancel if possible
        cancelThumbnailRequests();

        // The job holds only a weak reference, so a queued or running job does not keep this task
        // reachable. If the task has been collected, the job does nothing.
        WeakReference<ThumbnailTask> thiz = new WeakReference<>(this);
        mCurrentFutureTask = new FutureTask<>(() -> {
            ThumbnailTask task = thiz.get();
            if (task == null) {
                return;
            }
            task.processMultiple(timesMsQueue);
        }, null);
        ThumbnailEngine.getInstance().submitTask(mCurrentFutureTask);
    }

    public void cancelThumbnailRequests() {
        if (mCurrentFutureTask == null) {
            return;
        }
        if (mCurrentFutureTask.isDone()) {
            return;
        }
        if (mCurrentFutureTask.isCancelled()) {
            return;
        }
        SmartLog.d(TAG, "Cancelling ");
        // cancel(true) also interrupts the job if it is already running.
        mCurrentFutureTask.cancel(true);
    }

    public synchronized void release() {
        SmartLog.i(TAG, "Releasing thumbnail decoder.");

        // cancel if possible
        cancelThumbnailRequests();

        synchronized (mDecodeLock) {
            if (mDecoder != null) {
                mDecoder.release();
                mDecoder = null;
            }
        }
        SmartLog.i(TAG, "Thumbnail decoder is released.");
    }
}
