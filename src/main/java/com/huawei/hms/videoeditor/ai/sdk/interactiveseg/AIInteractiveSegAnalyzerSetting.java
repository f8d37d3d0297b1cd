package com.huawei.hms.videoeditor.ai.sdk.interactiveseg;

/** Setting of a interactive-segmentation analyzer; it has no options, so all settings are equal. */
public class AIInteractiveSegAnalyzerSetting {
    private AIInteractiveSegAnalyzerSetting() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AIInteractiveSegAnalyzerSetting;
    }

    @Override
    public int hashCode() {
        return AIInteractiveSegAnalyzerSetting.class.hashCode();
    }

    public static class Factory {
        public AIInteractiveSegAnalyzerSetting create() {
            return new AIInteractiveSegAnalyzerSetting();
        }
    }
}
