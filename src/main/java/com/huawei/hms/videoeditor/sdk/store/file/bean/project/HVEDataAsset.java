/*
 * Holds one asset of a draft lane: its uri, pixel size and edit ability. The copy constructor
 * copies uri, width and height, but it shares the editAbility reference instead of making a new
 * object, so the copy and the original point to the same HVEDataEditAbility.
 */
package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

/**
 * Draft form of one asset of a lane.
 */
public class HVEDataAsset {
    private String uri;

    private int width;

    private int height;

    private HVEDataEditAbility editAbility;

    public HVEDataAsset() {
    }

    public HVEDataAsset(HVEDataAsset other) {
        uri = other.uri;
        width = other.width;
        height = other.height;
        editAbility = other.editAbility;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public HVEDataEditAbility getEditAbility() {
        return editAbility;
    }

    public void setEditAbility(HVEDataEditAbility editAbility) {
        this.editAbility = editAbility;
    }
}
