/*
 * Holds three mutable fields of one event record (content id, dot type and target id) with plain
 * getters and setters. toString prints all three. Nothing is validated, so each field stays null
 * or zero until it is set.
 */
package com.huawei.hms.videoeditor.sdk.engine;

/**
 * 热点的可变字段
 */
public class MaterialsEvent {

    private String contentId;

    private int dotType;

    private String targetId;

    /**
     * 素材id
     *
     * @return   素材id
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * 埋点类型
     *
     * @return   埋点类型
     */
    public int getDotType() {
        return dotType;
    }


    public String getTargetId() {
        return targetId;
    }

    @Override
    public String toString() {
        return "MaterialsHianalyticsEvent{" + "contentId='"
            + contentId + '\'' + ", dotType=" + dotType + ", targetId='"
            + targetId + '\'' + '}';
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }
}
