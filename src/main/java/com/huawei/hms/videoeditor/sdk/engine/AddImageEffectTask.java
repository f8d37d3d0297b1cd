/*
 * Editor task that applies the image effect at path to an image asset and returns
 * applyImageEffect's result; the constructor needs a non-null asset.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;

public class AddImageEffectTask extends EditorTask {

    public HVEImageAsset imageAsset;
    public String path;

    public AddImageEffectTask(HVEImageAsset imageAsset,String path) {
        super(60087, imageAsset.getEditorReference());
        this.imageAsset = imageAsset;
        this.path = path;
    }

    @Override
    public boolean execute() {
        return imageAsset.applyImageEffect(path);
    }

}
