package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.engine.ai.bean.AIFaceEffectInput;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A clip that is seen: its effects, with at most one animation of each kind (kept in the effect's
 * "animation_type" value) and at most one effect of each type set through applyEffect.
 */
public class HVEVisibleAsset extends HVEAsset {
    public HVEVisibleAsset(WeakReference<HuaweiVideoEditor> weakEditor, String uuid) {
        super(weakEditor, uuid);
    }

    public WeakReference<HuaweiVideoEditor> getTaskKey() {
        return weakEditor;
    }

    /** Clears the face effects of an earlier run. */
    public void prepareFaceEffect() {
        effects.removeAll(getEffectsWithType(HVEEffect.HVEEffectType.FACE));
    }

    /** One face effect per face; false for no faces. */
    public boolean addFaceEffect(List<AIFaceEffectInput> faces) {
        if (faces == null || faces.isEmpty()) {
            return false;
        }
        for (int i = 0; i < faces.size(); i++) {
            effects.add(new HVEEffect(weakEditor, new HVEEffect.Options("faceEffect", String.valueOf(i), ""),
                HVEEffect.HVEEffectType.FACE));
        }
        return true;
    }

    public boolean appendEffect(HVEEffect effect) {
        return effect != null && effects.add(effect);
    }

    /** Puts the effect in place of the asset's effect of that type, or adds it. */
    public boolean applyEffect(HVEEffect effect, HVEEffect.HVEEffectType type) {
        if (effect == null) {
            return false;
        }
        replaceEffectOfType(effect, type);
        return true;
    }

    public void replaceEffectOfType(HVEEffect effect, HVEEffect.HVEEffectType type) {
        effects.removeAll(getEffectsWithType(type));
        effects.add(effect);
    }

    public List<HVEEffect> getEffectsWithType(HVEEffect.HVEEffectType type) {
        List<HVEEffect> result = new ArrayList<>();
        for (HVEEffect effect : effects) {
            if (effect.getEffectType() == type) {
                result.add(effect);
            }
        }
        return result;
    }

    /** Sets the animation of that kind, no longer than the asset. */
    public boolean setAnimation(String animationType, HVEEffect effect, long duration) {
        if (effect == null) {
            return false;
        }
        removeAnimation(animationType);
        effect.setStringVal("animation_type", animationType);
        effect.setTime(0, Math.min(duration, getDuration()));
        effects.add(effect);
        return true;
    }

    /** Removes the animation of that kind; false when there is none. */
    public boolean removeAnimation(String animationType) {
        for (Iterator<HVEEffect> it = effects.iterator(); it.hasNext();) {
            if (animationType.equals(it.next().getStringVal("animation_type"))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Reads the asset's file again: the in-memory model holds no file contents, so nothing to do. */
    public void refresh() {
    }

    public HVEVisibleAsset copy() {
        HVEVisibleAsset copy = new HVEVisibleAsset(weakEditor, uuid);
        copyBaseAttributes(copy);
        return copy;
    }

    public void copyBaseAttributes(HVEVisibleAsset copy) {
        copy.path = path;
        copy.startTime = startTime;
        copy.duration = duration;
        copy.index = index;
        copy.laneIndex = laneIndex;
        for (HVEEffect effect : effects) {
            copy.effects.add(effect.copy());
        }
    }
}
