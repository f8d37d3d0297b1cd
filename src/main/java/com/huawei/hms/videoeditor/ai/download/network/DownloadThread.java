/*
 * Fetches one range of the task's file with an HTTP Range request and writes it at its own offset
 * in the shared file. Thread n covers bytes rangeSize*(n-1) through rangeSize*n-1. Each chunk it
 * reads is added to the task through addProgress, and a failed attempt is rolled back there. The
 * thread calls the task's fail after three failed attempts, or at once on a non-206 status or a
 * request error, and it stops reading early once the task reports itself cancelled.
 */
package com.huawei.hms.videoeditor.ai.download.network;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one byte range of a file for a multi-thread download task.
 */
public class DownloadThread extends Thread {
    public final OkHttpClient client;

    public final DownloadTask task;

    public final int threadId;

    public final long rangeSize;

    /**
     * Counts bytes written by the current attempt only; it is reset before each attempt, so a
     * failed attempt can be subtracted from the task total.
     */
    public long downloadedBytes = 0;

    public DownloadThread(OkHttpClient downloadClient, DownloadTask downloadTask,
        int tThreadId, long tRangeSize) {
        client = downloadClient;
        task = downloadTask;
        threadId = tThreadId;
        rangeSize = tRangeSize;
    }

    private long getStartPosition() {
        long startPosition = rangeSize * (threadId - 1);
        SmartLog.d("AISDK_MODEL_OkHttpDownloadThread", StringBuilderUtil.newStringBuilder(
                "thread ").append(threadId).append(" start position:").append(startPosition).toString());
        return startPosition;
    }

    @Override
    public void run() {
        boolean success = false;
        String url = task.getUrl();
        long startPosition = getStartPosition();
        // The end offset is inclusive: with rangeSize 4, thread 2 requests bytes=4-7.
        long endPosition = rangeSize * threadId - 1;
        SmartLog.d("AISDK_MODEL_OkHttpDownloadThread", StringBuilderUtil.newStringBuilder(
                "thread ").append(threadId).append(" end position:").append(endPosition).toString());
        for (int i = 0; i < 3 && !success; i++) {
            Request request = new Request.Builder().url(url)
                    .header("RANGE",
                            new StringBuilder().append("bytes=")
                                    .append(startPosition).append("-").append(endPosition).toString())
                    .get()
                    .build();
            final Call call = client.newCall(request);
            Response response;
            try {
                response = call.execute();
                // A range request must be answered with 206 Partial Content. Any other status,
                // including a 200 carrying the whole file, fails the task without a retry.
                if (response.code() != 206) {
                    response.close();
                    task.fail(new Exception("OkHttpDownloadThread failed"));
                    return;
                }
            } catch (IOException e) {
                task.fail(new Exception("OkHttpDownloadThread failed"));
                return;
            }
            downloadedBytes = 0;
            ResponseBody responseBody = response.body();
            try {
                // Each thread opens its own handle on the shared preallocated file, so its seek
                // does not move another thread's position.
                RandomAccessFile randomAccessFile =
                        new RandomAccessFile(task.getFile(), "rwd");
                long finalStartPosition = getStartPosition();
                // Thread 1 starts at offset zero, where a new handle already points, so the seek
                // is skipped.
                if (finalStartPosition != 0) {
                    randomAccessFile.seek(finalStartPosition);
                }
                success = downloadByThread(randomAccessFile, responseBody, response);
            } catch (IOException e) {
                response.close();
                SmartLog.e("AISDK_MODEL_OkHttpDownloadThread", "downloadFileImpl create RandomAccessFile failed");
            }
            if (!success) {
                // Takes this attempt's bytes back out of the task's progress before the range is
                // fetched again from its start.
                task.addProgress(downloadedBytes * -1);
                SmartLog.w("AISDK_MODEL_OkHttpDownloadThread", "ThreadId: " + threadId
                        + " download failed, retry " + (i + 1) + " times");
            }
        }
        // Reached only after three failed attempts; fail reports just the first failure across all
        // threads.
        if (!success) {
            task.fail(new Exception("OkHttpDownloadThread failed"));
        }
    }

    /**
     * Copies the body to the file in 2048-byte chunks and returns false only on an IOException
     * while reading or writing. Stopping because of cancellation still returns true, which ends
     * the retry loop.
     */
    private boolean downloadByThread(RandomAccessFile randomAccessFile,
        ResponseBody body, Response currentResponse) {
        byte[] buffer = new byte[2048];
        boolean downloadSuccess = true;

        InputStream saveFileInputStream = body.byteStream();
        try {
            while (true) {
                // Checked before every read, so a failure in another thread stops this one within
                // one chunk.
                if (task.isCancelled()) {
                    break;
                }
                int bytesRead = saveFileInputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                randomAccessFile.write(buffer, 0, bytesRead);
                downloadedBytes += bytesRead;
                task.addProgress(bytesRead);
            }
        } catch (IOException e) {
            downloadSuccess = false;
            SmartLog.w("AISDK_MODEL_OkHttpDownloadThread", StringBuilderUtil.newStringBuilder(
                    "ThreadID: ").append(threadId).append(" download filed, already download: ").append(downloadedBytes).toString());
        } finally {
            // The file, stream and response are closed after every attempt, so a retry opens new
            // ones.
            try {
                randomAccessFile.close();
                saveFileInputStream.close();
                currentResponse.close();
            } catch (IOException e) {
                SmartLog.e("AISDK_MODEL_OkHttpDownloadThread", "downloadFileImpl close failed");
            }
        }
        if (downloadSuccess) {
            SmartLog.d("AISDK_MODEL_OkHttpDownloadThread", StringBuilderUtil.newStringBuilder(
                    "Thread ").append(threadId).append(" download complete ").append(
                    downloadedBytes).append(" in ").append(rangeSize).toString());
        }
        return downloadSuccess;
    }
}
