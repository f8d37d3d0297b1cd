package com.huawei.hms.videoeditor.sdk.engine;

/**
 * Decodes the frames of an animated image file: prepare() reads its size, decode() hands every
 * frame to the listener until the end or stop().
 */
public abstract class FrameDecoder {
    protected final String path;

    protected final FrameStatusListener listener;

    protected int width;

    protected int height;

    protected volatile boolean stopped;

    protected FrameDecoder(String path, FrameStatusListener listener) {
        this.path = path;
        this.listener = listener;
    }

    public abstract void prepare();

    public abstract void decode();

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
    }
}
