/*
 * Editor task that, on execute, applies the named effect to its image asset with the type string
 * timeLapse and returns whether applyEffect succeeded.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;

/**
 *Modify image asset time-lapse photography
 */
public class ImageTimeLapseAction extends EditorTask {

    public HVEImageAsset asset;

    public String name;

    public ImageTimeLapseAction(HVEImageAsset asset, String name) {
        super(60083, asset.getEditorReference());
        this.asset = asset;
        this.name = name;
    }

    @Override
    public boolean execute() {
        return this.asset.applyEffect(name, "timeLapse");
    }
}
