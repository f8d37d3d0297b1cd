package com.huawei.hms.videoeditor.sdk;

import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.HVEStickerLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lanes of a timeline: video lanes (lane 0 is the main lane) and sticker lanes.
 */
public class HVETimeLine {
    public static final long DEFAULT_STICKER_DURATION = 3000;

    private final WeakReference<HuaweiVideoEditor> weakEditor;

    private final List<HVEVideoLane> videoLanes = new ArrayList<>();

    private final List<HVEStickerLane> stickerLanes = new ArrayList<>();

    private HVEStickerLane primaryAuxStickerLane;

    private HVEStickerLane secondaryAuxStickerLane;

    public HVETimeLine(WeakReference<HuaweiVideoEditor> weakEditor) {
        this.weakEditor = weakEditor;
        videoLanes.add(new HVEVideoLane(weakEditor, 0));
    }

    public WeakReference<HuaweiVideoEditor> getWeakEditor() {
        return weakEditor;
    }

    public HVELane getMainLane() {
        return videoLanes.get(0);
    }

    public HVEVideoLane getVideoLane(int index) {
        return index >= 0 && index < videoLanes.size() ? videoLanes.get(index) : null;
    }

    public HVEStickerLane getStickerLane(int index) {
        return index >= 0 && index < stickerLanes.size() ? stickerLanes.get(index) : null;
    }

    public HVEStickerLane getPrimaryAuxStickerLane() {
        return primaryAuxStickerLane;
    }

    public HVEStickerLane getSecondaryAuxStickerLane() {
        return secondaryAuxStickerLane;
    }

    /** Makes the first sticker lane when there is none yet. */
    public void prepareStickerLane() {
        if (stickerLanes.isEmpty()) {
            stickerLanes.add(new HVEStickerLane(weakEditor, 0));
        }
    }

    /** An image sticker at the end of the first sticker lane; null without a sticker lane. */
    public HVEImageAsset appendImageSticker(String path) {
        HVEStickerLane lane = getStickerLane(0);
        if (lane == null) {
            return null;
        }
        HVEImageAsset asset = new HVEImageAsset(weakEditor, UUID.randomUUID().toString());
        asset.path = path;
        return lane.insertAsset(asset, lane.getEndTime(), DEFAULT_STICKER_DURATION) ? asset : null;
    }

    /** Moves the effect at index of from to the lane to, starting at startTime, keeping its length. */
    public boolean moveEffect(HVEEffectLane from, HVEEffectLane to, int index, long startTime) {
        HVEEffect effect = from.getEffect(index);
        if (effect == null || to == null) {
            return false;
        }
        from.removeEffect(index);
        return to.insertEffect(effect, startTime, startTime + effect.getDuration());
    }
}
