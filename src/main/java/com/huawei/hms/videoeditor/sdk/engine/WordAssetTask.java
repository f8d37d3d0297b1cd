/*
 * Editor command that applies pending text-property changes to a word asset on a sticker lane. At
 * construction it copies the asset's current style, font name, font color, text and three
 * animation pairs into styleState, and the setters then overwrite parts of that snapshot. execute
 * may first insert the asset into a lane, records the asset's index and pre-change state in
 * assetState, then pushes every styleState field onto the asset found at that index. The lane is
 * held weakly: a collected lane makes a lane-bound execute return false, and in every case it
 * skips the style push.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.bean.AnimationBean;
import com.huawei.hms.videoeditor.sdk.bean.AnimationBean.AnimationPhase;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.bean.StringPair;
import com.huawei.hms.videoeditor.sdk.lane.HVEStickerLane;

import java.lang.ref.WeakReference;

public class WordAssetTask extends EditorTask {
    public final WeakReference<HVEStickerLane> laneRef;

    public final HVEWordAsset wordAsset;

    public final TextStyleState styleState;

    /**
     * True only for the constructor that is given a lane; then execute inserts the asset first.
     * Otherwise nothing is inserted and execute counts as committed.
     */
    public final boolean laneBound;

    public final TextStyleState assetState = new TextStyleState();

    /**
     * Stays -1 until execute stores the asset's index.
     */
    public int assetIndex = -1;

    public WeakReference<HuaweiVideoEditor> editorRef;

    public WordAssetTask(HVEWordAsset wordAsset) {
        super(10026,wordAsset.getEditorReference());
        editorRef = wordAsset.getEditorReference();
        this.wordAsset = wordAsset;
        // findWordAssetLane reads editorRef, so editorRef must be assigned above before this call.
        laneRef = new WeakReference<>(findWordAssetLane());
        styleState = new TextStyleState();
        fillState(styleState);
        this.laneBound = false;
    }

    public WordAssetTask(HVEWordAsset wordAsset, HVEStickerLane lane) {
        super(10026, wordAsset.getEditorReference());
        this.wordAsset = wordAsset;
        laneRef = new WeakReference<>(lane);
        styleState = new TextStyleState();
        fillState(styleState);
        this.laneBound = true;
    }

    /**
     * Finds the lane that actually holds this asset. It tries the lane at the asset's lane index,
     * then the primary and then the secondary auxiliary sticker lane. A lane is accepted only if
     * the asset at the asset's index there is this same object (== identity). Returns null if the
     * editor or timeline is gone or no lane matches.
     */
    private HVEStickerLane findWordAssetLane() {
        HVEStickerLane stickerLane = null;
        HuaweiVideoEditor editor = editorRef.get();
        if (editor != null) {
            HVETimeLine hveTimeLine = editor.getTimeLine();
            if (hveTimeLine != null) {
                HVEStickerLane lane = hveTimeLine.getStickerLane(wordAsset.getLaneIndex());
                if (lane != null && lane.getAssetByIndex(wordAsset.getIndex()) == wordAsset) {
                    stickerLane = lane;
                } else {
                    lane = hveTimeLine.getPrimaryAuxStickerLane();
                    if (lane != null && lane.getAssetByIndex(wordAsset.getIndex()) == wordAsset) {
                        stickerLane = lane;
                    } else {
                        lane = hveTimeLine.getSecondaryAuxStickerLane();
                        if (lane != null && lane.getAssetByIndex(wordAsset.getIndex()) == wordAsset) {
                            stickerLane = lane;
                        }
                    }
                }
            }
        }
        return stickerLane;
    }

    public void setFontColorPair(String name,String value){
        styleState.fontColor.first = name;
        styleState.fontColor.second = value;
 }

    public void setFontNamePair(String name,String value){
        styleState.fontName.first = name;
        styleState.fontName.second = value;
 }

    public void setText(String text) {
        styleState.text = text;
 }

    /**
     * Only the pair for the given phase changes; any other phase value is ignored.
     */
    public void setAnimationPair(String name,String id, AnimationPhase animationPhase){
        switch (animationPhase) {
            case ENTER:
                styleState.enterAnim.first = name;
                styleState.enterAnim.second = id;
                break;
            case LEAVE:
                styleState.leaveAnim.first = name;
                styleState.leaveAnim.second = id;
                break;
            case LOOP:
                styleState.loopAnim.first = name;
                styleState.loopAnim.second = id;
                break;
            default:
                break;
        }
 }
    /**
     * Stores a copy, so later changes to the caller's style object do not reach the task.
     */
    public void setWordStyle(HVEWordStyle style){
        styleState.style = new HVEWordStyle();
        styleState.style.copyFrom(style);
 }

    @Override
    public boolean execute() {
        boolean committed;
        if (laneBound) {
            HVEStickerLane lane = laneRef.get();
            if (lane == null) {
                return false;
            }
            // Insertion uses the asset's own start time and duration.
            committed = lane.insertAsset(wordAsset, wordAsset.getStartTime(), wordAsset.getDuration());
        } else {
            committed = true;
        }
        // The index is read after the optional insertion, so it reflects where the asset sits when
        // execute runs.
        assetIndex = wordAsset.getIndex();
        // Captures the asset's state before the pending styleState is applied below.
        fillState(assetState);

        HVEStickerLane lane = laneRef.get();
        if (lane != null) {
            // The asset is looked up by index rather than used directly. If that slot is empty
            // nothing is applied, but committed is still returned. The cast expects the slot to
            // hold a word asset.
            HVEWordAsset wordAssetWrapper = (HVEWordAsset) lane.getAssetByIndex(assetIndex);
            if (wordAssetWrapper != null) {
                wordAssetWrapper.applyWordStyle(styleState.style);
                wordAssetWrapper.applyFontName(styleState.fontName.first,styleState.fontName.second);
                wordAssetWrapper.applyFontColor(styleState.fontColor.first,styleState.fontColor.second);
                wordAssetWrapper.applyText(styleState.text);
                wordAssetWrapper.applyAnimation(styleState.enterAnim.first,styleState.enterAnim.second,AnimationPhase.ENTER);
                wordAssetWrapper.applyAnimation(styleState.leaveAnim.first,styleState.leaveAnim.second,AnimationPhase.LEAVE);
                wordAssetWrapper.applyAnimation(styleState.loopAnim.first,styleState.loopAnim.second,AnimationPhase.LOOP);
            }
        }
        return committed;
    }

    /**
     * Snapshot helper: the style is copied through copyFrom, font name and color come from toPair,
     * and a missing animation becomes an empty pair.
     */
    private void fillState(TextStyleState state) {
        state.style = new HVEWordStyle();
        state.style.copyFrom(wordAsset.getWordStyle());
        state.fontName = wordAsset.getFontNameData().toPair();
        state.fontColor = wordAsset.getFontColorData().toPair();
        state.text = wordAsset.getText();
        copyAnimationPair(wordAsset.getAnimation(AnimationPhase.ENTER),state.enterAnim);
        copyAnimationPair(wordAsset.getAnimation(AnimationPhase.LEAVE),state.leaveAnim);
        copyAnimationPair(wordAsset.getAnimation(AnimationPhase.LOOP),state.loopAnim);
    }

    /**
     * A null bean, meaning that phase has no animation, yields "" for both parts, so later apply
     * calls get empty strings rather than null.
     */
    private void copyAnimationPair(AnimationBean animationBean, StringPair target){
        if (animationBean !=null){
            target.first = animationBean.getPair().first;
            target.second = animationBean.getPair().second;
        }else {
            target.first = "";
            target.second ="";
        }
    }

    /**
     * Holds one snapshot of a word asset's editable text properties. Each pair holds a name plus a
     * second value (an id for animations).
     */
    public static class TextStyleState {
        public HVEWordStyle style;

        public StringPair fontName = new StringPair();

        public StringPair fontColor = new StringPair();

        public String text;

        public StringPair enterAnim = new StringPair();

        public StringPair leaveAnim = new StringPair();

        public StringPair loopAnim = new StringPair();
    }
}
