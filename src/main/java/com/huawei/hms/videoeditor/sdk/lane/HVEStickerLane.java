/*
 * A lane for stickers and texts that adds nothing to HVELane's ordering and index handling.
 */
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

/** A lane of stickers and texts. */
public class HVEStickerLane extends HVELane {
    public HVEStickerLane(WeakReference<HuaweiVideoEditor> weakEditor, int laneIndex) {
        super(weakEditor, laneIndex);
    }
}
