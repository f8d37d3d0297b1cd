/*
 * Turns a list of simplified keyframes into a dense, time-stamped value curve for a track of
 * length totalTimestamp. buildKeyPoints first keeps keyframes spaced at least 100 apart and pads
 * the curve at 0 and at totalTimestamp. It then samples each gap between kept points about every
 * 40 with the given interpolator, and roundToTenMillis rounds the sample timestamps.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.view.animation.Interpolator;

import com.huawei.hms.videoeditor.sdk.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class AnimationKeyPoint {
    /**
     * Only the four-argument constructor sets this; the other constructors leave it at 0.
     */
    public float progress;

    public final float value;

    public final long timestamp;

    public float getProgress() {
        return progress;
    }

    public float getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * With divide giving timestamp / 10, this rounds to the nearest multiple of 10: 1234 gives
     * 1230 and 1235 gives 1240.
     */
    public static long roundToTenMillis(long timestamp) {
        return Math.round(MathUtils.divide(timestamp, 10.0)) * 10;
    }

    public AnimationKeyPoint(float progress, float value, long totalTimestamp) {
        this.timestamp = (long)(progress * totalTimestamp);
        this.value = value;
    }

    /**
     * Progress 0 and 1 map exactly to 0 and totalTimestamp; other values are rounded and capped at
     * totalTimestamp, e.g. 0.333 of 1000 gives 333, then 330.
     */
    public AnimationKeyPoint(SimplifiedKeyframe keyframe, long totalTimestamp) {
        this.timestamp = (keyframe.progress == 0f || keyframe.progress == 1f)
                ? (long)(keyframe.progress * totalTimestamp)
                : Math.min(totalTimestamp, roundToTenMillis((long)(keyframe.progress * totalTimestamp)));
        this.value = keyframe.value;
    }

    public AnimationKeyPoint(long timestamp, float value) {
        this.timestamp = roundToTenMillis(timestamp);
        this.value = value;
    }

    public AnimationKeyPoint(long timestamp, float value, float progress) {
        this.timestamp = roundToTenMillis(timestamp);
        this.value = value;
        this.progress = progress;
    }

    /**
     * Checks only forward spacing: an other point that lies earlier gives a negative difference
     * and never counts as spaced.
     */
    private boolean isSpacedFrom(AnimationKeyPoint other) {
        return other.timestamp - timestamp >= 100;
    }

    /**
     * 截取关键帧时间戳
     *
     * @param keyframes
     *         关键帧
     * @param totalTimestamp
     *         关键帧轨道长度
     * @return 已截取的关键帧
     */
    public static List<AnimationKeyPoint> buildKeyPoints(List<SimplifiedKeyframe> keyframes, long totalTimestamp,
        Interpolator interpolator) {
        // Null or empty input returns null rather than an empty list.
        if (keyframes == null || keyframes.size() <= 0) {
            return null;
        }
        List<AnimationKeyPoint> keyPoints = new ArrayList<>();
        AnimationKeyPoint lastKeyPoint = null;
        for (int i = 0; i < keyframes.size(); i++) {
            SimplifiedKeyframe simplifiedKeyframe = keyframes.get(i);
            if (simplifiedKeyframe == null) {
                continue;
            }
            // A first keyframe that starts after 0 gets an extra point at 0 with its value, so the
            // curve begins at 0; a null first keyframe skips this.
            if ((i == 0) && (simplifiedKeyframe.progress > 0)) {
                lastKeyPoint = new AnimationKeyPoint(0.0F, simplifiedKeyframe.value, totalTimestamp);
                keyPoints.add(lastKeyPoint);
            }

            AnimationKeyPoint currentKeyPoint = new AnimationKeyPoint(simplifiedKeyframe, totalTimestamp);
            if (lastKeyPoint == null) {
                keyPoints.add(currentKeyPoint);
            } else {
                // lastKeyPoint moves on even when this point is dropped, so spacing is measured
                // from the previous keyframe, not from the last kept point.
                if (lastKeyPoint.isSpacedFrom(currentKeyPoint)) {
                    keyPoints.add(currentKeyPoint);
                }
            }
            lastKeyPoint = currentKeyPoint;
        }

        // If the last kept point lies within 100 of totalTimestamp, the new end point replaces it
        // instead of sitting beside it.
        if (keyPoints.size() > 0 && keyPoints.get(keyPoints.size() - 1).timestamp != totalTimestamp) {
            AnimationKeyPoint lastSimplifiedKeyframe = new AnimationKeyPoint(1.0F, keyPoints.get(keyPoints.size() - 1).value,
                    totalTimestamp);
            if (!keyPoints.get(keyPoints.size() - 1).isSpacedFrom(lastSimplifiedKeyframe)) {
                keyPoints.remove(keyPoints.size() - 1);
            }
            keyPoints.add(lastSimplifiedKeyframe);
        }

        List<AnimationKeyPoint> animationKeyPoints = new ArrayList<>();
        AnimationKeyPoint simplifiedKeyframePre = null;
        for (int i = 0; i < keyPoints.size() - 1; i++) {
            simplifiedKeyframePre = keyPoints.get(i);
            AnimationKeyPoint simplifiedKeyframeCurrent = keyPoints.get(i + 1);
            float startValue = simplifiedKeyframePre.value;
            float endValue = simplifiedKeyframeCurrent.value;
            float deltaValue = endValue - startValue;
            // A gap of 400 gives 400 / 40 - 1 = 9 samples at 400 * j / 9, from the start up to
            // about 355; gaps under 80 give none.
            long calcCount = (simplifiedKeyframeCurrent.timestamp - simplifiedKeyframePre.timestamp) / 40 - 1;
            for (int j = 0; j < calcCount; j++) {
                // j stops before calcCount, so a segment's end point only appears as the next
                // segment's first sample or through the final append.
                final long timestamp = (simplifiedKeyframeCurrent.timestamp - simplifiedKeyframePre.timestamp) * j / calcCount
                        + simplifiedKeyframePre.timestamp;
                final float value = interpolator.getInterpolation(j / (float)calcCount) * deltaValue + simplifiedKeyframePre.value;
                animationKeyPoints.add(new AnimationKeyPoint(timestamp, value));
            }
        }
        // Appends a point at totalTimestamp unless the last segment started there. It carries the
        // value of the last key point, where the track ends.
        if (simplifiedKeyframePre != null && simplifiedKeyframePre.timestamp != totalTimestamp) {
            animationKeyPoints.add(new AnimationKeyPoint(totalTimestamp, keyPoints.get(keyPoints.size() - 1).value));
        }

        return animationKeyPoints;
    }
}
