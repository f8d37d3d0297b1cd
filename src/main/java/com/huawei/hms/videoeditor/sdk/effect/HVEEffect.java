/*
 * An effect keeps its options, kind, time span, enabled flag, string values, float values and key
 * frames. copy builds a new effect with the same editor reference, options and kind, and copyTo
 * then carries over the rest of the state. copyFloatMap can snapshot the float values into
 * savedFloatMap, and later changes to the live map do not reach that snapshot. The editor is held
 * through a weak reference, so an effect does not keep the editor alive on its own.
 */
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.engine.KeyFrame;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An effect: its kind, its place in time and its named values.
 */
public class HVEEffect {
    public enum HVEEffectType {
        NORMAL,
        FILTER,
        ANIMATION,
        FACE,
        HAIR_DYEING,
        HUMAN_TRACKING
    }

    public static class Options {
        public final String name;

        public final String effectId;

        public final String path;

        public Options(String name, String effectId, String path) {
            this.name = name;
            this.effectId = effectId;
            this.path = path;
        }
    }

    /**
     * The reference is weak, so get() may return null once the editor is gone.
     */
    protected final WeakReference<HuaweiVideoEditor> weakEditor;

    public final Options options;

    public HVEEffectType effectType;

    private long startTime;

    private long duration;

    private boolean enabled = true;

    private final Map<String, String> stringValues = new HashMap<>();

    private Map<String, Float> floatMap = new HashMap<>();

    /**
     * Null until copyFloatMap runs or the field is assigned directly. A later setFloatMap or put
     * does not change it.
     */
    public Map<String, Float> savedFloatMap;

    public final List<KeyFrame> keyFrames = new ArrayList<>();

    /**
     * Effects built with this constructor are of kind NORMAL.
     */
    public HVEEffect(WeakReference<HuaweiVideoEditor> weakEditor, Options options) {
        this(weakEditor, options, HVEEffectType.NORMAL);
    }

    public HVEEffect(WeakReference<HuaweiVideoEditor> weakEditor, Options options, HVEEffectType effectType) {
        this.weakEditor = weakEditor;
        this.options = options;
        this.effectType = effectType;
    }

    /**
     * Subclasses with extra fields override this method so that the copy has their own type.
     * HairDyeingEffect is one such subclass.
     */
    public HVEEffect copy() {
        HVEEffect copy = new HVEEffect(weakEditor, options, effectType);
        copyTo(copy);
        return copy;
    }

    /**
     * The copy gets its own string map and a new float HashMap, so later puts on one effect do not
     * show up in the other. Its key frame list is also new but holds the same KeyFrame objects.
     * savedFloatMap is not carried over, so it stays null in the copy.
     */
    protected void copyTo(HVEEffect copy) {
        copy.startTime = startTime;
        copy.duration = duration;
        copy.enabled = enabled;
        copy.stringValues.putAll(stringValues);
        copy.floatMap = new HashMap<>(floatMap);
        copy.keyFrames.addAll(keyFrames);
    }

    public WeakReference<HuaweiVideoEditor> getWeakEditor() {
        return weakEditor;
    }

    public HVEEffectType getEffectType() {
        return effectType;
    }

    public String getStringVal(String key) {
        return stringValues.get(key);
    }

    public void setStringVal(String key, String value) {
        stringValues.put(key, value);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Both values are stored as given, and nothing checks their range or order.
     */
    public void setTime(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Keeps a copy of the float values as they are now. */
    public void copyFloatMap() {
        savedFloatMap = new HashMap<>(floatMap);
    }

    /**
     * Returns the live map, not a copy, so a caller's puts change this effect's values directly.
     */
    public Map<String, Float> getFloatMap() {
        return floatMap;
    }

    /**
     * Stores a copy, so later changes to the caller's map are not seen here. A null argument
     * throws, because HashMap's copy constructor needs a map.
     */
    public void setFloatMap(Map<String, Float> floatMap) {
        this.floatMap = new HashMap<>(floatMap);
    }
}
