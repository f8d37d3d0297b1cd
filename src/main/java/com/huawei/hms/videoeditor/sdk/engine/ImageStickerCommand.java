/*
 * Editor task, code 50045, that adds an image file to the timeline as a sticker. The constructor
 * only stores the path and the weak editor reference. execute resolves the editor, prepares the
 * sticker lane, appends the image and keeps the created asset, which callers read afterwards
 * through getImageAsset.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * ImageStickerCommand
 */
public class ImageStickerCommand extends EditorTask {

    public String imagePath;
    public WeakReference<HuaweiVideoEditor> editorRef;
    public HVEImageAsset imageAsset;

    /**
     * Construction method
     *
     * @param imagePath path
     * @param editor Huawei Video Editor
     */
    public ImageStickerCommand(String imagePath, WeakReference<HuaweiVideoEditor> editor) {
        super(50045, editor);
        this.imagePath = imagePath;
        editorRef = editor;
    }

    /**
     * Execute image sticker
     *
     * @return true if success, false otherwise.
     */
    @Override
    public boolean execute() {
        // The editor is held only weakly and may already be gone, in which case the task fails
        // without touching the timeline.
        HuaweiVideoEditor editor = editorRef.get();
        if (editor == null || editor.getTimeLine() == null) {
            return false;
        }
        HVETimeLine timeLine = editor.getTimeLine();
        HVELane lane = timeLine.getMainLane();
        if (null != lane && !lane.getAssets().isEmpty()) {
            HVEAsset asset = lane.getAssetByIndex(0);

            // If the main lane has assets but index 0 yields null, the task fails before any
            // sticker is added. A missing or empty main lane skips this check entirely.
            if (asset == null) {
                return false;
            }
            String videoPath = asset.getPath();
            File videoFile = new File(videoPath);
            String filename = videoFile.getName();
            String originVideoPath = LogUtil.newBuilder(videoFile.getParent())
                .append(File.separator).append("temp").append(File.separator).append(filename)
                .toString();
        }
        // appendImageSticker is called only after prepareStickerLane. Success is judged solely by
        // whether it returned an asset.
        timeLine.prepareStickerLane();
        imageAsset = timeLine.appendImageSticker(imagePath);

        return imageAsset != null;
    }

    /**
     * Get image asset
     *
     * @return image asset
     */
    public HVEImageAsset getImageAsset() {
        // Null before execute runs, and still null if the append returned nothing.
        return imageAsset;
    }
}
