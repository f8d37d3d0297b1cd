/*
 * Holds the body of a usage report, written by Gson as the JSON that the materials cloud client
 * posts; it has setters only, because the object is built, sent and never read here.
 */
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics;

/** A material usage event for the materials server. */
public class HianalyticsEvent {
    private String contentId;

    private int dotType;

    private String targetId;

    private int dataFrom;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }
}
