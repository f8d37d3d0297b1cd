package com.huawei.hms.network.embedded;

/** Stand-in for the network kit's config sources (not available). */
public enum ConfigSource {
    DEFAULT,
    RESTFUL,
    FILE_MANAGER
}
