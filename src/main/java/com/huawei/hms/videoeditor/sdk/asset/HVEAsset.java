/*
 * Base data of every clip, held in public fields and read through getters. There are no setters,
 * so callers such as HVETimeLine write the fields directly.
 */
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.engine.KeyFrame;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A clip on a lane: its file, place in time, effects and key frames.
 */
public class HVEAsset {
    /**
     * Held weakly so that a clip does not keep its editor alive; get() may return null once the
     * editor has been collected.
     */
    public WeakReference<HuaweiVideoEditor> weakEditor;

    public String uuid;

    public String path;

    public long startTime;

    public long duration;

    /**
     * index and laneIndex are only stored here; copyBaseAttributes carries them over to copies.
     */
    public int index;

    public int laneIndex;

    public List<HVEEffect> effects = new ArrayList<>();

    public final List<KeyFrame> keyFrames = new ArrayList<>();

    public HVEAsset(WeakReference<HuaweiVideoEditor> weakEditor, String uuid) {
        this.weakEditor = weakEditor;
        this.uuid = uuid;
    }

    public WeakReference<HuaweiVideoEditor> getEditorReference() {
        return weakEditor;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPath() {
        return path;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getIndex() {
        return index;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change the asset.
     */
    public List<HVEEffect> getEffects() {
        return effects;
    }

    public List<KeyFrame> getKeyFrames() {
        return keyFrames;
    }
}
