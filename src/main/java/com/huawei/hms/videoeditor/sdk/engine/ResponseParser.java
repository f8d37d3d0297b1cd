/*
 * Base for turning an HTTP response stream into a typed result. parse records the transport, tells
 * it that parsing started (when one is given) and then defers to the subclass's parseStream.
 * toString reports the value field.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.HttpTransport;

import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseParser<T> {
    public int value;
    public HttpTransport transport;

    public abstract long getLength();


    public abstract T parseStream(InputStream inputStream, String charset) throws IOException;

    public T parse(HttpTransport transport, InputStream inputStream, String charset) throws IOException {
        this.transport = transport;
        // A null transport is allowed; it is stored as null and the start notice is skipped.
        if (transport != null) {
            transport.onParseStart();
        }
        return parseStream(inputStream, charset);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
