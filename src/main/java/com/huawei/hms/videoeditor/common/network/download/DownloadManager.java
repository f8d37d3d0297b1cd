/*
 * Downloads a URL into dir/fileName with one shared OkHttpClient. OkHttp runs the request
 * asynchronously, so progress, success and most failures arrive on OkHttp's threads, not the
 * caller's. A malformed URL fails at once on the calling thread. The body is streamed to the file
 * in 8 KB chunks with percent progress, and then onSuccess receives the file.
 */
package com.huawei.hms.videoeditor.common.network.download;

import android.content.Context;

import com.huawei.hms.videoeditor.sdk.engine.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with OkHttp on its own thread into dir/fileName, telling the callback the
 * progress and then the file or the failure.
 */
public class DownloadManager {
    /**
     * One client serves every download, so connections and threads are pooled across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void download(Context context, String url, String dir, String fileName, DownloadCallback callback) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse. The
            // error is reported through onFailure on the calling thread instead of being thrown.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    // Non-2xx responses and a missing body become an IOException, so they reach
                    // onFailure the same way network errors do.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The result of mkdirs is ignored. If the folder cannot be made, opening the
                    // FileOutputStream throws and the failure is reported.
                    new File(dir).mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // contentLength is -1 when the length is unknown, and then no progress
                            // is sent. Example: with total 20000, the first 8192-byte read reports
                            // 8192*100/20000 = 40.
                            if (total > 0) {
                                callback.onProgress((int) (done * 100 / total));
                            }
                        }
                    }
                } catch (IOException e) {
                    callback.onFailure(e);
                    return;
                }
                // Reached only once the whole body has been written and both streams are closed.
                callback.onSuccess(file);
            }
        });
    }
}
