/*
 * Records a single count of 1 for a file, under the code prefixed with "count::".
 */
package com.huawei.hms.videoeditor.sdk.engine;

public final class CountReporter extends AssetStatsRecorder {
    public void reportCount(String filePath, String code, long constant) {
        record(filePath, code, constant, LogUtil.concat("count::", code), 1L);
    }
}
