/*
 * Carries one analyzer mode. Instances come only from the nested Factory, and two settings are
 * equal exactly when their modes match.
 */
package com.huawei.hms.videoeditor.ai.imageedit;

/** Setting of an image-edit analyzer: its mode (one of AIImageEditAnalyzer's MODE_ values). */
public class AIImageEditAnalyzerSetting {
    private final int analyzerMode;

    private AIImageEditAnalyzerSetting(int analyzerMode) {
        this.analyzerMode = analyzerMode;
    }

    public int getAnalyzerMode() {
        return analyzerMode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AIImageEditAnalyzerSetting && ((AIImageEditAnalyzerSetting) o).analyzerMode == analyzerMode;
    }

    @Override
    public int hashCode() {
        // The mode itself is the hash, which agrees with equals because equal settings have the
        // same mode.
        return analyzerMode;
    }

    public static class Factory {
        /**
         * Starts at MODE_APPLY_FILTER, and create copies the current value into the new setting.
         */
        private int analyzerMode = AIImageEditAnalyzer.MODE_APPLY_FILTER;

        public AIImageEditAnalyzerSetting create() {
            return new AIImageEditAnalyzerSetting(analyzerMode);
        }
    }
}
