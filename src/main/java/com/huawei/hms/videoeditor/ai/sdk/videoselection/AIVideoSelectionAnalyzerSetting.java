package com.huawei.hms.videoeditor.ai.sdk.videoselection;

/** Setting of a video-selection analyzer; it has no options, so all settings are equal. */
public class AIVideoSelectionAnalyzerSetting {
    private AIVideoSelectionAnalyzerSetting() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AIVideoSelectionAnalyzerSetting;
    }

    @Override
    public int hashCode() {
        return AIVideoSelectionAnalyzerSetting.class.hashCode();
    }

    public static class Factory {
        public AIVideoSelectionAnalyzerSetting create() {
            return new AIVideoSelectionAnalyzerSetting();
        }
    }
}
