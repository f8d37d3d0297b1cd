/*
 * prepare reads the whole file. If the first chunk after the signature is a complete IHDR, it
 * keeps that 25-byte chunk and the canvas size. decode then walks the chunks, gathering IDAT or
 * fdAT data after each fcTL, and draws a frame when the next fcTL, IEND or a chunk running past
 * the end is reached. Each drawn frame is copied out and handed to the listener with a rising
 * index and its delay in milliseconds. The stopped flag is checked before each chunk is read.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * APNG frames: each frame's fcTL and data chunks (fdAT turned back into IDAT) are served as one
 * PNG by a PngChunkStream, decoded, and drawn at the frame's offset over the picture so far.
 */
public class ApngDecoder extends FrameDecoder {
    /**
     * Each chunk type is the big-endian int of its four ASCII letters, which is how readInt
     * returns it from the chunk's type field.
     */
    private static final int IHDR = 0x49484452;

    private static final int FCTL = 0x6663544C;

    private static final int IDAT = 0x49444154;

    private static final int FDAT = 0x66644154;

    private static final int IEND = 0x49454E44;

    private byte[] data;

    private byte[] header;

    public ApngDecoder(String path, FrameStatusListener listener) {
        super(path, listener);
    }

    /**
     * Reads big-endian, the byte order PNG uses. The caller must keep p+3 inside the array.
     */
    private static int readInt(byte[] b, int p) {
        return ((b[p] & 0xff) << 24) | ((b[p + 1] & 0xff) << 16) | ((b[p + 2] & 0xff) << 8) | (b[p + 3] & 0xff);
    }

    private static int readShort(byte[] b, int p) {
        return ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff);
    }

    @Override
    public void prepare() {
        try {
            data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            SmartLog.e("ApngDecoder", "cannot read " + path);
            return;
        }
        int p = PngChunkStream.signatureLength;
        // The 25 bytes are the length and type (8), the 13 IHDR data bytes and the 4-byte CRC.
        // Width and height are the first two IHDR fields, 8 and 12 bytes from the chunk start. If
        // this check fails, or the read failed, header stays null and decode returns at once.
        if (data.length >= p + 25 && readInt(data, p + 4) == IHDR) {
            header = new byte[25];
            System.arraycopy(data, p, header, 0, 25);
            width = readInt(data, p + 8);
            height = readInt(data, p + 12);
        }
    }

    @Override
    public void decode() {
        if (header == null) {
            return;
        }
        // One canvas lives for the whole decode, so each frame is drawn over the picture the
        // previous frames left behind.
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint source = new Paint();
        // SRC mode replaces the pixels under the frame, alpha included, instead of blending with
        // them.
        source.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        int index = 0;
        int p = PngChunkStream.signatureLength;
        int[] control = null;
        List<BinaryReader> chunks = new ArrayList<>();
        // At least the 8-byte length and type must remain before a chunk is read.
        while (p + 8 <= data.length && !stopped) {
            int length = readInt(data, p);
            int type = readInt(data, p + 4);
            // A new fcTL, IEND or truncated chunk ends the frame being gathered. That frame is
            // drawn before the chunk list is cleared and before a new control is read, and
            // anything other than fcTL stops the walk.
            if (type == FCTL || type == IEND || p + 12 + length > data.length) {
                if (control != null && !chunks.isEmpty()) {
                    drawFrame(canvas, source, control, chunks);
                    // A copy is handed out because the canvas bitmap keeps changing with later
                    // frames. control[4] holds the delay in milliseconds.
                    listener.onFrameStatus(true, index++, new StickerFrame(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false),
                        control[4]));
                }
                chunks.clear();
                if (type != FCTL) {
                    break;
                }
                // fcTL data starts 8 bytes into the chunk. Width sits at offset 4, height at 8, x
                // at 12, y at 16, delay numerator at 20, denominator at 22 and blend at 25, so
                // control is {width, height, x, y, delayMs, blend}. A zero denominator counts as
                // 100: numerator 5 over 0 gives 5*1000/100 = 50 ms, and 1 over 10 gives 100 ms.
                int d = p + 8;
                int delayNum = readShort(data, d + 20);
                int delayDen = readShort(data, d + 22);
                control = new int[] {readInt(data, d + 4), readInt(data, d + 8), readInt(data, d + 12),
                    readInt(data, d + 16), delayNum * 1000 / (delayDen == 0 ? 100 : delayDen), data[d + 25]};
            } else if (type == IDAT && control != null) {
                // IDAT chunks are kept whole, header and CRC included, as length + 12 bytes from
                // p. Data chunks that come before the first fcTL are skipped because control is
                // still null.
                chunks.add(new BinaryReader(data, p, length + 12));
            } else if (type == FDAT && control != null) {
                chunks.add(toIdat(p, length));
            }
            // Steps past the chunk's length, type, data and CRC fields.
            p += length + 12;
        }
    }

    /** The fdAT chunk at p as an IDAT chunk: without its sequence number, with a new CRC. */
    private BinaryReader toIdat(int p, int length) {
        byte[] chunk = new byte[length + 8];
        PngChunkStream.writeIntBigEndian(length - 4, chunk, 0);
        PngChunkStream.writeIntBigEndian(IDAT, chunk, 4);
        System.arraycopy(data, p + 12, chunk, 8, length - 4);
        CRC32 crc = new CRC32();
        crc.update(chunk, 4, length);
        PngChunkStream.writeIntBigEndian((int) crc.getValue(), chunk, length + 4);
        return new BinaryReader(chunk, 0, chunk.length);
    }

    /**
     * Gives a new PngChunkStream the saved IHDR, the frame's width and height, and the frame's
     * chunks in order. Blend value 0 draws with SRC, while any other value uses a null paint,
     * which blends over the canvas. If decoding gives null, nothing is drawn, but decode still
     * hands the unchanged canvas to the listener.
     */
    private void drawFrame(Canvas canvas, Paint source, int[] control, List<BinaryReader> chunks) {
        PngChunkStream stream = new PngChunkStream();
        stream.writeHeader(header);
        stream.setDimensions(control[0], control[1]);
        for (BinaryReader chunk : chunks) {
            stream.addChunk(chunk);
        }
        Bitmap part = BitmapFactory.decodeStream(stream);
        if (part != null) {
            canvas.drawBitmap(part, control[2], control[3], control[5] == 0 ? source : null);
        }
    }
}
