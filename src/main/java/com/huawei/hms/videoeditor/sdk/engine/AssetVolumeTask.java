/*
 * Editor task (code 1009) that sets the volume of a video or audio asset and records the change
 * for undo. It snapshots the asset's keyframes before and after setting the volume, then stores
 * both snapshots as one record.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEAudioAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;

import java.util.List;

public class AssetVolumeTask extends EditorTask {
    public float volume;

    public HVEAsset asset;
    public AssetVolumeTask(HVEAsset asset, float volume) {
        super(1009, asset.getEditorReference());
        this.volume = volume;
        this.asset = asset;
    }

    @Override
    public boolean execute() {
        // Taken before any change so that the record holds the keyframe state to restore.
        List<KeyFrame> originalKeyframes = KeyFrameChange.snapshot(asset);
        // The two type checks are independent. For an asset of neither type, the volume is
        // untouched, but an identical before/after pair is still recorded and true is returned.
        if (asset instanceof HVEVideoAsset) {
            ((HVEVideoAsset)asset).getVolume();
            ((HVEVideoAsset)asset).setVideoVolume(volume);
        }
        if (asset instanceof HVEAudioAsset) {
            ((HVEAudioAsset)asset).getVolume();
            ((HVEAudioAsset)asset).setAudioVolume(volume);
        }
        List<KeyFrame> currentKeyframes = KeyFrameChange.snapshot(asset);
        // The record key pairs this task's code 1009 with a sub-index.
        addRecord("1009_0", new KeyFrameChange(originalKeyframes, currentKeyframes));
        return true;
    }
}
