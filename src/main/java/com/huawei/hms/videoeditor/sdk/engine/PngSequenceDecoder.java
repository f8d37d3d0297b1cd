/*
 * Turns a folder of PNG files into sticker frames. prepare() lists and sorts the files and takes
 * the frame size from the first one. decode() then loads each file in turn and hands it on with a
 * fixed 40 ms duration, so 50 files play for 2000 ms.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.hms.videoeditor.common.utils.BitmapLoader;

import java.io.File;
import java.util.Arrays;

/** Frames from a folder of PNG files, in name order, each shown 40 ms (25 frames a second). */
public class PngSequenceDecoder extends FrameDecoder {
    public static final int FRAME_DURATION_MS = 40;

    private File[] files = new File[0];

    public PngSequenceDecoder(String path, FrameStatusListener listener) {
        super(path, listener);
    }

    @Override
    public void prepare() {
        // listFiles returns null when path is not a readable folder; the suffix test ignores case,
        // so .PNG files count too.
        File[] found = new File(path).listFiles((dir, name) -> name.toLowerCase().endsWith(".png"));
        if (found == null || found.length == 0) {
            return;
        }
        // Files are sorted by path text, so frame10.png comes before frame2.png.
        Arrays.sort(found);
        files = found;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapLoader.decode(files[0].getPath(), options);
        width = options.outWidth;
        height = options.outHeight;
    }

    @Override
    public void decode() {
        for (int i = 0; i < files.length && !stopped; i++) {
            Bitmap bitmap = BitmapLoader.loadFromPath(files[i].getPath());
            if (bitmap != null) {
                listener.onFrameStatus(true, i, new StickerFrame(bitmap, FRAME_DURATION_MS));
            }
        }
    }
}
