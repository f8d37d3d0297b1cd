package com.huawei.hms.videoeditor.sdk.materials.network.utils;

import com.huawei.hms.videoeditor.sdk.engine.DownloadListener;
import com.huawei.hms.videoeditor.sdk.engine.DownloadParams;
import com.huawei.hms.videoeditor.sdk.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class ArchiveExtractor {
    /**
     * Makes an archive material usable: a folder is taken as it is, a file is unpacked into the
     * folder named after the content id beside it. The result goes to onFileDownloaded, a failure
     * to onError.
     */
    public static void extract(File file, DownloadParams params, DownloadListener listener) {
        try {
            File dir = file;
            if (!file.isDirectory()) {
                dir = new File(file.getParentFile(), params.getContentId());
                if (FileUtils.unzip(file.getCanonicalPath(), dir.getCanonicalPath()) != 0) {
                    listener.onError(new IOException("cannot unpack " + file.getName()));
                    return;
                }
            }
            listener.onFileDownloaded(dir);
        } catch (IOException e) {
            listener.onError(e);
        }
    }
}
