package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

import java.util.List;

/**
 * Draft form of a lane: its assets in order.
 */
public class HVEDataLane {
    private List<HVEDataAsset> assetList;

    public List<HVEDataAsset> getAssetList() {
        return assetList;
    }
}
