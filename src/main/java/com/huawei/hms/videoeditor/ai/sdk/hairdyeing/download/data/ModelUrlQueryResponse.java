package com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.data;

import java.util.List;

/** The model server's reply to a model query. */
public class ModelUrlQueryResponse {
    private List<ModelUrl> data;

    public List<ModelUrl> getData() {
        return data;
    }
}
