package com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport;

/** An HTTP response on the transport. */
public class TransportResponse {
}
