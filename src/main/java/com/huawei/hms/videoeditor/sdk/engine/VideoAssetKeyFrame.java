/*
 * Keyframe for a video asset that adds a volume to the properties handled by its parent class.
 * Interpolation lets the parent fill its values first, then blends the volume linearly between the
 * neighbours or copies it from the one that is present. It is stored in drafts as keyframe type
 * 1002, with the parent's data nested beside the volume.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;

/**
 * HVE video assest keyframe
 */
public class VideoAssetKeyFrame extends VisibleAssetKeyFrame {
    public float volume;

    public VideoAssetKeyFrame(long timestamp, WeakReference<HuaweiVideoEditor> editor) {
        super(timestamp, editor);
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }


    public float getVolume() {
        return volume;
    }

    /**
     * Example: volume 0 at t=0 and 1 at t=1000, with this frame at t=250, gives 0.25. If only one
     * neighbour is a video keyframe, its volume is copied.
     */
    @Override
    public void interpolate(KeyFrame startKeyFrame, KeyFrame endKeyFrame) {
        super.interpolate(startKeyFrame, endKeyFrame);
        VideoAssetKeyFrame source = null;
        if (startKeyFrame instanceof VideoAssetKeyFrame) {
            source = ((VideoAssetKeyFrame) startKeyFrame);
        }
        VideoAssetKeyFrame target = null;
        if (endKeyFrame instanceof VideoAssetKeyFrame) {
            target = ((VideoAssetKeyFrame) endKeyFrame);
        }
        if (source != null && target != null) {
            volume = KeyFrame.interpolateFloat(this.timestamp, source.timestamp,
                    target.timestamp, source.volume, target.volume);
        } else if (source != null) {
            volume = source.volume;
        } else if (target != null) {
            volume = target.volume;
        } else {
            SmartLog.e("HVEVideoAssetKeyFrame", "interpolate failure");
        }
    }

    /**
     * Returns false when the parent fails or the draft has no video data; the volume then stays as
     * it was.
     */
    @Override
    public boolean loadFrom(HVEDataKeyFrame keyFrame) {
        if (super.loadFrom(keyFrame)) {
            if (keyFrame.getVideoAssetKeyFrame() != null) {
                volume = keyFrame.getVideoAssetKeyFrame().getVolume();
                return true;
            }
        }
        return false;
    }

    /**
     * A source of another keyframe type resets the volume to the full level 1.0 instead of keeping
     * the old value.
     */
    @Override
    public void copyFrom(KeyFrame keyFrame) {
        super.copyFrom(keyFrame);
        if (keyFrame instanceof VideoAssetKeyFrame) {
            volume = ((VideoAssetKeyFrame) keyFrame).volume;
        } else {
            volume = 1.0f;
            SmartLog.w("HVEVideoAssetKeyFrame", "copyFrom not completely, source keyframe isn't HVEVideoAssetKeyFrame");
        }
    }

    @Override
    public void writeTo(HVEDataKeyFrame keyFrame) {
        super.writeTo(keyFrame);
        // Replaces the type set by the parent's writeTo. The parent's draft form is then stored
        // inside the video data alongside the volume.
        keyFrame.setType(1002);
        HVEDataKeyFrame.DataVideoAssetKeyFrame data = new HVEDataKeyFrame.DataVideoAssetKeyFrame();
        data.setVisibleAssetKeyFrame(super.convertToDraft());
        data.setVolume(volume);
        keyFrame.setVideoAssetKeyFrame(data);
    }

}
