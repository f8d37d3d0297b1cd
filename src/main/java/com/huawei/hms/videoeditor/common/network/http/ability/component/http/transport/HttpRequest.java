package com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport;

/** An HTTP request on the transport. */
public class HttpRequest {
}
