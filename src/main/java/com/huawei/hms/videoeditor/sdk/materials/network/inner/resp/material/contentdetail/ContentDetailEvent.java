/*
 * Holds the body of a material-details request, which Gson writes as the JSON that the materials
 * cloud client posts, so these field names are the JSON keys.
 */
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail;

import java.util.List;

/** The details request for some materials. */
public class ContentDetailEvent {
    /**
     * Ids whose details are asked for; a null list is left out of the JSON, since Gson skips null
     * fields by default.
     */
    private List<String> idList;

    private int dataFrom;

    private boolean needCache;

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public void setDataFrom(int dataFrom) {
        this.dataFrom = dataFrom;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    @Override
    public String toString() {
        return "ContentDetailEvent{idList=" + idList + ", dataFrom=" + dataFrom + ", needCache=" + needCache + '}';
    }
}
