package com.huawei.hms.videoeditor.sdk.engine;

import java.util.List;

/** A request for the details of some materials by id. */
public class MaterialsRequest {
    private final List<String> idList;

    public MaterialsRequest(List<String> idList) {
        this.idList = idList;
    }

    public List<String> getIdList() {
        return idList;
    }
}
