/*
 * Editor task that, on execute, looks up the asset at the stored index again, casts it to
 * HVEVideoAsset and returns its updateAsset result. Because the lookup is repeated, whatever asset
 * now sits at that index is used, and a non-video asset there raises ClassCastException.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

public class VideoAssetAction extends EditorTask {
    public HVEVideoLane lane;

    public HVEVideoAsset asset;

    public int assetIndex;

    public VideoAssetAction(HVEVideoLane lane, int assetIndex) {
        super(60085, lane.getEditorReference());
        this.lane = lane;
        this.assetIndex = assetIndex;
        this.asset = (HVEVideoAsset) lane.getAssetByIndex(assetIndex);
    }

    @Override
    public boolean execute() {
        this.asset = (HVEVideoAsset) lane.getAssetByIndex(assetIndex);
        return asset.updateAsset();
    }
}
