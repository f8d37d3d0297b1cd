package com.huawei.hms.videoeditor.ai.download.network;

import java.io.File;
import java.io.IOException;

/** Turns a path into its canonical form. */
public final class PathNormalizer {
    private PathNormalizer() {
    }

    public static String normalize(String path) throws IOException {
        return new File(path).getCanonicalPath();
    }
}
