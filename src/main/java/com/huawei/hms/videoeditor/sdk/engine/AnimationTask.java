/*
 * When executed, the task looks up the asset at index on its lane. It passes that asset to
 * applyToAsset only when the asset is an HVEVisibleAsset, and subclasses decide what gets applied.
 * If the lookup gives null or a non-visible asset, execute returns false without calling
 * applyToAsset.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import java.lang.ref.WeakReference;

/** Sets an animation on the visible asset at an index of a lane. */
public abstract class AnimationTask extends EditorTask {
    public final String animationType;

    public HVEEffect effect;

    public final HVELane lane;

    public final int index;

    public long duration;

    public AnimationTask(int id, String animationType, HVEEffect effect, HVELane lane, int index, long duration,
        WeakReference<HuaweiVideoEditor> editorRef) {
        super(id, editorRef);
        this.animationType = animationType;
        this.effect = effect;
        this.lane = lane;
        this.index = index;
        this.duration = duration;
    }

    @Override
    public boolean execute() {
        HVEAsset asset = lane.getAssetByIndex(index);
        return asset instanceof HVEVisibleAsset && applyToAsset((HVEVisibleAsset) asset);
    }

    /**
     * Called only with the visible asset that execute found, and its result becomes execute's
     * result.
     */
    public abstract boolean applyToAsset(HVEVisibleAsset asset);
}
