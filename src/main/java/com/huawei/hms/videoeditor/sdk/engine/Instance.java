/*
 * Eager singleton: the single instance is built at class load, and getInstance returns it.
 */
package com.huawei.hms.videoeditor.sdk.engine;

public final class Instance {
    public static final Instance instance = new Instance();

    public static Instance getInstance() {
        return instance;
    }
}
