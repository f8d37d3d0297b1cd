package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

/**
 *  AudioKeyFrame
 */
public class AudioKeyFrame extends KeyFrame {
    public float volume;

    /**
     * Construction method
     *
     * @param timestamp
     */
    public AudioKeyFrame(long timestamp) {
        super(timestamp);
    }

    /**
     * interpolate
     *
     * @param startKeyFrame
     * @param endKeyFrame
     */
    @Override
    public void interpolate(KeyFrame startKeyFrame, KeyFrame endKeyFrame) {
        // Either neighbour may be missing or of another type. With both present, the volume is
        // interpolated between them at this frame's timestamp. With one present, its volume is
        // copied. With neither, an error is logged and the volume stays unchanged.
        AudioKeyFrame source = (startKeyFrame instanceof AudioKeyFrame) ? (AudioKeyFrame) startKeyFrame : null;
        AudioKeyFrame target = (endKeyFrame instanceof AudioKeyFrame) ? (AudioKeyFrame) endKeyFrame : null;
        if (source != null && target != null) {
            this.volume = interpolateFloat(timestamp, source.timestamp, target.timestamp, source.volume, target.volume);
        } else if (source != null) {
            this.volume = source.volume;
        } else if (target != null) {
            this.volume = target.volume;
        } else {
            SmartLog.e("HVEAudioAssetKeyFrame", "interpolate failure");
        }
    }

    /**
     * get volume
     *
     * @return value
     */
    public float getVolume() {
        return volume;
    }

    /**
     * Load the HVEDataKeyFrame object.
     *
     * @param dataKeyFrame Audio track frame data.
     * @return true if sueessful, false otherwise.
     */
    @Override
    public boolean loadFrom(HVEDataKeyFrame dataKeyFrame) {
        // Base fields load first. This method always reports true.
        super.loadFrom(dataKeyFrame);
        volume = dataKeyFrame.getAudioAssetVolume();
        return true;
    }

    /**
     * copyFrom
     *
     * @param fromFrame
     */
    @Override
    public void copyFrom(KeyFrame fromFrame) {
        super.copyFrom(fromFrame);
        // From a frame of another type only the base fields are copied, and volume keeps its old
        // value.
        if (fromFrame instanceof AudioKeyFrame) {
            AudioKeyFrame source = (AudioKeyFrame) fromFrame;
            this.volume = source.volume;
        } else {
            SmartLog.e("HVEAudioAssetKeyFrame", "copyFrom failure");
        }

    }

    /**
     * set volume value
     *
     * @param volume volume value
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Write data into the HVEDataKeyFrame object.
     *
     * @param outKeyFrame target file
     */
    @Override
    public void writeTo(HVEDataKeyFrame outKeyFrame) {
        super.writeTo(outKeyFrame);
        outKeyFrame.setType(1003);
        outKeyFrame.setAudioAssetVolume(volume);
    }
}
