/*
 * Editor task that appends a hair-dyeing effect to a visible asset; HairDyeingCallback.addEffect
 * builds it and calls perform. The constructor keeps the asset, the effect type and what copy()
 * returns for the given effect, and execute logs, then hands appendEffect a further copy() of that
 * stored effect and returns its outcome.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.List;

/**
 * adds a hair dyeing effect to an asset
 */
public class AddHairDyeingEffectTask extends EditorTask {
    public HVEEffect effect;
    /**
     * Log tag passed to SmartLog in execute.
     */
    public String tag = "AddHairDyeingEffectAction";
    /**
     * current asset
     */
    public HVEVisibleAsset asset;
    /**
     * effectType
     */
    public HVEEffect.HVEEffectType effectType;

    /**
     * AddHairDyeingEffectTask
     *
     * @param asset visibleAsset
     * @param effect the hair dyeing effect
     * @param effectType effect type
     */
    public AddHairDyeingEffectTask(HVEVisibleAsset asset, HVEEffect effect, HVEEffect.HVEEffectType effectType) {
        // The asset's editor reference is read here and the effect is dereferenced just below, so
        // both must be non-null.
        super(60070, asset.getEditorReference());
        this.asset = asset;
        this.effect = effect.copy();
        this.effectType = effectType;
        List<HVEEffect> effectsOld = asset.getEffects();
        if (effectsOld != null) {
            for (HVEEffect oldEffect : effectsOld) {
                if (oldEffect.getEffectType() == this.effectType) {
                    oldEffect.copy();
                    break;
                }
            }
        }
    }

    @Override
    public boolean execute() {
        SmartLog.i(tag, "executeImpl.");
        return asset.appendEffect(effect.copy());
    }
}
