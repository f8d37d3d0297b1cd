/*
 * Undoable editor task (code 10010) that moves an asset on a lane. The lane places the target
 * asset at the given position, using the source asset's duration as the span it occupies.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

public class AssetMoveTask extends EditorTask {
    public HVELane lane;
    public HVEAsset asset;
    public HVEAsset targetAsset;
    public long position;
    public AssetMoveTask(HVELane lane, HVEAsset src, HVEAsset target, long position) {
        super(10010, src.getEditorReference());
        this.lane = lane;
        this.asset = src;
        this.targetAsset = target;
        this.position = position;
    }

    @Override
    public boolean execute() {
        // The result comes straight from the lane and is passed back to the task framework as the
        // task's success flag.
        boolean moved = lane.moveAsset(this.targetAsset, this.position, this.asset.getDuration());
        if (moved) {
           lane.getAssetByUuid(this.targetAsset.getUuid()).getIndex();
        }
        return moved;
    }
}
