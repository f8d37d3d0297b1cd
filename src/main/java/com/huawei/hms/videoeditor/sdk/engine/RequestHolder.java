/*
 * Keeps a request accessor and reads an identifier tag from it; getIdentifierTag returns the empty
 * string when no accessor is set or its IdentifierTag entry is not a String.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.RequestAccessor;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.RequestRank;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.TransportPriority;

import java.util.HashMap;

public class RequestHolder {

    public RequestAccessor requestAccessor;

    public RequestHolder() {
        new HashMap();
    }

    /**
     * Same effect as the one-argument overload: only the accessor is stored.
     */
    public void setAccessor(RequestAccessor accessor, RequestRank rank, TransportPriority priority) {
        this.requestAccessor = accessor;
    }

    public void setAccessor(RequestAccessor accessor) {
        this.requestAccessor = accessor;
    }

    public String getIdentifierTag() {
        if (requestAccessor != null) {
            Object obj = requestAccessor.getMoreMsg("IdentifierTag");
            if (obj instanceof String) {
                return (String) obj;
            }
        }
        return "";
    }

}
