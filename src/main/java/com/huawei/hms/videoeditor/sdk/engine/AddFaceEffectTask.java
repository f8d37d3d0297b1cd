/*
 * Editor task adding face effects to a visible asset; execute calls prepareFaceEffect before
 * addFaceEffect and returns the latter's result.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.engine.ai.bean.AIFaceEffectInput;

import java.util.List;

/**
 * task that adds face effects to an asset
 */
public class AddFaceEffectTask extends EditorTask {
    public HVEVisibleAsset asset;

    public List<AIFaceEffectInput> faceInputs;

    public AddFaceEffectTask(HVEVisibleAsset asset, List<AIFaceEffectInput> faceInputs) {
        // The asset is dereferenced here, so a null asset fails before any field is set.
        super(60053, asset.getEditorReference());
        this.asset = asset;
        this.faceInputs = faceInputs;
    }

    @Override
    public boolean execute() {
        asset.prepareFaceEffect();
        return asset.addFaceEffect(faceInputs);
    }
}
