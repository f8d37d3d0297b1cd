package com.valtaza.picselect.utils;

import com.valtaza.picselect.config.PictureSelectConfig;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists one picker run shows and the entries picked, in the order picked.
 */
public class SelectMediaData {
    public static List<SelectMediaEntity> allMediaList = new ArrayList<>();
    public static List<SelectMediaEntity> photoList = new ArrayList<>();
    public static List<SelectMediaEntity> videoList = new ArrayList<>();
    public static List<SelectMediaEntity> selectedList = new ArrayList<>();

    /**
     * Picks the entry, or unpicks it when already picked. Picking beyond the max count is refused.
     *
     * @return false when nothing changed
     */
    public static boolean toggleSelect(SelectMediaEntity entity) {
        if (selectedList.remove(entity)) {
            return true;
        }
        if (selectedList.size() >= PictureSelectConfig.getInstance().maxSelectCount) {
            return false;
        }
        selectedList.add(entity);
        return true;
    }
}
