/*
 * Runs RecorderEngine on the host: setUp registers a 64x64 AVC encoder with surface input in
 * Robolectric's codec list, and recorder builds an engine whose callbacks append to events and
 * release the finished latch on completion or error. Since nothing renders to the encoder's input
 * surface here, renderFrameThenEnd reaches the private encoder by reflection and queues one
 * 100-byte frame, then end of stream. One test checks the order of progress reports, the muxed
 * file's size and completion; the other checks that stopping reports one error and deletes the
 * output.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.huawei.hms.videoeditor.sdk.engine.audio.AudioData;
import com.huawei.hms.videoeditor.sdk.engine.audio.AudioFrame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The recorder on this host: Robolectric's codec and muxer stand in for the device's, and the test plays
 * the part of the GPU that renders frames into the encoder's input surface.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    /**
     * A copy-on-write list because callbacks add from recorder threads while the test thread
     * reads.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Released by the first of onComplete or onError.
     */
    private final CountDownLatch finished = new CountDownLatch(1);

    private File output;

    @Before
    public void setUp() {
        MediaFormat avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 64);
        // Without this entry the codec list offers no AVC encoder accepting COLOR_FormatSurface
        // input.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.encoder")
            .setIsEncoder(true).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(avc).setIsEncoder(true)
                .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
            .build());
        // Output under the cache dir's rec folder; the stop test checks the file appears on
        // prepare and goes on stop.
        output = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec/out.mp4");
    }

    private RecorderEngine recorder() {
        return new RecorderEngine.RecorderBuilder().setWidth(64).setHeight(64).setDurationMs(1000)
            .setOutputPath(output.getPath()).setListener(new RecorderEngine.RecorderCallback() {
                @Override
                public void onError(int code, String msg) {
                    events.add("error " + code + " " + msg);
                    finished.countDown();
                }

                @Override
                public void onProgress(long current, long duration) {
                    events.add(current + "/" + duration);
                }

                @Override
                public void onComplete() {
                    events.add("complete");
                    finished.countDown();
                }
            }).build();
    }

    /** What the device's GPU does: a frame into the encoder, then the end of the stream. */
    private static void renderFrameThenEnd(RecorderEngine recorder) throws Exception {
        // The field is looked up by the name "encoder", so renaming it in RecorderEngine breaks
        // this helper.
        Field field = RecorderEngine.class.getDeclaredField("encoder");
        field.setAccessible(true);
        MediaCodec encoder = (MediaCodec) field.get(recorder);
        // Waits up to 1000 us for a free input buffer.
        int index = encoder.dequeueInputBuffer(1000);
        encoder.getInputBuffer(index).put(new byte[100]);
        encoder.queueInputBuffer(index, 0, 100, 0, 0);
        index = encoder.dequeueInputBuffer(1000);
        // An empty buffer flagged end of stream ends the video track.
        encoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    private void awaitProgress(String progress) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds; on timeout it returns silently and the later
        // assertions fail instead.
        long deadline = System.currentTimeMillis() + 10000;
        while (!events.contains(progress) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
    }

    @Test
    public void recordingMuxesVideoAndAudioReportingProgressThenCompletes() throws Exception {
        RecorderEngine recorder = recorder();
        recorder.setHasAudio(true);
        // Two 4096-byte blocks of 44.1 kHz 16-bit stereo: 23219 us each.
        AudioFrame block = new AudioFrame(new byte[4096], 44100, 16, 2);
        // The two blocks at 23219 us each give the progress reports 23219 and 46438: 4096 bytes
        // are 1024 stereo 16-bit samples, and 1024 / 44100 s is 23219.95 us, kept as 23219.
        recorder.feedAudio(new AudioData(Arrays.asList(block, block)), 0);
        recorder.setAudioInputFinished(true);
        recorder.prepare();
        // The audio task starts once the video task has started the muxer. The frame is rendered only after both
        // audio packets are muxed, so they report the audio time while the video time is still 0.
        awaitProgress("46438/1000000");
        renderFrameThenEnd(recorder);
        // requestEnd comes after the frame and end of stream are queued.
        recorder.requestEnd();
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // The two first reports are the audio ones, each against the duration of 1000 ms given in
        // microseconds.
        assertEquals(Arrays.asList("23219/1000000", "46438/1000000"), events.subList(0, 2));
        assertEquals("complete", events.get(events.size() - 1));
        // The file is expected to hold exactly the two audio blocks' bytes plus the frame's 100
        // bytes.
        assertEquals(4096 * 2 + 100, output.length());
    }

    @Test
    public void stopRecordingEndsTheLoopsDeletesTheFileAndReportsTheUser() throws Exception {
        RecorderEngine recorder = recorder();
        recorder.prepare();
        // prepare already creates the output file.
        assertTrue(output.exists());
        recorder.stopRecording();
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // Stopping reports error 1 and no progress and no completion.
        assertEquals(Arrays.asList("error 1 Interrupted By User"), events);
        assertFalse(output.exists());
    }
}
