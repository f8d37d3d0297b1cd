package com.huawei.hms.videoeditor.sdk.engine;

/** Something that gives sticker bitmaps. */
public interface StickerSource {
}
