package com.valtaza.imgedit;

/**
 * The tool an editor session opens on. The ordinals are ImgEditActivity's MODE_* numbers, which
 * getFuncByType compares with FuncBean.getFunc(), so the order must not change.
 */
public enum EditType {
    MAIN, STICKER, FILTER, CROP, ROTATE, TEXT, PAINT, BEAUTY, COLOR_TUNE, MOSAIC
}
