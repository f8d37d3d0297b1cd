/*
 * Checks engine helpers that need no timeline: key-frame interpolation and round trips through the
 * draft type, sampling of an animation curve, a layer's transform matrix, PNG header and chunk
 * handling, and two buffering helpers. png, readInt and idat build a small real PNG and find
 * offsets in it. They follow the standard PNG layout: an 8-byte signature, then chunks of length,
 * type, data and CRC. Native graphics mode makes Bitmap.compress write real PNG bytes, which those
 * offsets rely on.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.Matrix;
import android.view.animation.LinearInterpolator;

import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Key frames, animation sampling, layer matrix, PNG stream and sticker frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineLogicTest {
    @Test
    public void keyFramesInterpolateAndGoThroughTheDraft() {
        EffectKeyFrame a = new EffectKeyFrame(0);
        a.putIntegerValue("i", 0);
        a.putFloatValue("f", 1f);
        a.putLongValue("l", 100);
        EffectKeyFrame b = new EffectKeyFrame(1000);
        b.putIntegerValue("i", 10);
        b.putFloatValue("f", 3f);
        b.putLongValue("l", 300);
        b.putFloatValue("onlyEnd", 7f);
        EffectKeyFrame mid = new EffectKeyFrame(250);
        // 250 is a quarter of the way from 0 to 1000, so f becomes 1 + 0.25 × 2 = 1.5 and l
        // becomes 100 + 0.25 × 200 = 150; i would be 0 + 0.25 × 10 = 2.5, and the assert expects
        // 2.
        mid.interpolate(a, b);
        assertEquals(2, mid.getIntegerValue("i"));
        assertEquals(1.5f, mid.getFloatValue("f"), 1e-6);
        assertEquals(150, mid.getLongValue("l"));
        // A key present only in the end frame is copied unchanged.
        assertEquals(7f, mid.getFloatValue("onlyEnd"), 0);

        HVEDataKeyFrame draft = new HVEDataKeyFrame();
        mid.writeTo(draft);
        // Writing sets the draft type to 1004 for this key-frame class and to 1002 for the video
        // one below.
        assertEquals(1004, draft.getType());
        EffectKeyFrame loaded = new EffectKeyFrame(0);
        // Reading the draft back restores both the timestamp and the values.
        assertTrue(loaded.loadFrom(draft));
        assertEquals(250, loaded.getTimestamp());
        assertEquals(1.5f, loaded.getFloatValue("f"), 1e-6);

        VideoAssetKeyFrame v0 = new VideoAssetKeyFrame(0, null);
        v0.setVolume(0f);
        VideoAssetKeyFrame v1 = new VideoAssetKeyFrame(100, null);
        v1.setVolume(1f);
        v1.x = 50f;
        VideoAssetKeyFrame vm = new VideoAssetKeyFrame(40, null);
        // 40 is 0.4 of the way to 100, so volume becomes 0.4, and x becomes 0.4 × 50 = 20 with
        // v0's x left at its default of 0.
        vm.interpolate(v0, v1);
        HVEDataKeyFrame videoDraft = new HVEDataKeyFrame();
        vm.writeTo(videoDraft);
        assertEquals(1002, videoDraft.getType());
        VideoAssetKeyFrame back = new VideoAssetKeyFrame(0, null);
        assertTrue(back.loadFrom(videoDraft));
        assertEquals(0.4f, back.getVolume(), 1e-6);
        assertEquals(20f, back.x, 1e-4);
    }

    @Test
    public void animationCurveIsSampledEvery40MsAndEndsAtTheLastValue() {
        List<AnimationKeyPoint> points = AnimationKeyPoint.buildKeyPoints(
            Arrays.asList(new SimplifiedKeyframe(0f, 0f), new SimplifiedKeyframe(1f, 100f)), 400, new LinearInterpolator());
        // A 400 ms curve gives exactly ten points, and the test fixes both this count and the last
        // timestamp.
        assertEquals(10, points.size());
        assertEquals(0, points.get(0).getTimestamp());
        assertEquals(0f, points.get(0).getValue(), 0);
        for (int i = 1; i < points.size(); i++) {
            // With a linear interpolator and a rising end value, each sampled value must be
            // strictly greater than the one before.
            assertTrue(points.get(i).getValue() > points.get(i - 1).getValue());
        }
        AnimationKeyPoint last = points.get(points.size() - 1);
        assertEquals(400, last.getTimestamp());
        // The final point must hold exactly the last key value, with zero tolerance.
        assertEquals(100f, last.getValue(), 0);
    }

    @Test
    public void layerMatrixScalesThenRotatesThenMoves() {
        TransformMatrix transform = new TransformMatrix(100, 100);
        transform.setTranslation(2f, 3f);
        // 450° is one full turn plus 90°.
        transform.setRotation(450f);
        transform.setScale(2f, 1f);
        float[] out = new float[4];
        // For the point (1, 0), scaling by (2, 1) gives (2, 0), a 90° rotation gives (0, 2), and
        // moving by (2, 3) gives (2, 5), as asserted; rotating before scaling would instead give
        // (2, 4).
        Matrix.multiplyMV(out, 0, transform.getMatrix(), 0, new float[] {1f, 0f, 0f, 1f}, 0);
        assertEquals(2f, out[0], 1e-5);
        assertEquals(5f, out[1], 1e-5);
    }

    static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static int readInt(byte[] b, int p) {
        // Reads four bytes as a big-endian int, masking each with 0xff so that a negative byte
        // does not sign-extend over the higher bits.
        return ((b[p] & 0xff) << 24) | ((b[p + 1] & 0xff) << 16) | ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
    }

    /** Offset of the first IDAT chunk of a PNG. */
    static int idat(byte[] png) {
        // Starts just after the 8-byte signature, compares the type field four bytes into each
        // chunk, and otherwise skips length plus 12 bytes for the length, type and CRC fields; the
        // loop has no end check, so the input must contain an IDAT chunk.
        int p = 8;
        while (readInt(png, p + 4) != 0x49444154) {
            p += readInt(png, p) + 12;
        }
        return p;
    }

    @Test
    public void sizeRecordReadsThePngHeader() {
        byte[] red = png(Color.RED);
        SizeRecord size = new SizeRecord();
        // Offset 16 is where the IHDR data begins, after the signature and the chunk's length and
        // type fields, and its first two ints are the width and height.
        size.readFrom(new BinaryReader(red, 16, 28));
        assertEquals(4, size.getWidth());
        assertEquals(4, size.getHeight());
    }

    @Test
    public void pngStreamEndsWithMinusOne() throws Exception {
        PngChunkStream stream = new PngChunkStream();
        byte[] b = new byte[4096];
        // A stream with nothing written reports end of data at once.
        assertEquals(-1, stream.read(b, 0, b.length));
        byte[] red = png(Color.RED);
        int p = idat(red);
        // Bytes 8 to 32 are the whole 25-byte IHDR chunk: 4 bytes of length, 4 of type, 13 of data
        // and 4 of CRC.
        stream.writeHeader(Arrays.copyOfRange(red, 8, 33));
        // The reader spans the full IDAT chunk, its data length plus 12 bytes for the length, type
        // and CRC fields.
        stream.addChunk(new BinaryReader(red, p, readInt(red, p) + 12));
        // The 4096-byte buffer holds everything, so one read returns totalLength and the next
        // returns -1.
        assertEquals(stream.totalLength, stream.read(b, 0, b.length));
        assertEquals(-1, stream.read(b, 0, b.length));
    }

    @Test
    public void helperSlipsStayMended() throws Exception {
        CountReporter counter = new CountReporter();
        counter.reportCount("a.mp4", "c", 5);
        counter.reportCount("a.mp4", "c", 5);
        // Two reports of 5 under the same file and key sum to 10, and a separate "count::c" entry
        // counts the two calls.
        assertEquals(Long.valueOf(10), counter.entries.get("a.mp4").totals.get("c"));
        assertEquals(Long.valueOf(2), counter.entries.get("a.mp4").totals.get("count::c"));

        RecorderEngine recorder = new RecorderEngine.RecorderBuilder().build();
        // 40000 bytes of audio are split into two queued chunks of 20000 bytes each.
        recorder.enqueueAudio(new byte[40000]);
        // The queue is private, so it is read by reflection, and renaming the field breaks this
        // test.
        Field queue = RecorderEngine.class.getDeclaredField("audioQueue");
        queue.setAccessible(true);
        for (Object chunk : (Collection<?>) queue.get(recorder)) {
            assertEquals(20000, ((byte[]) chunk).length);
        }
        assertEquals(2, ((Collection<?>) queue.get(recorder)).size());
    }
}
