/*
 * One row of the crop list: CropAdapter shows its text and icon and passes its ratio to
 * CropListener on a tap.
 */
package com.valtaza.imgedit.model;

/**
 * A crop ratio, width over height; -1 means free.
 */
public class RatioItem {
    private String text;
    private float ratio;
    private int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIcon() {
        return icon;
    }
}
