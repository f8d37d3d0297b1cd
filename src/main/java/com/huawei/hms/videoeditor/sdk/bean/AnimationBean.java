/*
 * Holds a text animation's name and id together in one StringPair, with the name as first and the
 * id as second.
 */
package com.huawei.hms.videoeditor.sdk.bean;

/** A text animation: its name and id. */
public class AnimationBean {
    public enum AnimationPhase {
        ENTER,
        LEAVE,
        LOOP
    }

    private final StringPair pair;

    /**
     * The name becomes pair.first and the id becomes pair.second.
     */
    public AnimationBean(String name, String id) {
        pair = new StringPair(name, id);
    }

    public StringPair getPair() {
        return pair;
    }
}
