/*
 * Shared holder of one closed flag, reached through getInstance via a nested holder class. While
 * the flag is true, HianalyticsLogExecutor drops events and HianalyticsLogProvider skips its JSON
 * debug log.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

/**
 * petalOm ha manager controller whether HA report event to petalOm
 */

@KeepOriginal
public class PetalOmHaManager {
    public boolean isClosed;

    public static class PetalOmInstanceHolder {
        public static PetalOmHaManager instance = new PetalOmHaManager();

        public static PetalOmHaManager getInstance() {
            return instance;
        }
    }

    public static PetalOmHaManager getInstance() {
        return PetalOmInstanceHolder.getInstance();
    }

    public boolean getClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }
}
