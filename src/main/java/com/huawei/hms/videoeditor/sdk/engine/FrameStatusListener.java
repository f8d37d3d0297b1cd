package com.huawei.hms.videoeditor.sdk.engine;

/** Receives each frame a FrameDecoder decodes, in order. */
public interface FrameStatusListener {
    void onFrameStatus(boolean success, int index, StickerFrame frame);
}
