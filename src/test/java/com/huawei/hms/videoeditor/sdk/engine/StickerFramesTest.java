/*
 * Builds sticker sources in the cache dir, namely an animated PNG assembled chunk by chunk, a
 * hand-written GIF, a folder of PNGs and a still PNG, then checks which frame StickerImageEngine
 * and StickerEngine give at a time or a progress. Frames are decoded away from the test thread, so
 * tests poll the engines' frames lists for up to 5 seconds before reading pixels. The last test
 * registers three video frames with ShadowMediaMetadataRetriever and checks the times and colours
 * ThumbnailTask reports. Native graphics mode gives real pixel values.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.videoeditor.sdk.asset.HVEThumbnailCallback;
import com.huawei.hms.videoeditor.sdk.engine.video.thumbnail.ThumbnailTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.zip.CRC32;

/** Stickers (APNG, GIF, PNG folder, still) and videos decoded into frames and thumbnails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerFramesTest {
    /**
     * Writes one PNG chunk: 4-byte big-endian data length, 4-byte type, the data, then a CRC-32
     * over type and data.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes();
        byte[] len = new byte[4];
        PngChunkStream.writeIntBigEndian(data.length, len, 0);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] sum = new byte[4];
        // The int cast keeps the low 32 bits, which hold the whole CRC value.
        PngChunkStream.writeIntBigEndian((int) crc.getValue(), sum, 0);
        out.write(len, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(sum, 0, 4);
    }

    /** fcTL of a full 4x4 frame shown 100 ms. */
    private static byte[] frameControl(int sequence) {
        // 26-byte fcTL data: sequence, width 4, height 4, x and y offsets 0, delay 100 over 0x03E8
        // = 1000, i.e. 100 / 1000 s = 100 ms, then dispose and blend 0.
        byte[] d = new byte[26];
        PngChunkStream.writeIntBigEndian(sequence, d, 0);
        PngChunkStream.writeIntBigEndian(4, d, 4);
        PngChunkStream.writeIntBigEndian(4, d, 8);
        d[21] = 100;
        d[22] = 0x03;
        d[23] = (byte) 0xE8;
        return d;
    }

    /** A two-frame APNG: red for 100 ms, then blue for 100 ms. */
    static File apng() throws Exception {
        byte[] red = EngineLogicTest.png(Color.RED);
        byte[] blue = EngineLogicTest.png(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first 33 bytes are the 8-byte PNG signature and the 25-byte IHDR chunk (4 length, 4
        // type, 13 data, 4 CRC).
        out.write(red, 0, 33);
        // acTL: 2 frames, 0 plays, which in APNG means loop forever.
        chunk(out, "acTL", new byte[] {0, 0, 0, 2, 0, 0, 0, 0});
        chunk(out, "fcTL", frameControl(0));
        int p = EngineLogicTest.idat(red);
        // The red image's IDAT chunk is copied whole, its length plus 12 bytes of length, type and
        // CRC, as the first frame's data.
        out.write(red, p, EngineLogicTest.readInt(red, p) + 12);
        chunk(out, "fcTL", frameControl(1));
        p = EngineLogicTest.idat(blue);
        // fdAT data is a 4-byte sequence number followed by the IDAT data; sequence numbers run 0,
        // 1, 2 over fcTL, fcTL and fdAT.
        byte[] data = new byte[EngineLogicTest.readInt(blue, p) + 4];
        PngChunkStream.writeIntBigEndian(2, data, 0);
        // p + 8 skips the IDAT chunk's length and type.
        System.arraycopy(blue, p + 8, data, 4, data.length - 4);
        chunk(out, "fdAT", data);
        chunk(out, "IEND", new byte[0]);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.png");
        try (FileOutputStream o = new FileOutputStream(file)) {
            out.writeTo(o);
        }
        return file;
    }

    @Test
    public void animatedStickerGivesItsFramesInALoop() throws Exception {
        StickerImageEngine engine = new StickerImageEngine(apng().getPath(), "apng");
        engine.setDataSource();
        assertEquals(4, engine.getWidth());
        // Waits up to 5 seconds, in 50 ms steps, for both frames to be decoded.
        for (int i = 0; i < 100 && (engine.frames == null || engine.frames.size() < 2); i++) {
            Thread.sleep(50);
        }
        // Each frame lasts 100 ms, so 50 ms falls in red, 150 in blue, and 250 wraps past the 200
        // ms loop to red.
        assertEquals(Color.RED, engine.getFrameAt(50).getBitmap().getPixel(2, 2));
        assertEquals(Color.BLUE, engine.getFrameAt(150).getBitmap().getPixel(2, 2));
        assertEquals(Color.RED, engine.getFrameAt(250).getBitmap().getPixel(2, 2));
    }

    @Test
    public void stillStickerGivesScaledThumbnailsAtEachInterval() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "still.png");
        try (FileOutputStream o = new FileOutputStream(file)) {
            o.write(EngineLogicTest.png(Color.GREEN));
        }
        List<Long> times = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        Bitmap[] last = new Bitmap[1];
        // From 0 to 1000 ms every 250 ms, both ends included, giving five thumbnails scaled to
        // 8x8.
        new StickerImageEngine(file.getPath(), "image").getThumbnail(8, 8, 0, 1000, 250, new HVEThumbnailCallback() {
            @Override
            public void onImageAvailable(Bitmap bitmap, long timeStamp) {
                times.add(timeStamp);
                last[0] = bitmap;
            }

            @Override
            public void onSuccess() {
                done.countDown();
            }
        });
        // The wait's result is not checked; on timeout the assertions below fail.
        done.await(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(0L, 250L, 500L, 750L, 1000L), times);
        assertNotNull(last[0]);
        assertEquals(8, last[0].getWidth());
        assertEquals(Color.GREEN, last[0].getPixel(4, 4));
    }

    private static void awaitFrames(Supplier<List<?>> frames, int count) throws InterruptedException {
        // The supplier is read again on each poll because the engine assigns its frames list
        // later; the limit is 100 x 50 ms = 5 seconds, after which it returns silently.
        for (int i = 0; i < 100 && (frames.get() == null || frames.get().size() < count); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void gifStickerGivesItsFramesInALoop() throws Exception {
        // A 1x1 GIF of two frames of 100 ms each, red then blue (palette entries 0 and 1).
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        gif.write("GIF89a".getBytes());
        gif.write(new byte[] {1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF});
        // One frame per value; the two frames differ only in this compressed pixel byte.
        for (int lzw : new int[] {0x44, 0x4C}) {
            gif.write(new byte[] {0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2,
                (byte) lzw, 1, 0});
        }
        // 0x3B is the GIF trailer.
        gif.write(0x3B);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.gif");
        try (FileOutputStream o = new FileOutputStream(file)) {
            gif.writeTo(o);
        }
        StickerEngine engine = new StickerEngine(file.getPath(), "gif");
        engine.prepare();
        assertEquals(1, engine.getWidth());
        awaitFrames(() -> engine.frames, 2);
        // 50 ms falls in the first 100 ms frame, 150 in the second, and 250 wraps to the first.
        assertEquals(Color.RED, engine.getBitmapAtTime(50).getPixel(0, 0));
        assertEquals(Color.BLUE, engine.getBitmapAtTime(150).getPixel(0, 0));
        assertEquals(Color.RED, engine.getBitmapAtTime(250).getPixel(0, 0));
    }

    @Test
    public void pngFolderStickerShowsItsFilesInNameOrder40MsEach() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pngs");
        dir.mkdirs();
        // b.png is written before a.png, so the frame order below comes from the names, not from
        // the order of writing.
        try (FileOutputStream b = new FileOutputStream(new File(dir, "b.png"));
            FileOutputStream a = new FileOutputStream(new File(dir, "a.png"))) {
            b.write(EngineLogicTest.png(Color.BLUE));
            a.write(EngineLogicTest.png(Color.RED));
        }
        StickerEngine engine = new StickerEngine(dir.getPath(), "pngs");
        engine.prepare();
        awaitFrames(() -> engine.frames, 2);
        // Progress 0.25 lies in the first half, a.png's red; 0.75 in b.png's blue.
        assertEquals(Color.RED, engine.getBitmapAtProgress(0.25f).getPixel(2, 2));
        assertEquals(Color.BLUE, engine.getBitmapAtProgress(0.75f).getPixel(2, 2));

        StickerImageEngine image = new StickerImageEngine(dir.getPath(), "pngs");
        image.setDataSource();
        assertEquals(4, image.getHeight());
        awaitFrames(() -> image.frames, 2);
        // At 40 ms a frame the loop is 80 ms: 70 ms lies in the second frame, b.png's blue, and
        // 110 ms wraps to 30 ms, the first frame, a.png's red.
        assertEquals(Color.BLUE, image.getFrameAt(70).getBitmap().getPixel(2, 2));
        assertEquals(Color.RED, image.getFrameAt(110).getBitmap().getPixel(2, 2));
    }

    @Test
    public void videoThumbnailsComeAtEachTimeAlignedToTheInterval() throws Exception {
        String video = "/sdcard/clip.mp4";
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Bitmap frame = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colors[i]);
            // Frame times are in microseconds: 0, 500000 and 1000000, i.e. 0, 500 and 1000 ms.
            ShadowMediaMetadataRetriever.addFrame(video, i * 500_000L, frame);
        }
        List<String> got = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        ThumbnailTask task = new ThumbnailTask(video, (bitmap, timeMs) -> {
            got.add(timeMs + ":" + Integer.toHexString(bitmap.getPixel(0, 0)));
            done.countDown();
        });
        // Asks for 100 to 1100 ms every 500 ms; each time is expected to be aligned down to the
        // interval, so 100, 600 and 1100 come back as 0, 500 and 1000.
        task.addThumbnailRequests(100, 1100, 500);
        done.await(5, TimeUnit.SECONDS);
        // Colours in ARGB hex: ffff0000 is red, ff00ff00 green, ff0000ff blue.
        assertEquals(Arrays.asList("0:ffff0000", "500:ff00ff00", "1000:ff0000ff"), got);
        task.release();
    }
}
