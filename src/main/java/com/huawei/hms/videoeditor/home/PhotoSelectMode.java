/*
 * Configures the photo picker by writing straight into the process-wide PictureSelectConfig, so
 * whichever chain ran last decides the settings in place when the picker opens.
 */
package com.huawei.hms.videoeditor.home;

import android.content.Intent;

import com.valtaza.picselect.config.PictureSelectConfig;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.OnResultListener;

import java.util.List;

/**
 * Fluent options over the shared PictureSelectConfig singleton. listener() ends the chain and opens the
 * picker.
 */
public class PhotoSelectMode {

    public PictureSelectConfig photoConfig;

    public PhotoSelectorBuilder photoSelectorBuilder;



    /**
     * Resets every field this class sets (mode, counts, callback, copy flag) so options from an
     * earlier chain don't carry over, then applies the requested mode. For example, maxCount(1)
     * after this turns the default 9 into 1.
     */
    public PhotoSelectMode(PictureSelectConfig.SelectMode mode,
                           PhotoSelectorBuilder builder) {
        photoConfig = PictureSelectConfig.getInstance();
        photoConfig.selectMode = PictureSelectConfig.SelectMode.ALL;
        photoConfig.maxSelectCount = 9;
        photoConfig.minSelectCount = 1;
        photoConfig.resultCallback = null;
        photoConfig.needMoveVideo = false;
        photoConfig.selectMode = mode;
        this.photoSelectorBuilder = builder;
    }

    public PhotoSelectMode maxCount(int maxCount) {
        photoConfig.maxSelectCount = maxCount;
        return this;
    }

    public PhotoSelectMode minCount(int minCount) {
        photoConfig.minSelectCount = minCount;
        return this;
    }

    public PhotoSelectMode isCopyToPrivate(boolean isCopyToPrivate) {
        photoConfig.needMoveVideo = isCopyToPrivate;
        return this;
    }

    /**
     * The callback is stored before the picker starts. The activity comes from a weak reference
     * and must still be alive here.
     */
    public void listener(OnResultListener<List<SelectMediaEntity>> result) {
        photoConfig.resultCallback = result;
        Intent intent = new Intent(photoSelectorBuilder.getActivity(), PictureSelectActivity.class);
        photoSelectorBuilder.getActivity().startActivity(intent);
    }
}
