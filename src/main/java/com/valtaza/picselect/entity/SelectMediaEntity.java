package com.valtaza.picselect.entity;

import android.text.TextUtils;

import com.valtaza.picselect.constants.MediaType;

/**
 * One image or video row of the MediaStore.
 */
public class SelectMediaEntity {
    private String path;
    private String uri;
    private String mediaName;
    private long size;
    private MediaType.Type type;
    private String androidQPath;

    public SelectMediaEntity(String path, String uri, String mediaName, long size, MediaType.Type type) {
        this.path = path;
        this.uri = uri;
        this.mediaName = mediaName;
        this.size = size;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    /** Content uri of the row, as a string. */
    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getSize() {
        return size;
    }

    public MediaType.Type getType() {
        return type;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }

    /** The path set by setAndroidQPath (a copy in app storage), else the media's own path. */
    public String getTargetPath() {
        return TextUtils.isEmpty(androidQPath) ? path : androidQPath;
    }

    public SelectMediaEntity cloneThis() {
        SelectMediaEntity entity = new SelectMediaEntity(path, uri, mediaName, size, type);
        entity.androidQPath = androidQPath;
        return entity;
    }
}
