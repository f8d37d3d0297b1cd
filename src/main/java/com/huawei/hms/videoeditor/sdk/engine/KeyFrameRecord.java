/*
 * Pairs an effect's key frame lists from before and after an edit. collectKeyFrames() copies the
 * effect's keyFrames list, so later adds or removes do not reach it, though each KeyFrame object
 * stays shared.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.ArrayList;
import java.util.List;

/** An effect's key frames before and after an edit. */
public class KeyFrameRecord {
    public final List<KeyFrame> before;

    public final List<KeyFrame> after;

    public KeyFrameRecord(List<KeyFrame> before, List<KeyFrame> after) {
        this.before = before;
        this.after = after;
    }

    public static List<KeyFrame> collectKeyFrames(HVEEffect effect) {
        return new ArrayList<>(effect.keyFrames);
    }
}
