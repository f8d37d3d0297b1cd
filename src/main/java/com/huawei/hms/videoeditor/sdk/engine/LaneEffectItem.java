package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

/**
 * 特效
 */
public class LaneEffectItem extends EditorTask {

    private HVEEffectLane lane;

    private int effectIndex;

    /**
     * LaneEffectItem
     *
     * @param id id
     * @param lane lane
     * @param effectIndex effectIndex
     */
    public LaneEffectItem(int id, HVEEffectLane lane, int effectIndex) {
        super(id, lane.getLaneIndex());
        this.lane = lane;
        this.effectIndex = effectIndex;
        lane.getEffect(effectIndex);
    }

    /**
     * is enable
     *
     * @return is enable
     */
    @Override
    public boolean isEnabled() {
        // This is read from the lane on every call, so it follows later changes to the effect.
        return lane.isEffectEnabled(effectIndex);
    }
}
