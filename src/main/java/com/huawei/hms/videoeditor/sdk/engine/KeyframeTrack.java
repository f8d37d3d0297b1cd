/*
 * Holds keyframe lists keyed by name. getKeyframes returns null when the map is null or has no
 * entry for the name. putKeyframes also overwrites name with the key just stored, so name follows
 * the latest put.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import java.util.HashMap;
import java.util.List;

public class KeyframeTrack {
    public HashMap<String, List<SimplifiedKeyframe>> trackMap = new HashMap<>();

    public String name;

    public KeyframeTrack() {
    }

    public List<SimplifiedKeyframe> getKeyframes(String svgName) {
        if (trackMap != null && trackMap.containsKey(svgName)) {
            return trackMap.get(svgName);
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void putKeyframes(String name, List<SimplifiedKeyframe> keyframes) {
        this.name = name;
        this.trackMap.put(name, keyframes);
    }

    /**
     * Replaces the map reference; passing null makes getKeyframes return null for every name.
     */
    public void setTrackMap(HashMap<String, List<SimplifiedKeyframe>> trackMap) {
        this.trackMap = trackMap;
    }

    public HashMap<String, List<SimplifiedKeyframe>> getTrackMap() {
        return trackMap;
    }
}
