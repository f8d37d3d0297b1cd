/*
 * Stores a visible asset's x, y, width, height, rotation and opacity at one timestamp.
 * interpolate() fills this frame's values from the key frames around its timestamp. loadFrom() and
 * convertToDraft() read and write the same six fields of HVEDataKeyFrame.DataVisibleAssetKeyFrame,
 * and copyFrom() takes them from another key frame.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;

/**
 * Key frame of a visible asset: position, size, rotation and opacity.
 */
public class VisibleAssetKeyFrame extends KeyFrame {
    /**
     * Held as a WeakReference, so a key frame does not by itself keep the editor alive.
     */
    public WeakReference<HuaweiVideoEditor> editorRef;

    public float x;

    public float y;

    public float width;

    public float height;

    public float rotation;

    public float opacity = 1.0f;

    public VisibleAssetKeyFrame(long timestamp, WeakReference<HuaweiVideoEditor> editorRef) {
        super(timestamp);
        this.editorRef = editorRef;
    }

    @Override
    public void interpolate(KeyFrame startKeyFrame, KeyFrame endKeyFrame) {
        VisibleAssetKeyFrame source = startKeyFrame instanceof VisibleAssetKeyFrame ? (VisibleAssetKeyFrame) startKeyFrame : null;
        VisibleAssetKeyFrame target = endKeyFrame instanceof VisibleAssetKeyFrame ? (VisibleAssetKeyFrame) endKeyFrame : null;
        // When both neighbours are of this type, each field comes from interpolateFloat, using
        // this frame's timestamp between the two neighbours' timestamps and values.
        if (source != null && target != null) {
            x = interpolateFloat(timestamp, source.timestamp, target.timestamp, source.x, target.x);
            y = interpolateFloat(timestamp, source.timestamp, target.timestamp, source.y, target.y);
            width = interpolateFloat(timestamp, source.timestamp, target.timestamp, source.width, target.width);
            height = interpolateFloat(timestamp, source.timestamp, target.timestamp, source.height, target.height);
            rotation = interpolateFloat(timestamp, source.timestamp, target.timestamp, source.rotation, target.rotation);
            opacity = interpolateFloat(timestamp, source.timestamp, target.timestamp, source.opacity, target.opacity);
        } else if (source != null || target != null) {
            copyValues(source != null ? source : target);
        } else {
            SmartLog.e("VisibleAssetKeyFrame", "interpolate failure");
        }
    }

    private void copyValues(VisibleAssetKeyFrame from) {
        x = from.x;
        y = from.y;
        width = from.width;
        height = from.height;
        rotation = from.rotation;
        opacity = from.opacity;
    }

    @Override
    public boolean loadFrom(HVEDataKeyFrame keyFrame) {
        // The base fields are always loaded first. A false return means the visible part was
        // absent, and the six fields keep their previous values.
        super.loadFrom(keyFrame);
        HVEDataKeyFrame.DataVideoAssetKeyFrame video = keyFrame.getVideoAssetKeyFrame();
        if (video == null || video.getVisibleAssetKeyFrame() == null) {
            return false;
        }
        HVEDataKeyFrame.DataVisibleAssetKeyFrame data = video.getVisibleAssetKeyFrame();
        x = data.x;
        y = data.y;
        width = data.width;
        height = data.height;
        rotation = data.rotation;
        opacity = data.opacity;
        return true;
    }

    @Override
    public void copyFrom(KeyFrame keyFrame) {
        super.copyFrom(keyFrame);
        // The six fields are copied only from another VisibleAssetKeyFrame; for any other type,
        // only the base fields change.
        if (keyFrame instanceof VisibleAssetKeyFrame) {
            copyValues((VisibleAssetKeyFrame) keyFrame);
        }
    }

    public HVEDataKeyFrame.DataVisibleAssetKeyFrame convertToDraft() {
        HVEDataKeyFrame.DataVisibleAssetKeyFrame data = new HVEDataKeyFrame.DataVisibleAssetKeyFrame();
        data.x = x;
        data.y = y;
        data.width = width;
        data.height = height;
        data.rotation = rotation;
        data.opacity = opacity;
        return data;
    }
}
