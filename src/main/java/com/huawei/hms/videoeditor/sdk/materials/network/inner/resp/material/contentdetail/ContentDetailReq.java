package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.google.gson.reflect.TypeToken;
import com.huawei.hms.videoeditor.sdk.engine.ContentDetailCallback;
import com.huawei.hms.videoeditor.sdk.materials.network.MaterialsCloudClient;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

import java.util.List;

/**
 * Asks the materials cloud for the details of some materials; the list it answers goes to the callback.
 */
public class ContentDetailReq {
    private final ContentDetailCallback callback;

    public ContentDetailReq(ContentDetailCallback callback) {
        this.callback = callback;
    }

    /** 0 when the request is under way, else not sent. */
    public int columnDetailReqAsync(ContentDetailEvent event) {
        return MaterialsCloudClient.post("/material/detail", event,
            new TypeToken<List<MaterialsCutContent>>() { }.getType(), callback);
    }
}
