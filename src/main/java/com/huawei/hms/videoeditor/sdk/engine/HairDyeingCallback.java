/*
 * Listener that turns a hair-dyeing result into an effect on a visible asset and reports back
 * through an HVEAIProcessCallback. It holds the asset only weakly, so the callback does not keep
 * it alive, and methods that use it read the reference again first. addEffect wraps a dyed bitmap
 * in a new effect applied through AddHairDyeingEffectTask; updatePath instead swaps the asset to a
 * new file and replaces its hair-dyeing effect. Both tag the effect with a hash of imagePath's
 * file, and reported errors use code 20101.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.GlHelper;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.ai.HVEAIProcessCallback;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.impl.HairDyeingEffect;
import com.huawei.hms.videoeditor.sdk.engine.ai.hairdyeing.HairDyeingListener;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;
import com.huawei.hms.videoeditor.sdk.util.FileHashUtil;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * hair dyeing effect callback
 */
public class HairDyeingCallback implements HairDyeingListener {

    /**
     * visibleAsset
     */
    public WeakReference<HVEVisibleAsset> assetRef;
    /**
     * the result callback
     */
    public HVEAIProcessCallback callback;
    /**
     * path of the asset
     */
    public String imagePath;
    /**
     * Color-map path, color-asset path and strength copied onto each effect this callback creates.
     */
    public String colorMapPath;
    public String colorAssetPath;
    public int strength;

    public HairDyeingCallback(HVEVisibleAsset asset, HVEAIProcessCallback callback, int strength, String colorMapPath,
        String colorAssetPath) {
        this.assetRef = new WeakReference<>(asset);
        this.callback = callback;
        // imagePath is fixed here from the asset's path at construction; later path changes on the
        // asset do not update it.
        HVEAsset hveAsset = assetRef.get();
        if (hveAsset != null) {
            imagePath = hveAsset.getPath();
        }
        this.colorMapPath = colorMapPath;
        this.colorAssetPath = colorAssetPath;
        this.strength = strength;
    }

    @Override
    public void onComplete(String path) {
    }

    /**
     * adds a hair dyeing effect built from the given bitmap to the visibleAsset
     *
     * @param bmp the dyed bitmap
     */
    @Override
    public void addEffect(Bitmap bmp) {
        // Bitmap.copy gives a mutable ARGB_8888 bitmap for the effect to own, separate from the
        // caller's, and returns null when the copy cannot be made, which the next check reports.
        Bitmap firstResult = bmp.copy(Bitmap.Config.ARGB_8888, true);

        if (firstResult == null) {
            SmartLog.e("MyHairDyeingCallback", "addHairDyeingEffect: firstResult is null.");
            callback.onError(20101, "addHairDyeingEffect: firstResult is null.");
            return;
        }

        HVEVisibleAsset weakVisibleAsset = assetRef.get();
        if (weakVisibleAsset == null) {
            callback.onError(20101, "addHairDyeingEffect: weakVisibleAsset.get() is null.");
            return;
        }

        // Created by the name "hairDyeing" through the editor reference; the concrete class is
        // checked before the hair-dyeing setters are used.
        HVEEffect effect = GlHelper.createEffect(weakVisibleAsset.getEditorReference(),
            new HVEEffect.Options("hairDyeing", "", ""));
        if (effect == null) {
            SmartLog.e("MyHairDyeingCallback", "addHairDyeingEffect: create effect failed");
            callback.onError(20101, "addHairDyeingEffect: create effect failed");
            return;
        }

        if (!(effect instanceof HairDyeingEffect)) {
            return;
        }

        // The asset id is derived from the file at the path captured at construction, not from the
        // bitmap.
        File resultFile = new File(imagePath);
        String resultFileEditorMd5 = FileHashUtil.getFileHash(resultFile, true);

        HairDyeingEffect dyeingEffect = ((HairDyeingEffect) effect);
        dyeingEffect.setAssetId(resultFileEditorMd5);
        dyeingEffect.setStrongestBitmap(firstResult);
        dyeingEffect.setColorMapPath(colorMapPath);
        dyeingEffect.setColorAssetPath(colorAssetPath);
        dyeingEffect.setStrength(strength);

        HVEVisibleAsset weakOldVisibleAsset = assetRef.get();
        if (weakOldVisibleAsset == null) {
            callback.onError(20101,
                "addHairDyeingEffect: weakVisibleAsset.get() is null.");
            return;
        }
        // The task receives the configured effect and its own effect type; whether perform
        // succeeds decides onSuccess or onError.
        AddHairDyeingEffectTask addHairDyeingEffectTask = new AddHairDyeingEffectTask(
            weakOldVisibleAsset, effect, effect.getEffectType());
        if (addHairDyeingEffectTask.perform()) {
            callback.onSuccess();
        } else {
            callback.onError(20101,
                "addHairDyeingEffect: addHairDyeingEffectImpl failed.");
        }
    }

