/*
 * Serializable pair of int indices starting at 0 and -1, an end before the start, until the
 * setters, which check nothing, change them.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import java.io.Serializable;

public class IndexRange implements Serializable {
    public int start = 0;
    public int end =  -1;

    public void setStart(int start) {
        this.start = start;
    }
    public void setEnd(int end) {
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

}
