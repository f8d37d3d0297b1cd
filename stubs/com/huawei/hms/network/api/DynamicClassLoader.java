package com.huawei.hms.network.api;

/**
 * Stand-in for the network kit's plugin class loader (not available; dex cannot be loaded here):
 * every class comes from the parent loader.
 */
public class DynamicClassLoader extends ClassLoader {
    public final String apkPath;

    public final String dexPath;

    public DynamicClassLoader(String apkPath, String dexPath, ClassLoader parent) {
        super(parent);
        this.apkPath = apkPath;
        this.dexPath = dexPath;
    }
}
