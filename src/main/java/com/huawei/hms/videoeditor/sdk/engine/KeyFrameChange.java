/*
 * Pairs an asset's key frame lists from before and after an edit. snapshot() copies the list, so
 * later adds or removes do not reach it, but the KeyFrame objects themselves stay shared.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.ArrayList;
import java.util.List;

/** An asset's key frames before and after an edit. */
public class KeyFrameChange {
    public final List<KeyFrame> before;

    public final List<KeyFrame> after;

    public KeyFrameChange(List<KeyFrame> before, List<KeyFrame> after) {
        this.before = before;
        this.after = after;
    }

    public static List<KeyFrame> snapshot(HVEAsset asset) {
        return new ArrayList<>(asset.getKeyFrames());
    }
}
