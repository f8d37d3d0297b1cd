/*
 * Editor command that inserts one effect into an effect lane over a start–end range and returns
 * whether the lane accepted it.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

public class EffectTask extends EditorTask {
    public HVEEffectLane lane;
    public HVEEffect effect;
    public long startTime;
    public long endTime;

    public EffectTask(int command, HVEEffectLane lane, HVEEffect effect, long startTime, long endTime) {
        // The editor reference comes from the lane, so lane must be non-null.
        super(command,lane.getEditorReference());
        this.lane = lane;
        this.effect = effect;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    @Override
    public boolean execute() {
        return lane.insertEffect(effect, startTime, endTime);
    }

}
