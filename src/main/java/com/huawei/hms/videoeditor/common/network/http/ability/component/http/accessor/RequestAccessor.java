package com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor;

import java.util.HashMap;
import java.util.Map;

/** Extra values carried with a request, by name. */
public class RequestAccessor {
    private final Map<String, Object> moreMsg = new HashMap<>();

    public Object getMoreMsg(String key) {
        return moreMsg.get(key);
    }
}
