/*
 * An editor task with code 20034 that replaces an effect's float parameter map. It collects the
 * effect's key frames before and after the change and records both as a KeyFrameRecord under the
 * key "20034_0".
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeFloatMapTask extends EditorTask {

    public HVEEffect effect;

    public Map<String, Float> floatMap;

    public ChangeFloatMapTask(HVEEffect effect, Map<String, Float> floatMap) {
        super(20034, effect.getWeakEditor());
        this.effect = effect;
        // The map is copied into a new HashMap, so later changes to the caller's map do not alter
        // what execute applies.
        this.floatMap = new HashMap<>(floatMap);
    }

    @Override
    public boolean execute() {
        List<KeyFrame> framesBefore = KeyFrameRecord.collectKeyFrames(effect);
        effect.copyFloatMap();
        effect.setFloatMap(floatMap);
        List<KeyFrame> framesAfter = KeyFrameRecord.collectKeyFrames(effect);
        addRecord("20034_0", new KeyFrameRecord(framesBefore, framesAfter));
        return true;
    }
}
