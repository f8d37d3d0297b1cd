package com.huawei.hms.videoeditor.sdk.bean;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. A text animation: its name and id. */
public class AnimationBean {
    public enum AnimationPhase {
        ENTER,
        LEAVE,
        LOOP
    }

    private final StringPair pair;

    public AnimationBean(String name, String id) {
        pair = new StringPair(name, id);
    }

    public StringPair getPair() {
        return pair;
    }
}
