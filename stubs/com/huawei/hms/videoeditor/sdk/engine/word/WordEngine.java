package com.huawei.hms.videoeditor.sdk.engine.word;

/**
 * Stand-in for the native text engine (not available): keeps the font files it is given.
 */
public class WordEngine {
    public static volatile String defaultFont;

    public static volatile String emojiFont;

    public static void setFontFiles(String defaultFontPath, String emojiFontPath) {
        defaultFont = defaultFontPath;
        emojiFont = emojiFontPath;
    }
}
