/*
 * Encodes a recording into an MP4 file. prepare configures a surface-input video MediaCodec and an
 * AAC audio encoder, creates the MediaMuxer with the audio track, and schedules StartEncodingTask.
 * Callers render into getInputSurface and push PCM through feedAudio, which pads time gaps with
 * silence, widens mono to stereo and queues chunks. drainVideoEncoder starts the muxer when the
 * video format arrives, and encodeAudioLoop drains the queue into the audio encoder. Each loop
 * sets a done flag, and signalIfFinished releases the latch that stopMuxer waits on. stopRecording
 * instead makes the video loop release everything and delete the file.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Range;
import android.view.Surface;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.GlHelper;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty.EncodeType;
import com.huawei.hms.videoeditor.sdk.engine.audio.AudioData;
import com.huawei.hms.videoeditor.sdk.engine.audio.AudioFrame;
import com.huawei.hms.videoeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.videoeditor.sdk.engine.audio.HmcSampleFormat;
import com.huawei.hms.videoeditor.sdk.util.EncoderConfig;
import com.huawei.hms.videoeditor.sdk.util.MediaFormatUtil;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/**
 * 录屏编码器
 */
public class RecorderEngine {
    /**
     * onProgress gets values in microseconds once bindBuilder has scaled the duration. onComplete
     * comes only from stopMuxer, and onError(1, ...) only from a user stop.
     */
    public interface RecorderCallback {
        /**
         * error
         *
         * @param code code
         * @param msg msg
         */
        void onError(int code, String msg);

        /**
         * progress
         *
         * @param current current
         * @param duration duration
         */
        void onProgress(long current, long duration);

        /**
         * complete
         */
        void onComplete();
    }

    private static final String TAG = "RecorderEngine";
    private static final String ENCODE_RECORD_BENCHMARK_TAG = "Record_benchmark_Encode";
    private static final String EDITOR_RECORD_BENCHMARK_TAG = "Record_benchmark_Editor";
    /**
     * Size of the single zero buffer sent once audio input is finished; audioPtsStep is also
     * computed as the duration of this many bytes.
     */
    private static final int MAX_ADTS_LEN = 4096;
    /**
     * Upper bound on every queued audio buffer; feedAudio and enqueueAudio split anything larger.
     */
    private static final int MAX_CHUNK_LEN = 20000;
    /**
     * sendFrame result meaning the encoder input is full; the buffer is kept in pendingAudio and
     * sent again on the next pass.
     */
    private static final int AVERROR_EAGAIN = -2;

    /**
     * Milliseconds the audio loop sleeps when the queue is empty and no end has been requested.
     */
    private static final int RETRY_TIME = 50;
    private static final String COLOR_FORMAT_KEY = "color-format";
    /**
     * Guards the frame conversion in feedAudio and the one-time audioPtsStep setup; enqueueAudio
     * and the audio loop do not take it.
     */
    private Object lock = new Object();

    private HmcAudioEncoder audioEncoder;

    /**
     * Presentation time given to the next video sample; it starts at 0, is advanced by
     * computeNextPts after each write, and feeds progress.
     */
    private long videoPts;

    /**
     * Presentation time of the next audio packet, advanced by audioPtsStep for each packet
     * written.
     */
    private long audioPts;

    private MediaCodec encoder;

    /**
     * sampleTime of the previous feedAudio call, starting at 0, so a first call with sampleTime
     * above 33 is also padded from 0.
     */
    private long lastAudioPts;

    private MediaFormat audioFormat;

    /**
     * A buffer the encoder refused with AVERROR_EAGAIN; it is resent before any new queue entry is
     * taken.
     */
    private byte[] pendingAudio;

    private Surface inputSurface;

    private RecorderBuilder builder;

    /**
     * A single count that stopMuxer blocks on until signalIfFinished sees the required loops done.
     */
    private CountDownLatch latch = new CountDownLatch(1);

    private MediaMuxer muxer;

    /**
     * Stays -1 until the first output-format change, which adds the track and starts the muxer.
     */
    private int videoTrack = -1;

