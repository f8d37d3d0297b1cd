package com.huawei.hms.videoeditor.sdk.materials.network.utils;

import java.util.HashMap;

public class DataConvert {
    /**
     * Material type to the folder its files go to. No type has a folder of its own here, so every
     * material is stored under "default".
     */
    public static HashMap<Integer, String> getTypeFileMap() {
        return new HashMap<>();
    }
}
