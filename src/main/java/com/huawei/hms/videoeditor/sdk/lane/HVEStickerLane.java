package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. A lane of stickers and texts. */
public class HVEStickerLane extends HVELane {
    public HVEStickerLane(WeakReference<HuaweiVideoEditor> weakEditor, int laneIndex) {
        super(weakEditor, laneIndex);
    }
}
