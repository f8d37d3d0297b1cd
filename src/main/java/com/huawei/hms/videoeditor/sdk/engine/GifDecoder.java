/*
 * Reads a GIF file into memory and decodes its frames with Glide's StandardGifDecoder. prepare()
 * loads the bytes and parses the header to set width and height. decode() then walks the frames in
 * order and passes each to the listener with its delay. prepare() must run first: if the file
 * cannot be read, header stays null and decode() returns without calling the listener.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

/** GIF frames through Glide's GIF decoder. */
public class GifDecoder extends FrameDecoder {
    private byte[] data;

    private GifHeader header;

    public GifDecoder(String path, FrameStatusListener listener) {
        super(path, listener);
    }

    @Override
    public void prepare() {
        try {
            data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            SmartLog.e("GifDecoder", "cannot read " + path);
            return;
        }
        // The file is read and parsed only here; decode() reuses these same bytes and this header
        // instead of reading the file again.
        header = new GifHeaderParser().setData(data).parseHeader();
        width = header.getWidth();
        height = header.getHeight();
    }

    @Override
    public void decode() {
        if (header == null) {
            return;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new PlainBitmapProvider());
        decoder.setData(header, ByteBuffer.wrap(data));
        // stopped is volatile and checked before each frame, so stop() called from another thread
        // ends the loop after the frame in progress.
        for (int i = 0; i < decoder.getFrameCount() && !stopped; i++) {
            // The decoder is advanced before each getNextFrame(), so the first pass renders frame
            // 0.
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame != null) {
                // The copy gives the listener its own immutable ARGB_8888 bitmap, separate from
                // the one the decoder produced; getDelay(i) is that frame's display time in
                // milliseconds.
                listener.onFrameStatus(true, i, new StickerFrame(frame.copy(Bitmap.Config.ARGB_8888, false),
                    decoder.getDelay(i)));
            }
        }
    }

    private static class PlainBitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
