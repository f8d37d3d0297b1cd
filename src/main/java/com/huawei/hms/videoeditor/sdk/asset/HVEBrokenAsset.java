/*
 * Image asset that shows a default image in place of a broken asset, keeping that asset's draft
 * data in primalDataAsset. Loading swaps in the default image and a new edit ability. Saving and
 * copying carry primalDataAsset along, so the draft written back still points at the original
 * source.
 */
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataAsset;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataEditAbility;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;

/**
 * Image asset standing in for a broken asset; keeps the original draft data so it can be written back.
 */
public class HVEBrokenAsset extends HVEImageAsset {
    public HVEDataAsset primalDataAsset;
    public HVEBrokenAsset(WeakReference<HuaweiVideoEditor> editor, String uuid) {
        super(editor, uuid);
    }
    @Override
    public void loadFromDraft(HVEDataAsset asset) {
        SmartLog.i("HVEBrokenAsset", "loadFromDraft");
        // Changes the caller's HVEDataAsset before the parent loads it, so the parent sees the
        // default image path instead of the broken URI.
        asset.setEditAbility(new HVEDataEditAbility());
        asset.setUri(HuaweiVideoEditor.getDefaultImagePath());
        super.loadFromDraft(asset);
    }

    public void setPrimalDataAsset(HVEDataAsset primalDataAsset) {
        this.primalDataAsset = primalDataAsset;
    }

    public HVEBrokenAsset(WeakReference<HuaweiVideoEditor> editor, String uuid, long sourceDuration, int lockedWidth, int lockedHeight) {
        super(editor, uuid, sourceDuration, lockedWidth, lockedHeight);
    }

    @Override
    public HVEDataAsset convertToDraft() {
        SmartLog.i("HVEBrokenAsset", "convertToDraft primalDataAsset is null:" + (primalDataAsset == null));
        HVEDataAsset dataAsset = (primalDataAsset != null) ? new HVEDataAsset(primalDataAsset) : new HVEDataAsset();
        // fillDraft writes the current editing state first. The lines below then restore the
        // original URI, size and edit ability, so the default image never replaces them in the
        // saved draft. When primalDataAsset is null, the draft keeps what fillDraft wrote.
        super.fillDraft(dataAsset);
        if (primalDataAsset != null) {
            dataAsset.setUri(primalDataAsset.getUri());
            dataAsset.setWidth(primalDataAsset.getWidth());
            dataAsset.setHeight(primalDataAsset.getHeight());
            dataAsset.setEditAbility(primalDataAsset.getEditAbility());
        }
        return dataAsset;
    }
    @KeepOriginal
    @Override
    public HVEVisibleAsset copy() {
        SmartLog.i("HVEBrokenAsset", "copy asset ");
        HVEBrokenAsset copyAsset = new HVEBrokenAsset(weakEditor, uuid, getDuration(), lockedWidth, lockedHeight);
        super.copyBaseAttributes(copyAsset);
        copyAsset.cutController = new CutController(copyAsset.cutSource, weakEditor);
        copyAsset.cutController.setHVECut(getHVECut());
        copyAsset.setMuteState(getMuteState());
        if (primalDataAsset != null) {
            // A new HVEDataAsset is built here so the copy does not hold the same object as this
            // asset.
            copyAsset.setPrimalDataAsset(new HVEDataAsset(primalDataAsset));
        }
        return copyAsset;
    }
}
