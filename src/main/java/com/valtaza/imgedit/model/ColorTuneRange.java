package com.valtaza.imgedit.model;

/**
 * The span of each colour-tune value: brightness and saturation scale from 0 to 2 (1 = unchanged),
 * contrast goes from -1 to 1 (0 = unchanged).
 */
public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f), SATURATION(0f, 2f), CONTRAST(-1f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
