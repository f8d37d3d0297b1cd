/*
 * Editor task that changes the playback speed of one audio clip on a lane. The constructor records
 * the lane, the clip index, the clip itself and the requested speed. execute later passes the
 * index and speed to the lane and returns the lane's result.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEAudioAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVEAudioLane;

/**
 * AudioSpeedCommand
 */
public class AudioSpeedCommand extends EditorTask {

    public HVEAudioAsset audioAsset;
    public HVEAudioLane audioLane;
    public int assetIndex;
    public float speed;

    /**
     * Construction method
     *
     * @param audioLane
     * @param speed speed
     */
    public AudioSpeedCommand(HVEAudioLane audioLane, int assetIndex, float speed) {
        super(1006, audioLane.getEditorReference());
        this.audioLane = audioLane;
        // The cast throws ClassCastException if the asset at this index is not an HVEAudioAsset.
        this.audioAsset = (HVEAudioAsset) audioLane.getAssetByIndex(assetIndex);
        this.assetIndex = assetIndex;
        this.speed = audioAsset.getSpeed();
        this.speed = speed;
    }

    /**
     * Execute audio speed
     *
     * @return true if success, false otherwise.
     */
    @Override
    public boolean execute() {
        return audioLane.changeAudioSpeed(assetIndex, speed);
    }
}
