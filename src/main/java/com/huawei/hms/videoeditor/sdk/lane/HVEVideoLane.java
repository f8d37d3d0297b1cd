package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.engine.EffectItem;

import java.lang.ref.WeakReference;
import java.util.List;

/** A lane of video clips and images. */
public class HVEVideoLane extends HVELane {
    public HVEVideoLane(WeakReference<HuaweiVideoEditor> weakEditor, int laneIndex) {
        super(weakEditor, laneIndex);
    }

    /** Plays the video clip at index at speed; its length on the lane changes with it. */
    public boolean changeVideoSpeed(int index, float speed) {
        HVEAsset asset = getAssetByIndex(index);
        if (!(asset instanceof HVEVideoAsset) || speed <= 0) {
            return false;
        }
        HVEVideoAsset video = (HVEVideoAsset) asset;
        video.duration = (long) (video.duration * video.speed / speed);
        video.speed = speed;
        return true;
    }

    /** Gives the clip at index one filter effect per item, replacing its filters. */
    public boolean applyEffects(int index, String name, List<EffectItem> items) {
        HVEAsset asset = getAssetByIndex(index);
        if (!(asset instanceof HVEVideoAsset) || items == null) {
            return false;
        }
        HVEVideoAsset video = (HVEVideoAsset) asset;
        video.effects.removeAll(video.getEffectsWithType(HVEEffect.HVEEffectType.FILTER));
        for (EffectItem item : items) {
            video.effects.add(new HVEEffect(weakEditor, new HVEEffect.Options(name, item.effectId, item.path),
                HVEEffect.HVEEffectType.FILTER));
        }
        return true;
    }

    public void replaceAssetPath(String path, int index, boolean keepDuration) {
        HVEAsset asset = getAssetByIndex(index);
        if (asset != null) {
            asset.path = path;
        }
    }
}
