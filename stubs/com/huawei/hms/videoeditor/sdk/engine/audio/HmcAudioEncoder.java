package com.huawei.hms.videoeditor.sdk.engine.audio;

import java.util.ArrayDeque;

/**
 * Stand-in for the native AAC encoder (not available): a pass-through that gives back each PCM
 * block it is sent as one packet, and the end of stream after a null block.
 */
public class HmcAudioEncoder {
    private final ArrayDeque<byte[]> packets = new ArrayDeque<>();

    private boolean ended;

    public static HmcAudioEncoder create(int codecId, HmcSampleFormat format, int sampleRate, int channels, long bitRate) {
        return new HmcAudioEncoder();
    }

    /** 0 when taken; a null block asks for the end of stream. */
    public synchronized int sendFrame(byte[] data) {
        if (data == null) {
            ended = true;
        } else {
            packets.add(data);
        }
        return 0;
    }

    public synchronized EncodedPacket receivePacket() {
        byte[] data = packets.poll();
        return new EncodedPacket(data, data == null && ended);
    }

    public void release() {
    }

    public static class EncodedPacket {
        private final byte[] data;

        private final boolean endOfStream;

        EncodedPacket(byte[] data, boolean endOfStream) {
            this.data = data;
            this.endOfStream = endOfStream;
        }

        public boolean isEndOfStream() {
            return endOfStream;
        }

        public byte[] getData() {
            return data;
        }
    }
}
