/*
 * Plain entity that HveProjectBeanDao writes and reads column by column. id is the primary key, so
 * insertOrReplace with an existing id overwrites that row. The four long fields map to NOT NULL
 * columns and are always stored, while a null string is left unbound and reads back as null.
 */
package com.huawei.hms.videoeditor.sdk.store.database.bean.project;

/**
 * One row of the project table: what a project list shows, and where the project's JSON lies.
 */
public class HveProjectBean {
    /**
     * Primary key; an entity whose id is null counts as having no key in the DAO's hasKey.
     */
    private String id;

    private String name;

    private String coverUrl;

    private String projectUrl;

    private long createTime;

    private long updateTime;

    private long duration;

    private long storageSize;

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }
}
