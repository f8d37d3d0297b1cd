/*
 * Holds the HVECut of one visible asset, starting at the full image. The editor reference passed
 * in is not kept, and setHVECut stores the given object without copying it.
 */
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

/** Keeps the cut of one asset. */
public class CutController {
    public final HVEVisibleAsset source;

    private HVECut cut = new HVECut();

    public CutController(HVEVisibleAsset source, WeakReference<HuaweiVideoEditor> weakEditor) {
        this.source = source;
    }

    public HVECut getHVECut() {
        return cut;
    }

    public void setHVECut(HVECut cut) {
        this.cut = cut;
    }
}
