/*
 * Abstract keyframe with a timestamp and static linear interpolation helpers for int, float and
 * long values. Subclasses implement interpolate to fill their own values from the neighbouring
 * keyframes, and extend loadFrom, copyFrom and writeTo. The base versions of those three handle
 * only the timestamp, and writeTo sets type -1 for subclasses to overwrite.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;

/**
 * HVE keyFrame base class
 */
public abstract class KeyFrame implements Cloneable {
    public enum TimingMode {
        MANUAL,
        AUTO,
    }

    public long timestamp;

    public KeyFrame(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Equal keyframe times return the start value, avoiding a division by zero. The math is in
     * long and truncates: 0 at t=0 to 10 at t=3, sampled at t=1, gives 10*1/3 = 3. Times outside
     * the range extrapolate, since nothing clamps them.
     */
    public static int interpolateInt(long time, long startKeyFrameTime, long endKeyFrameTime, int startKeyFrameValue, int endKeyFrameValue) {
        if (startKeyFrameTime == endKeyFrameTime) {
            return startKeyFrameValue;
        }
        return (int)((endKeyFrameValue - startKeyFrameValue) * (time - startKeyFrameTime) / (endKeyFrameTime - startKeyFrameTime) + startKeyFrameValue);
    }

    public static float interpolateFloat(long time, long startKeyFrameTime, long endKeyFrameTime, float startKeyFrameValue, float endKeyFrameValue) {
        if (startKeyFrameTime == endKeyFrameTime) {
            return startKeyFrameValue;
        }
        // The product is computed in float before widening, so the fraction is kept: 0 to 10 over
        // t=0..3 at t=1 gives about 3.33.
        return (float)((double)((endKeyFrameValue - startKeyFrameValue) * (time - startKeyFrameTime)) / (endKeyFrameTime - startKeyFrameTime) + startKeyFrameValue);
    }

    public static long interpolateLong(long time, long startKeyFrameTime, long endKeyFrameTime, long startKeyFrameValue, long endKeyFrameValue) {
        if (startKeyFrameTime == endKeyFrameTime) {
            return startKeyFrameValue;
        }
        // Same formula in long arithmetic. The product of value span and elapsed time can overflow
        // for very large spans, and results truncate toward zero.
        return (endKeyFrameValue - startKeyFrameValue) * (time - startKeyFrameTime) / (endKeyFrameTime - startKeyFrameTime) + startKeyFrameValue;
    }

    public abstract void interpolate(KeyFrame startKeyFrame, KeyFrame endKeyFrame);

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long time) {
        this.timestamp = time;
    }

    /**
     * The base always succeeds; subclasses return false when their own data is missing.
     */
    public boolean loadFrom(HVEDataKeyFrame keyFrame) {
        timestamp = keyFrame.getTimeStamp();
        return true;
    }

    public void copyFrom(KeyFrame keyFrame) {
        timestamp = keyFrame.timestamp;
    }

    public void writeTo(HVEDataKeyFrame keyFrame) {
        keyFrame.setType(-1);
        keyFrame.setTimeStamp(timestamp);
    }
}
