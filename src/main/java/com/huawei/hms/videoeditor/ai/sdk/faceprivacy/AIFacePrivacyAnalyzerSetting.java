package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

/** Setting of a face-privacy analyzer; it has no options, so all settings are equal. */
public class AIFacePrivacyAnalyzerSetting {
    private AIFacePrivacyAnalyzerSetting() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AIFacePrivacyAnalyzerSetting;
    }

    @Override
    public int hashCode() {
        return AIFacePrivacyAnalyzerSetting.class.hashCode();
    }

    public static class Factory {
        public AIFacePrivacyAnalyzerSetting create() {
            return new AIFacePrivacyAnalyzerSetting();
        }
    }
}
