package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A video clip: its volume, speed and effects.
 */
public class HVEVideoAsset extends HVEVisibleAsset {
    public float volume = 1f;

    public float speed = 1f;

    public List<HVEEffect> savedEffects;

    private final FilterHolder filterHolder = new FilterHolder();

    public HVEVideoAsset(WeakReference<HuaweiVideoEditor> weakEditor, String uuid) {
        super(weakEditor, uuid);
    }

    public float getVolume() {
        return volume;
    }

    public void setVideoVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        return speed;
    }

    /** Adds the human-tracking effect; false when the clip has one already. */
    public boolean appendHumanTrackingEffect() {
        if (!getEffectsWithType(HVEEffect.HVEEffectType.HUMAN_TRACKING).isEmpty()) {
            return false;
        }
        return appendEffect(new HVEEffect(weakEditor, new HVEEffect.Options("humanTracking", "", ""),
            HVEEffect.HVEEffectType.HUMAN_TRACKING));
    }

    /** Reads the clip's file again; false when it is gone. */
    public boolean updateAsset() {
        refresh();
        return path != null && new File(path).exists();
    }

    public void saveEffectState() {
        savedEffects = new ArrayList<>(effects);
    }

    public FilterHolder getFilterHolder() {
        return filterHolder;
    }

    /** The clip's filter effects, with a copy kept by backup(). */
    public class FilterHolder {
        public List<HVEEffect> backup;

        public void backup() {
            backup = getEffectsWithType(HVEEffect.HVEEffectType.FILTER);
        }
    }
}
