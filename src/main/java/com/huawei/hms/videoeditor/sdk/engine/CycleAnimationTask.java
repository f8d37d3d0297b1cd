/*
 * Animation task that installs an effect on a visible asset as its "cycle_animation";
 * AnimationTask receives the lane, index, duration and editor.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import java.lang.ref.WeakReference;

/**
 * sets the cycle animation of an asset
 */
public class CycleAnimationTask extends AnimationTask {
    public CycleAnimationTask(HVELane lane, int index, HVEEffect effect, long duration,
        WeakReference<HuaweiVideoEditor> editor) {
        super(20066, "cycle_animation", effect, lane, index, duration, editor);
    }

    @Override
    public boolean applyToAsset(HVEVisibleAsset asset) {
        boolean isSuccess = asset.setAnimation("cycle_animation", effect, duration);
        // After setAnimation the field takes the effect's own duration, so later reads see what
        // the effect reports once applied.
        duration = effect.getDuration();
        return isSuccess;
    }
}
