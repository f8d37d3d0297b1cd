/*
 * An editor task with code 20035 that moves the effect at index on laneA to laneB at startTime.
 * The move is delegated to the timeline, and the task's result is whatever HVETimeLine.moveEffect
 * returns.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

public class EffectLaneTask extends EditorTask {
    public HVETimeLine timeLine;

    public HVEEffectLane laneA;

    public HVEEffectLane laneB;

    public int index;

    public long startTime;

    /**
     * index is a position in laneA's effect list, as read by getEffect in execute.
     */
    public EffectLaneTask(HVETimeLine timeLine, HVEEffectLane laneA, HVEEffectLane laneB, int index, long startTime) {
        super(20035, timeLine.getWeakEditor());
        this.timeLine = timeLine;
        this.laneA = laneA;
        this.laneB = laneB;
        this.index = index;
        this.startTime = startTime;
    }

    @Override
    public boolean execute() {

        HVEEffect effect = laneA.getEffect(index);
        effect.getStartTime();

        return timeLine.moveEffect(laneA, laneB, index, startTime);
    }
}
