/*
 * A still-image clip that defaults to 3000 ms with a locked size of 0 by 0. It writes its path and
 * locked size to an HVEDataAsset draft and reads them back, and it keeps its cut in a
 * CutController. Its effects go through HVEVisibleAsset.applyEffect, so each call replaces the
 * image's earlier effect of the same type.
 */
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataAsset;

import java.lang.ref.WeakReference;

/**
 * A still image on a lane.
 */
public class HVEImageAsset extends HVEVisibleAsset {
    public static final long DEFAULT_DURATION = 3000;

    public int lockedWidth;

    public int lockedHeight;

    /**
     * Always refers to this same object, set at construction.
     */
    public final HVEVisibleAsset cutSource = this;

    public CutController cutController = new CutController(this, weakEditor);

    public boolean muted;

    public String checkMode;

    public HVEImageAsset(WeakReference<HuaweiVideoEditor> weakEditor, String uuid) {
        this(weakEditor, uuid, DEFAULT_DURATION, 0, 0);
    }

    public HVEImageAsset(WeakReference<HuaweiVideoEditor> weakEditor, String uuid, long duration, int lockedWidth,
        int lockedHeight) {
        super(weakEditor, uuid);
        this.duration = duration;
        this.lockedWidth = lockedWidth;
        this.lockedHeight = lockedHeight;
    }

    /**
     * Reads only the uri, width and height; startTime, duration and effects stay as they were.
     */
    public void loadFromDraft(HVEDataAsset asset) {
        path = asset.getUri();
        lockedWidth = asset.getWidth();
        lockedHeight = asset.getHeight();
    }

    public void fillDraft(HVEDataAsset asset) {
        asset.setUri(path);
        asset.setWidth(lockedWidth);
        asset.setHeight(lockedHeight);
    }

    /**
     * Returns a new draft holding only the path and the locked size.
     */
    public HVEDataAsset convertToDraft() {
        HVEDataAsset asset = new HVEDataAsset();
        fillDraft(asset);
        return asset;
    }

    public HVECut getHVECut() {
        return cutController.getHVECut();
    }

    public boolean getMuteState() {
        return muted;
    }

    public void setMuteState(boolean muted) {
        this.muted = muted;
    }

    /** Uses the effect file at path on the image; false for no path. */
    public boolean applyImageEffect(String effectPath) {
        if (effectPath == null || effectPath.isEmpty()) {
            return false;
        }
        // Applies the effect as a FILTER, which replaces any earlier filter, so two calls leave
        // only the effect from the second path.
        return applyEffect(new HVEEffect(weakEditor, new HVEEffect.Options("imageEffect", "", effectPath),
            HVEEffect.HVEEffectType.FILTER), HVEEffect.HVEEffectType.FILTER);
    }

    public boolean changeCheckMode(String mode) {
        checkMode = mode;
        return true;
    }

    /** Applies the effect name as the image's effect for key (e.g. "timeLapse"). */
    public boolean applyEffect(String name, String key) {
        // Each call builds a NORMAL effect with the key stored under "effect_key" and replaces any
        // earlier NORMAL effect. For example, calling with "timeLapse" and then with another key
        // keeps only the second.
        HVEEffect effect = new HVEEffect(weakEditor, new HVEEffect.Options(name, "", ""));
        effect.setStringVal("effect_key", key);
        return applyEffect(effect, HVEEffect.HVEEffectType.NORMAL);
    }

    @Override
    public HVEVisibleAsset copy() {
        // Keeps the same uuid, so the original and the copy share an id. copyBaseAttributes then
        // copies the timing and makes a copy of each effect; cutController, muted and checkMode
        // are not carried over and start fresh.
        HVEImageAsset copy = new HVEImageAsset(weakEditor, uuid, duration, lockedWidth, lockedHeight);
        copyBaseAttributes(copy);
        return copy;
    }
}
