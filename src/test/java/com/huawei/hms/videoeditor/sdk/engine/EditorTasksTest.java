/*
 * Exercises editing tasks on an in-memory editor. Each test builds tasks or actions against the
 * timeline, calls perform, and checks the assets, lanes or effects they changed. setUp gives every
 * test a fresh editor, the weak reference that tasks and assets take, and clip c1 on video lane 0
 * at 0 with length 2000. Later steps in a test build on state left by earlier ones, such as the
 * clip's length after the speed change.
 */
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
import com.huawei.hms.videoeditor.sdk.asset.HVEAudioAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.bean.AnimationBean.AnimationPhase;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect.HVEEffectType;
import com.huawei.hms.videoeditor.sdk.effect.impl.HairDyeingEffect;
import com.huawei.hms.videoeditor.sdk.engine.ai.bean.AIFaceEffectInput;
import com.huawei.hms.videoeditor.sdk.lane.HVEAudioLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEStickerLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Editing tasks performed on a timeline of the in-memory editor core. */
@RunWith(RobolectricTestRunner.class)
public class EditorTasksTest {
    private HuaweiVideoEditor editor;

    /**
     * Assets and tasks get this weak reference, while the strong editor field keeps its referent
     * alive for the whole test.
     */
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

    /**
     * Builds an effect with the given name and empty strings for the other two options.
     */
    private HVEEffect effect(String name, HVEEffect.HVEEffectType type) {
        return new HVEEffect(ref, new HVEEffect.Options(name, "", ""), type);
    }

    @Test
    public void clipTasksChangeTheClip() {
        // The requested 5000 ms is longer than the clip's 2000 ms.
        EnterAnimationTask enter = new EnterAnimationTask(lane, 0, effect("fade", HVEEffect.HVEEffectType.ANIMATION), 5000, ref);
        assertTrue(enter.perform());
        // The duration comes back as 2000, the clip's length, not the requested 5000.
        assertEquals(2000, enter.duration);
        assertEquals("enter_animation", clip.getEffects().get(0).getStringVal("animation_type"));
        assertTrue(new EnterAnimationAction(lane, 0, ref).perform());
        assertTrue(clip.getEffects().isEmpty());
        // With no enter animation left, a second removal returns false.
        assertFalse(new EnterAnimationAction(lane, 0, ref).perform());

        AssetVolumeTask volume = new AssetVolumeTask(clip, 0.5f);
        assertTrue(volume.perform());
        assertEquals(0.5f, clip.getVolume(), 0);
        // Changing the volume also stores a key-frame change record under the key "1009_0".
        assertTrue(volume.records.get("1009_0") instanceof KeyFrameChange);

        assertTrue(new VideoSpeedCommand(lane, 0, 2f).perform());
        // Doubling the speed halves the 2000 ms clip to 1000.
        assertEquals(1000, clip.getDuration());

        HVEEffect filter = effect("warm", HVEEffect.HVEEffectType.FILTER);
        // The filter must become the clip's first FILTER effect as the same instance, not a copy.
        assertTrue(new EffectCondition(7, clip, filter, HVEEffect.HVEEffectType.FILTER).perform());
        assertSame(filter, clip.getEffectsWithType(HVEEffect.HVEEffectType.FILTER).get(0));
    }

    @Test
    public void stickerAndTextTasksPutTheirAssetsOnStickerLanes() {
        // The command needs only a path and the editor reference, and it places its new image
        // asset first on the timeline's sticker lane 0.
        ImageStickerCommand sticker = new ImageStickerCommand("/sdcard/star.png", ref);
        assertTrue(sticker.perform());
        HVETimeLine timeLine = editor.getTimeLine();
        assertSame(sticker.getImageAsset(), timeLine.getStickerLane(0).getAssetByIndex(0));
        assertEquals("/sdcard/star.png", sticker.getImageAsset().getPath());

        // This lane is built on its own and never added to the timeline, yet the task still places
        // the word asset on it.
        HVEStickerLane textLane = new HVEStickerLane(ref, 1);
        HVEWordAsset word = new HVEWordAsset(ref, "w1");
        word.duration = 1500;
        WordAssetTask text = new WordAssetTask(word, textLane);
        text.setText("Hello");
        text.setFontNamePair("Serif", "/fonts/serif.ttf");
        // Only the enter phase is set, so the leave phase is still null below.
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
        // Each callback call is recorded as a string so that the order and count can be checked.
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
        // A 2x2 RGB_565 bitmap goes in, but the stored bitmap must be ARGB_8888, so the effect
        // does not keep the input format.
        callback.addEffect(Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565));
        HairDyeingEffect added = (HairDyeingEffect) clip.getEffectsWithType(HVEEffect.HVEEffectType.HAIR_DYEING).get(0);
        assertEquals(80, added.strength);
        assertEquals(Bitmap.Config.ARGB_8888, added.strongestBitmap.getConfig());

