/*
 * Keyframe that holds named integer, float and long effect parameters in three maps. Between two
 * keyframes it interpolates every key either neighbour has. When only one neighbour is an effect
 * keyframe it copies that side's values. It converts to and from the draft data type
 * HVEDataKeyFrame: loadFrom and mergeFrom add to the maps, copyFrom replaces them, and writeTo
 * stores them as keyframe type 1004.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.GlHelper;
import com.huawei.hms.videoeditor.sdk.DraftConvertible;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * HVE effect keyframe
 */
public class EffectKeyFrame extends KeyFrame implements DraftConvertible<HVEDataKeyFrame.DataEffectKeyFrame> {
    /**
     * Each map is keyed by parameter name. The same name may appear in more than one map, and each
     * map is handled on its own.
     */
    public Map<String, Integer> integerValues = new HashMap<String, Integer>();

    public Map<String, Float> floatValues = new HashMap<String, Float>();

    public Map<String, Long> longValues = new HashMap<>();

    public EffectKeyFrame(long timestamp) {
        super(timestamp);
    }

    @Override
    public void interpolate(KeyFrame startKeyFrame, KeyFrame endKeyFrame) {
        // Key sets are unions, so a key present on only one side is still filled in for this
        // frame.
        HashSet<String> keysOfIntegerValue = new HashSet<String>();
        HashSet<String> keysOfFloatValue = new HashSet<String>();
        HashSet<String> keysOfLongValue = new HashSet<String>();

        EffectKeyFrame source = null;
        if (startKeyFrame instanceof EffectKeyFrame) {
            source = ((EffectKeyFrame) startKeyFrame);
            keysOfIntegerValue.addAll(source.integerValues.keySet());
            keysOfFloatValue.addAll(source.floatValues.keySet());
            keysOfLongValue.addAll(source.longValues.keySet());
        }

        EffectKeyFrame target = null;
        if (endKeyFrame instanceof EffectKeyFrame) {
            target = ((EffectKeyFrame) endKeyFrame);
            keysOfIntegerValue.addAll(target.integerValues.keySet());
            keysOfFloatValue.addAll(target.floatValues.keySet());
            keysOfLongValue.addAll(target.longValues.keySet());
        }
        // With both neighbours present, each key is interpolated by time. Long keys use the local
        // helper below; integer and float keys are delegated to GlHelper.
        if (source != null && target != null) {
            for (String key : keysOfIntegerValue) {
                GlHelper.interpolateIntegerValue(timestamp, source, target, key, this);
            }
            for (String key : keysOfFloatValue) {
                GlHelper.interpolateFloatValue(timestamp, source, target, key, this);
            }
            for (String key : keysOfLongValue) {
                interpolatorLongValue(timestamp, source, target, key);
            }
        } else if (source != null) {
            for (String key : keysOfIntegerValue) {
                if (source.integerValues.containsKey(key)) {
                    integerValues.put(key, source.integerValues.get(key));
                }
            }
            for (String key : keysOfFloatValue) {
                if (source.floatValues.containsKey(key)) {
                    floatValues.put(key, source.floatValues.get(key));
                }
            }
            for (String key : keysOfLongValue) {
                if (source.longValues.containsKey(key)) {
                    longValues.put(key, source.longValues.get(key));
                }
            }
        } else if (target != null) {
            for (String key : keysOfIntegerValue) {
                if (target.integerValues.containsKey(key)) {
                    integerValues.put(key, target.integerValues.get(key));
                }
            }
            for (String key : keysOfFloatValue) {
                if (target.floatValues.containsKey(key)) {
                    floatValues.put(key, target.floatValues.get(key));
                }
            }
            for (String key : keysOfLongValue) {
                if (target.longValues.containsKey(key)) {
                    longValues.put(key, target.longValues.get(key));
                }
            }
        } else {
            SmartLog.e("HVEEffectKeyFrame", "interpolate failure");
        }
    }

    public void putIntegerValue(String key, int value) {
        integerValues.put(key, value);
    }

    public void putFloatValue(String key, float value) {
        floatValues.put(key, value);
    }

    public void putLongValue(String key, long value) {
        longValues.put(key, value);
    }

    /**
     * An absent key returns 0, the same as a stored 0; use hasIntegerValue to tell them apart.
     */
    public int getIntegerValue(String key) {
        Integer ret = integerValues.get(key);
        return ret != null ? ret.intValue() : 0;
    }

