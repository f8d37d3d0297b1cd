/*
 * Holds a draft project as read from its JSON: identity, times, storage size and the timeline. Its
 * id, name, times and size mirror columns of HveProjectBean. The timeline has a getter but no
 * setter, so nothing here fills it, and it stays null unless the JSON supplies it.
 */
package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

/**
 * Draft form of a project, kept as JSON.
 */
public class HVEDataProject {
    private String id;

    private String name;

    private long createTime;

    private long updateTime;

    private long storageSize;

    private HVEDataTimeLine timeline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }

    public HVEDataTimeLine getTimeline() {
        return timeline;
    }
}