        // The new path must reach the asset held by the lane without adding a second hair-dyeing
        // effect.
        callback.updatePath("/sdcard/dyed.png");
        assertEquals("/sdcard/dyed.png", lane.getAssetByIndex(0).getPath());
        assertEquals(1, clip.getEffectsWithType(HVEEffect.HVEEffectType.HAIR_DYEING).size());
        // Two callback calls in all, the second being success.
        assertEquals(2, events.size());
        assertEquals("success", events.get(1));
    }

    @Test
    public void laneTasksMoveClipsChangeAudioSpeedAndPlaceEffects() {
        HVEVideoAsset second = new HVEVideoAsset(ref, "c2");
        // The second clip follows the first, starting at 2000 with length 1000.
        lane.insertAsset(second, 2000, 1000);
        // Moving c1 to 5000 places it after c2, so the lane reorders: c2 becomes index 0 and c1
        // index 1.
        assertTrue(new AssetMoveTask(lane, clip, clip, 5000).perform());
        assertSame(second, lane.getAssetByIndex(0));
        assertEquals(1, clip.getIndex());
        assertEquals(5000, clip.getStartTime());

        HVEAudioLane music = new HVEAudioLane(ref, 0);
        HVEAudioAsset song = new HVEAudioAsset(ref, "a1");
        music.insertAsset(song, 0, 3000);
        assertTrue(new AudioSpeedCommand(music, 0, 1.5f).perform());
        // Speed 1.5 turns the 3000 ms song into 2000 ms.
        assertEquals(2000, song.getDuration());

        HVEEffectLane first = new HVEEffectLane(ref, 0);
        HVEEffectLane other = new HVEEffectLane(ref, 1);
        HVEEffect glow = effect("glow", HVEEffectType.NORMAL);
        // The effect is placed on the first effect lane from 1000 to 1500, a span of 500 ms.
        assertTrue(new EffectTask(20033, first, glow, 1000, 1500).perform());
        // The item refers to index 0 of the lane and reads the effect's enabled flag on each call,
        // as toggling glow below shows.
        LaneEffectItem item = new LaneEffectItem(20036, first, 0);
        assertTrue(item.isEnabled());
        glow.setEnabled(false);
        assertFalse(item.isEnabled());
        // Moving index 0 to the other lane at 4000 empties the first lane and keeps the 500 ms
        // length, so the effect runs from 4000 to 4500.
        assertTrue(new EffectLaneTask(editor.getTimeLine(), first, other, 0, 4000).perform());
        assertNull(first.getEffect(0));
        assertSame(glow, other.getEffect(0));
        assertEquals(4000, glow.getStartTime());
        assertEquals(500, glow.getDuration());
    }

    @Test
    public void clipTasksGiveTheClipFacesTrackingAndFilters() throws Exception {
        List<AIFaceEffectInput> faces = Arrays.asList(new AIFaceEffectInput(), new AIFaceEffectInput());
        assertTrue(new AddFaceEffectTask(clip, faces).perform());
        assertTrue(new AddFaceEffectTask(clip, faces.subList(0, 1)).perform());
        // A one-face list applied after a two-face list still leaves a single FACE effect, so the
        // task replaces the effect rather than adding another.
        assertEquals(1, clip.getEffectsWithType(HVEEffectType.FACE).size());

        assertTrue(new HumanTrackingAction(clip).perform());
        // Tracking can be added once, and a second action on the same clip returns false.
        assertFalse(new HumanTrackingAction(clip).perform());

        HVEEffect old = effect("old", HVEEffectType.FILTER);
        clip.appendEffect(old);
        VideoEffectCommand filters = new VideoEffectCommand(lane, 0, "film",
            Arrays.asList(new EffectItem("f1", "/m/f1"), new EffectItem("f2", "/m/f2")));
        assertTrue(filters.perform());
        // The filter present before the command is kept in the filter holder's backup, and the two
        // new items replace it in the given order.
        assertEquals(Collections.singletonList(old), clip.getFilterHolder().backup);
        List<HVEEffect> applied = clip.getEffectsWithType(HVEEffectType.FILTER);
        assertEquals(2, applied.size());
        assertEquals("/m/f2", applied.get(1).options.path);

        // The clip's path is pointed at a file that exists in the app cache directory before
        // VideoAssetAction runs.
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        media.createNewFile();
        clip.path = media.getPath();
        assertTrue(new VideoAssetAction(lane, 0).perform());
    }

    @Test
    public void imageAndEffectValueTasksChangeTheirTarget() {
        HVEImageAsset photo = new HVEImageAsset(ref, "p1");
        assertTrue(new AddImageEffectTask(photo, "/m/look").perform());
        assertEquals("/m/look", photo.getEffectsWithType(HVEEffectType.FILTER).get(0).options.path);
        assertTrue(new ImageCheckAction(photo, "portrait").perform());
        assertEquals("portrait", photo.checkMode);
        assertTrue(new ImageTimeLapseAction(photo, "sky").perform());
        HVEEffect lapse = photo.getEffectsWithType(HVEEffectType.NORMAL).get(0);
        assertEquals("sky", lapse.options.name);
        assertEquals("timeLapse", lapse.getStringVal("effect_key"));

        HVEEffect tone = effect("tone", HVEEffectType.NORMAL);
        tone.setFloatMap(Collections.singletonMap("hue", 0.2f));
        ChangeFloatMapTask change = new ChangeFloatMapTask(tone, Collections.singletonMap("hue", 0.7f));
        assertTrue(change.perform());
        assertEquals(0.7f, tone.getFloatMap().get("hue"), 0);
        // The value before the change, 0.2, is kept in savedFloatMap while the live map holds 0.7.
        assertEquals(0.2f, tone.savedFloatMap.get("hue"), 0);
        // The change is also recorded as a key-frame record under the key "20034_0".
        assertTrue(change.records.get("20034_0") instanceof KeyFrameRecord);
    }
}
