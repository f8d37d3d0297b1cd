package com.huawei.hms.videoeditor.sdk.v1;

import java.io.File;

/**
 * Finds the usable file of a material: a material folder gives its first font file (.ttf or
 * .otf, in name order); a file path is its own asset.
 */
public class AssetBeanAnalyer {
    private final String assetPath;

    private AssetBeanAnalyer(String assetPath) {
        this.assetPath = assetPath;
    }

    public static AssetBeanAnalyer create(String path) {
        File[] fonts = new File(path).listFiles((dir, name) -> {
            String lower = name.toLowerCase();
            return lower.endsWith(".ttf") || lower.endsWith(".otf");
        });
        if (fonts == null || fonts.length == 0) {
            return new AssetBeanAnalyer(path);
        }
        java.util.Arrays.sort(fonts);
        return new AssetBeanAnalyer(fonts[0].getPath());
    }

    public String getAssetPath() {
        return assetPath;
    }
}
