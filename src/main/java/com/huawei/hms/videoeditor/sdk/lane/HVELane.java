/*
 * Keeps a lane's assets sorted by start time and sets each asset's index to its place in that
 * order. insertAsset() and moveAsset() set an asset's time and then call reorder(), which restores
 * both the order and the indexes. getAssets() returns the live list, so changes made through it
 * skip that step.
 */
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A lane: its assets ordered by start time, each knowing its index and lane.
 */
public class HVELane {
    protected final WeakReference<HuaweiVideoEditor> weakEditor;

    protected final int laneIndex;

    protected final List<HVEAsset> assets = new ArrayList<>();

    public HVELane(WeakReference<HuaweiVideoEditor> weakEditor, int laneIndex) {
        this.weakEditor = weakEditor;
        this.laneIndex = laneIndex;
    }

    public WeakReference<HuaweiVideoEditor> getEditorReference() {
        return weakEditor;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    public List<HVEAsset> getAssets() {
        return assets;
    }

    public HVEAsset getAssetByIndex(int index) {
        return index >= 0 && index < assets.size() ? assets.get(index) : null;
    }

    public HVEAsset getAssetByUuid(String uuid) {
        for (HVEAsset asset : assets) {
            if (asset.getUuid().equals(uuid)) {
                return asset;
            }
        }
        return null;
    }

    public long getEndTime() {
        // Starts at 0, so an empty lane ends at 0. Assets at 0 lasting 1000 and at 500 lasting
        // 2000 give an end of 2500.
        long end = 0;
        for (HVEAsset asset : assets) {
            end = Math.max(end, asset.startTime + asset.duration);
        }
        return end;
    }

    /** Puts the asset on the lane from startTime for duration. */
    public boolean insertAsset(HVEAsset asset, long startTime, long duration) {
        if (asset == null || startTime < 0 || duration <= 0) {
            return false;
        }
        asset.startTime = startTime;
        asset.duration = duration;
        // The asset takes this lane's index as it joins, before reorder() gives it its place.
        asset.laneIndex = laneIndex;
        assets.add(asset);
        reorder();
        return true;
    }

    /** Moves an asset of this lane to start at startTime, lasting duration. */
    public boolean moveAsset(HVEAsset asset, long startTime, long duration) {
        if (!assets.contains(asset) || startTime < 0) {
            return false;
        }
        asset.startTime = startTime;
        asset.duration = duration;
        reorder();
        return true;
    }

    protected void reorder() {
        assets.sort(Comparator.comparingLong(HVEAsset::getStartTime));
        // Indexes are rewritten from 0 after every sort, because inserting or moving one asset can
        // shift the places of the others.
        for (int i = 0; i < assets.size(); i++) {
            assets.get(i).index = i;
        }
    }
}
