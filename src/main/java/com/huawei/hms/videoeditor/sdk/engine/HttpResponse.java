package com.huawei.hms.videoeditor.sdk.engine;

/** A response of the HTTP layer that interceptors may look at. */
public class HttpResponse {
}
