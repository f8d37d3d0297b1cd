/*
 * Holds one block of PCM bytes with its sample rate, bit depth and channel count. The constructor
 * keeps the array itself, so later changes to that array show through getData().
 */
package com.huawei.hms.videoeditor.sdk.engine.audio;

/** One block of PCM samples and its format. */
public class AudioFrame {
    private final byte[] data;

    private final int sampleRate;

    private final int bitDepth;

    private final int channelCount;

    public AudioFrame(byte[] data, int sampleRate, int bitDepth, int channelCount) {
        this.data = data;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        this.channelCount = channelCount;
    }

    public byte[] getData() {
        return data;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public int getChannelCount() {
        return channelCount;
    }
}
