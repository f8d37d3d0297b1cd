/*
 * A hair-dyeing effect adds an asset id, a bitmap, several paths and a strength to an HVEEffect,
 * and its kind is always HAIR_DYEING. Its copy override runs the base copyTo first and then copies
 * each added field by reference.
 */
package com.huawei.hms.videoeditor.sdk.effect.impl;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/** The hair-dyeing effect and what it is made from. */
public class HairDyeingEffect extends HVEEffect {
    public String assetId;

    public Bitmap strongestBitmap;

    public String colorMapPath;

    public String colorAssetPath;

    public int strength;

    public String originImagePath;

    /**
     * This field is separate from options.path, which is final. setPath changes only this field.
     */
    public String path;

    public HairDyeingEffect(WeakReference<HuaweiVideoEditor> weakEditor, Options options) {
        super(weakEditor, options, HVEEffectType.HAIR_DYEING);
    }

    @Override
    public HVEEffect copy() {
        // Building a HairDyeingEffect here keeps the copy's type and its HAIR_DYEING kind. The
        // assignments below copy references, so both effects share one Bitmap object.
        HairDyeingEffect copy = new HairDyeingEffect(weakEditor, options);
        copyTo(copy);
        copy.assetId = assetId;
        copy.strongestBitmap = strongestBitmap;
        copy.colorMapPath = colorMapPath;
        copy.colorAssetPath = colorAssetPath;
        copy.strength = strength;
        copy.originImagePath = originImagePath;
        copy.path = path;
        return copy;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setStrongestBitmap(Bitmap bitmap) {
        this.strongestBitmap = bitmap;
    }

    public void setColorMapPath(String colorMapPath) {
        this.colorMapPath = colorMapPath;
    }

    public void setColorAssetPath(String colorAssetPath) {
        this.colorAssetPath = colorAssetPath;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public String getOriginImagePath() {
        return originImagePath;
    }

    public void setOriginImagePath(String originImagePath) {
        this.originImagePath = originImagePath;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
