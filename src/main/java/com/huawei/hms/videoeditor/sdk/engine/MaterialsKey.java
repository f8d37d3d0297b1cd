package com.huawei.hms.videoeditor.sdk.engine;

/** Name of a stored materials setting. */
public class MaterialsKey {
    public final String name;

    private MaterialsKey(String name) {
        this.name = name;
    }

    public static MaterialsKey create(String name) {
        return new MaterialsKey(name);
    }
}
