package com.huawei.hms.videoeditor.sdk.engine;

/** A request about one material by id. */
public class MaterialIdRequest {
    private final String id;

    public MaterialIdRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
