/*
 * Response parser that reads a whole HTTP body into a string in the given charset. The string is
 * kept for toString and getLength.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.common.utils.CloseUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringResponseParser extends ResponseParser {

    public String result;

    @Override
    public Object parseStream(InputStream inputStream, String charset) throws IOException {
        // A null stream fails at once with IllegalArgumentException rather than IOException.
        if (inputStream == null) {
            throw new IllegalArgumentException("HTTP response stream is null");
        }
        ByteArrayOutputStream outStream = null;
        // Copies in 1024-byte chunks until read returns -1, then decodes the whole body at once,
        // so multi-byte characters are never split across chunks.
        byte[] buf = new byte[1024];
        int len;
        try {
            outStream = new ByteArrayOutputStream();
            while ((len = inputStream.read(buf)) != -1) {
                outStream.write(buf, 0, len);
            }
            result = outStream.toString(charset);
        } finally {
            CloseUtils.close(inputStream);
            CloseUtils.close(outStream);
        }
        return result;
    }

    @Override
    public String toString() {
        // Before a successful parse, falls back to the base value.
        return this.result == null ? super.toString() : this.result;
    }


    @Override
    public long getLength() {
        // Counts UTF-16 characters of the decoded string, not bytes received; returns 0 before
        // parsing.
        return this.result == null ? 0L : result.length();
    }
}