    private int audioTrack = -1;

    /**
     * Set by requestEnd; it makes the video loop signal end of input once and stops the audio loop
     * from sleeping on an empty queue.
     */
    private boolean endRequested = false;

    /**
     * Volatile so that a flag written at the end of one loop is seen when the other loop calls
     * signalIfFinished.
     */
    private volatile boolean audioDone = false;

    private volatile boolean videoDone = false;

    /**
     * Marks a user stop; after its loop exits, the video loop releases the codecs and muxer,
     * deletes the file and reports an error.
     */
    private boolean forceStop = false;

    private boolean audioInputFinished = false;

    private boolean stopped = false;

    private boolean audioEosSent = false;

    private ConcurrentLinkedQueue<byte[]> audioQueue = new ConcurrentLinkedQueue<>();

    /**
     * Microseconds of one 4096-byte PCM block, computed on the first feedAudio call; 0 means it is
     * not computed yet.
     */
    private long audioPtsStep = 0;

    /**
     * When true, progress reports the later of the video and audio times.
     */
    private boolean hasAudio = false;

    private int audioBytes = 0;


    /**
     *  Create a builder using builder,创建构建器
     */
    public static class RecorderBuilder {

        /**
         * RecorderBuilder Constructor
         */
        public RecorderBuilder() {
        }

        private RecorderCallback listener;

        private int frameRate = 25;

        private int width = 1920;

        private int height = 1280;

        private long durationMs;

        private EncodeType encodeType = EncodeType.ENCODE_H_264;

        private String outputPath = "";

        private boolean audioEnabled = true;

        /**
         * 0 means unset; only a positive value is written to the format, and only on Android N or
         * later.
         */
        private int colorStandard = 0;

        /**
         * setFrameRate
         *
         * @param fps fps
         * @return RecorderBuilder
         */
        public RecorderBuilder setFrameRate(int fps) {
            this.frameRate = fps;
            return this;
        }

        /**
         * setHeight
         *
         * @param height height
         * @return RecorderBuilder
         */
        public RecorderBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * setWidth
         *
         * @param width width
         * @return RecorderBuilder
         */
        public RecorderBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * builder
         *
         * @return RecorderEngine
         */
        public RecorderEngine build() {
            // bindBuilder multiplies durationMs on the builder object itself, so each build from
            // the same builder scales it again.
            return new RecorderEngine().bindBuilder(this);
        }

        /**
         * getEncodeType
         *
         * @return encodeType
         */
        public EncodeType getEncodeType() {
            return encodeType;
        }

        /**
         * setOutput Path
         *
         * @param path path
         * @return RecorderBuilder
         */
        public RecorderBuilder setOutputPath(String path) {
            this.outputPath = path;
            return this;
        }

        /**
         * set duration
         *
         * @param durationMs durationMs
         * @return RecorderBuilder
         */
        public RecorderBuilder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        /**
         * set listener to get the result
         *
         * @param listener listener
         * @return RecorderBuilder
         */
        public RecorderBuilder setListener(RecorderCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * setEncodeType
         *
         * @param encodeType encodeType
         * @return RecorderBuilder
         */
        public RecorderBuilder setEncodeType(EncodeType encodeType) {
            this.encodeType = encodeType;
            return this;
        }

        /**
         * setAudioEnabled
         *
         * @param enabled enabled
         * @return RecorderBuilder
         */
        public RecorderBuilder setAudioEnabled(boolean enabled) {
            this.audioEnabled = enabled;
            return this;
        }

        /**
         * Set ColorSpace
         *
         * @param colorStandard colorStandard
         * @return RecorderBuilder
         */
        public RecorderBuilder setColorStandard(int colorStandard) {
            this.colorStandard = colorStandard;
            return this;
        }

    }

