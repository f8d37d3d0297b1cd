package com.huawei.hms.videoeditor.sdk.bean;

/** Part of the editor core (the project's own code): a plain in-memory model of the timeline. A pair of strings. */
public class StringPair {
    public String first;

    public String second;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
