package com.huawei.hms.videoeditor.ai.humantracking;

/** Setting of a human-tracking analyzer; it has no options, so all settings are equal. */
public class AIHumanTrackingAnalyzerSetting {
    private AIHumanTrackingAnalyzerSetting() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AIHumanTrackingAnalyzerSetting;
    }

    @Override
    public int hashCode() {
        return AIHumanTrackingAnalyzerSetting.class.hashCode();
    }

    public static class Factory {
        public AIHumanTrackingAnalyzerSetting create() {
            return new AIHumanTrackingAnalyzerSetting();
        }
    }
}
