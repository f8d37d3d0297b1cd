package com.huawei.hms.videoeditor.sdk.engine;

/**
 *      EnabledKeyValuePair
 */
public class EnabledKeyValuePair extends KeyValuePair {
    /**
     * Pairs start enabled. Only a direct write to this field clears it.
     */
    public boolean enabled = true;

    /**
     * Check enable state.
     *
     * @return true if enabled, else false.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
