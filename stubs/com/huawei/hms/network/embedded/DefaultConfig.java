package com.huawei.hms.network.embedded;

/** Stand-in for the network kit's built-in config (not available): it holds no values. */
public class DefaultConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}