    /**
     * prepare，初始化编码器
     *
     * @throws IOException exception
     */
    public void prepare() throws IOException {
        // Without a builder nothing is created, so getInputSurface keeps returning null.
        if (builder == null) {
            SmartLog.e(TAG, "Builder is Null");
        } else {
            String mediaType = "";
            try {
                if (builder.getEncodeType() == EncodeType.ENCODE_H_264) {
                    mediaType = MediaFormat.MIMETYPE_VIDEO_AVC;
                } else {
                    mediaType = MediaFormat.MIMETYPE_VIDEO_HEVC;
                }
                MediaFormat format;
                // With the soft encoder enabled, a platform software codec is chosen by name;
                // otherwise the system picks one by MIME type.
                if (EncoderConfig.getInstance().isSoftEncoderEnabled()) {
                    SmartLog.i(TAG, "initMediaCodec create soft codec");
                    if (builder.getEncodeType() == EncodeType.ENCODE_H_264) {
                        encoder = MediaCodec.createByCodecName("c2.android.avc.encoder");
                    } else {
                        encoder = MediaCodec.createByCodecName("c2.android.hevc.encoder");
                    }
                } else {
                    SmartLog.i(TAG, "initMediaCodec create system codec");
                    encoder = MediaCodec.createEncoderByType(mediaType);
                }
                MediaCodecInfo codecInfo = encoder.getCodecInfo();
                MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(mediaType);
                Range<Integer> bitrateRange = codecCapabilities.getVideoCapabilities().getBitrateRange();
                // 0.2 bpp
                int bitrate = (int) (builder.width * builder.height * builder.frameRate * 0.2);
                // Example with the defaults: 1920*1280*25*0.2 = 12,288,000. With an upper bound of
                // 10,000,000 this drops to 7,500,000. The HEVC 3/5 cut below is applied after this
                // clamp, so an HEVC rate can end below the lower bound.
                if (bitrateRange != null) {
                    if (bitrate > bitrateRange.getUpper()) {
                        bitrate = bitrateRange.getUpper() * 3 / 4;
                    }
                    if (bitrate < bitrateRange.getLower()) {
                        bitrate = bitrateRange.getLower();
                    }
                }
                if (builder.getEncodeType() != EncodeType.ENCODE_H_264) {
                    // 如果是HEVC，码率取3/5
                    bitrate = bitrate * 3 / 5;
                }
                format = MediaFormat.createVideoFormat(mediaType, builder.width, builder.height);
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, builder.frameRate);
                // A key frame every 2 seconds; the surface color format means frames arrive
                // through inputSurface rather than byte buffers.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
                format.setInteger(COLOR_FORMAT_KEY, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && builder.colorStandard > 0) {
                    format.setInteger(MediaFormat.KEY_COLOR_STANDARD, builder.colorStandard);
                }
                applyHisiProfile(codecCapabilities, format, encoder.getName());
                if (builder.audioEnabled) {
                    // 44.1 kHz stereo AAC at 128 kbps. The audio encoder below is given the same
                    // rate and channels with 16-bit samples, which is why convertPcm widens mono
                    // input to two channels.
                    audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
                    audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                    audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128 * 1000);
                    MediaFormatUtil.configureAudioFormat(audioFormat, 44100, 2, 2);
                }
                SmartLog.d(TAG, "setupVideoEncoder " + format);
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                // MediaCodec requires createInputSurface after configure and before start.
                inputSurface = encoder.createInputSurface();
                encoder.start();
                audioEncoder = HmcAudioEncoder.create(86018, HmcSampleFormat.HMC_SAMPLE_FMT_S16,
                    44100, 2, 128 * 1000L);
            } catch (IllegalStateException | IllegalArgumentException e) {
                SmartLog.e(TAG, "initMediaCodec error " + e.getMessage());
                if (encoder != null) {
                    encoder.release();
                }
                throw e;
            }

            // Any existing file at the path is deleted and parent folders are created; the mkdirs
            // result is only logged.
            File file = new File(builder.outputPath);
            SmartLog.i("FileUtil", "createParentFolderAndDeleteExits, mkdirs: " + file.getParentFile().mkdirs());
            file.delete();
            muxer = new MediaMuxer(builder.outputPath,
                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (builder.audioEnabled) {
                // The audio track is added here because MediaMuxer accepts tracks only before
                // start, which happens later in drainVideoEncoder.
                audioTrack = muxer.addTrack(audioFormat);
            }
            TaskExecutor.getInstance().execute(new StartEncodingTask(this));
        }
    }

