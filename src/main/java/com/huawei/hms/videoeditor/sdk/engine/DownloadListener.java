package com.huawei.hms.videoeditor.sdk.engine;

import java.io.File;
import java.io.IOException;

/** Events of one material download and its processing. */
public interface DownloadListener {
    void onError(Exception exception);

    void onProgress(int progress);

    void onPath(String path);

    void onFileDownloaded(File file) throws IOException;
}
