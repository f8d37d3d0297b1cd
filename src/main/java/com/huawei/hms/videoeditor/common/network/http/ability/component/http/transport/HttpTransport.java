package com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport;

/** One HTTP exchange; keeps when parsing of its response began. */
public class HttpTransport {
    public long parseStartTime;

    public void onParseStart() {
        parseStartTime = System.currentTimeMillis();
    }
}