    /**
     * An absent key returns 0.0f; use hasFloatValue to tell this apart from a stored zero.
     */
    public float getFloatValue(String key) {
        Float ret = floatValues.get(key);
        return ret != null ? ret.floatValue() : 0.f;
    }

    /**
     * An absent key returns 0L; use hasLongValue to tell this apart from a stored zero.
     */
    public long getLongValue(String key) {
        Long ret = longValues.get(key);
        return ret != null ? ret.longValue() : 0L;
    }

    public boolean hasIntegerValue(String key) {
        return integerValues.containsKey(key);
    }

    public boolean hasFloatValue(String key) {
        return floatValues.containsKey(key);
    }

    public boolean hasLongValue(String key) {
        return longValues.containsKey(key);
    }

    @Override
    public boolean loadFrom(HVEDataKeyFrame keyframe) {
        // The timestamp is set even when the draft has no effect data and false is returned.
        super.loadFrom(keyframe);
        if (keyframe.getEffectKeyFrame() != null) {
            mergeFrom(keyframe.getEffectKeyFrame());
            return true;
        }
        return false;
    }

    public HVEDataKeyFrame.DataEffectKeyFrame convertToDraft() {
        HVEDataKeyFrame.DataEffectKeyFrame data = new HVEDataKeyFrame.DataEffectKeyFrame();
        data.setIntegerMap(integerValues);
        data.setLongMap(longValues);
        data.setFloatMap(floatValues);
        return data;
    }

    /**
     * Adds entries to the existing maps: duplicate keys take the draft's value, and keys missing
     * from the draft are kept. Null maps in the draft are ignored.
     */
    public void mergeFrom(HVEDataKeyFrame.DataEffectKeyFrame data) {
        if (data.getIntegerMap() != null) {
            integerValues.putAll(data.getIntegerMap());
        }
        if (data.getLongMap() != null) {
            longValues.putAll(data.getLongMap());
        }
        if (data.getFloatMap() != null) {
            floatValues.putAll(data.getFloatMap());
        }
    }

    /**
     * Unlike mergeFrom, each map is cleared first, so keys the source lacks are dropped. A source
     * of another keyframe type copies only the timestamp and leaves the maps untouched.
     */
    @Override
    public void copyFrom(KeyFrame keyFrame) {
        super.copyFrom(keyFrame);
        if (keyFrame instanceof EffectKeyFrame) {
            integerValues.clear();
            integerValues.putAll(((EffectKeyFrame) keyFrame).integerValues);

            floatValues.clear();
            floatValues.putAll(((EffectKeyFrame) keyFrame).floatValues);

            longValues.clear();
            longValues.putAll(((EffectKeyFrame) keyFrame).longValues);
        } else {
            SmartLog.e("HVEEffectKeyFrame", "copyFrom failure");
        }
    }

    @Override
    public void writeTo(HVEDataKeyFrame keyframe) {
        super.writeTo(keyframe);
        // Overrides the type set by the base writeTo, so the draft is tagged as an effect
        // keyframe.
        keyframe.setType(1004);
        keyframe.setEffectKeyFrame(convertToDraft());
    }

    /**
     * Called only when both neighbours are effect keyframes, which makes the casts hold. Example:
     * source 100 at t=0, target 300 at t=1000, this frame at t=250 gives (300-100)*250/1000+100 =
     * 150. If only one side has the key, its value is held.
     */
    private void interpolatorLongValue(long time, KeyFrame startKeyFrame, KeyFrame endKeyFrame, String key) {
        EffectKeyFrame source = null;
        if (((EffectKeyFrame) startKeyFrame).hasLongValue(key)) {
            source = ((EffectKeyFrame) startKeyFrame);
        }
        EffectKeyFrame target = null;
        if (((EffectKeyFrame) endKeyFrame).hasLongValue(key)) {
            target = (EffectKeyFrame) endKeyFrame;
        }

        if (source != null && target != null) {
            long interpolateValue = interpolateLong(time, source.timestamp,
                    target.timestamp, source.getLongValue(key), target.getLongValue(key));
            putLongValue(key, interpolateValue);
        } else if (source != null) {
            putLongValue(key, source.getLongValue(key));
        } else if (target != null) {
            putLongValue(key, target.getLongValue(key));
        } else {
            LogUtil.logObject("interpolatorLongValue fail key = ", key, "EffectKeyFrameInterpolator");
        }
    }
}
