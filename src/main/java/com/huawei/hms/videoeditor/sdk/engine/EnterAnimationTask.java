/*
 * Animation task that sets an effect as a visible asset's "enter_animation"; the lane, index,
 * duration and editor go to AnimationTask.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import java.lang.ref.WeakReference;

/**
 * sets the enter animation of an asset
 */
public class EnterAnimationTask extends AnimationTask {
    public EnterAnimationTask(HVELane lane, int index, HVEEffect effect, long duration,
        WeakReference<HuaweiVideoEditor> editor) {
        super(20064, "enter_animation", effect, lane, index, duration, editor);
    }

    @Override
    public boolean applyToAsset(HVEVisibleAsset asset) {
        boolean isSuccess = asset.setAnimation("enter_animation", effect, duration);
        // The stored duration is overwritten with the effect's duration after setAnimation, so it
        // reflects the applied effect rather than the requested value.
        duration = effect.getDuration();
        return isSuccess;
    }
}
