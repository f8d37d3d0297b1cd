/*
 * Holds one draft key frame: a time stamp, a type tag and three optional parts, one for each tag.
 * audioAssetVolume goes with the audio tag, videoAssetKeyFrame with the video asset tag and
 * effectKeyFrame with the effect tag. The nested classes hold the detail: effect values in maps by
 * name and value type, and video volume with a visible position, size, rotation and opacity.
 */
package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

import java.util.Map;

/**
 * Draft form of one key frame: the type tag (1002 video asset, 1003 audio, 1004 effect) and the
 * part that goes with it.
 */
public class HVEDataKeyFrame {
    private long timeStamp;

    private int type;

    /**
     * The audio tag's part is a bare float, not a nested object, so it reads as 0 when unset
     * instead of null.
     */
    private float audioAssetVolume;

    private DataEffectKeyFrame effectKeyFrame;

    private DataVideoAssetKeyFrame videoAssetKeyFrame;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getAudioAssetVolume() {
        return audioAssetVolume;
    }

    public void setAudioAssetVolume(float audioAssetVolume) {
        this.audioAssetVolume = audioAssetVolume;
    }

    public DataEffectKeyFrame getEffectKeyFrame() {
        return effectKeyFrame;
    }

    public void setEffectKeyFrame(DataEffectKeyFrame effectKeyFrame) {
        this.effectKeyFrame = effectKeyFrame;
    }

    public DataVideoAssetKeyFrame getVideoAssetKeyFrame() {
        return videoAssetKeyFrame;
    }

    public void setVideoAssetKeyFrame(DataVideoAssetKeyFrame videoAssetKeyFrame) {
        this.videoAssetKeyFrame = videoAssetKeyFrame;
    }

    public static class DataEffectKeyFrame {
        /**
         * Effect values are split into three maps by value type, each keyed by parameter name; a
         * map stays null when it is never set.
         */
        private Map<String, Integer> integerMap;

        private Map<String, Long> longMap;

        private Map<String, Float> floatMap;

        public Map<String, Integer> getIntegerMap() {
            return integerMap;
        }

        public void setIntegerMap(Map<String, Integer> integerMap) {
            this.integerMap = integerMap;
        }

        public Map<String, Long> getLongMap() {
            return longMap;
        }

        public void setLongMap(Map<String, Long> longMap) {
            this.longMap = longMap;
        }

        public Map<String, Float> getFloatMap() {
            return floatMap;
        }

        public void setFloatMap(Map<String, Float> floatMap) {
            this.floatMap = floatMap;
        }
    }

    /** Position, size, rotation and opacity of a visible asset at a key frame. */
    public static class DataVisibleAssetKeyFrame {
        /**
         * Public fields with no accessors, read and written directly; all six are floats and start
         * at 0.
         */
        public float x;

        public float y;

        public float width;

        public float height;

        public float rotation;

        public float opacity;
    }

    public static class DataVideoAssetKeyFrame {
        /**
         * The video asset's sound volume; its visible layout sits in a separate object that stays
         * null until set.
         */
        private float volume;

        private DataVisibleAssetKeyFrame visibleAssetKeyFrame;

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public DataVisibleAssetKeyFrame getVisibleAssetKeyFrame() {
            return visibleAssetKeyFrame;
        }

        public void setVisibleAssetKeyFrame(DataVisibleAssetKeyFrame visibleAssetKeyFrame) {
            this.visibleAssetKeyFrame = visibleAssetKeyFrame;
        }
    }
}
