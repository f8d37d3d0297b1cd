package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

/**
 * Draft form of a timeline: its length and the lane whose first asset is the project's cover.
 */
public class HVEDataTimeLine {
    private long duration;

    private HVEDataLane videoCoverLane;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public HVEDataLane getVideoCoverLane() {
        return videoCoverLane;
    }
}
