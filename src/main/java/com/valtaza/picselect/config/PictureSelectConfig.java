package com.valtaza.picselect.config;

import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.OnResultListener;

import java.util.List;

/**
 * The picker's options for one run: written by PhotoSelectMode, read by PictureSelectActivity.
 */
public class PictureSelectConfig {

    public enum SelectMode {
        ALL, VIDEO, PHOTO
    }

    private static final PictureSelectConfig INSTANCE = new PictureSelectConfig();

    public SelectMode selectMode = SelectMode.ALL;
    public int minSelectCount = 1;
    public int maxSelectCount = 9;
    public OnResultListener<List<SelectMediaEntity>> resultCallback;
    /** Copy every picked item into app storage before delivering it. */
    public boolean needMoveVideo;

    public static PictureSelectConfig getInstance() {
        return INSTANCE;
    }
}
