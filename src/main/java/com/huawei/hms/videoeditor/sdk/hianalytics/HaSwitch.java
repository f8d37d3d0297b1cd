/*
 * Holds one mutable enabled flag, which starts false, behind a shared instance. getInstance
 * delegates to the nested holder, whose static initializer builds that instance when the holder
 * class is first used.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

/**
 * ha switch
 */
public class HaSwitch {
    public boolean enabled;

    public static class HaSwitchHolder {
        public static final HaSwitch instance;

        static {
            instance = new HaSwitch(null);
        }

        public static HaSwitch getInstance() {
            return instance;
        }
    }

    public HaSwitch(HaConfig haConfig) {

    }

    public static HaSwitch getInstance() {
        return HaSwitchHolder.getInstance();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabledLegacy(boolean enabled) {
    }
}
