package com.huawei.hms.videoeditor.ai.download;

/** The conditions a download runs under; none is set, so a download starts at once. */
public class AIModelDownloadStrategy {
    private AIModelDownloadStrategy() {
    }

    public static class Factory {
        public AIModelDownloadStrategy create() {
            return new AIModelDownloadStrategy();
        }
    }
}
