/*
 * Downloads one model file from a URL into a local file and reports progress, completion and
 * errors to one DownloadListener. Type 1 streams the whole body on the calling thread with up to
 * three attempts. Type 2 first sends a plain GET to learn the size, preallocates the file and
 * starts up to three DownloadThread instances that each write their own range. Those threads share
 * downloadedBytes, totalBytes and the progress-throttle state through the synchronized addProgress
 * and fail, and they read cancelled through isCancelled.
 */
package com.huawei.hms.videoeditor.ai.download.network;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    public DownloadListener listener;

    /**
     * Set when download starts and cleared by notifyError, at the end of a type 1 run, or by
     * addProgress once all bytes have arrived. For type 2 it stays true after download returns,
     * while the threads are still running.
     */
    public boolean downloading = false;

    /**
     * Only fail sets this, so the first failing thread marks the task and the other threads stop
     * reading at their next loop check.
     */
    public boolean cancelled = false;

    /**
     * Running byte count. It is reset to zero before each single-thread attempt, while in
     * multi-thread mode each thread adds its reads here and subtracts them again before retrying
     * its range.
     */
    public long downloadedBytes = 0;

    /**
     * Stays zero until a size is known. Multi-thread mode takes the response length only while
     * this is still zero, so a nonzero value set earlier is kept.
     */
    public long totalBytes = 0;

    public String modelName;

    public String url;

    public File file;

    /**
     * Progress-throttling state of this task; its threads reach it through addProgress.
     */
    public int lastPercent = 0;

    /**
     * True once a report has landed on the same percent as the one before it; reportProgress needs
     * this set before it forwards a change of percent.
     */
    public boolean progressNotified;

    /**
     * DownloadTask
     *
     * @param modelName         File name
     * @param url               Download url
     * @param file              File handle
     * @param downloadListener  Download listening class
     */
    public DownloadTask(String modelName, String url, File file,
        DownloadListener downloadListener) {
        this.modelName = modelName;
        this.url = url;
        this.file = file;
        this.listener = downloadListener;
    }

    /**
     * download
     *
     * @param client   okhttpClient
     * @param type     1 for single-thread download, 2 for multi-thread download
     */
    public void download(OkHttpClient client, int type) {
        // Type 1 is single-thread and type 2 is multi-thread; any other value only logs a warning
        // and leaves the task's state untouched.
        switch (type) {
            case 1:
                downloading = true;
                boolean downloadSuccess = false;
                // Only a failure while streaming the body is retried; a non-200 status or an
                // IOException from execute reports an error and returns at once.
                for (int i = 0; i < 3 && !downloadSuccess; i++) {
                    Request request = new Request.Builder().url(url).build();
                    Response response;
                    try {
                        response = client.newCall(request).execute();
                        if (response.code() != 200) {
                            response.close();
                            notifyError(new Exception("singleThreadDownload failed"));
                            return;
                        }
                    } catch (IOException e) {
                        notifyError(new Exception("singleThreadDownload failed"));
                        return;
                    }
                    // Each attempt rewrites the file from offset zero, so the byte count restarts
                    // as well.
                    downloadedBytes = 0;
                    downloadSuccess = singleThreadDownloadImpl(response);
                    if (!downloadSuccess) {
                        // Resets the throttled percent to zero after a failed attempt, so the next
                        // attempt's progress is measured from the start.
                        reportProgress(0, totalBytes);
                        SmartLog.w("AISDK_MODEL_OkHttpDownloader", "download failed, retry " + (i + 1) + " times");
                    }
                }
                // All three attempts failed while streaming and no complete was sent, so an error
                // is reported instead.
                if (!downloadSuccess) {
                    notifyError(new Exception("singleThreadDownloadImpl failed"));
                }
                downloading = false;
                break;
            case 2:
                downloading = true;
                // This request only learns the length: its body is never read, and
                // multiThreadDownloadImpl closes the response.
                Request request = new Request.Builder().url(url).get().build();
                Response response;
                try {
                    response = client.newCall(request).execute();
                    if (response.code() != 200) {
                        SmartLog.e("AISDK_MODEL_OkHttpDownloader", StringBuilderUtil.newStringBuilder(
                                "multiThreadDownload response: ").append(response.toString()).toString());
                        response.close();
                        notifyError(new Exception("multiThreadDownload failed"));
                        return;
                    }
                } catch (IOException e) {
                    SmartLog.e("AISDK_MODEL_OkHttpDownloader", StringBuilderUtil.newStringBuilder(
                            "multiThreadDownload failed: ").append(e.getMessage()).toString());
                    notifyError(new Exception("multiThreadDownload failed"));
                    return;
                }
                // Returns as soon as the threads are started; completion and failure arrive later
                // from those threads through addProgress and fail.
                multiThreadDownloadImpl(client, response);
                break;
            default:
                SmartLog.w("AISDK_MODEL_OkHttpDownloader", "Unknown download type");
                break;
        }
    }

    /**
     * getFile
     *
     * @return File handle
     */
    public File getFile() {
        return file;
    }

    /**
     * isCancelled
     *
     * @return task cancel status
     */
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    /**
     * get downloading
     *
     * @return downloading
     */
    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Clears the downloading flag before calling the listener, so a listener that checks
     * isDownloading already sees the task as stopped.
     */
    private void notifyError(Exception e) {
        downloading = false;
        if (listener != null) {
            listener.onError(modelName, e);
        }
    }

    /**
     * Preallocates the file to the reported length, then writes the body from downloadedBytes
     * (zero on every attempt) in 2048-byte chunks. Returns true only if the stream reached its end
     * without an IOException.
     */
    private boolean singleThreadDownloadImpl(Response response) {
        byte[] buffer = new byte[2048];
        boolean downloadSuccess = false;
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            SmartLog.e("AISDK_MODEL_OkHttpDownloader", "singleThreadDownloadImpl responseBody is null");
        } else {
            try {
                totalBytes = responseBody.contentLength();
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
                InputStream saveFileInputStream = responseBody.byteStream();
                try {
                    randomAccessFile.setLength(totalBytes);
                    randomAccessFile.seek(downloadedBytes);
                    while (true) {
                        int len = saveFileInputStream.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        randomAccessFile.write(buffer, 0, len);
                        downloadedBytes += len;
                        reportProgress(downloadedBytes, totalBytes);
                    }
                    downloadSuccess = true;
                } catch (IOException e) {
                    SmartLog.e("AISDK_MODEL_OkHttpDownloader", "singleThreadDownloadImpl InputStream "
                            + "read failed: " + e.getMessage());
                } finally {
                    try {
                        randomAccessFile.close();
                        saveFileInputStream.close();
                        response.close();
                    } catch (IOException e) {
                        SmartLog.e("AISDK_MODEL_OkHttpDownloader", "singleThreadDownloadImpl close failed");
                    }
                }
            } catch (IOException e) {
                // Opening the file failed, so the inner finally never ran and the response has to
                // be closed here.
                response.close();
                SmartLog.e("AISDK_MODEL_OkHttpDownloader", "singleThreadDownloadImpl create "
                        + "RandomAccessFile failed");
            }
        }
        // Complete is reported only when the stream ended without error and the byte count reached
        // totalBytes.
        if (downloadSuccess && downloadedBytes >= totalBytes && listener != null) {
            listener.onComplete(modelName, file);
        }
        return downloadSuccess;
    }

    private void multiThreadDownloadImpl(OkHttpClient okHttpClient, Response response) {
        RandomAccessFile randomAccessFile = null;
        try {
            ResponseBody body = response.body();
            // A missing or zero length cannot be split into ranges, so the task fails before any
            // thread starts.
            if (body.contentLength() <= 0) {
                notifyError(new Exception("Unknown file size"));
                return;
            }
            randomAccessFile = new RandomAccessFile(file, "rwd");
            if (totalBytes == 0) {
                totalBytes = body.contentLength();
                randomAccessFile.setLength(totalBytes);
            }
            randomAccessFile.close();
            // Each range is a ceiling of one third. For totalBytes 10, 10 % 3 is 1, so rangeSize
            // is 4 and the threads cover 0-3, 4-7 and 8-11, the last one reaching past the end.
            long rangeSize = totalBytes % 3 != 0
                    ? totalBytes / 3 + 1
                    : totalBytes / 3;

            // Counts the threads started. For totalBytes 2, rangeSize is 1 and the loop stops when
            // 2 * 1 is no longer below 2, so only two threads start.
            int threadCount = 0;

            // Split the file into at most three ranges, one thread per range.
            while (threadCount < 3
                    && threadCount * rangeSize < totalBytes) {
                threadCount++;
                // Thread ids start at 1, and each thread uses its id with rangeSize to work out
                // its own byte range.
                new DownloadThread(okHttpClient, this, threadCount, rangeSize).start();
            }

        } catch (IOException e) {
            // An IOException here comes from reading the length or preparing the file, which
            // happens before any thread is started.
            notifyError(e);
        } finally {
            // Closes the size-probe response without reading its body, on every path including the
            // early return.
            response.close();
            try {
                if (randomAccessFile != null) {
                    // The file handle was already closed after setLength; this close covers the
                    // path where setLength threw.
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                SmartLog.i("AISDK_MODEL_OkHttpDownloader", StringBuilderUtil.newStringBuilder(
                        "IOException:").append(e.getMessage()).toString());
            }
        }
    }

    /**
     * getUrl
     *
     * @return Download address
     */
    public String getUrl() {
        return url;
    }

    /**
     * addProgress
     *
     * @param addBytes Increase downloaded byte count
     */
    public synchronized void addProgress(long addBytes) {
        // Called concurrently by every DownloadThread. A thread passes a negative count when it
        // rolls back its range before a retry.
        downloadedBytes += addBytes;
        reportProgress(downloadedBytes, totalBytes);
        // In multi-thread mode, completion is decided here, when the summed ranges reach the
        // length set in multiThreadDownloadImpl.
        if (downloadedBytes >= totalBytes) {
            if (listener != null) {
                listener.onComplete(modelName, file);
            }
            downloading = false;
        }
    }

    /**
     * fail
     *
     * @param e failure cause
     */
    public synchronized void fail(Exception e) {
        // Only the first failure marks the task cancelled and reaches the listener; later calls
        // from other threads change nothing.
        if (!cancelled) {
            cancelled = true;
            notifyError(e);
        }
    }

    /**
     * Integer percent of progress over max, and a change is forwarded only if the call before it
     * stayed on the same percent. Starting from lastPercent 0, a call at 0% sets progressNotified.
     * A call at 1% then logs, calls onProgress and clears the flag. A direct step to 2% after that
     * sends nothing.
     */
    private void reportProgress(long progress, long max) {
        int progressPercent = (int) ((progress * 100) / max);
        if (progressPercent != lastPercent) {
            if (progressNotified) {
                SmartLog.i("AISDK_MODEL_OkHttpDownloader", StringBuilderUtil.newStringBuilder("model(").append(
                        modelName).append(") already download: ").append(progressPercent).append("%").toString());
                if (listener != null) {
                    listener.onProgress(progress, max);
                }
                progressNotified = false;
            }
        } else {
            progressNotified = true;
        }
        lastPercent = progressPercent;
    }

}
