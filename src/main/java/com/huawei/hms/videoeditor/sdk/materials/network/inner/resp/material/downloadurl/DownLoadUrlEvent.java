/*
 * Holds the body of a download-URL request, posted as JSON with the field names as keys; its id
 * also goes to the callback before sending, to tie the answer to its material.
 */
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl;

/** The download-URL request for one material. */
public class DownLoadUrlEvent {
    private String id;

    private String targetId;

    private int dataFrom;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }
}
