/*
 * Runnable that runs the decoder of the given sticker engine; StickerEngine starts it on a new
 * thread.
 */
package com.huawei.hms.videoeditor.sdk.engine;

public class StickerStartTask implements Runnable {

    public final StickerEngine engine;

    public StickerStartTask(StickerEngine engine) {
        this.engine = engine;
    }
    @Override
    public void run() {
        StickerEngine.getEngine(engine).decode();
    }

}
