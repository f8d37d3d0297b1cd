package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

import java.util.List;

/**
 * VideoEffectCommand
 */
public class VideoEffectCommand extends EditorTask {

    public List<EffectItem> effects;

    public HVEVideoLane videoLane;

    public HVEVideoAsset videoAsset;

    public int assetIndex;

    public String effectName;

    /**
     * Construction method
     *
     * @param videoLane  Video track
     * @param assetIndex Video clip index
     * @param effectName Filter name
     * @param effects    List of filter objects
     */
    public VideoEffectCommand(HVEVideoLane videoLane, int assetIndex, String effectName, List<EffectItem> effects) {
        // The asset is looked up now and must exist at assetIndex.
        super(1007, videoLane.getEditorReference());
        this.videoLane = videoLane;
        this.assetIndex = assetIndex;
        this.videoAsset = (HVEVideoAsset) videoLane.getAssetByIndex(assetIndex);
        // The effect state is saved and the filter holder backed up at construction, before
        // execute changes the asset. The saved state is therefore the one from before this
        // command.
        videoAsset.saveEffectState();
        this.effects = effects;
        if (videoAsset.getFilterHolder() != null) {
            videoAsset.getFilterHolder().backup();
        }
        this.effectName = effectName;
    }

    /**
     * Execute video filter
     *
     * @return true if success, false otherwise.
     */
    @Override
    public boolean execute() {
        // Applied by index, so it acts on whatever asset is at assetIndex when this runs.
        return videoLane.applyEffects(assetIndex, effectName, effects);
    }
}
