/*
 * Keeps a lane's effects sorted by start time. insertEffect() checks the span, sets the effect's
 * time and sorts again. The index-based getters return null or false for an index out of range.
 */
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A lane of effects over the whole picture, ordered by start time. */
public class HVEEffectLane {
    private final WeakReference<HuaweiVideoEditor> weakEditor;

    private final int laneIndex;

    private final List<HVEEffect> effects = new ArrayList<>();

    public HVEEffectLane(WeakReference<HuaweiVideoEditor> weakEditor, int laneIndex) {
        this.weakEditor = weakEditor;
        this.laneIndex = laneIndex;
    }

    public WeakReference<HuaweiVideoEditor> getEditorReference() {
        return weakEditor;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    public HVEEffect getEffect(int index) {
        return index >= 0 && index < effects.size() ? effects.get(index) : null;
    }

    public boolean isEffectEnabled(int index) {
        HVEEffect effect = getEffect(index);
        return effect != null && effect.isEnabled();
    }

    /** Puts the effect on the lane from startTime to endTime. */
    public boolean insertEffect(HVEEffect effect, long startTime, long endTime) {
        // Rejects a null effect, a negative start, or an empty or reversed span. For start 1000
        // and end 3000, the effect gets start 1000 and duration 2000.
        if (effect == null || startTime < 0 || endTime <= startTime) {
            return false;
        }
        effect.setTime(startTime, endTime - startTime);
        effects.add(effect);
        // The sort is stable, so effects with equal starts keep their insertion order, but the
        // indices of later effects shift.
        effects.sort(Comparator.comparingLong(HVEEffect::getStartTime));
        return true;
    }

    public void removeEffect(int index) {
        // Unlike getEffect(), an index out of range here throws IndexOutOfBoundsException.
        effects.remove(index);
    }
}
