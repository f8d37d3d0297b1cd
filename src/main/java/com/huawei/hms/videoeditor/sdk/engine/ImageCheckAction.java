/*
 * Editor task that stores an image asset and a mode name; on execute it passes the name to the
 * asset's changeCheckMode and returns that result.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;

/**
 * Change image asset check mode action
 */
public class ImageCheckAction extends EditorTask {

    public HVEImageAsset asset;

    public String name;

    public ImageCheckAction(HVEImageAsset asset, String name) {
        super(60073, asset.getEditorReference());
        this.asset = asset;
        this.name = name;
    }

    @Override
    public boolean execute() {
        return this.asset.changeCheckMode(name);
    }
}
