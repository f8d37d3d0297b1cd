package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

/**
 * VideoSpeedCommand
 */
public class VideoSpeedCommand extends EditorTask {
    public HVEVideoAsset videoAsset;
    public HVEVideoLane videoLane;

    public int assetIndex;

    public float speed;

    /**
     * Construction method
     *
     * @param videoLane Video track
     * @param speed     Setting speed
     */
    public VideoSpeedCommand(HVEVideoLane videoLane, int assetIndex, float speed) {
        super(1008, videoLane.getEditorReference());
        this.videoLane = videoLane;
        this.assetIndex = assetIndex;
        // The asset is looked up once, here. The index must point at a video asset now, or the
        // cast or the getSpeed call fails.
        this.videoAsset = (HVEVideoAsset) videoLane.getAssetByIndex(assetIndex);
        this.speed = videoAsset.getSpeed();
        this.speed = speed;
    }

    /**
     * Execute video speed
     *
     * @return true if success, false otherwise.
     */
    @Override
    public boolean execute() {
        // Applied by index, so it acts on whatever asset is at assetIndex at run time.
        return videoLane.changeVideoSpeed(assetIndex, speed);
    }
}
