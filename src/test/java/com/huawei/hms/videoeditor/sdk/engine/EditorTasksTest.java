package com.huawei.hms.videoeditor.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.ai.HVEAIProcessCallback;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.bean.AnimationBean.AnimationPhase;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.impl.HairDyeingEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEStickerLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Editing tasks performed on a timeline of the in-memory editor core. */
@RunWith(RobolectricTestRunner.class)
public class EditorTasksTest {
    private HuaweiVideoEditor editor;

    private WeakReference<HuaweiVideoEditor> ref;

    private HVEVideoLane lane;

    private HVEVideoAsset clip;

    @Before
    public void setUp() {
        editor = new HuaweiVideoEditor();
        ref = new WeakReference<>(editor);
        lane = editor.getTimeLine().getVideoLane(0);
        clip = new HVEVideoAsset(ref, "c1");
        clip.path = "/sdcard/clip.mp4";
        lane.insertAsset(clip, 0, 2000);
    }

    private HVEEffect effect(String name, HVEEffect.HVEEffectType type) {
        return new HVEEffect(ref, new HVEEffect.Options(name, "", ""), type);
    }

    @Test
    public void clipTasksChangeTheClip() {
        EnterAnimationTask enter = new EnterAnimationTask(lane, 0, effect("fade", HVEEffect.HVEEffectType.ANIMATION), 5000, ref);
        assertTrue(enter.perform());
        assertEquals(2000, enter.duration);
        assertEquals("enter_animation", clip.getEffects().get(0).getStringVal("animation_type"));
        assertTrue(new EnterAnimationAction(lane, 0, ref).perform());
        assertTrue(clip.getEffects().isEmpty());
        assertFalse(new EnterAnimationAction(lane, 0, ref).perform());

        AssetVolumeTask volume = new AssetVolumeTask(clip, 0.5f);
        assertTrue(volume.perform());
        assertEquals(0.5f, clip.getVolume(), 0);
        assertTrue(volume.records.get("1009_0") instanceof KeyFrameChange);

        assertTrue(new VideoSpeedCommand(lane, 0, 2f).perform());
        assertEquals(1000, clip.getDuration());

        HVEEffect filter = effect("warm", HVEEffect.HVEEffectType.FILTER);
        assertTrue(new EffectCondition(7, clip, filter, HVEEffect.HVEEffectType.FILTER).perform());
        assertSame(filter, clip.getEffectsWithType(HVEEffect.HVEEffectType.FILTER).get(0));
    }

    @Test
    public void stickerAndTextTasksPutTheirAssetsOnStickerLanes() {
        ImageStickerCommand sticker = new ImageStickerCommand("/sdcard/star.png", ref);
        assertTrue(sticker.perform());
        HVETimeLine timeLine = editor.getTimeLine();
        assertSame(sticker.getImageAsset(), timeLine.getStickerLane(0).getAssetByIndex(0));
        assertEquals("/sdcard/star.png", sticker.getImageAsset().getPath());

        HVEStickerLane textLane = new HVEStickerLane(ref, 1);
        HVEWordAsset word = new HVEWordAsset(ref, "w1");
        word.duration = 1500;
        WordAssetTask text = new WordAssetTask(word, textLane);
        text.setText("Hello");
        text.setSecondaryPair("Serif", "/fonts/serif.ttf");
        text.setAnimationPair("bounce", "a1", AnimationPhase.ENTER);
        assertTrue(text.perform());
        assertSame(word, textLane.getAssetByIndex(0));
        assertEquals("Hello", word.getText());
        assertEquals("Serif", word.getFontNameData().name);
        assertEquals("bounce", word.getAnimation(AnimationPhase.ENTER).getPair().first);
        assertNull(word.getAnimation(AnimationPhase.LEAVE));
    }

    @Test
    public void hairDyeingAddsItsEffectThenSwapsTheClipPath() {
        List<String> events = new ArrayList<>();
        HairDyeingCallback callback = new HairDyeingCallback(clip, new HVEAIProcessCallback() {
            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                events.add("error " + errorCode);
            }
        }, 80, "/m/map.png", "/m/color.png");
        callback.addEffect(Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565));
        HairDyeingEffect added = (HairDyeingEffect) clip.getEffectsWithType(HVEEffect.HVEEffectType.HAIR_DYEING).get(0);
        assertEquals(80, added.strength);
        assertEquals(Bitmap.Config.ARGB_8888, added.strongestBitmap.getConfig());

        callback.updatePath("/sdcard/dyed.png");
        assertEquals("/sdcard/dyed.png", lane.getAssetByIndex(0).getPath());
        assertEquals(1, clip.getEffectsWithType(HVEEffect.HVEEffectType.HAIR_DYEING).size());
        assertEquals(2, events.size());
        assertEquals("success", events.get(1));
    }
}