    /**
     * Sets AVC High profile only when all of these hold: Android M or later, the codec name has
     * the given prefix, the MIME is AVC, and the capabilities list High profile at Level1 or
     * above.
     */
    private void applyHisiProfile(MediaCodecInfo.CodecCapabilities capabilities, MediaFormat format, String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (name == null || !name.startsWith("OMX.hisi")) {
            return;
        }

        String mime = format.getString(MediaFormat.KEY_MIME);
        if (!MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime)) {
            return;
        }

        boolean highProfileSupported = false;
        if (capabilities != null) {
            for (int i = 0; i < capabilities.profileLevels.length; i++) {
                MediaCodecInfo.CodecProfileLevel profileLevel = capabilities.profileLevels[i];
                if (profileLevel.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                    && profileLevel.level >= MediaCodecInfo.CodecProfileLevel.AVCLevel1) {
                    highProfileSupported = true;
                    break;
                }
            }
        }

        if (highProfileSupported) {
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
            // The level is set to Level1 whatever level the matched entry listed.
            format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
        }
    }

    /**
     * Return Surface Instance
     *
     * @return surface
     */
    public Surface getInputSurface() {
        return inputSurface;
    }

    /**
     * setHasAudio
     *
     * @param hasAudio hasAudio
     */
    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    /**
     * feed Audio pcm data
     *
     * @param data data
     * @param sampleTime sampleTime
     */
    public void feedAudio(AudioData data, long sampleTime) {
        if (data == null || data.getFrames() == null || data.getFrames().isEmpty()) {
            return;
        }
        // Example: last 1000, now 1100 gives a gap of 100, which is over 33. With a 3528-byte
        // first frame, the fill is 100*3528/33 = 10690 zero bytes, queued as 10000-byte-or-less
        // pieces? No: one chunk, since it is under 20000.
        long lastTimeGap = sampleTime - lastAudioPts;

        // if the time gap since the last sample is larger than 33 ms, we need to insert empty data
        if (lastTimeGap > 33L) {
            // use first audio frame to check audio type, assume that all frame has same audio type
            AudioFrame audioFrame = data.getFrames().get(0);
            int byteToFill = (int) (lastTimeGap * audioFrame.getData().length / 33L);
            SmartLog.w(TAG, "collect audio pcm, filled with empty data(" + byteToFill
                + ") pts=" + sampleTime + ", lastPts=" + lastAudioPts);
            // enqueue at most MAX_CHUNK_LEN bytes at a time
            while (byteToFill > MAX_CHUNK_LEN) {
                enqueueAudio(new byte[MAX_CHUNK_LEN]);
                byteToFill -= MAX_CHUNK_LEN;
            }
            if (byteToFill > 0) {
                enqueueAudio(new byte[byteToFill]);
            }
        }
        // Updated on every call, so the next gap is measured from this sample whether or not
        // padding was added.
        lastAudioPts = sampleTime;

        List<AudioFrame> input;
        synchronized (lock) {
            input = data.getFrames();
            if (input == null) {
                return;
            }
            int count = input.size();

            // duration in microseconds of 4096 bytes of pcm, computed once from the first frame
            if (audioPtsStep == 0 && count > 0) {
                // step is very big if (SampleRate * BitDepth * ChannelCount) is very small
                audioPtsStep = 32768000000L / ((long) input.get(0).getSampleRate()
                    * input.get(0).getBitDepth() * input.get(0).getChannelCount());
            }
            for (int i = 0; i < count; i++) {
                AudioFrame original = input.get(i);
                // Every frame goes through convertPcm, which returns a new array, so the queue
                // never holds the caller's frame buffers.
                byte[] copiedPcm = convertPcm(original.getData(), original.getChannelCount(), original.getBitDepth());
                enqueueAudio(copiedPcm);
            }
        }
    }

    /**
     * Returns a copy. Only mono 8-bit and 16-bit input is doubled; other layouts pass through
     * unchanged. For 16-bit, the bytes a,b become a,b,a,b, so each sample fills both channels;
     * this needs an even byte count.
     */
    private byte[] convertPcm(byte[] data, int channelCount, int bitsPerSample) {
        byte[] ret = data.clone();
        if (channelCount == 1) {
            if (bitsPerSample == 16) {
                // 16 bit mono -> stereo, each sample goes to both channels
                byte[] newData = new byte[ret.length * 2];
                for (int i = 0; i < ret.length; i++) {
                    if (i % 2 == 0) {
                        newData[i * 2] = ret[i];
                        newData[i * 2 + 1] = ret[i + 1];
                    } else {
                        newData[i * 2] = ret[i - 1];
                        newData[i * 2 + 1] = ret[i];
                    }
                }
                ret = newData;
            }
            if (bitsPerSample == 8) {
                // 8 bit mono, each byte is duplicated
                byte[] newData = new byte[ret.length * 2];
                for (int i = 0; i < ret.length; i++) {
                    newData[i * 2] = ret[i];
                    newData[i * 2 + 1] = ret[i];
                }
                ret = newData;
            }
        }
        return ret;
    }

    /**
     * Arrays over MAX_CHUNK_LEN are copied into chunks, for example 45000 becomes 20000, 20000 and
     * 5000. Smaller arrays are queued as they are, so the caller must not reuse them.
     */
    public void enqueueAudio(byte[] data) {
        int size = data.length;
        audioBytes += size;

        if (size > MAX_CHUNK_LEN) {
            for (int i = 0; i < size; i += MAX_CHUNK_LEN) {
                byte[] dup = new byte[Math.min(size - i, MAX_CHUNK_LEN)];
                System.arraycopy(data, i, dup, 0, dup.length);
                audioQueue.offer(dup);
            }
        } else {
            audioQueue.offer(data);
        }
    }

    /**
     * stopRecording
     */
    public void stopRecording() {
        // Does nothing once an end has been requested, so a stop after requestEnd lets the normal
        // finish run.
        if (!stopped && !endRequested) {
            stopped = true;
            forceStop = true;
        }
    }

    /**
     * Returns at once after a user stop. Otherwise it waits on the latch, even when the wait is
     * interrupted, then stops and releases. A failed muxer stop is only logged, and release still
     * runs.
     */
    void stopMuxer() {
        if (stopped) {
            return;
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            SmartLog.e(TAG, "wait interrupted");
        }
        try {
            muxer.stop();
        } catch (IllegalStateException e) {
            SmartLog.w(TAG, "Failed to stop the muxer");
        }
        muxer.release();
        encoder.release();
        if (audioEncoder != null) {
            audioEncoder.release();
        }
        // stopped is checked again because stopRecording may have set it during the wait.
        if (builder.listener != null && !stopped) {
            builder.listener.onComplete();
        }

        SmartLog.d(EDITOR_RECORD_BENCHMARK_TAG, "Record Success");
        SmartLog.d(TAG, "Muxer End");
    }

    private void refreshProgress() {
        notifyProgress();
    }

    /**
     * Reports the video time, or the audio time when hasAudio is set and it is ahead. The value is
     * clamped to the duration, so it never exceeds it.
     */
    private void notifyProgress() {
        if (builder.listener == null || stopped) {
            return;
        }
        long current = videoPts;
        if (hasAudio && audioPts > current) {
            current = audioPts;
        }
        current = Math.min(current, builder.durationMs);
        builder.listener.onProgress(current, builder.durationMs);
    }

    void drainVideoEncoder() {
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        long lastPtsMs = System.currentTimeMillis();
        boolean isVideoEnd = false;
        while (true) {
            if (stopped) {
                break;
            }
            // The end of input is signalled only once, on the first pass after requestEnd.
            if (endRequested && !isVideoEnd) {
                isVideoEnd = true;
                SmartLog.d(TAG, "videoCodec  signalEndOfInputStream requestMuxerEnd:" + endRequested);
                encoder.signalEndOfInputStream();
            }
            int status = encoder.dequeueOutputBuffer(bufferInfo, 10000);
            if (status < 0) {
                if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    lastPtsMs = System.currentTimeMillis();
                    SmartLog.d(TAG, "Media Muxer Start");
                    // Only the first format change adds the video track and starts the muxer;
                    // audio encoding is scheduled from here because the audio track can only be
                    // written once the muxer has started.
                    if (videoTrack < 0) {
                        videoTrack = muxer.addTrack(encoder.getOutputFormat());
                        muxer.start();
                        if (builder.audioEnabled) {
                            TaskExecutor.getInstance().execute(new MuxerStartedTask(this));
                        }
                    }
                } else {
                    if (status != MediaCodec.INFO_TRY_AGAIN_LATER) {
                        lastPtsMs = System.currentTimeMillis();
                    }
                }
                // Other negative statuses, including a timeout after 10 ms, just start the next
                // pass.
                continue;
            }
            SmartLog.d(ENCODE_RECORD_BENCHMARK_TAG, "Start Encode One Frame :");
            long timestamp = System.currentTimeMillis();
            ByteBuffer encodedData = encoder.getOutputBuffer(status);
            if (bufferInfo.size >= 0 && encodedData != null) {
                // Only buffers whose flags equal exactly BUFFER_FLAG_CODEC_CONFIG are skipped.
                if (bufferInfo.flags != MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                    ((Buffer) encodedData).position(bufferInfo.offset);
                    ((Buffer) encodedData).limit(bufferInfo.offset + bufferInfo.size);
                    // The encoder's timestamp is replaced with a counter, so output timing follows
                    // the frame rate, not the time frames were rendered.
                    bufferInfo.presentationTimeUs = videoPts;
                    // The first written sample's flags are replaced with the key-frame flag alone.
                    if (videoPts == 0) {
                        bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                    }
                    notifyProgress();
                    LogUtil.logIntAppend(new StringBuilder().append("Video Time :")
                            .append(videoPts).append("/"),
                        bufferInfo.flags, TAG);
                    videoPts = GlHelper.computeNextPts(videoPts, builder.frameRate);
                    muxer.writeSampleData(videoTrack, encodedData, bufferInfo);
                }
            }
            encoder.releaseOutputBuffer(status, false);
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                SmartLog.d(ENCODE_RECORD_BENCHMARK_TAG, "Encode End");
                break;
            }
            SmartLog.d(ENCODE_RECORD_BENCHMARK_TAG, "Success Encode One Frame Cost:" +
                (System.currentTimeMillis() - timestamp));
        }
        // Set on every exit, including a user stop.
        videoDone = true;
        SmartLog.d(TAG, "Video Muxer End");
        signalIfFinished();
        // In the user-stop path stopMuxer returns early because stopped is true, so this block
        // alone releases the codecs and muxer, removes the partial file and calls onError.
        if (forceStop) {
            try {
                encoder.release();
                muxer.release();
                if (audioEncoder != null) {
                    audioEncoder.release();
                }
                SmartLog.d(TAG, "force stop success");
            } catch (IllegalStateException e) {
                SmartLog.e(TAG, "force Stop release error");
            } finally {
                File muxerFile = new File(builder.outputPath);
                if (muxerFile.exists() && !muxerFile.delete()) {
                    SmartLog.e(TAG, "target file delete failed");
                }
                if (builder.listener != null) {
                    builder.listener.onError(1, "Interrupted By User");
                }
            }
        }
    }

    /**
     * 构建者
     *
     * @param builder 构建者
     * @return RecorderEngine
     */
    public RecorderEngine bindBuilder(RecorderBuilder builder) {
        // convert to microseconds
        builder.durationMs *= 1000;
        this.builder = builder;
        return this;
    }

    /**
     * Whichever loop finishes last releases the latch; a second countDown after the count reaches
     * zero has no effect.
     */
    private void signalIfFinished() {
        SmartLog.d(TAG, "wakeLock");
        if (builder.audioEnabled) {
            if (audioDone && videoDone) {
                latch.countDown();
            }
        } else {
            if (videoDone) {
                latch.countDown();
            }
        }
    }

    /**
     * setAudioInputFinished
     *
     * @param finished finished
     */
    public void setAudioInputFinished(boolean finished) {
        this.audioInputFinished = finished;
    }

    void encodeAudioLoop() {
        // Each pass sends at most one input (or sleeps), then drains every packet the encoder has
        // ready.
        while (!stopped) {
            byte[] src = audioQueue.peek();
            boolean allDrained = false;
            boolean queueEmpty = (src == null && pendingAudio == null);
            // Once input is finished, the queue is empty and no refused buffer is pending, the first
            // pass sends 4096 zero bytes. Later passes send null. audioEosSent is also set on every
            // written packet, so after any output only null is sent.
            if (queueEmpty && audioInputFinished) {
                byte[] empty = null;
                if (!audioEosSent) {
                    empty = new byte[MAX_ADTS_LEN];
                }
                int result = audioEncoder.sendFrame(empty);
                if (result == 0) {
                    if (empty == null) {
                        SmartLog.i(TAG, "audio timeline ended, null flag already sent to encoder");
                    } else {
                        SmartLog.i(TAG, "audio timeline ended, empty data already sent to encoder");
                    }
                }
            } else if (queueEmpty && !endRequested) {
                try {
                    // no data to be encoded, wait for another turn
                    Thread.sleep(RETRY_TIME);
                    continue;
                } catch (InterruptedException e) {
                    SmartLog.e(TAG, e.getMessage() + "");
                    continue;
                }
            } else if (!queueEmpty) {
                src = pendingAudio != null ? pendingAudio : audioQueue.poll();
                int result = audioEncoder.sendFrame(src);
                // For any other nonzero result pendingAudio is left unchanged: a buffer just
                // polled from the queue is not kept, while a pending one stays pending.
                if (result == AVERROR_EAGAIN) {
                    // encoder input is full, keep the buffer and retry it next turn
                    pendingAudio = src;
                } else if (result == 0) {
                    pendingAudio = null;
                }
            } else {
                // should not reach here
                SmartLog.d(TAG, "error :");
            }

            for (; ; ) {
                HmcAudioEncoder.EncodedPacket receiver = audioEncoder.receivePacket();
                // End of stream writes a zero-size sample with the end-of-stream flag and ends the
                // loop; besides stopped, this is the only way out.
                if (receiver.isEndOfStream()) {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    info.presentationTimeUs = audioPts;
                    info.size = 0;
                    info.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                    refreshProgress();
                    ByteBuffer empty = ByteBuffer.wrap(new byte[0]);
                    SmartLog.d(TAG, "mux audio sample, write eos flag, pts=" + info.presentationTimeUs);
                    muxer.writeSampleData(audioTrack, empty, info);
                    audioEosSent = true;
                    allDrained = true;
                    break;
                }
                src = receiver.getData();
                // A null packet means the encoder has nothing more for now, so the loop goes back
                // to sending input.
                if (src == null) {
                    break;
                }
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // Example with a step of 23219: packets get 0, 23219, 46438, and so on.
                info.presentationTimeUs = audioPts;
                // advance the pts by a fixed step per encoded frame
                long ptsDelta = audioPtsStep;
                long finalPts = audioPts + ptsDelta;
                if (finalPts < 0) finalPts = 0;
                audioPts = finalPts;
                info.size = src.length;
                refreshProgress();
                ByteBuffer buffer = ByteBuffer.wrap(src);
                muxer.writeSampleData(audioTrack, buffer, info);
                audioEosSent = true;

            }
            if (allDrained) {
                break;
            }
        }

        audioDone = true;
        SmartLog.d(TAG, "Audio Muxer End");
        SmartLog.d(EDITOR_RECORD_BENCHMARK_TAG, "End Audio Encode ");
        signalIfFinished();
    }

    /**
     * requestEnd
     */
    public void requestEnd() {
        if (!endRequested && !stopped) {
            endRequested = true;
            TaskExecutor.getInstance().execute(new EndOfInputTask(this));
        }
    }
}
