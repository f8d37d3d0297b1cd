/*
 * Editor task that acts on one typed animation of a visible asset in a lane. The constructor keeps
 * a target (the lane, held weakly, plus the asset index) only if the asset at that index already
 * carries an effect whose animation_type equals the given type. Later, execute looks the asset up
 * again and passes it to the subclass hook isApplicable, whose boolean becomes the task's result.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;

public abstract class AnimationAction extends EditorTask {
    public WeakReference<HVELane> laneRef;

    public int assetIndex;

    /**
     * When the asset is not an HVEVisibleAsset or no effect matches, laneRef stays null and
     * execute returns false; a null or empty animationType never matches.
     */
    public AnimationAction(int processKey, String animationType, HVELane lane, int assetIndex, WeakReference<HuaweiVideoEditor> videoEditorRef) {
        super(processKey, videoEditorRef);
        HVEAsset asset = lane.getAssetByIndex(assetIndex);
        if (!(asset instanceof HVEVisibleAsset)) {
            return;
        }
        for (HVEEffect effect : asset.getEffects()) {
            if (!TextUtils.isEmpty(animationType) && animationType.equals(effect.getStringVal("animation_type"))) {
                this.assetIndex = assetIndex;
                laneRef = new WeakReference<HVELane>(lane);
                return;
            }
        }
    }

    @Override
    public boolean execute() {
        if (laneRef == null) {
            SmartLog.e("RemoveEnterAnimationAction", "RemoveAnimationAction executeImpl error: videoLaneWeakReference == null");
            return false;
        }
        HVELane videoLane = laneRef.get();
        if (videoLane == null) {
            SmartLog.e("RemoveEnterAnimationAction", "RemoveAnimationAction executeImpl error: hveVideoLane == null");
            return false;
        }
        // The asset is fetched again by index, so changes made to the lane after construction are
        // seen here.
        HVEAsset asset = videoLane.getAssetByIndex(assetIndex);
        if (asset instanceof HVEVisibleAsset) {
            return isApplicable((HVEVisibleAsset)asset);
        } else {
            SmartLog.e("RemoveEnterAnimationAction", "RemoveAnimationAction executeImpl instanceof error: asset");
        }
        return false;
    }

    public abstract boolean isApplicable(HVEVisibleAsset asset);
}
