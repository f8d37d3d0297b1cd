/*
 * Task that, on execute, removes the enter animation from the visible asset recorded by
 * AnimationAction and returns whether removeAnimation succeeded; it only targets an asset that
 * already had one at construction.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import java.lang.ref.WeakReference;

public class EnterAnimationAction extends AnimationAction {

    public EnterAnimationAction(HVELane lane, int assetIndex, WeakReference<HuaweiVideoEditor> videoEditorRef) {
        super(20056, "enter_animation", lane, assetIndex, videoEditorRef);
    }

    @Override
    public boolean isApplicable(HVEVisibleAsset asset) {
        return asset.removeAnimation("enter_animation");
    }
}
