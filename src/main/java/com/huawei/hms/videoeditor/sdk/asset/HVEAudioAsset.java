/*
 * An audio clip that adds volume and speed to the base asset, both starting at 1; setAudioVolume
 * stores any float without a range check.
 */
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

/** An audio clip: its volume and speed. */
public class HVEAudioAsset extends HVEAsset {
    public float volume = 1f;

    public float speed = 1f;

    public HVEAudioAsset(WeakReference<HuaweiVideoEditor> weakEditor, String uuid) {
        super(weakEditor, uuid);
    }

    public float getVolume() {
        return volume;
    }

    public void setAudioVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        return speed;
    }
}
