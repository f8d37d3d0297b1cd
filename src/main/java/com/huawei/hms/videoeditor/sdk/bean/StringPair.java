/*
 * Two public, mutable strings. The no-argument constructor leaves both of them null.
 */
package com.huawei.hms.videoeditor.sdk.bean;

/** A pair of strings. */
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
