package com.huawei.hms.videoeditor.sdk.util;

import android.media.MediaFormat;

public class MediaFormatUtil {
    /** PCM input keys of an audio format, with room for one second of samples per input buffer. */
    public static void configureAudioFormat(MediaFormat format, int sampleRate, int channelCount, int bytesPerSample) {
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, sampleRate * channelCount * bytesPerSample);
    }
}
