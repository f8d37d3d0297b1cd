/*
 * Wraps an effect application as an EditorTask keyed by the asset's task key; execute applies the
 * stored effect and type to the asset and returns its success flag.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import java.util.Iterator;

/**
 * A task that applies one effect of the given type to the asset when performed.
 */
public class EffectCondition extends EditorTask {
    public HVEVisibleAsset asset;

    public HVEEffect effect;

    public HVEEffect.HVEEffectType effectType;

    /**
     * The asset must not be null, since its task key is read before any field is set.
     */
    public EffectCondition(int i, HVEVisibleAsset asset, HVEEffect effect, HVEEffect.HVEEffectType effectType) {
        super(i, asset.getTaskKey());
        this.asset = asset;
        this.effect = effect;
        this.effectType = effectType;
        Iterator<HVEEffect> it = asset.getEffects().iterator();
        while (it.hasNext()) {
            it.next().getEffectType();
        }
    }

    @Override // com.huawei.hms.videoeditor.sdk.engine.EditorTask
    public boolean execute() {
        return this.asset.applyEffect(this.effect, this.effectType);
    }
}
