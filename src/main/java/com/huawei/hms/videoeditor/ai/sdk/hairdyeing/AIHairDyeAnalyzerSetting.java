package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;

import java.util.Arrays;

/**
 * Hair Dye Analyzer Settings, which is used to customize the hair dye analyzer.
 *
 */
@KeepOriginal
public class AIHairDyeAnalyzerSetting {

    // Degree of changing color.
    public final int degree;

    // Bitmap of the target color.
    public Bitmap colorBitmap;

    // Using this during analysis, in case of changing the color of hair
    public int mode;

    // Whether the color bitmap is changed.
    public boolean isChangeColorBitmap;

    /**
     * The constructor of AIHairDyeAnalyzerSetting.
     *
     * @param degree degree of changing color
     * @param colorBitmap colorBitmap
     * @param mode in case of changing the color of hair
     * @param isChangeColorBitmap whether the color bitmap is changed
     */
    public AIHairDyeAnalyzerSetting(int degree, Bitmap colorBitmap, int mode, boolean isChangeColorBitmap) {
        this.degree = degree;
        this.colorBitmap = colorBitmap;
        this.mode = mode;
        this.isChangeColorBitmap = isChangeColorBitmap;
    }

    /**
     * The creator of AIHairDyeAnalyzerSetting.
     *
     */
    @KeepOriginal
    public static class Factory {
        /**
         * Defaults used by create(): degree 100, no color bitmap, mode 0, and the bitmap marked
         * unchanged.
         */
        public int degree = 100;
        public Bitmap colorBitmap = null;
        public int mode = 0;
        public boolean isChangeColorBitmap = false;

        /**
         * The constructor of Factory.
         */
        @KeepOriginal
        public Factory() {}

        /**
         * Creates the setting.
         *
         * @return the hair dye analyzer setting
         */
        @KeepOriginal
        public AIHairDyeAnalyzerSetting create() {
            // Each call returns a new setting, so later setter calls on this factory do not alter
            // settings already created.
            return new AIHairDyeAnalyzerSetting(degree, colorBitmap, mode, isChangeColorBitmap);
        }

        /**
         * Sets whether the color bitmap is changed.
         *
         * @param isChangeColorBitmap whether the color bitmap is changed
         * @return this factory
         */
        @KeepOriginal
        public  Factory setIsChangeColorBitmap(boolean isChangeColorBitmap) {
            this.isChangeColorBitmap = isChangeColorBitmap;
            // Returns this so setters can be chained before create().
            return this;
        }

        /**
         * Sets the mode.
         *
         * @param mode which will be used when color of hair was changed
         * @return this factory
         */
        @KeepOriginal
        public  Factory setMode(int mode) {
            this.mode = mode;
            return this;
        }
    }

    /**
     * Override equals to compare with another setting instance.
     *
     * @param obj another object
     * @return whether the objects are equal
     */
    @Override
    public boolean equals(Object obj) {
        // Also returns false for null, since instanceof is false for null.
        if (!(obj instanceof AIHairDyeAnalyzerSetting)) {
            return false;
        }
        AIHairDyeAnalyzerSetting setting = (AIHairDyeAnalyzerSetting)obj;
        // Only degree and the bitmap reference are compared; mode and isChangeColorBitmap are
        // ignored. Two distinct bitmap objects with identical pixels are unequal.
        return setting.colorBitmap == this.colorBitmap && setting.degree == this.degree;
    }

    /**
     * To get the degree of changing color.
     *
     * @return degree the degree of changing color
     */
    public int getDegree() {
        return degree;
    }

    /**
     * To get which color you want to change.
     *
     * @return colorBitmap which color you want to change
     *
     */
	public Bitmap getColorBitmap() {
        return colorBitmap;
    }
    /**
     * The hashCode operation of HairDyeAnalyzerSetting object.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal settings get equal hash codes.
        return Arrays.hashCode(new Object[] {this.degree,this.colorBitmap});
    }
    /**
     * To set which color you want to change.
     *
     */
    public void setColorBitmap(Bitmap colorBitmap) {
        // Fields other than degree are mutable. An analysis task overwrites them on the analyzer's
        // shared setting before each run.
        this.colorBitmap = colorBitmap;
    }

    /**
     * To get the mode.
     *
     * @return mode the mode used when changing the color of hair
     *
     */
	public int getMode() {
        return mode;
    }

    /**
     * To set the mode.
     *
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * To get whether the color bitmap is changed.
     *
     * @return isChangeColorBitmap whether the color bitmap is changed
     *
     */
    public boolean getIsChangeColorBitmap() {
        return isChangeColorBitmap;
    }
    /**
     * To set whether the color bitmap is changed.
     *
     */
    public void setIsChangeColorBitmap(boolean isChangeColorBitmap) {
        this.isChangeColorBitmap = isChangeColorBitmap;
    }
}
