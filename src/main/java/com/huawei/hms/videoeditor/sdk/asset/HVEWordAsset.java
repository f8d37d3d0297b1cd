/*
 * Text sticker state held in memory: the text, a style copied into one owned HVEWordStyle, the
 * font name and colour as name/value pairs, and at most one animation per phase. The getters
 * return the owned objects themselves, so edits made through them change the asset.
 */
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.AnimationBean;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.bean.StringPair;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;

/** A text sticker: its text, style, font, colour and animations. */
public class HVEWordAsset extends HVEVisibleAsset {
    /**
     * Starts empty rather than null, but applyText stores whatever it is given, including null.
     */
    private String text = "";

    private final HVEWordStyle wordStyle = new HVEWordStyle();

    private final NamedValue fontName = new NamedValue();

    private final NamedValue fontColor = new NamedValue();

    /**
     * An EnumMap keyed by phase, so setting the same phase twice keeps only the latest animation.
     */
    private final Map<AnimationBean.AnimationPhase, AnimationBean> animations =
        new EnumMap<>(AnimationBean.AnimationPhase.class);

    public HVEWordAsset(WeakReference<HuaweiVideoEditor> weakEditor, String uuid) {
        super(weakEditor, uuid);
    }

    public String getText() {
        return text;
    }

    public void applyText(String text) {
        this.text = text;
    }

    public HVEWordStyle getWordStyle() {
        return wordStyle;
    }

    /**
     * Goes through copyFrom on the kept style instead of replacing it, so references obtained from
     * getWordStyle stay pointed at the live style.
     */
    public void applyWordStyle(HVEWordStyle style) {
        wordStyle.copyFrom(style);
    }

    public NamedValue getFontNameData() {
        return fontName;
    }

    public void applyFontName(String name, String value) {
        fontName.name = name;
        fontName.value = value;
    }

    public NamedValue getFontColorData() {
        return fontColor;
    }

    public void applyFontColor(String name, String value) {
        fontColor.name = name;
        fontColor.value = value;
    }

    public AnimationBean getAnimation(AnimationBean.AnimationPhase phase) {
        return animations.get(phase);
    }

    /** Sets the animation of the phase; an empty name removes it. */
    public void applyAnimation(String name, String id, AnimationBean.AnimationPhase phase) {
        // A null name also removes the phase, and the id is ignored on removal.
        if (name == null || name.isEmpty()) {
            animations.remove(phase);
        } else {
            animations.put(phase, new AnimationBean(name, id));
        }
    }

    /** A name with its value, e.g. a font's name and its file. */
    public static class NamedValue {
        public String name = "";

        public String value = "";

        /**
         * Builds a new pair on each call from the current name and value.
         */
        public StringPair toPair() {
            return new StringPair(name, value);
        }
    }
}
