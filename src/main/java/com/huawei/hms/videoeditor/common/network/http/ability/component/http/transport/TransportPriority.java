package com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport;

/** Priority of a request on the transport. */
public enum TransportPriority {
    NORMAL
}
