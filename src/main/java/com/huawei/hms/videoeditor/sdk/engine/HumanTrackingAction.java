/*
 * Editor task that, when executed, asks its video asset to append a human-tracking effect and
 * returns that call's result; it reports operation type 1.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;

public class HumanTrackingAction extends EditorTask {
    public HVEVideoAsset asset;

    public HumanTrackingAction(HVEVideoAsset asset) {
        super(60077, asset.getEditorReference());
        this.asset = asset;
    }

    @Override
    public int getOperationType() {
        return 1;
    }



    @Override
    public boolean execute() {
        return this.asset.appendHumanTrackingEffect();
    }
}
