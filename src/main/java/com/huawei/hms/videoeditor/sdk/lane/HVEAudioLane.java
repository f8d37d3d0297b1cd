package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEAudioAsset;

import java.lang.ref.WeakReference;

/** A lane of audio clips. */
public class HVEAudioLane extends HVELane {
    public HVEAudioLane(WeakReference<HuaweiVideoEditor> weakEditor, int laneIndex) {
        super(weakEditor, laneIndex);
    }

    /** Plays the audio clip at index at speed; its length on the lane changes with it. */
    public boolean changeAudioSpeed(int index, float speed) {
        HVEAsset asset = getAssetByIndex(index);
        if (!(asset instanceof HVEAudioAsset) || speed <= 0) {
            return false;
        }
        HVEAudioAsset audio = (HVEAudioAsset) asset;
        audio.duration = (long) (audio.duration * audio.speed / speed);
        audio.speed = speed;
        return true;
    }
}
