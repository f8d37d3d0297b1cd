package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import java.lang.ref.WeakReference;

public class LeaveAnimationAction extends AnimationAction {

    /**
     * The base class keeps the lane only if the asset already carries a leave_animation effect;
     * otherwise execute returns false.
     */
    public LeaveAnimationAction(HVELane lane, int assetIndex, WeakReference<HuaweiVideoEditor> videoEditorRef) {
        super(20057, "leave_animation", lane, assetIndex, videoEditorRef);
    }

    @Override
    public boolean isApplicable(HVEVisibleAsset asset) {
        return asset.removeAnimation("leave_animation");
    }
}