    @Override
    public void updatePath(String path) {

        SmartLog.i("MyHairDyeingCallback", "path: " + path);
        // Returns without calling the callback if the asset, its editor reference or the editor is
        // gone.
        HVEVisibleAsset weakVisibleAsset = assetRef.get();
        if (weakVisibleAsset == null) {
            return;
        }

        WeakReference<HuaweiVideoEditor> weakVideoEditor = weakVisibleAsset.getEditorReference();
        if (weakVideoEditor == null) {
            return;
        }

        HuaweiVideoEditor videoEditor = weakVideoEditor.get();
        if (videoEditor == null) {
            return;
        }

        HairDyeingEffect newEffect = new HairDyeingEffect(
            weakVideoEditor, new HVEEffect.Options("hairDyeing", "", ""));

        // Defaults to the asset's current path, but an existing hair-dyeing effect's origin path
        // wins; since the asset path is replaced by the dyed file below, a re-dye keeps pointing
        // at the undyed image rather than the previous result.
        String originImagePath = weakVisibleAsset.getPath();
        List<HVEEffect> hairDyeingEffects = weakVisibleAsset.getEffectsWithType(HVEEffect.HVEEffectType.HAIR_DYEING);
        if (!hairDyeingEffects.isEmpty()) {
            HairDyeingEffect hairDyeingEffect = (HairDyeingEffect) hairDyeingEffects.get(0);
            originImagePath = hairDyeingEffect.getOriginImagePath();
        }



        File resultFile = new File(imagePath);
        String hairDyeingResultFileEditorMd5 = FileHashUtil.getFileHash(resultFile, true);

        newEffect.setAssetId(hairDyeingResultFileEditorMd5);
        newEffect.setColorMapPath(colorMapPath);
        newEffect.setColorAssetPath(colorAssetPath);
        newEffect.setStrength(strength);

        newEffect.setOriginImagePath(originImagePath);
        newEffect.setPath(path);
        weakVisibleAsset.replaceEffectOfType(newEffect, HVEEffect.HVEEffectType.HAIR_DYEING);

        // Lane and position come from the asset; after replaceAssetPath the asset at that index is
        // fetched again and refreshed instead of the old reference, and that lookup is cast to a
        // visible asset.
        HVEVideoLane videoLane = videoEditor.getTimeLine().getVideoLane(weakVisibleAsset.getLaneIndex());
        videoLane.replaceAssetPath(path, weakVisibleAsset.getIndex(), false);

        HVEVisibleAsset newAsset = (HVEVisibleAsset) videoLane.getAssetByIndex(weakVisibleAsset.getIndex());
        newAsset.refresh();
        callback.onSuccess();
    }

    /**
     * Progress values are forwarded unchanged.
     */
    @Override
    public void reportProgress(int progress) {
        callback.onProgress(progress);
    }

    /**
     * The listener's own error code is dropped; the callback always gets 20101 with the listener's
     * message.
     */
    @Override
    public void reportError(String errorCode, String errorMessage) {
        callback.onError(20101, errorMessage);
    }
}
